/*
 * Runs the app from its manifest launcher intent under Robolectric and prints the texts of the
 * screen it ends on; ScreensTest reuses launch and texts. launch builds each started activity in
 * turn until one starts no other, so the splash hands off to the menu, which is returned.
 */
package com.ralvovio.tipslivetv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start under Robolectric, its host here (the README's start command): the manifest's
 * launcher intent starts the app as Android would, and the screen it opens prints its texts.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Activity screen = launch();
        System.out.println("Screen " + screen.getClass().getSimpleName() + " shows:");
        for (String text : texts(screen.getWindow().getDecorView(), new ArrayList<>()))
            System.out.println("  " + text);
    }

    /** Starts the launcher activity, follows each activity it starts, and returns the last. */
    static Activity launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Resolves the activity the manifest marks as launcher; if there is none, the loop never
        // runs and launch returns null.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = null;
        while (intent != null) {
            // setup() takes the activity through onCreate, onStart and onResume, so it has already
            // started its next screen by the time the check below runs.
            activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            // Null once the activity started nothing, which ends the loop: the splash gives the
            // menu intent, and the menu gives null.
            intent = shadowOf(activity).getNextStartedActivity();
        }
        // Runs the work left posted on the main looper, such as ad loads, before the caller
        // inspects the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Adds the texts of the shown text views under view, in layout order. */
    static List<String> texts(View view, List<String> texts) {
        // isShown also needs every ancestor to be visible, so text inside hidden containers is
        // skipped; the walk is depth-first, parents before children.
        if (view instanceof TextView && view.isShown())
            texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                texts(((ViewGroup) view).getChildAt(i), texts);
        return texts;
    }
}
