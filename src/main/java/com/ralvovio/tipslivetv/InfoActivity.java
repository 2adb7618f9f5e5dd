/*
 * Shows the info screen in fullscreen. When the shared settings enable banners, it builds a banner
 * of height 50 with the configured id and passes it to Fbads.loadBanner to go in the if_bnr
 * container. onDestroy releases that banner.
 */
package com.ralvovio.tipslivetv;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

public class InfoActivity extends AppCompatActivity {

    AdView adViewBanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (SplashActivity.ads.isBanner()) {
            adViewBanner = new AdView(this, SplashActivity.ads.getBannerId(), AdSize.BANNER_HEIGHT_50);
            Fbads.loadBanner(findViewById(R.id.if_bnr), adViewBanner);
        }
    }

    @Override
    protected void onDestroy() {
        // Null when banners were disabled at creation time.
        if (adViewBanner != null)
            adViewBanner.destroy();
        super.onDestroy();
    }
}
