/*
 * Shows one of eight detail entries, chosen by the pos extra. It fills three text labels from a
 * string array and sets an image from a drawable for that position. Banner and native ads are
 * turned on or off by the shared settings. The native ad is requested only for positions 2, 3, 6
 * and 7, which are the cards that get no interstitial from MenuActivity. When the native ad
 * reports it has loaded, inflateAd builds its view in the sg_ntv container, and onDestroy releases
 * both ads.
 */
package com.ralvovio.tipslivetv;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;
import java.util.List;

public class SingleActivity extends AppCompatActivity {
    /**
     * lblSg0, lblSg1 and lblSg2 receive items 0, 1 and 2 of the chosen string array; lblBk is a
     * tappable label that closes the screen.
     */
    TextView lblSg0, lblSg1, lblSg2, lblBk;
    ImageView imgSg;

    /**
     * Position 1 to 8 chosen in the menu; it stays 0 only until onCreate reads the intent.
     */
    int pos = 0;

    AdView adViewBanner;

    /**
     * nativeAdLayout and adView are assigned only in inflateAd, after a native ad has loaded.
     */
    NativeAdLayout nativeAdLayout;
    LinearLayout adView;
    /**
     * Kept in a field so onAdLoaded can check that a callback belongs to this request and
     * onDestroy can release the ad.
     */
    NativeAd nativeTopAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        lblSg0 = findViewById(R.id.lbl_sg_0);
        lblSg1 = findViewById(R.id.lbl_sg_1);
        lblSg2 = findViewById(R.id.lbl_sg_2);
        lblBk = findViewById(R.id.lbl_bk);
        imgSg = findViewById(R.id.img_sg);

        if (SplashActivity.ads.isBanner()) {
            adViewBanner = new AdView(this, SplashActivity.ads.getBannerId(), AdSize.BANNER_HEIGHT_50);
            Fbads.loadBanner(findViewById(R.id.sg_bnr), adViewBanner);
        }
        // A missing extra falls back to position 1, so the screen then shows the first entry.
        pos = getIntent().getIntExtra("pos", 1);
        setData(pos);

        if (SplashActivity.ads.isNative()) {
            // MenuActivity shows an interstitial for positions 1, 4, 5 and 8, so the native ad
            // goes only to the other four positions and the two sets never overlap.
            if (pos == 2 || pos == 3 || pos == 6 || pos == 7)
                loadNativeAd();
        }

        lblBk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Each position p maps to string array sg_p and drawable im_p; for example, 3 reads sg_3 items
     * 0 to 2 and shows im_3. Each array needs at least three items, or the indexing throws. A
     * value outside 1 to 8 matches no case and leaves the views unchanged.
     */
    private void setData(int p) {
        switch (p) {
            case 1:
                lblSg0.setText(getResources().getStringArray(R.array.sg_1)[0]);
                lblSg1.setText(getResources().getStringArray(R.array.sg_1)[1]);
                lblSg2.setText(getResources().getStringArray(R.array.sg_1)[2]);
                imgSg.setImageResource(R.drawable.im_1);
                break;
            case 2:
                lblSg0.setText(getResources().getStringArray(R.array.sg_2)[0]);
                lblSg1.setText(getResources().getStringArray(R.array.sg_2)[1]);
                lblSg2.setText(getResources().getStringArray(R.array.sg_2)[2]);
                imgSg.setImageResource(R.drawable.im_2);
                break;
            case 3:
                lblSg0.setText(getResources().getStringArray(R.array.sg_3)[0]);
                lblSg1.setText(getResources().getStringArray(R.array.sg_3)[1]);
                lblSg2.setText(getResources().getStringArray(R.array.sg_3)[2]);
                imgSg.setImageResource(R.drawable.im_3);
                break;
            case 4:
                lblSg0.setText(getResources().getStringArray(R.array.sg_4)[0]);
                lblSg1.setText(getResources().getStringArray(R.array.sg_4)[1]);
                lblSg2.setText(getResources().getStringArray(R.array.sg_4)[2]);
                imgSg.setImageResource(R.drawable.im_4);
                break;
            case 5:
                lblSg0.setText(getResources().getStringArray(R.array.sg_5)[0]);
                lblSg1.setText(getResources().getStringArray(R.array.sg_5)[1]);
                lblSg2.setText(getResources().getStringArray(R.array.sg_5)[2]);
                imgSg.setImageResource(R.drawable.im_5);
                break;
            case 6:
                lblSg0.setText(getResources().getStringArray(R.array.sg_6)[0]);
                lblSg1.setText(getResources().getStringArray(R.array.sg_6)[1]);
                lblSg2.setText(getResources().getStringArray(R.array.sg_6)[2]);
                imgSg.setImageResource(R.drawable.im_6);
                break;
            case 7:
                lblSg0.setText(getResources().getStringArray(R.array.sg_7)[0]);
                lblSg1.setText(getResources().getStringArray(R.array.sg_7)[1]);
                lblSg2.setText(getResources().getStringArray(R.array.sg_7)[2]);
                imgSg.setImageResource(R.drawable.im_7);
                break;
            case 8:
                lblSg0.setText(getResources().getStringArray(R.array.sg_8)[0]);
                lblSg1.setText(getResources().getStringArray(R.array.sg_8)[1]);
                lblSg2.setText(getResources().getStringArray(R.array.sg_8)[2]);
                imgSg.setImageResource(R.drawable.im_8);
                break;
        }
    }

    /**
     * The listener is set before loadAd is called. onError is empty, so a failed load just leaves
     * the native container without content.
     */
    private void loadNativeAd() {
        nativeTopAd = new NativeAd(this, SplashActivity.ads.getNativeId());
        nativeTopAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                Log.e("native","Native ad finished downloading all assets.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ignores callbacks for any ad other than the current request held in nativeTopAd.
                if (nativeTopAd == null || nativeTopAd != ad) {
                    return;
                }
                inflateAd(nativeTopAd);
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d("native","Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d("native","Native ad impression logged!");
            }
        });
        nativeTopAd.loadAd();
    }

    private void inflateAd(NativeAd nativeAd) {
        // Clears any earlier view registration so the ad can be bound to the newly inflated
        // layout.
        nativeAd.unregisterView();
        nativeAdLayout = findViewById(R.id.sg_ntv);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated with attachToRoot set to false and then added by hand, so inflate returns the
        // LinearLayout root that the cast expects.
        adView = (LinearLayout) inflater.inflate(R.layout.native_ad_layout, nativeAdLayout, false);
        nativeAdLayout.addView(adView);
        // Found through the activity, so it resolves to the container inside the ad view just
        // added. Any earlier options view is cleared before the new one is placed at index 0.
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd, nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // When the ad has no call to action, the button becomes INVISIBLE rather than GONE, so it
        // still takes up its space in the layout.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
        // Only the title and the call-to-action button are registered as clickable; the media and
        // icon views are passed as separate arguments.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each ad is destroyed only if it was created, which depends on the settings and, for the
        // native ad, on the position.
        if (adViewBanner != null)
            adViewBanner.destroy();
        if (nativeTopAd != null)
            nativeTopAd.destroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
