// Stand-in for the InMobi SDK, which is not served here; there is no ad network. A load makes the
// ad ready at once; show() counts the show and leaves it not ready until the next load.
package com.inmobi.ads;

import android.content.Context;

import com.inmobi.ads.listeners.InterstitialAdEventListener;

public class InMobiInterstitial {

    boolean ready;
    public int shows;

    public InMobiInterstitial(Context context, long placementId, InterstitialAdEventListener listener) {
    }

    public void load() {
        ready = true;
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        shows++;
        ready = false;
    }
}
