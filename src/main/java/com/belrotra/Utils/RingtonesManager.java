/*
 * Copies a raw audio resource to an MP3 file in a folder named after the app on external storage,
 * registers that file in the MediaStore audio table, and makes it the default ringtone,
 * notification or alarm sound. RingtoneManager runs the steps in order: the copy, then
 * RingtoneContentValues, which inserts the row and leaves its URI in the static newUri, then the
 * settings calls that read newUri. When setting the default fails, the row for the file path is
 * deleted, and if any row was removed the file is registered and set again. A toast reports
 * success or failure.
 */
package com.belrotra.Utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.widget.Toast;

import com.belrotra.rayvannysongsoffline.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class RingtonesManager {

    /**
     * Written by each RingtoneContentValues call and read right after it; because it is static,
     * all callers share it.
     */
    public static Uri newUri;

    /**
     * choice 1 sets the ringtone, 2 the notification sound and 3 the alarm. Any other value only
     * copies and registers the file. Nothing is registered or set when the copy fails.
     */
    public static void RingtoneManager(String actualName, int position, Context context, String[] SoundsName, boolean from4, boolean from5, boolean from20, int choice) {

        File root = new File(Environment.getExternalStorageDirectory(), "/" + context.getResources().getString(R.string.app_name) + "/");
        if (!root.exists()) root.mkdirs();

        // Example: with SoundsName[position] set to Intro, the target is <external root>/<app
        // name>/Intro.mp3, and File drops the doubled slash that the extra "/" creates.
        String strCheckPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + context.getResources().getString(R.string.app_name) + "/";
        File destinationFile = new File(strCheckPath + "/", SoundsName[position]
                + ".mp3");

        // actualName is the entry name of the raw resource, which this URI form resolves without a
        // resource id.
        Uri assetUri = Uri.parse("android.resource://" + context.getPackageName() + "/raw/" + actualName);
        ContentResolver resolver = context.getContentResolver();

        AssetFileDescriptor earconSource = null;
        try {
            earconSource = resolver.openAssetFileDescriptor(assetUri, "r");
        } catch (FileNotFoundException exception) {
        }

        // The resources close in reverse order, first out, then in, then the descriptor, whether
        // the copy finishes or throws.
        try (AssetFileDescriptor source = earconSource;
             FileInputStream in = source.createInputStream();
             FileOutputStream out = new FileOutputStream(destinationFile)) {
            byte[] buffer = new byte[1024];

            // Copies in 1 KB chunks until read returns -1 at the end of the stream.
            int read = in.read(buffer);
            while (read != -1) {
                out.write(buffer, 0, read);
                read = in.read(buffer);
            }
        } catch (IOException exception) {
            // A failed copy is neither registered nor set.
            return;
        }

        // This must run after the copy, because the row records the file's current length; it
        // inserts a new row on every call and sets newUri.
        RingtoneContentValues(destinationFile, SoundsName, position, resolver);

        switch (choice) {
            case 1:

                try {
                    // Needs the WRITE_SETTINGS permission for updating the settings
                    android.media.RingtoneManager.setActualDefaultRingtoneUri(context,
                            android.media.RingtoneManager.TYPE_RINGTONE, newUri);

                    // If the insert returned null, newUri.toString() throws here and the catch
                    // below runs.
                    Settings.System.putString(resolver, Settings.System.RINGTONE,
                            newUri.toString());

                    Toast.makeText(context, SoundsName[position] + " " + context.getResources().getString(R.string.succesRingTone), Toast.LENGTH_SHORT).show();

                } catch (Throwable throwable) {
                    // Drop the stale media entry for this file and register it again
                    int deletedRows = resolver.delete(MediaStore.Audio.Media.getContentUriForPath(destinationFile.getAbsolutePath()),
                            MediaStore.MediaColumns.DATA + "=?", new String[]{destinationFile.getAbsolutePath()});
                    // If no row was removed there was nothing to replace, so only the error toast
                    // is shown.
                    if (deletedRows <= 0) {
                        Toast.makeText(context, SoundsName[position] + " " + context.getResources().getString(R.string.errorRingTone), Toast.LENGTH_SHORT).show();
                    } else {
                        // The retry runs outside any try, so a second failure propagates to the
                        // caller.
                        RingtoneContentValues(destinationFile, SoundsName, position, resolver);

                        android.media.RingtoneManager.setActualDefaultRingtoneUri(context,
                                android.media.RingtoneManager.TYPE_RINGTONE, newUri);

                        Settings.System.putString(resolver, Settings.System.RINGTONE,
                                newUri.toString());

                        Toast.makeText(context, SoundsName[position] + " " + context.getResources().getString(R.string.succesRingTone), Toast.LENGTH_SHORT).show();
                    }


                }
                break;

            // Same steps as case 1, for the notification sound and with its own toast strings.
            case 2:

                try {
                    android.media.RingtoneManager.setActualDefaultRingtoneUri(
                            context, android.media.RingtoneManager.TYPE_NOTIFICATION, newUri);

                    Settings.System.putString(resolver, Settings.System.NOTIFICATION_SOUND,
                            newUri.toString());

                    Toast.makeText(context, SoundsName[position] + " " + context.getResources().getString(R.string.succesNotifyTone), Toast.LENGTH_SHORT).show();

                } catch (Throwable throwable) {
                    int deletedRows = resolver.delete(MediaStore.Audio.Media.getContentUriForPath(destinationFile.getAbsolutePath()),
                            MediaStore.MediaColumns.DATA + "=?", new String[]{destinationFile.getAbsolutePath()});


                    if (deletedRows <= 0) {

                        Toast.makeText(context, SoundsName[position] + " " + context.getResources().getString(R.string.errorotifyTone), Toast.LENGTH_SHORT).show();

                    } else {

                        RingtoneContentValues(destinationFile, SoundsName, position, resolver);

                        android.media.RingtoneManager.setActualDefaultRingtoneUri(
                                context, android.media.RingtoneManager.TYPE_NOTIFICATION, newUri);

                        Settings.System.putString(resolver, Settings.System.NOTIFICATION_SOUND,
                                newUri.toString());

                        Toast.makeText(context, SoundsName[position] + " " + context.getResources().getString(R.string.succesNotifyTone), Toast.LENGTH_SHORT).show();
                    }

                }
                break;

            // Same steps again, for the alarm sound.
            case 3:

                try {
                    android.media.RingtoneManager.setActualDefaultRingtoneUri(
                            context, android.media.RingtoneManager.TYPE_ALARM, newUri);

                    Settings.System.putString(resolver, Settings.System.ALARM_ALERT,
                            newUri.toString());

                    Toast.makeText(context, SoundsName[position] + " " + context.getResources().getString(R.string.succesAlarmTone), Toast.LENGTH_SHORT).show();

                } catch (Throwable throwable) {
                    int deletedRows = resolver.delete(MediaStore.Audio.Media.getContentUriForPath(destinationFile.getAbsolutePath()),
                            MediaStore.MediaColumns.DATA + "=?", new String[]{destinationFile.getAbsolutePath()});

                    if (deletedRows <= 0) {

                        Toast.makeText(context, SoundsName[position] + " " + context.getResources().getString(R.string.errorAlarmTone), Toast.LENGTH_SHORT).show();
                    } else {

                        RingtoneContentValues(destinationFile, SoundsName, position, resolver);

                        android.media.RingtoneManager.setActualDefaultRingtoneUri(
                                context, android.media.RingtoneManager.TYPE_ALARM, newUri);

                        Settings.System.putString(resolver, Settings.System.ALARM_ALERT,
                                newUri.toString());
                        Toast.makeText(context, SoundsName[position] + " " + context.getResources().getString(R.string.succesAlarmTone), Toast.LENGTH_SHORT).show();
                    }

                }

                break;
            default:
                break;
        }
    }

    /**
     * Builds the MediaStore row for the copied file and inserts it, storing the new row's URI in
     * newUri; the returned values are not used by RingtoneManager. The row is flagged as usable
     * for ringtone, notification and alarm, and not as music.
     */
    public static ContentValues RingtoneContentValues(File destinationFile, String[] SoundsName, int position, ContentResolver resolver) {

        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.MediaColumns.DATA, destinationFile.getAbsolutePath());
        contentValues.put(MediaStore.MediaColumns.TITLE, SoundsName[position]);
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
        contentValues.put(MediaStore.MediaColumns.SIZE, destinationFile.length());
        contentValues.put(MediaStore.Audio.Media.ARTIST, R.string.app_name);
        contentValues.put(MediaStore.Audio.Media.IS_RINGTONE, true);
        contentValues.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
        contentValues.put(MediaStore.Audio.Media.IS_ALARM, true);
        contentValues.put(MediaStore.Audio.Media.IS_MUSIC, false);

        // getContentUriForPath picks the internal or external audio table from the path, and
        // insert can return null, which leaves newUri null.
        newUri = resolver.insert(
                MediaStore.Audio.Media.getContentUriForPath(destinationFile.getAbsolutePath()),
                contentValues);

        return contentValues;
    }
}
