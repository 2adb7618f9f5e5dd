/*
 * Holds the ad settings: one placement id and one on/off flag each for banner, interstitial and
 * native ads. Other screens read a shared instance through SplashActivity.ads. They use the flags
 * to decide whether to build each ad type, and the ids to tell the ad library which placement to
 * load.
 */
package com.ralvovio.tipslivetv;

public class Ads {
    String BannerId, InterstitielId, NativeId;
    boolean Banner, Native, Interstitiel;

    public String getBannerId() {
        return BannerId;
    }

    public void setBannerId(String bannerId) {
        BannerId = bannerId;
    }

    public String getInterstitielId() {
        return InterstitielId;
    }

    public void setInterstitielId(String interstitielId) {
        InterstitielId = interstitielId;
    }

    public String getNativeId() {
        return NativeId;
    }

    public void setNativeId(String nativeId) {
        NativeId = nativeId;
    }

    public boolean isBanner() {
        return Banner;
    }

    public void setBanner(boolean banner) {
        Banner = banner;
    }

    public boolean isNative() {
        return Native;
    }

    public void setNative(boolean aNative) {
        Native = aNative;
    }

    public boolean isInterstitiel() {
        return Interstitiel;
    }

    public void setInterstitiel(boolean interstitiel) {
        Interstitiel = interstitiel;
    }

    public Ads(String bannerId, String interstitielId, String nativeId, boolean banner, boolean aNative, boolean interstitiel) {
        BannerId = bannerId;
        InterstitielId = interstitielId;
        NativeId = nativeId;
        Banner = banner;
        Native = aNative;
        Interstitiel = interstitiel;
    }

    /**
     * Leaves every id null and every flag false, so screens that check the flags show no ads until
     * the setters fill them in.
     */
    public Ads() {
    }
}
