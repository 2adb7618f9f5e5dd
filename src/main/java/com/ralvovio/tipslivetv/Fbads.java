/*
 * Wraps the ad calls the screens share. loadBanner attaches a banner view that the caller has
 * built to a container and starts loading it. loadInterstitial and showInterstitial manage one
 * interstitial kept in a static field. MenuActivity requests a new interstitial on each resume and
 * shows it on some card taps. The ad is shown only once it has finished loading, and after it is
 * dismissed the listener loads a fresh one.
 */
package com.ralvovio.tipslivetv;

import android.content.Context;
import android.util.Log;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

/**
 * A single static interstitial is shared by the whole app, so each loadInterstitial call destroys
 * and replaces the previous instance.
 */
class Fbads {

    private static InterstitialAd interstitialAd;

    static void loadBanner(LinearLayout linearLayout, AdView adView) {
        linearLayout.addView(adView);
        adView.loadAd();
        // The listener is attached after loadAd has been called, and it only logs whether the
        // banner loaded or failed.
        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("Banner","Banner Not Loaded.");
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d("Banner","Banner loaded.");
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
    }

    static void loadInterstitial(final Context context) {
        if (interstitialAd != null)
            interstitialAd.destroy();
        interstitialAd = new InterstitialAd(context, SplashActivity.ads.getInterstitielId());
        interstitialAd.loadAd();
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDismissed(Ad ad) {
                Log.d("Interstitial","Interstitial ad dismissed.");
                // Swaps the dismissed ad for a new one with the same id, so a later
                // showInterstitial call has a loaded ad ready.
                interstitialAd.destroy();
                interstitialAd = new InterstitialAd(context, SplashActivity.ads.getInterstitielId());
                interstitialAd.loadAd();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("Interstitial","Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }
        });
    }

    static void showInterstitial() {
        // Requires loadInterstitial to have run first whenever the flag is on, because until then
        // interstitialAd is null.
        if (SplashActivity.ads.isInterstitiel())
            if (interstitialAd.isAdLoaded())
                interstitialAd.show();
    }

}
