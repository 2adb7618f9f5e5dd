// Stand-in for the ad service (Facebook Audience Network), not its SDK; see README.md.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** A plain test ad whose texts are made from its placement ID. */
public class NativeAd implements Ad {
    private final Placement placement;
    private final List<View> registered = new ArrayList<>();

    public NativeAd(Context context, String placementId) {
        placement = new Placement(this, placementId);
    }

    public void setAdListener(NativeAdListener listener) {
        placement.listener = listener;
    }

    public void loadAd() {
        placement.load(() -> {
            if (placement.listener != null)
                ((NativeAdListener) placement.listener).onMediaDownloaded(this);
        });
    }

    /**
     * These getters return fixed texts or texts built from the placement ID, while the SDK's
     * NativeAd returns the texts of the ad the server sent.
     */
    public String getAdvertiserName() {
        return "Test ad " + placement.id;
    }

    public String getAdBodyText() {
        return "A plain test ad for placement " + placement.id + ".";
    }

    public String getAdSocialContext() {
        return "Served by the ad stand-in";
    }

    public boolean hasCallToAction() {
        return true;
    }

    public String getAdCallToAction() {
        return "Learn more";
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    /** Makes each clickable view report its clicks, colours the media and icon, and logs one impression. */
    public void registerViewForInteraction(View view, MediaView mediaView, AdIconView adIconView, List<View> clickableViews) {
        // Only colours are set here, whereas the SDK fills the media and icon views with the ad's
        // images.
        mediaView.setBackgroundColor(0xFF90A4AE);
        adIconView.setBackgroundColor(0xFF3B5998);
        for (View clickable : clickableViews) {
            clickable.setOnClickListener(v -> placement.listener.onAdClicked(this));
            registered.add(clickable);
        }
        placement.listener.onLoggingImpression(this);
    }

    public void unregisterView() {
        for (View clickable : registered)
            clickable.setOnClickListener(null);
        registered.clear();
    }

    public void destroy() {
        unregisterView();
        placement.destroy();
    }
}
