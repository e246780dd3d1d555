// Stand-in for Facebook's Audience Network SDK, which is not served here; there is no ad network.
// A load makes the ad ready at once; show() counts the show and leaves it not ready until the
// next load.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {

    boolean loaded;
    public int shows;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
    }

    public void loadAd() {
        loaded = true;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        shows++;
        loaded = false;
    }
}
