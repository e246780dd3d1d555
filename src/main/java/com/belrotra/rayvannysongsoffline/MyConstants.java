package com.belrotra.rayvannysongsoffline;

public class MyConstants {

    /**
     * AdmobAds requests interstitials only while this is set.
     */
    public static boolean SHOW_INTERSTITIAL = true;
}
