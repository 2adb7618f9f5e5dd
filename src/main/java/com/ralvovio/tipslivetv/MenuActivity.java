/*
 * Runs the menu screen. Card taps open SingleActivity with a position extra from 1 to 8, and the
 * info entry opens InfoActivity. A banner is built in onCreate when enabled. A fresh interstitial
 * is requested through Fbads on every onResume, so coming back from a detail screen reloads it
 * before the next tap. Cards 1, 4, 5 and 8 also ask Fbads to show that interstitial.
 */
package com.ralvovio.tipslivetv;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

public class MenuActivity extends AppCompatActivity {

    AdView adViewBanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (SplashActivity.ads.isBanner()) {
            adViewBanner = new AdView(this, SplashActivity.ads.getBannerId(), AdSize.BANNER_HEIGHT_50);
            Fbads.loadBanner(findViewById(R.id.mn_bnr), adViewBanner);
        }
    }

    /**
     * Shared click handler for the eight cards, which picks the action by the clicked view's id; a
     * view with any other id does nothing.
     */
    public void goToSingle(View v) {
        switch (v.getId()) {
            case R.id.crd_1:
                startActivity(new Intent(this, SingleActivity.class).putExtra("pos", 1));
                // showInterstitial is called after startActivity and shows an ad only if one has
                // already loaded, so the tap opens the detail screen whether or not an ad is
                // ready.
                Fbads.showInterstitial();
                break;
            case R.id.crd_2:
                startActivity(new Intent(this, SingleActivity.class).putExtra("pos", 2));
                break;
            case R.id.crd_3:
                startActivity(new Intent(this, SingleActivity.class).putExtra("pos", 3));
                break;
            case R.id.crd_4:
                startActivity(new Intent(this, SingleActivity.class).putExtra("pos", 4));
                Fbads.showInterstitial();
                break;
            case R.id.crd_5:
                startActivity(new Intent(this, SingleActivity.class).putExtra("pos", 5));
                Fbads.showInterstitial();
                break;
            case R.id.crd_6:
                startActivity(new Intent(this, SingleActivity.class).putExtra("pos", 6));
                break;
            case R.id.crd_7:
                startActivity(new Intent(this, SingleActivity.class).putExtra("pos", 7));
                break;
            case R.id.crd_8:
                startActivity(new Intent(this, SingleActivity.class).putExtra("pos", 8));
                Fbads.showInterstitial();
                break;
        }
    }

    /**
     * Click handler for the info entry.
     */
    public void goToInfo(View v) {
        startActivity(new Intent(this, InfoActivity.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fbads.loadInterstitial destroys any previous interstitial first, so repeated resumes
        // hold at most one at a time.
        if (SplashActivity.ads.isInterstitiel())
            Fbads.loadInterstitial(getApplicationContext());
    }

    @Override
    protected void onDestroy() {
        if (adViewBanner != null)
            adViewBanner.destroy();
        super.onDestroy();
    }
}
