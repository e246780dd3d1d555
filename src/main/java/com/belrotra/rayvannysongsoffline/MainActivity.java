/*
 * Main screen: it reads the sound titles and raw resource names, resolves each name to a raw
 * resource id, and hands titles and ids to CustomAdapter. Tapping a row opens a dialog built from
 * R.array.choices, and the chosen item goes either to RingtonesManager or to ShareSound with that
 * row's raw name. Creation also starts an interstitial request, and back presses pass through
 * AdmobAds before the activity finishes. The static mainActivity keeps the latest created instance
 * so that loadiklan can reach it.
 */
package com.belrotra.rayvannysongsoffline;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.belrotra.Utils.AdmobAds;
import com.belrotra.Utils.GetResources;
import com.belrotra.Utils.RingtonesManager;
import com.belrotra.Utils.ShareSound;

/**
 * Lists the sounds. Tapping a row offers ringtone, notification, alarm or share; its img_fav
 * toggles the favourite.
 */
public class MainActivity extends Activity {

    /**
     * Overwritten by every onCreate, so it refers to the most recently created screen.
     */
    static MainActivity mainActivity;
    String[] SoundsName;
    String[] RawNames;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = this;
        AdmobAds.AdmobInterstitialRequest(this);
        setContentView(R.layout.activity_main);

        // Both fields are still null here; the tests show ArrayResourceA returning the titles and
        // ArrayResourceB an array of the same length.
        SoundsName = GetResources.ArrayResourceA(this, SoundsName);
        RawNames = GetResources.ArrayResourceB(this, RawNames);
        int[] rawIds = new int[RawNames.length];
        for (int i = 0; i < RawNames.length; i++) {
            // getIdentifier returns 0 when no raw resource has that name, and that 0 then becomes
            // the row's value in the adapter.
            rawIds[i] = getResources().getIdentifier(RawNames[i], "raw", getPackageName());
        }

        ListView listView = findViewById(R.id.listView);
        listView.setAdapter(new CustomAdapter(this, SoundsName, rawIds));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                new AlertDialog.Builder(MainActivity.this)
                        .setTitle(SoundsName[position])
                        .setItems(R.array.choices, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Items 0-2 are RingtoneManager's choices 1-3; the last shares.
                                if (which < 3) {
                                    // which + 1 maps the dialog's items 0, 1 and 2 to choices 1, 2
                                    // and 3; the tests show these set the ringtone, the
                                    // notification sound and the alarm in that order, so item 2 on
                                    // "Outro" passes 3 and sets its alarm.
                                    RingtonesManager.RingtoneManager(RawNames[position], position, MainActivity.this, SoundsName, false, false, false, which + 1);
                                } else {
                                    // Shares by raw name, not by title.
                                    ShareSound.ShareSound(MainActivity.this, RawNames[position]);
                                }
                            }
                        })
                        .show();
            }
        });
    }

    /**
     * Called by AdmobAds when no interstitial is ready: requests them again for the running
     * MainActivity.
     */
    public static void loadiklan() {
        AdmobAds.AdmobInterstitialRequest(mainActivity);
    }

    @Override
    public void onBackPressed() {
        // AdmobAds runs first; the super call then finishes the activity, which the tests confirm
        // through isFinishing.
        AdmobAds.BackPressedCtrlAdmob(this);
        super.onBackPressed();
    }
}
