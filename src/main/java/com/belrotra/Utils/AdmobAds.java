/*
 * Keeps one interstitial from each of three ad networks (Google AdMob, Facebook Audience Network
 * and InMobi) in static fields shared by every caller, and shows one of them when
 * BackPressedCtrlAdmob runs. AdmobInterstitialRequest has to run first, because it builds and
 * loads all three. The inter* methods then show a ready ad, or call MainActivity.loadiklan and
 * start another load. Splash_screen.pengaturanIklan picks the network: "1" is AdMob, "2" is
 * InMobi, "3" is Facebook, and any other value is none. A counter in a private preferences file
 * decides whether BackPressedCtrlAdmob shows an ad or only counts the call.
 */
package com.belrotra.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.belrotra.rayvannysongsoffline.MainActivity;
import com.belrotra.rayvannysongsoffline.MyConstants;
import com.belrotra.rayvannysongsoffline.Splash_screen;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.listeners.InterstitialAdEventListener;

public class AdmobAds {

    /**
     * These are static, so an ad loaded from one activity can be shown from another, and each
     * AdmobInterstitialRequest call replaces all three.
     */
    static InterstitialAd interstitialAd;
    public static boolean ads_bol;
    static Activity act;
    static com.facebook.ads.InterstitialAd interstitialAdfb;
    static InMobiInterstitial interstitialAdInmobi;

    /**
     * Builds and starts loading all three interstitials together, only when
     * MyConstants.SHOW_INTERSTITIAL is set. Call this before any inter* method; with no ads made,
     * they show nothing.
     */
    public static void AdmobInterstitialRequest(final Activity activity) {
        if (MyConstants.SHOW_INTERSTITIAL) {
            interstitialAd = new InterstitialAd(activity);
            interstitialAd.setAdUnitId(Splash_screen.interid);
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
            // The listener is attached after loadAd has started; only onAdOpened and onAdClicked
            // do anything, and the rest just call super.
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                }

                @Override
                public void onAdOpened() {
                    // Opening the ad rebuilds all three interstitials through this method, so the
                    // static fields point at fresh, loading ads while this one is on screen.
                    AdmobAds.AdmobInterstitialRequest(activity);

                    super.onAdOpened();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                }

                @Override
                public void onAdClicked() {
                    // A click also rebuilds all three ads, the same as onAdOpened.
                    AdmobAds.AdmobInterstitialRequest(activity);

                    super.onAdClicked();
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                }
            });
            interstitialAdfb = new com.facebook.ads.InterstitialAd(activity, Splash_screen.fab_inter);
            // Every callback is empty, so a Facebook load error shows up only later, as isAdLoaded
            // returning false in interFB.
            interstitialAdfb.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }

                @Override
                public void onInterstitialDismissed(Ad ad) {

                }

                @Override
                public void onError(Ad ad, AdError adError) {

                }

                @Override
                public void onAdLoaded(Ad ad) {

                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });
            interstitialAdfb.loadAd();
            // mInterstitialAdEventListener is a static field set while the class loads, so it is
            // already non-null here even though it is declared below.
            interstitialAdInmobi = new InMobiInterstitial(activity, Splash_screen.inmobi_inter, mInterstitialAdEventListener);
            interstitialAdInmobi.load();
        }
    }

    static InterstitialAdEventListener mInterstitialAdEventListener = new InterstitialAdEventListener() {
        @Override
        public void onAdLoadSucceeded(InMobiInterstitial inMobiInterstitial) {
        }
    };
    /**
     * Holds a working value for the counting branch of BackPressedCtrlAdmob, and matches the
     * stored counter only right after that branch runs.
     */
    static int adCounter;


    public static void PutSharedPrefForAdmob(Activity activity, int sharedPrefValue) {
        // All three preference helpers must build the same file name, the package name followed by
        // sharedAdmob.xml, so they share one counter.
        String sharedPreferenceFile = activity.getPackageName() + "sharedAdmob.xml";
        SharedPreferences.Editor editor = activity.getSharedPreferences(sharedPreferenceFile, Context.MODE_PRIVATE).edit();
        editor.putInt("KEY_ADMOB", sharedPrefValue);
        editor.commit();
    }

    public static int GetSharedPrefForAdmob(Activity activity) {
        String sharedPreferenceFile = activity.getPackageName() + "sharedAdmob.xml";
        SharedPreferences sharedPreferences = activity.getSharedPreferences(sharedPreferenceFile, Context.MODE_PRIVATE);
        // With no stored value this returns 1, so the first call on a fresh install takes the
        // ad-showing branch.
        return sharedPreferences.getInt("KEY_ADMOB", 1);
    }

    public static void ClearSharedPrefForAdmob(Activity activity) {
        String sharedPreferenceFile = activity.getPackageName() + "sharedAdmob.xml";
        SharedPreferences shared = activity.getSharedPreferences(sharedPreferenceFile, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = shared.edit();
        editor.clear();
        editor.apply();
    }

    public static void BackPressedCtrlAdmob(Activity activity) {
        // Trace from empty storage: the read returns 1, the file is cleared, one ad is shown and 1
        // is written back, so the next call shows an ad again. The counting branch runs only if
        // some other PutSharedPrefForAdmob call stored a value below 1; from 0 it writes 1, and
        // the following call shows an ad.
        if (GetSharedPrefForAdmob(activity) >= 1) {
            ClearSharedPrefForAdmob(activity);
            if (Splash_screen.pengaturanIklan.equals("3")) {
                interFB();
            } else if (Splash_screen.pengaturanIklan.equals("1")) {
                interAdmob();
            } else if (Splash_screen.pengaturanIklan.equals("2")) {
                interInmobi();
            }

            PutSharedPrefForAdmob(activity, 1);
        } else {
            adCounter = AdmobAds.GetSharedPrefForAdmob(activity);
            adCounter++;
            PutSharedPrefForAdmob(activity, adCounter);
        }
    }

    public static void interInmobi() {

        if (interstitialAdInmobi != null && interstitialAdInmobi.isReady()) {
            interstitialAdInmobi.show();
        } else {
            // With no ready ad, MainActivity.loadiklan is called, and if the ad object exists
            // another load starts for the next attempt.
            MainActivity.loadiklan();
            if (interstitialAdInmobi != null) interstitialAdInmobi.load();
        }
    }

    public static void interAdmob() {
        // After showing, a new request starts loading at once so the next call may find an ad
        // ready; the Facebook and InMobi paths do not reload after show.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
            interstitialAd.loadAd(new AdRequest.Builder().build());
        } else {
            MainActivity.loadiklan();
            if (interstitialAd != null) interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    public static void interFB() {
        if (interstitialAdfb != null && interstitialAdfb.isAdLoaded()) {
            interstitialAdfb.show();
        } else {
            MainActivity.loadiklan();
            if (interstitialAdfb != null) interstitialAdfb.loadAd();
        }
    }
}
