package com.edu.cas.utils;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Failure prompt of the face check: shows the "title" and "content" arguments with a retry and a
 * cancel button, whose listeners the screen sets.
 */
public class TimeOutDialog extends DialogFragment {

    public interface OnDialogClickListener {
        void onClick();
    }

    private OnDialogClickListener sureOnClickListener;
    private OnDialogClickListener cancelOnClickListener;

    public void setSureOnClickListener(OnDialogClickListener listener) {
        this.sureOnClickListener = listener;
    }

    public void setCancelOnClickListener(OnDialogClickListener listener) {
        this.cancelOnClickListener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Back presses and outside touches cannot close the prompt, so the two buttons are the
        // only way out.
        setCancelable(false);
        Bundle args = getArguments();
        // With no arguments, both title and message are empty.
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setTitle(args == null ? "" : args.getString("title"))
                .setMessage(args == null ? "" : args.getString("content"))
                // The buttons call the listeners only; the sure listener dismisses the dialog itself.
                .setPositiveButton("重试", (d, which) -> {
                    if (sureOnClickListener != null) {
                        sureOnClickListener.onClick();
                    }
                })
                .setNegativeButton("取消", (d, which) -> {
                    // The dialog is dismissed before the cancel listener runs, so the listener
                    // starts with the prompt already closing.
                    dismiss();
                    if (cancelOnClickListener != null) {
                        cancelOnClickListener.onClick();
                    }
                });
        return builder.create();
    }
}
