package com.edu.eduapp.dialog;

import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.edu.eduapp.base.BaseKDialog;
import com.edu.eduapp.databinding.DialogSelectFileLayoutBinding;

/**
 * Bottom choice for a web page's file input: take a picture or pick a file. The choice goes to
 * the listener and closes the dialog; a cancel without a choice is reported to dismiss. Callers
 * clear the listener with setListener(null).
 */
public class SelectFileDialog extends BaseKDialog<DialogSelectFileLayoutBinding> {

    private SelectListener listener;

    public interface SelectListener {
        void picture();

        void file();

        /** The dialog was cancelled (back or a touch outside) without a choice. */
        void dismiss();
    }

    public void setListener(SelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void setLayout(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        setBind(DialogSelectFileLayoutBinding.inflate(inflater, container, false));
    }

    @Override
    protected void initView() {
        getBind().picture.setOnClickListener(v -> {
            // A choice calls the listener and then dismiss(). Dismissing isn't cancelling, so
            // onCancel doesn't follow a choice.
            if (listener != null) {
                listener.picture();
            }
            dismiss();
        });
        getBind().file.setOnClickListener(v -> {
            if (listener != null) {
                listener.file();
            }
            dismiss();
        });
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if (listener != null) {
            listener.dismiss();
        }
    }

    @Override
    public int setDialogWidth() {
        // Full width, so together with the bottom gravity the dialog spans the screen's lower
        // edge.
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Gravity is set here because the dialog window exists once resumed.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
        }
    }
}
