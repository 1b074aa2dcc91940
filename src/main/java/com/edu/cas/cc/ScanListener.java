/*
 * Scan callbacks in which only success and camera-open failure must be implemented.
 */
package com.edu.cas.cc;

import android.graphics.Bitmap;

public interface ScanListener {
    void onScanSuccess(Bitmap bitmap);

    void onOpenCameraError();

    default void onScanBitmap(Bitmap bitmap) {
    }

    default void faceTip(String text) {
    }

}
