// Stand-in for the InMobi SDK, which is not served here: the callback that AdmobAds overrides.
package com.inmobi.ads.listeners;

import com.inmobi.ads.InMobiInterstitial;

public abstract class InterstitialAdEventListener {

    public void onAdLoadSucceeded(InMobiInterstitial inMobiInterstitial) {
    }
}
