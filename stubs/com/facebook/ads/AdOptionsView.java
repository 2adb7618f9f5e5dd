// Stand-in for the ad service (Facebook Audience Network), not its SDK; see README.md.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** The AdChoices mark: a small grey square. */
public class AdOptionsView extends View {
    public AdOptionsView(Context context, NativeAd nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
        // A grey square takes the place of the AdChoices icon the SDK shows.
        setBackgroundColor(0xFF9E9E9E);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int side = Math.round(20 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(side, side);
    }
}
