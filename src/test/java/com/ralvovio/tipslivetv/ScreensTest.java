/*
 * Robolectric tests for navigation and tip content. Each test starts with every ad off, then
 * either launches the app through its manifest with Start.launch or builds a screen directly with
 * the intent it expects. The tests compare what is shown with the string array and drawable for
 * each pos.
 */
package com.ralvovio.tipslivetv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Jobs 1 to 4 of shared/JOBS.md: the start, the menu, the tip screen and the info screen. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Before
    public void adsOff() {
        // SplashActivity.ads is static, so it is replaced before each test rather than carried
        // over from an earlier one.
        SplashActivity.ads = new Ads();
    }

    @Test
    public void launcherFillsAdsFromSettingsAndOpensMenu() throws Exception {
        Activity screen = Start.launch();
        assertTrue(screen instanceof MenuActivity);
        // These IDs and the three true switches are the resource values of this build, so the test
        // fails if the ad settings change them.
        assertEquals("banner_placement", SplashActivity.ads.getBannerId());
        assertEquals("interstitial_placement", SplashActivity.ads.getInterstitielId());
        assertEquals("native_placement", SplashActivity.ads.getNativeId());
        assertTrue(SplashActivity.ads.isBanner() && SplashActivity.ads.isInterstitiel() && SplashActivity.ads.isNative());
    }

    @Test
    public void eachCardOpensItsTipAndInfoEntryOpensInfo() {
        MenuActivity menu = Robolectric.setupActivity(MenuActivity.class);
        int[] cards = {R.id.crd_1, R.id.crd_2, R.id.crd_3, R.id.crd_4, R.id.crd_5, R.id.crd_6, R.id.crd_7, R.id.crd_8};
        // n runs from 1 to 8 while the array index is n - 1; getNextStartedActivity removes the
        // intent it returns, so each loop pass sees only that card's intent.
        for (int n = 1; n <= 8; n++) {
            menu.findViewById(cards[n - 1]).performClick();
            Intent started = shadowOf(menu).getNextStartedActivity();
            assertEquals(SingleActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(n, started.getIntExtra("pos", 0));
        }
        menu.findViewById(R.id.mn_inf).performClick();
        Intent info = shadowOf(menu).getNextStartedActivity();
        assertEquals(InfoActivity.class.getName(), info.getComponent().getClassName());
        // The info screen is built from the very intent the menu started, not from a fresh one.
        InfoActivity screen = Robolectric.buildActivity(InfoActivity.class, info).setup().get();
        assertTrue(Start.texts(screen.getWindow().getDecorView(), new ArrayList<>()).contains(screen.getString(R.string.info_text)));
    }

    @Test
    public void tipScreenShowsArrayAndImageOfItsPos() {
        assertShows(single(5), R.array.sg_5, R.drawable.im_5);
    }

    @Test
    public void tipScreenWithoutExtraShowsTip1AndOtherPosLeavesLayout() {
        // Without the extra, the screen shows tip 1.
        assertShows(single(0), R.array.sg_1, R.drawable.im_1);
        // Pos 9 lies outside the eight tips, so the layout keeps its empty labels and no image.
        SingleActivity other = single(9);
        // "||" means all three labels are empty.
        assertEquals("||", other.lblSg0.getText() + "|" + other.lblSg1.getText() + "|" + other.lblSg2.getText());
        assertNull(other.imgSg.getDrawable());
    }

    @Test
    public void backLabelAndBackKeyCloseTipScreen() {
        SingleActivity byLabel = single(3);
        byLabel.lblBk.performClick();
        assertTrue(byLabel.isFinishing());
        SingleActivity byKey = single(3);
        byKey.onBackPressed();
        assertTrue(byKey.isFinishing());
    }

    /** The tip screen for pos, or started without the extra for 0. */
    static SingleActivity single(int pos) {
        // Pos 0 stands for no extra at all, so that a missing extra can be tested apart from a
        // given one.
        Intent intent = pos == 0 ? new Intent() : new Intent().putExtra("pos", pos);
        return Robolectric.buildActivity(SingleActivity.class, intent).setup().get();
    }

    private static void assertShows(SingleActivity tip, int array, int image) {
        // An array of three entries maps onto lblSg0 to lblSg2 in order, joined with "|" so one
        // comparison covers all three.
        assertEquals(String.join("|", tip.getResources().getStringArray(array)),
                tip.lblSg0.getText() + "|" + tip.lblSg1.getText() + "|" + tip.lblSg2.getText());
        // The shadow records which resource ID the shown drawable was created from.
        assertEquals(image, shadowOf(tip.imgSg.getDrawable()).getCreatedFromResId());
    }
}
