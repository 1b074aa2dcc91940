/*
 * Runs one fingerprint check in an alert that back presses and outside taps can't close. onStart
 * first asks FingerprintUtil whether a check can run, then listens to the sensor. Every outcome
 * (match, sensor error, cancel button) passes through the reported flag, so each instance reports
 * to CasSDK's listener at most once. onDismiss then stops the sensor and closes a
 * FingerprintActivity host.
 */
package com.edu.cas.fingerprint;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.os.CancellationSignal;
import androidx.fragment.app.DialogFragment;

import com.edu.cas.CasSDK;
import com.edu.cas.ErrorInfoEdu;
import com.edu.cas.net.InterfaceData;

/**
 * The fingerprint prompt: listens to the sensor while shown and reports to CasSDK's fingerprint
 * listener once: 1000 on a match, the error (or the reason no check can run) otherwise, or
 * cancelAuth when the user closes it. A mismatch only updates the prompt and keeps listening.
 */
public class FingerprintDialog extends DialogFragment {

    /**
     * Non-null only while the sensor is listening; onDismiss cancels and clears it.
     */
    private CancellationSignal cancellationSignal;
    private AlertDialog dialog;
    private boolean reported;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setCancelable(false);
        dialog = new AlertDialog.Builder(requireContext())
                .setTitle("指纹验证")
                .setMessage("请验证已有指纹")
                .setNegativeButton("取消", (d, which) -> {
                    if (!reported) {
                        // The alert button also dismisses the dialog, so onDismiss cancels the
                        // sensor and the resulting onAuthenticationError finds reported already
                        // set.
                        reported = true;
                        FingerprintListener listener = CasSDK.getListener();
                        if (listener != null) {
                            listener.cancelAuth();
                        }
                    }
                })
                .create();
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs again each time the host returns to the foreground; this guard stops a
        // second authenticate call or a second report.
        if (reported || cancellationSignal != null) {
            return;
        }
        FingerprintBean bean = FingerprintUtil.init(requireContext());
        // A device with no sensor or no enrolled prints reports 2001 or 2002 and closes at once,
        // without listening.
        if (bean.getCode() != ErrorInfoEdu.SUCCESS) {
            finish(bean.getCode(), bean.getMsg());
            return;
        }
        cancellationSignal = new CancellationSignal();
        FingerprintManagerCompat.from(requireContext()).authenticate(null, 0, cancellationSignal,
                new FingerprintManagerCompat.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
                        // Logs a use of type 1000 (fingerprint) with the success status before
                        // reporting it.
                        InterfaceData.getInstance().useRecord(1000, ErrorInfoEdu.SUCCESS);
                        finish(ErrorInfoEdu.SUCCESS, "指纹验证成功");
                    }

                    @Override
                    public void onAuthenticationFailed() {
                        dialog.setMessage("指纹不匹配，请重试");
                    }

                    @Override
                    public void onAuthenticationError(int errMsgId, CharSequence errString) {
                        // A cancel of our own (dismiss) also arrives here; it was reported already.
                        finish(ErrorInfoEdu.FAILED, String.valueOf(errString));
                    }
                }, null);
    }

    /**
     * Single exit for results: the first call reports and dismisses, and any later call returns at
     * once.
     */
    private void finish(int status, String msg) {
        if (reported) {
            return;
        }
        reported = true;
        FingerprintListener listener = CasSDK.getListener();
        if (listener != null) {
            listener.status(status, msg);
        }
        // Allows state loss so a sensor callback that arrives after the host saved its state does
        // not throw.
        dismissAllowingStateLoss();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
        // Only a FingerprintActivity host is closed; a dialog shown from another activity leaves
        // that activity open.
        if (getActivity() instanceof FingerprintActivity) {
            getActivity().finish();
        }
    }
}
