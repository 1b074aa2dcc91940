/*
 * Builds a titled two-button confirm from its argument bundle and sends each button to its own
 * optional listener. initView fills the title, message and labels, then wires both buttons. Each
 * click handler reads its listener field only when tapped, so setLeftListener or setRightListener
 * may be called after the dialog is shown.
 */
package com.edu.eduapp.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.edu.eduapp.base.BaseKDialog;
import com.edu.eduapp.databinding.DialogTipsPublicLayoutBinding;

/**
 * Common titled confirm dialog. Arguments: "title", "text", and optional "left"/"right" button
 * labels (empty keeps the layout's labels). Either button closes the dialog before its listener
 * runs.
 */
public class TipsPUBDialog extends BaseKDialog<DialogTipsPublicLayoutBinding> {

    private LeftListener leftListener;
    private RightListener rightListener;

    public interface LeftListener {
        void leftOnClick();
    }

    public interface RightListener {
        void rightOnClick();
    }

    public void setLeftListener(LeftListener leftListener) {
        this.leftListener = leftListener;
    }

    public void setRightListener(RightListener rightListener) {
        this.rightListener = rightListener;
    }

    @Override
    protected void setLayout(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        setBind(DialogTipsPublicLayoutBinding.inflate(inflater, container, false));
    }

    @Override
    protected void initView() {
        Bundle args = getArguments();
        // With no arguments, the title, message and both labels keep the layout's text.
        if (args != null) {
            getBind().title.setText(args.getString("title"));
            getBind().content.setText(args.getString("text"));
            String left = args.getString("left");
            // TextUtils.isEmpty is true for both null and a zero-length string, so a missing
            // "left" label leaves the layout's label in place.
            if (!TextUtils.isEmpty(left)) {
                getBind().cancel.setText(left);
            }
            String right = args.getString("right");
            if (!TextUtils.isEmpty(right)) {
                getBind().define.setText(right);
            }
        }
        getBind().cancel.setOnClickListener(v -> {
            // dismiss runs before the listener, so the listener runs with the dialog already
            // closing; with no listener set, the button just closes it.
            dismiss();
            if (leftListener != null) {
                leftListener.leftOnClick();
            }
        });
        getBind().define.setOnClickListener(v -> {
            dismiss();
            if (rightListener != null) {
                rightListener.rightOnClick();
            }
        });
    }
}
