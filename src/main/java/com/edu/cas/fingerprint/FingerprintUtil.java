/*
 * Tells whether a fingerprint check can run on this device, as a FingerprintBean whose code
 * FingerprintDialog reports as the status.
 */
package com.edu.cas.fingerprint;

import android.content.Context;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import com.edu.cas.ErrorInfoEdu;

/**
 * Checks the device's fingerprint hardware through Android's own fingerprint API.
 */
public class FingerprintUtil {

    /**
     * Failure codes beside ErrorInfoEdu.SUCCESS.
     */
    public static final int NO_HARDWARE = 2001;
    public static final int NO_FINGERPRINT = 2002;

    public static FingerprintBean init(Context context) {
        FingerprintManagerCompat manager = FingerprintManagerCompat.from(context);
        // Hardware is checked first, so a device without a sensor gets 2001, never 2002.
        if (!manager.isHardwareDetected()) {
            return new FingerprintBean(NO_HARDWARE, "设备不支持指纹");
        }
        if (!manager.hasEnrolledFingerprints()) {
            return new FingerprintBean(NO_FINGERPRINT, "设备未录入指纹");
        }
        return new FingerprintBean(ErrorInfoEdu.SUCCESS, "指纹可用");
    }
}
