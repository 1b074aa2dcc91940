package com.edu.cas.face;

import android.content.Context;
import android.graphics.Bitmap;

import com.edu.cas.net.CasLogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes a captured face frame to the app's cache as a JPEG for upload. Each capture replaces the
 * previous file.
 */
public class CasFileSave {

    private static final String TAG = "CasFileSave";

    public static File saveFile(Context context, Bitmap bitmap) {
        // The file name is fixed, so each capture overwrites the last one.
        File file = new File(context.getCacheDir(), "cas_face.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
        } catch (IOException e) {
            // The file is returned even when writing failed, so it may be partial or absent.
            CasLogUtil.e(TAG, "saveFile " + e.getMessage());
        }
        return file;
    }
}
