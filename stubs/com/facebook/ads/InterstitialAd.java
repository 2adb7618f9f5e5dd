// Stand-in for the ad service (Facebook Audience Network), not its SDK; see README.md.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private final Placement placement;

    public InterstitialAd(Context context, String placementId) {
        placement = new Placement(this, placementId);
    }

    public void setAdListener(InterstitialAdListener listener) {
        placement.listener = listener;
    }

    public void loadAd() {
        placement.load(() -> {
        });
    }

    public boolean isAdLoaded() {
        return placement.loaded;
    }

    /** Displays the ad, which the user closes later: onInterstitialDismissed comes on the main looper. */
    public void show() {
        placement.loaded = false;
        final InterstitialAdListener listener = (InterstitialAdListener) placement.listener;
        if (listener == null)
            return;
        listener.onInterstitialDisplayed(this);
        // The dismissal is posted with no user action, while the SDK's interstitial waits for the
        // user to close it.
        placement.handler.post(() -> listener.onInterstitialDismissed(this));
    }

    public void destroy() {
        placement.destroy();
    }
}
