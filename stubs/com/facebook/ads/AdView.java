// Stand-in for the ad service (Facebook Audience Network), not its SDK; see README.md.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** A banner: once loaded, a plain strip of the banner's height. */
public class AdView extends View implements Ad {
    private final Placement placement;
    private final AdSize adSize;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        placement = new Placement(this, placementId);
        this.adSize = adSize;
        // A flat colour takes the place of the ad content that the SDK's AdView renders.
        setBackgroundColor(0xFF3B5998);
    }

    public void setAdListener(AdListener listener) {
        placement.listener = listener;
    }

    public void loadAd() {
        placement.load(this::requestLayout);
    }

    public void destroy() {
        placement.destroy();
        requestLayout();
    }

    /** The width it is given and, while loaded, the banner's height: a bare view would take all the room. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), placement.loaded ? Math.round(adSize.height * density) : 0);
    }
}
