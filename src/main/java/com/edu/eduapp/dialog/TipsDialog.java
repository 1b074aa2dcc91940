package com.edu.eduapp.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.edu.eduapp.base.BaseKDialog;
import com.edu.eduapp.databinding.DialogTipsLayoutBinding;

/**
 * One-button prompt. Arguments: "text" for the message and an optional "btn" for the button
 * label. The button closes the dialog and then runs the ok listener, if one is set.
 */
public class TipsDialog extends BaseKDialog<DialogTipsLayoutBinding> {

    private OkListener okListener;

    public interface OkListener {
        void ok();
    }

    public void setOkListener(OkListener okListener) {
        this.okListener = okListener;
    }

    @Override
    protected void setLayout(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        setBind(DialogTipsLayoutBinding.inflate(inflater, container, false));
    }

    @Override
    protected void initView() {
        Bundle args = getArguments();
        // Without arguments the layout's text and label stay.
        if (args != null) {
            getBind().content.setText(args.getString("text"));
            String btn = args.getString("btn");
            // A null or empty "btn" keeps the layout's label.
            if (!TextUtils.isEmpty(btn)) {
                getBind().ok.setText(btn);
            }
        }
        getBind().ok.setOnClickListener(v -> {
            // Closes first, then ok(). Without a listener the button only closes, as with
            // DialogUtil.showDialog.
            dismiss();
            if (okListener != null) {
                okListener.ok();
            }
        });
    }
}
