/*
 * Callbacks for camera open failure, each preview frame, and brightness results.
 */
package com.edu.eduapp.widget.face;

import android.hardware.Camera;

public interface ScanListener {
    void onOpenCameraError();

    void onPreviewFrame(byte[] data, Camera camera);

    public interface AnalysisBrightnessListener {
        void onAnalysisBrightness(boolean isDark);
    }
}
