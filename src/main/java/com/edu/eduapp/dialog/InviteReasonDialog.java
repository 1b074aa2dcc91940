package com.edu.eduapp.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.edu.eduapp.base.BaseKDialog;
import com.edu.eduapp.databinding.DialogInviteReasonBinding;

/**
 * Asks for the reason of a group invite. The "text" argument is the heading. Both buttons are
 * handed to the listener together with the input box, and the caller decides when to close;
 * without a listener cancel just closes.
 */
public class InviteReasonDialog extends BaseKDialog<DialogInviteReasonBinding> {

    private OnOperaClickListener listener;

    public interface OnOperaClickListener {
        void onClicked(View view, EditText input);
    }

    public void setListener(OnOperaClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void setLayout(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        setBind(DialogInviteReasonBinding.inflate(inflater, container, false));
    }

    @Override
    protected void initView() {
        Bundle args = getArguments();
        if (args != null) {
            getBind().title.setText(args.getString("text"));
        }
        // One handler serves both buttons. The listener tells them apart by the view and must call
        // dismiss() itself.
        View.OnClickListener click = v -> {
            if (listener != null) {
                // The input box is passed rather than its text, so the caller reads it at click
                // time.
                listener.onClicked(v, getBind().etInput);
            } else if (v == getBind().cancel) {
                dismiss();
            }
        };
        getBind().cancel.setOnClickListener(click);
        getBind().define.setOnClickListener(click);
    }
}
