package com.edu.eduapp.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.edu.eduapp.base.BaseKDialog;
import com.edu.eduapp.databinding.DialogTipsJsApiAlertLayoutBinding;

/**
 * Titled alert whose title is drawn in red, for account warnings such as a locked account.
 * Arguments: "title", "text" and "define" for the button label; the button only closes it.
 */
public class TipsTitleRedDialog extends BaseKDialog<DialogTipsJsApiAlertLayoutBinding> {

    /**
     * Parsed once when the class loads.
     */
    private static final int RED = Color.parseColor("#F53F3F");

    @Override
    protected void setLayout(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        setBind(DialogTipsJsApiAlertLayoutBinding.inflate(inflater, container, false));
    }

    @Override
    protected void initView() {
        Bundle args = getArguments();
        if (args != null) {
            getBind().title.setText(args.getString("title"));
            getBind().content.setText(args.getString("text"));
            String define = args.getString("define");
            if (!TextUtils.isEmpty(define)) {
                getBind().define.setText(define);
            }
        }
        // Set outside the arguments check, so the title is red even without arguments.
        getBind().title.setTextColor(RED);
        // No listener. Cancelability isn't changed here, unlike TipsTitleDialog.
        getBind().define.setOnClickListener(v -> dismiss());
    }
}
