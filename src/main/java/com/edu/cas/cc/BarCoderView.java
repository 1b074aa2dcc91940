package com.edu.cas.cc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.widget.FrameLayout;

/**
 * Base of ScanView: the camera preview surface and the scan state. The camera is a device that
 * this build does not drive: no camera is opened and no frame is captured, so a scan that is
 * started tells its listener that the camera could not be opened.
 */
public class BarCoderView extends FrameLayout {

    protected CameraSurface mCameraSurface;
    private ScanListener mScanListener;
    private boolean mScanning;

    public BarCoderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mCameraSurface = new CameraSurface(context);
        // The preview is added in the constructor, so mCameraSurface is never null when
        // closeCamera runs.
        addView(mCameraSurface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setScanListener(ScanListener scanListener) {
        mScanListener = scanListener;
    }

    public void startScan() {
        mScanning = true;
    }

    public void stopScan() {
        mScanning = false;
    }

    /**
     * (Re)opens the preview for a running scan.
     */
    public void restart() {
        // Reports onOpenCameraError only while a scan is running and a listener is set. After
        // stopScan, or with no listener, restart does nothing.
        if (mScanning && mScanListener != null) {
            mScanListener.onOpenCameraError();
        }
    }

    public void closeCamera() {
        // Only the flashlight is closed. mScanning is left as it is, so a later restart still
        // reports the error.
        mCameraSurface.closeFlashlight();
    }

    /**
     * The preview surface. No camera is opened, so there is never a flashlight to turn off.
     */
    public static class CameraSurface extends SurfaceView {

        public CameraSurface(Context context) {
            super(context);
        }

        public void closeFlashlight() {
        }
    }
}
