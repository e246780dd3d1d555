package com.belrotra.rayvannysongsoffline;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Launcher activity. Holds the ad settings that AdmobAds reads and goes straight on to
 * MainActivity.
 */
public class Splash_screen extends Activity {

    public static String interid = "admob-interstitial";
    public static String fab_inter = "facebook-interstitial";
    public static long inmobi_inter = 1L;
    /**
     * "1" AdMob, "2" InMobi, "3" Facebook.
     */
    public static String pengaturanIklan = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
