package com.edu.eduapp.xmpp.xmpp.helper;

import android.graphics.BitmapFactory;

/**
 * Facts about files to send.
 */
public class FileDataHelper {

    /** Width and height of the picture at path, or null when it is not one. */
    public static int[] getImageParamByIntsFile(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the bounds are read, so no bitmap is allocated, even for a large picture.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // A missing or undecodable file leaves the sizes non-positive, which gives null.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        return new int[]{options.outWidth, options.outHeight};
    }
}
