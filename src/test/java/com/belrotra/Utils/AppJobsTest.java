/*
 * Robolectric tests that drive the real screens through StartApp.launch and check the list titles,
 * favourite toggling, setting sounds, sharing and the interstitial logic on back press. Before
 * each test the ad network and the interstitial switch are reset, because they are static and
 * earlier tests change them. Helpers read an icon by the drawable resource it was created from,
 * read bundled raw sounds as bytes, and simulate a row tap followed by a dialog item. Ad shows are
 * compared as a three-entry array in network order, where index n belongs to pengaturanIklan n +
 * 1.
 */
package com.belrotra.Utils;

import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.belrotra.rayvannysongsoffline.MainActivity;
import com.belrotra.rayvannysongsoffline.MyConstants;
import com.belrotra.rayvannysongsoffline.R;
import com.belrotra.rayvannysongsoffline.Splash_screen;
import com.belrotra.rayvannysongsoffline.StartApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppJobsTest {

    MainActivity main;
    ListView list;
    ContentResolver resolver;

    @Before
    public void start() {
        // Static settings outlive a test, so each one starts with AdMob and interstitials on.
        Splash_screen.pengaturanIklan = "1";
        MyConstants.SHOW_INTERSTITIAL = true;
        main = StartApp.launch();
        list = main.findViewById(R.id.listView);
        resolver = main.getContentResolver();
    }

    ImageView fav(ListView listView, int row) {
        // The child index equals the list position only while the list is unscrolled, as it is
        // right after launch.
        return listView.getChildAt(row).findViewById(R.id.img_fav);
    }

    int icon(ImageView view) {
        // Compares the drawable's source resource id rather than drawable objects.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    void assertRegistered(int insert, File copy) {
        // Inserts accumulate on the resolver, so insert picks the statement made by the call under
        // test; its DATA column must be the copy's absolute path.
        assertEquals(copy.getAbsolutePath(), shadowOf(resolver).getInsertStatements().get(insert).getContentValues().getAsString(MediaStore.MediaColumns.DATA));
        assertNotNull(RingtonesManager.newUri);
    }

    byte[] raw(String name) throws IOException {
        // Gives the bundled bytes to compare against the copy written to storage.
        return main.getResources().openRawResource(main.getResources().getIdentifier(name, "raw", main.getPackageName())).readAllBytes();
    }

    void choose(int row, int item) {
        // Passes row as both position and id, then clicks an item in the dialog that this tap
        // opened.
        list.performItemClick(list.getChildAt(row), row, row);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
    }

    int[] shows() {
        // Order AdMob, InMobi, Facebook matches network numbers "1", "2" and "3".
        return new int[]{AdmobAds.interstitialAd.shows, AdmobAds.interstitialAdInmobi.shows, AdmobAds.interstitialAdfb.shows};
    }

    @Test
    public void listShowsTheTitlesOfTheSoundLists() {
        String[] titles = GetResources.ArrayResourceA(main, null);
        assertArrayEquals(new String[]{"Intro", "Outro"}, titles);
        // The raw-name array and the third array must line up with the titles one for one.
        assertEquals(titles.length, GetResources.ArrayResourceB(main, null).length);
        assertEquals(titles.length, GetResources.ArrayResourceC(main, null).length);

        assertEquals(titles.length, list.getChildCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], ((TextView) list.getChildAt(i).findViewById(R.id.txt_title)).getText().toString());
        }
    }

    @Test
    public void favouriteTogglesOnAndOffAndShowsAgainOnANewScreen() {
        // Row 1 starts as not a favourite.
        assertEquals(R.drawable.ico_fav, icon(fav(list, 1)));

        fav(list, 1).performClick();
        assertEquals(R.drawable.ico_fav_ok, icon(fav(list, 1)));
        // The stored value is row 1's raw resource id, sound2.
        assertEquals(R.raw.sound2, PrefMemory.ReadStringPreferences(main, "fav1"));
        // One favourite is now counted.
        assertEquals(1, PrefMemory.ReadArraySize(main, "arraySize"));

        // A fresh launch reads the same preferences, so the favourite still shows while row 0
        // stays off.
        ListView again = StartApp.launch().findViewById(R.id.listView);
        assertEquals(R.drawable.ico_fav_ok, icon(fav(again, 1)));
        assertEquals(R.drawable.ico_fav, icon(fav(again, 0)));

        fav(again, 1).performClick();
        assertEquals(R.drawable.ico_fav, icon(fav(again, 1)));
        // After the second tap the key reads -1 and the count drops back to 0.
        assertEquals(-1, PrefMemory.ReadStringPreferences(main, "fav1"));
        assertEquals(0, PrefMemory.ReadArraySize(main, "arraySize"));
    }

    @Test
    public void ringtoneNotificationAndAlarmCopyRegisterAndSetTheSound() throws IOException {
        String[] settings = {Settings.System.RINGTONE, Settings.System.NOTIFICATION_SOUND, Settings.System.ALARM_ALERT};
        int[] toasts = {R.string.succesRingTone, R.string.succesNotifyTone, R.string.succesAlarmTone};
        // The copy goes into a folder named after the app under external storage and is named
        // after the title; row 1 is "Outro".
        File copy = new File(Environment.getExternalStorageDirectory(), main.getString(R.string.app_name) + "/Outro.mp3");
        for (int item = 0; item < 3; item++) {
            // Deleting the file and clearing newUri makes each pass prove its own copy and URI.
            copy.delete();
            RingtonesManager.newUri = null;

            choose(1, item);

            assertArrayEquals(raw("sound2"), Files.readAllBytes(copy.toPath()));
            // Each pass adds one insert, so pass item reads insert number item.
            assertRegistered(item, copy);
            assertEquals(RingtonesManager.newUri.toString(), Settings.System.getString(resolver, settings[item]));
            // The toast is the title, a space, then the message for that choice.
            assertEquals("Outro " + main.getString(toasts[item]), ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void shareOpensAChooserWithTheProvidersUriOfTheCopy() throws IOException {
        // Item 3 on row 0 shares "Intro".
        choose(0, 3);

        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("audio/*", share.getType());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared URI names s.mp3 under the provider's external path, not the title.
        assertEquals("content://com.belrotra.rayvannysongsoffline.provider/external/s.mp3", stream.toString());
        // Reading through the resolver must give the bytes of sound1.
        assertArrayEquals(raw("sound1"), resolver.openInputStream(stream).readAllBytes());
    }

    @Test
    public void failedCopyIsNeitherSetNorShared() {
        File copy = new File(Environment.getExternalStorageDirectory(), main.getString(R.string.app_name) + "/Outro.mp3");
        // Directories made at both target paths leave no room to write the copies, so the copy
        // fails.
        copy.mkdirs();
        new File(Environment.getExternalStorageDirectory(), "s.mp3").mkdirs();

        choose(1, 0);
        // A failed copy leaves no insert, no ringtone setting and no toast.
        assertTrue(shadowOf(resolver).getInsertStatements().isEmpty());
        assertNull(Settings.System.getString(resolver, Settings.System.RINGTONE));
        assertNull(ShadowToast.getLatestToast());

        choose(1, 3);
        // Sharing after a failed copy starts no activity.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void backWithInterstitialsOffShowsNothing() {
        MyConstants.SHOW_INTERSTITIAL = false;
        // With interstitials off, the ad objects are cleared as well, so no show can be counted
        // for any network.
        AdmobAds.interstitialAd = null;
        AdmobAds.interstitialAdInmobi = null;
        AdmobAds.interstitialAdfb = null;
        for (String network : new String[]{"1", "2", "3"}) {
            Splash_screen.pengaturanIklan = network;
            main.onBackPressed();
            // The counter is at 1 after every press, whichever network is chosen.
            assertEquals(1, AdmobAds.GetSharedPrefForAdmob(main));
        }
        assertTrue(main.isFinishing());
    }

    @Test
    public void backShowsTheInterstitialOfTheChosenNetwork() {
        String[] networks = {"1", "2", "3"};
        for (int n = 0; n < networks.length; n++) {
            Splash_screen.pengaturanIklan = networks[n];
            // Expected is the current counts plus one for the chosen network only; for "2" that is
            // index 1.
            int[] expected = shows();
            expected[n]++;

            main.onBackPressed();

            assertArrayEquals(expected, shows());
            // After a show the counter is reset to 1.
            assertEquals(1, AdmobAds.GetSharedPrefForAdmob(main));
        }
        assertTrue(main.isFinishing());
    }

    @Test
    public void counterBelowOneShowsNothingAndCountsUp() {
        // A counter of 0 is below one.
        AdmobAds.PutSharedPrefForAdmob(main, 0);
        int[] before = shows();

        main.onBackPressed();
        assertArrayEquals(before, shows());
        // The press shows nothing and counts up to 1.
        assertEquals(1, AdmobAds.GetSharedPrefForAdmob(main));

        main.onBackPressed();
        // At 1 the next press shows the AdMob ad.
        assertEquals(before[0] + 1, AdmobAds.interstitialAd.shows);
    }

    @Test
    public void unknownNetworkShowsNothingAndResetsTheCounter() {
        // "4" matches no network.
        Splash_screen.pengaturanIklan = "4";
        int[] before = shows();

        main.onBackPressed();

        assertArrayEquals(before, shows());
        // Even with no network shown, the counter is set to 1.
        assertEquals(1, AdmobAds.GetSharedPrefForAdmob(main));
    }

    @Test
    public void noReadyAdRequestsTheAdsAgainAndLoads() {
        Splash_screen.pengaturanIklan = "2";
        // The first press shows the InMobi ad and leaves it not ready.
        main.onBackPressed();
        Object shown = AdmobAds.interstitialAdInmobi;
        main.onBackPressed();
        // With no ready ad, the second press builds a new object and loads it instead of showing,
        // so it is ready with 0 shows; the Facebook block below checks the same.
        assertNotSame(shown, AdmobAds.interstitialAdInmobi);
        assertTrue(AdmobAds.interstitialAdInmobi.isReady());
        assertEquals(0, AdmobAds.interstitialAdInmobi.shows);

        Splash_screen.pengaturanIklan = "3";
        main.onBackPressed();
        shown = AdmobAds.interstitialAdfb;
        main.onBackPressed();
        assertNotSame(shown, AdmobAds.interstitialAdfb);
        assertTrue(AdmobAds.interstitialAdfb.isAdLoaded());
        assertEquals(0, AdmobAds.interstitialAdfb.shows);
    }

    @Test
    public void choiceOutsideOneToThreeOnlyCopiesAndRegisters() throws IOException {
        RingtonesManager.newUri = null;

        // Choice 4 is outside 1 to 3: row 0's sound1 is copied as "Intro" and registered, but no
        // setting and no toast follow.
        RingtonesManager.RingtoneManager("sound1", 0, main, new String[]{"Intro"}, false, false, false, 4);

        File copy = new File(Environment.getExternalStorageDirectory(), main.getString(R.string.app_name) + "/Intro.mp3");
        assertArrayEquals(raw("sound1"), Files.readAllBytes(copy.toPath()));
        assertRegistered(0, copy);
        assertNull(Settings.System.getString(resolver, Settings.System.RINGTONE));
        assertNull(Settings.System.getString(resolver, Settings.System.NOTIFICATION_SOUND));
        assertNull(Settings.System.getString(resolver, Settings.System.ALARM_ALERT));
        assertNull(ShadowToast.getLatestToast());
    }
}
