// Stand-in for the AdMob SDK, which is not served here; there is no ad network. A load makes the
// ad ready at once; show() counts the show and leaves it not ready until the next load.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    boolean loaded;
    public int shows;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
    }

    public void loadAd(AdRequest adRequest) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        shows++;
        loaded = false;
    }
}
