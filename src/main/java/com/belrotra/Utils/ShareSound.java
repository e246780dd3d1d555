/*
 * Shares a bundled sound by copying its raw resource to a file on external storage and passing
 * that file to a send chooser through a FileProvider URI.
 */
package com.belrotra.Utils;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.belrotra.rayvannysongsoffline.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ShareSound {

    /**
     * Copies the raw resource named soundName to s.mp3 at the external storage root, then opens a
     * share chooser for that file. When the copy fails, nothing is shared.
     */
    public static void ShareSound(Context context, String soundName) {


        // The raw resource is looked up by name at run time, so soundName must match a file in
        // res/raw, given without its extension.
        try (InputStream in = context
                    .getResources()
                    .openRawResource(
                            context.getResources().getIdentifier(
                                    soundName,
                                    "raw", context.getPackageName()));
            FileOutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), "s.mp3"))) {
            byte[] buff = new byte[1024];
            int read = 0;
            while ((read = in.read(buff)) > 0) {
                out.write(buff, 0, read);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        Intent share = new Intent(Intent.ACTION_SEND);
        File sharedFile = new File(Environment.getExternalStorageDirectory()
                + "/s.mp3");

        // The authority is the package name plus .provider, which must match a FileProvider
        // declared in the manifest whose paths include the external storage root, or getUriForFile
        // throws.
        share.putExtra(Intent.EXTRA_STREAM,
                FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", sharedFile));
        share.setType("audio/*");

        context.startActivity(Intent.createChooser(share, context.getResources().getString(R.string.share_title)));
    }


}
