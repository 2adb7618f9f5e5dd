/*
 * Builds the shared ad settings from string and boolean resources into the static ads field, then
 * starts the menu and finishes itself so that Back from the menu does not return here.
 */
package com.ralvovio.tipslivetv;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The launcher activity: fills ads from the app's ad settings (res/values/ads.xml), which every
 * screen reads, then opens the menu.
 */
public class SplashActivity extends AppCompatActivity {

    /**
     * Static, so later screens and the tests read it and the tests replace it directly; it stays
     * null until this screen's onCreate runs.
     */
    static Ads ads;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The three switches follow the order banner, native, interstitial, which is not the order
        // of the IDs before them.
        ads = new Ads(getString(R.string.banner_id), getString(R.string.interstitial_id), getString(R.string.native_id),
                getResources().getBoolean(R.bool.banner_on), getResources().getBoolean(R.bool.native_on),
                getResources().getBoolean(R.bool.interstitial_on));
        startActivity(new Intent(this, MenuActivity.class));
        finish();
    }
}
