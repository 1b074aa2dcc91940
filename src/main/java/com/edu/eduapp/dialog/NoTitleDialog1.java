package com.edu.eduapp.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.edu.eduapp.base.BaseKDialog;
import com.edu.eduapp.databinding.DialogNoTitle1LayoutBinding;

/**
 * Confirm dialog of the alumni pages: the "text" argument over cancel and confirm. Cancel only
 * closes it; confirm closes it and then runs the right listener.
 */
public class NoTitleDialog1 extends BaseKDialog<DialogNoTitle1LayoutBinding> {

    private RightListener rightListener;

    public interface RightListener {
        void rightOnClick();
    }

    public void setRightListener(RightListener rightListener) {
        this.rightListener = rightListener;
    }

    @Override
    protected void setLayout(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        setBind(DialogNoTitle1LayoutBinding.inflate(inflater, container, false));
    }

    @Override
    protected void initView() {
        Bundle args = getArguments();
        // Without arguments the layout's own text stays.
        if (args != null) {
            getBind().content.setText(args.getString("text"));
        }
        // Cancel has no listener, so the caller only hears of confirm.
        getBind().cancel.setOnClickListener(v -> dismiss());
        getBind().define.setOnClickListener(v -> {
            // Closes before rightOnClick(). Without a listener, confirm just closes.
            dismiss();
            if (rightListener != null) {
                rightListener.rightOnClick();
            }
        });
    }
}
