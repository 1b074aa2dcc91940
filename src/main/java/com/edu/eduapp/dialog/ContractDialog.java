/*
 * Fills the agreement dialog from its arguments in initView. The listener is read only when agree
 * is pressed, so it can be set any time before then.
 */
package com.edu.eduapp.dialog;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.edu.eduapp.base.BaseKDialog;
import com.edu.eduapp.databinding.AlumniContractDalogLayoutBinding;

/**
 * Shows the alumni agreement ("content" argument, HTML). With "mandatory" true it can't be
 * cancelled, so the user has to press agree. Agree closes it and then runs the listener.
 */
public class ContractDialog extends BaseKDialog<AlumniContractDalogLayoutBinding> {

    /**
     * May stay null; agree then only closes the dialog.
     */
    private OnClickListener listener;

    public interface OnClickListener {
        void agree();
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void setLayout(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        setBind(AlumniContractDalogLayoutBinding.inflate(inflater, container, false));
    }

    @Override
    protected void initView() {
        Bundle args = getArguments();
        if (args != null) {
            String content = args.getString("content");
            // A null "content" shows empty text, so Html.fromHtml is never given null.
            getBind().content.setText(content == null ? "" : Html.fromHtml(content));
            // A missing "mandatory" reads as false, which keeps the dialog cancelable. Without
            // arguments, setCancelable is not called here.
            setCancelable(!args.getBoolean("mandatory"));
        }
        // Makes links in the HTML text respond to taps.
        getBind().content.setMovementMethod(LinkMovementMethod.getInstance());
        getBind().agree.setOnClickListener(v -> {
            // Dismiss runs before the callback, so the listener runs while the dialog is already
            // closing.
            dismiss();
            if (listener != null) {
                listener.agree();
            }
        });
    }
}
