/*
 * Builds an intent for the system crop action that writes a JPEG to a uri the caller supplies,
 * typically one from getMediaFileCacheUri. The intent is started from an activity or a fragment,
 * so the result comes back to that component's onActivityResult with the given request code.
 */
package com.edu.eduapp.xmpp.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.io.File;

/**
 * Cropping a picture with the system's crop screen into a file of the app's cache.
 */
public class CameraUtil {

    /** A new file in the cache for a picture to be written to. */
    public static Uri getMediaFileCacheUri(Context context) {
        // getExternalCacheDir returns null when shared storage is unavailable, so the internal
        // cache is used in that case.
        File dir = new File(context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir(), "crop");
        dir.mkdirs();
        // The millisecond timestamp gives each crop its own file, so a later crop does not
        // overwrite an earlier one.
        return Uri.fromFile(new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg"));
    }

    public static void cropImage(Activity activity, Uri source, Uri output, int requestCode, int aspectX, int aspectY) {
        activity.startActivityForResult(cropIntent(source, output, aspectX, aspectY), requestCode);
    }

    public static void cropImage(Fragment fragment, Uri source, Uri output, int requestCode, int aspectX, int aspectY) {
        fragment.startActivityForResult(cropIntent(source, output, aspectX, aspectY), requestCode);
    }

    private static Intent cropIntent(Uri source, Uri output, int aspectX, int aspectY) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(source, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        intent.putExtra("scale", true);
        // The cropped picture is not passed back in the result intent; it is read from the output
        // uri instead.
        intent.putExtra("return-data", false);
        intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, output);
        intent.putExtra("outputFormat", "JPEG");
        return intent;
    }
}
