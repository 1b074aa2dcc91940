/*
 * Scan view that also turns off the flashlight when scanning stops; starting a scan behaves
 * exactly as in the parent.
 */
package com.edu.cas.cc;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 扫描视图
 */
public class ScanView extends BarCoderView {

    public ScanView(Context context) {
        this(context, null);
    }

    public ScanView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScanView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 开始识别
     */
    @Override
    public void startScan() {
        super.startScan();
    }

    /**
     * 停止识别并关闭闪光灯
     */
    @Override
    public void stopScan() {
        super.stopScan();
        // mCameraSurface is inherited from the parent, and the light is switched off only after
        // the parent's stop has run.
        mCameraSurface.closeFlashlight();
    }
}
