package com.edu.eduapp.widget.face;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Camera preview of the face and photo capture pages. The camera is a device this build has
 * none of: opening it reports {@link ScanListener#onOpenCameraError()}, no preview frames are
 * delivered, and the scan controls below have nothing to start or stop, so the pages stay on
 * their own waiting and timeout paths.
 */
public class ScanView extends FrameLayout {
    private ScanListener scanListener;
    private int cameraId;

    public ScanView(Context context) {
        super(context);
    }

    public ScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScanListener getScanListener() {
        return scanListener;
    }

    public void setScanListener(ScanListener scanListener) {
        this.scanListener = scanListener;
    }

    public int getCameraId() {
        return cameraId;
    }

    /** No front camera here. */
    public boolean isSupportFrontCamera() {
        return false;
    }

    public void setCameraFront(int cameraId) {
        this.cameraId = cameraId;
    }

    public void setFaceWidth(int faceWidth) {
    }

    public void openCamera() {
        if (scanListener != null) {
            scanListener.onOpenCameraError();
        }
    }

    public void closeCamera() {
    }

    public void startScan() {
    }

    public void stopScan() {
    }

    public void setProcessing() {
    }

    public void setFree() {
    }

    public void onDestroy() {
        scanListener = null;
    }
}
