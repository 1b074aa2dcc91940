/*
 * Dialog that stores no cancel, dismiss or show callbacks and no cancel or dismiss messages,
 * because those setters never call super, so nothing registered through them can keep a host
 * DialogFragment alive. The host is held only through a weak reference set by
 * setHostFragmentReference, and dismissing the dialog also dismisses that host if it still exists.
 */
package com.edu.eduapp.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Message;
import android.util.Log;

import androidx.fragment.app.DialogFragment;

import java.lang.ref.WeakReference;

public class NoLeakDialog extends Dialog {

    /**
     * Null until setHostFragmentReference is called, and then dismiss closes the dialog alone.
     */
    private WeakReference<DialogFragment> hostFragmentReference;

    public void setHostFragmentReference(DialogFragment hostFragment) {
        this.hostFragmentReference = new WeakReference<>(hostFragment);
    }

    public NoLeakDialog(Context context, int style) {
        super(context, style);
    }

    /**
     * 中断 DialogFragment 和 Dialog 的绑定关系
     */
    @Override
    public void setOnCancelListener(DialogInterface.OnCancelListener listener) {
        Log.e("TAG", "setOnCancelListener: ");
    }

    @Override
    public void setOnShowListener(DialogInterface.OnShowListener listener) {
    }

    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        Log.e("TAG", "setOnCancelListener: ");
    }

    @Override
    public void setDismissMessage(Message message) {
    }

    @Override
    public void setCancelMessage(Message message) {
    }

    /**
     * 关闭 Dialog 时，同时关闭仍存在的宿主 DialogFragment
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (hostFragmentReference != null && hostFragmentReference.get() != null) {
            // Dismissing with state loss allowed lets this run even after the host has saved its
            // instance state.
            hostFragmentReference.get().dismissAllowingStateLoss();
        }

    }
}
