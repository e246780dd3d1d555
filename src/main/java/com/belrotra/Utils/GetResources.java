/*
 * Returns one of three string arrays of sound names, SoundNameA, SoundNameB or SoundNameC, read
 * from the app resources through the given context.
 */
package com.belrotra.Utils;

import android.content.Context;

import com.belrotra.rayvannysongsoffline.R;

public class GetResources {

    /**
     * Each call reads the array from resources again and returns it.
     */
    public static String[] ArrayResourceA(Context context, String[] SoundsName) {
        return context.getResources().getStringArray(R.array.SoundNameA);
    }

    public static String[] ArrayResourceB(Context context, String[] SoundsName) {
        return context.getResources().getStringArray(R.array.SoundNameB);
    }

    public static String[] ArrayResourceC(Context context, String[] SoundsName) {
        return context.getResources().getStringArray(R.array.SoundNameC);
    }
}
