/*
 * Wraps an android.hardware.Camera, opened on the camera id given to setCameraFront, and streams
 * its preview frames to a ScanListener. openCamera starts the preview into an off-screen texture.
 * The preview callback forwards a frame only while startScan is in effect and setProcessing has
 * not been called. A caller therefore marks itself busy with setProcessing, works on the frame,
 * and calls setFree to receive the next one. closeCamera and onDestroy release the camera and
 * texture, and onDestroy also drops the listener.
 */
package com.edu.eduapp.widget.face;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.io.IOException;

/**
 * Camera preview of the face and photo capture pages, on the device's camera (android.hardware.Camera):
 * opening it opens the camera of {@link #getCameraId()} (a failure reports
 * {@link ScanListener#onOpenCameraError()}), and each preview frame goes to the listener while scanning
 * and not processing. Nothing is drawn.
 */
public class ScanView extends FrameLayout {
    private ScanListener scanListener;
    private int cameraId;
    private Camera camera;
    private SurfaceTexture previewTexture;
    /**
     * Set by startScan and stopScan; together with processing it decides whether the preview
     * callback passes a frame on.
     */
    private boolean scanning;
    private boolean processing;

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

    /**
     * Checks every camera on the device and returns true at the first front-facing one; with zero
     * cameras the loop never runs and the result is false.
     */
    public boolean isSupportFrontCamera() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) return true;
        }
        return false;
    }

    public void setCameraFront(int cameraId) {
        this.cameraId = cameraId;
    }

    public void setFaceWidth(int faceWidth) {
    }

    public void openCamera() {
        // A second call while a camera is open does nothing, so the camera is never opened twice.
        if (camera != null) return;
        try {
            camera = Camera.open(cameraId);
            // The preview needs a texture or surface before startPreview; this texture is never
            // drawn, and frames reach the app only through the preview callback.
            previewTexture = new SurfaceTexture(0);
            camera.setPreviewTexture(previewTexture);
            camera.setPreviewCallback((data, c) -> {
                if (scanning && !processing && scanListener != null) scanListener.onPreviewFrame(data, c);
            });
            camera.startPreview();
        } catch (RuntimeException | IOException e) {
            camera = null;
            if (scanListener != null) {
                scanListener.onOpenCameraError();
            }
        }
    }

    public void closeCamera() {
        if (camera == null) return;
        // The callback is cleared before stopping and releasing, so no frame is forwarded from a
        // camera that is being released.
        camera.setPreviewCallback(null);
        camera.stopPreview();
        camera.release();
        camera = null;
        if (previewTexture != null) {
            previewTexture.release();
            previewTexture = null;
        }
    }

    public void startScan() {
        scanning = true;
    }

    public void stopScan() {
        scanning = false;
    }

    public void setProcessing() {
        processing = true;
    }

    public void setFree() {
        processing = false;
    }

    public void onDestroy() {
        closeCamera();
        scanListener = null;
    }
}
