package com.edu.eduapp.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.edu.eduapp.base.BaseKDialog;
import com.edu.eduapp.databinding.DialogSignErrorBinding;

/**
 * Notice that must be acknowledged: it can't be cancelled, and its one button ("btn_text"
 * argument, else the layout's label) closes it and runs the listener. The message is "text".
 */
public class TipsClickDialog extends BaseKDialog<DialogSignErrorBinding> {

    private ClickListener listener;

    public interface ClickListener {
        void click();
    }

    public void setListener(ClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void setLayout(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        setBind(DialogSignErrorBinding.inflate(inflater, container, false));
    }

    @Override
    protected void initView() {
        // Neither back nor a touch outside closes it, so the button is the only way out.
        setCancelable(false);
        Bundle args = getArguments();
        if (args != null) {
            getBind().content.setText(args.getString("text"));
            String btn = args.getString("btn_text");
            // A null or empty "btn_text" keeps the layout's label.
            if (!TextUtils.isEmpty(btn)) {
                getBind().define.setText(btn);
            }
        }
        // Closes before click(), so the listener runs with the dialog already dismissed.
        getBind().define.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.click();
            }
        });
    }
}
