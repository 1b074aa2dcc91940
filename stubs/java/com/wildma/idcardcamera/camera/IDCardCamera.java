// Stand-in for the (forked) IDCardCamera library (not served): the ID-card camera is a device, so openCamera starts nothing; a photo would come back as its activity result.
package com.wildma.idcardcamera.camera;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

public class IDCardCamera {
    public static final int TYPE_IDCARD_FRONT = 1;
    public static final int TYPE_IDCARD_BACK = 2;
    public static final String IMAGE_PATH = "image_path";

    private static AlbumListener albumListener;

    public interface AlbumListener {
        void onAlbum();
    }

    public static IDCardCamera create(Activity activity) {
        return new IDCardCamera();
    }

    public static IDCardCamera create(Fragment fragment) {
        return new IDCardCamera();
    }

    public void openCamera(int type, boolean allowChoose) {
    }

    public static void setListener(AlbumListener listener) {
        albumListener = listener;
    }

    public static void removeListener() {
        albumListener = null;
    }

    public static String getImagePath(Intent data) {
        return data == null ? null : data.getStringExtra(IMAGE_PATH);
    }
}
