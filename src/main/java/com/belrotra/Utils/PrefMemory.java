/*
 * Stores favourite marks for list rows as integer entries in the app's default shared preferences,
 * keyed by a title followed by the row position, and keeps a running count of them under the key
 * arraySize. FavSetterButton toggles a row's entry and its icon, while FavSetterAdapter only sets
 * the icon from the stored state.
 */
package com.belrotra.Utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.belrotra.rayvannysongsoffline.CustomAdapter;
import com.belrotra.rayvannysongsoffline.R;

public class PrefMemory {


    public static void WritePrefernces(Context context, String strTitle, int value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putInt(strTitle, value);
        editor.commit();
    }

    public static int ReadStringPreferences(Context context, String title) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // The value -1 stands for a missing key, so an entry stored as -1 counts as absent to the
        // callers below.
        return preferences.getInt(title, -1);
    }

    public static void RemovePreferences(Context context, String strTitle) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.remove(strTitle);
        editor.commit();
    }

    public static void ClearPreferences(Context context) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.clear();
        editor.commit();
    }

    public static void FavSetterButton(Context context, String PreferenceTitle, int position, CustomAdapter.ViewHolder v, int[] ValArray) {

        // For the title fav and position 3 the key is fav3; if the key is present the row is a
        // favourite, so this click removes it.
        if (PrefMemory.ReadStringPreferences(context, PreferenceTitle + String.valueOf(position)) != -1) {

            PrefMemory.RemovePreferences(context, PreferenceTitle + String.valueOf(position));
            // The count is read and rewritten in two separate steps, so it matches the number of
            // entries only while no other code changes either one.
            PrefMemory.WritePrefernces(context, "arraySize", PrefMemory.ReadArraySize(context, "arraySize") - 1);

            v.img_fav.setImageDrawable(context.getResources().getDrawable(R.drawable.ico_fav));
        } else {

            v.img_fav.setImageDrawable(context.getResources().getDrawable(R.drawable.ico_fav_ok));
            // The stored value is ValArray[position], so ValArray must have an element at
            // position.
            PrefMemory.WritePrefernces(context, PreferenceTitle + String.valueOf(position), ValArray[position]);
            PrefMemory.WritePrefernces(context, "arraySize", PrefMemory.ReadArraySize(context, "arraySize") + 1);
        }
    }

    public static void FavSetterAdapter(Context context, String PreferenceTitle, int position, CustomAdapter.ViewHolder v, int[] ValArray) {

        if (PrefMemory.ReadStringPreferences(context, PreferenceTitle + String.valueOf(position)) != -1) {

            v.img_fav.setImageDrawable(context.getResources().getDrawable(R.drawable.ico_fav_ok));
        } else {

            v.img_fav.setImageDrawable(context.getResources().getDrawable(R.drawable.ico_fav));

        }
    }

    public static int ReadArraySize(Context context, String strTitle) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Unlike ReadStringPreferences this defaults to 0, so a missing count starts from zero.
        return preferences.getInt(strTitle, 0);

    }
}
