/*
 * Robolectric tests for the three ad kinds. Each test puts its own Ads into SplashActivity.ads
 * before building a screen, runs the main looper so that the posted ad loads get their answers,
 * then checks child views, log lines and the private static interstitialAd field of Fbads, read by
 * reflection. An ad whose ID is null and whose switch is off is left out, so each positive test
 * turns on one ad only.
 */
package com.ralvovio.tipslivetv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Jobs 5 to 7 of shared/JOBS.md: the banner, the interstitial and the native ad, switched on and off. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Fbads keeps its interstitial in a static field that outlives a test, so it is cleared first
     * to keep one test's ad out of the next test.
     */
    @Before
    public void noInterstitialYet() throws Exception {
        interstitialField().set(null, null);
    }

    @Test
    public void bannerShowsOnEachScreenUntilDestroyed() {
        SplashActivity.ads = new Ads("banner", null, null, true, false, false);
        showsBanner(Robolectric.buildActivity(MenuActivity.class), R.id.mn_bnr);
        showsBanner(Robolectric.buildActivity(SingleActivity.class), R.id.sg_bnr);
        showsBanner(Robolectric.buildActivity(InfoActivity.class), R.id.if_bnr);
    }

    /**
     * Expects an AdView as the container's first child, 50 dp high while loaded (at density 1.5
     * that is Math.round(75.0) = 75 pixels), and 0 pixels once destroying the screen has destroyed
     * the banner.
     */
    private static void showsBanner(ActivityController<? extends Activity> screen, int container) {
        ViewGroup banners = screen.setup().get().findViewById(container);
        // The load is answered on a later main-looper pass, so without this idle the AdView is
        // still unloaded and measures 0.
        idle();
        View banner = banners.getChildAt(0);
        assertTrue(banner instanceof AdView);
        assertEquals(Math.round(50 * banner.getResources().getDisplayMetrics().density), measuredHeight(banner));
        screen.destroy();
        assertEquals(0, measuredHeight(banner));
    }

    @Test
    public void interstitialShowsOnItsCardsAndReloadsOnceDismissed() throws Exception {
        SplashActivity.ads = new Ads(null, "interstitial", null, false, false, true);
        ActivityController<MenuActivity> screen = Robolectric.buildActivity(MenuActivity.class).setup();
        MenuActivity menu = screen.get();
        idle();
        InterstitialAd first = (InterstitialAd) interstitialField().get(null);
        // Card 2 leaves the ad loaded, so it is not a card that shows it; card 1 shows it, and
        // show() clears loaded at once.
        menu.findViewById(R.id.crd_2).performClick();
        assertTrue(first.isAdLoaded());
        menu.findViewById(R.id.crd_1).performClick();
        assertFalse(first.isAdLoaded());
        // One idle runs the posted dismissal and, as the test expects, the load of the fresh
        // interstitial that the dismissal starts.
        idle();
        assertTrue(logged("Interstitial", "Interstitial ad dismissed."));
        InterstitialAd next = (InterstitialAd) interstitialField().get(null);
        assertNotSame(first, next);
        assertTrue(next.isAdLoaded());
        // The stub clears loaded only in show() or destroy(), so after a pause and resume the
        // newer ad must have gone through one of these; no idle follows, so no reload is answered
        // yet.
        screen.pause().resume();
        assertFalse(next.isAdLoaded());
    }

    @Test
    public void nativeAdFillsSgNtvAndReportsClicks() {
        SplashActivity.ads = new Ads(null, null, "native", false, true, false);
        SingleActivity tip = ScreensTest.single(2);
        idle();
        TextView title = tip.findViewById(R.id.native_ad_title);
        // With placement ID "native", the stub's advertiser name is "Test ad native".
        assertEquals(tip.nativeTopAd.getAdvertiserName(), title.getText().toString());
        assertEquals(View.VISIBLE, tip.findViewById(R.id.native_ad_call_to_action).getVisibility());
        assertTrue(((ViewGroup) tip.findViewById(R.id.ad_choices_container)).getChildAt(0) instanceof AdOptionsView);
        // The title is among the views registered for interaction, so its click reaches the
        // listener's onAdClicked, which writes the log line checked below.
        title.performClick();
        assertTrue(logged("native", "Native ad clicked!"));
    }

    @Test
    public void noAdWhereSwitchOffOtherPosOrEmptyNativeId() throws Exception {
        SplashActivity.ads = new Ads("banner", "interstitial", "native", false, false, false);
        MenuActivity menu = Robolectric.setupActivity(MenuActivity.class);
        // With the interstitial switch off, even a card that shows ads leaves the static field
        // null.
        menu.findViewById(R.id.crd_1).performClick();
        assertNull(interstitialField().get(null));
        assertEquals(0, ((ViewGroup) menu.findViewById(R.id.mn_bnr)).getChildCount());
        assertEquals(0, ((ViewGroup) Robolectric.setupActivity(InfoActivity.class).findViewById(R.id.if_bnr)).getChildCount());
        assertNoNativeAd(2);
        // The native switch is on here, but pos 1 still gets no native ad.
        SplashActivity.ads = new Ads(null, null, "native", false, true, false);
        assertNoNativeAd(1);
        // With an empty ID, the stub's load calls onError instead of onAdLoaded, so sg_ntv stays
        // empty even at pos 2.
        SplashActivity.ads.setNativeId("");
        assertNoNativeAd(2);
    }

    /** Also checks sg_bnr, which stays empty in every case that calls this. */
    private static void assertNoNativeAd(int pos) {
        SingleActivity tip = ScreensTest.single(pos);
        idle();
        assertEquals(0, ((ViewGroup) tip.findViewById(R.id.sg_ntv)).getChildCount());
        assertEquals(0, ((ViewGroup) tip.findViewById(R.id.sg_bnr)).getChildCount());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Measures as a view 480 pixels wide with up to 800 pixels of height; the AdView stub ignores
     * the height limit and reports its own height.
     */
    private static int measuredHeight(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        return view.getMeasuredHeight();
    }

    /**
     * ShadowLog collects android.util.Log calls by tag, and the message must match exactly.
     */
    private static boolean logged(String tag, String message) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.equals(message));
    }

    /**
     * get(null) and set(null, ...) work only because the field is static.
     */
    private static Field interstitialField() throws Exception {
        Field field = Fbads.class.getDeclaredField("interstitialAd");
        field.setAccessible(true);
        return field;
    }
}
