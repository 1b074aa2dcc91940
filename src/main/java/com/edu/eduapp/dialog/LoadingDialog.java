package com.edu.eduapp.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.edu.eduapp.base.BaseKDialog;
import com.edu.eduapp.databinding.DialogLoginLayoutBinding;

/**
 * Loading spinner shown while a request runs. Arguments: "OnTouch" true keeps a touch outside
 * from closing it (back still does), and an optional "content" text shown under the spinner.
 */
public class LoadingDialog extends BaseKDialog<DialogLoginLayoutBinding> {

    @Override
    protected void setLayout(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        setBind(DialogLoginLayoutBinding.inflate(inflater, container, false));
    }

    @Override
    protected void initView() {
        Bundle args = getArguments();
        String content = args == null ? null : args.getString("content");
        // Null and empty content both hide the text line, so no blank gap stays under the spinner.
        if (TextUtils.isEmpty(content)) {
            getBind().content.setVisibility(View.GONE);
        } else {
            getBind().content.setVisibility(View.VISIBLE);
            getBind().content.setText(content);
        }
        // getDialog() is null when the fragment isn't shown as a dialog.
        if (getDialog() != null) {
            // No arguments, or "OnTouch" false, leaves touch-outside cancelling on. Only true
            // turns it off.
            getDialog().setCanceledOnTouchOutside(args == null || !args.getBoolean("OnTouch"));
        }
    }
}
