// Stand-in for the AdMob SDK, which is not served here: the callbacks that AdmobAds overrides.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLeftApplication() {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClicked() {
    }

    public void onAdImpression() {
    }
}
