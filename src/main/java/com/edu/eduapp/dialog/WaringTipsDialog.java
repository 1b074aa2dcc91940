package com.edu.eduapp.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.edu.eduapp.base.BaseKDialog;
import com.edu.eduapp.databinding.DialogWaringTipsLayoutBinding;

/**
 * Warning prompt with a single button. The message comes from the "text" argument; the button
 * closes the dialog and then runs the listener, if one is set.
 */
public class WaringTipsDialog extends BaseKDialog<DialogWaringTipsLayoutBinding> {

    /**
     * Optional and read at click time, so setting it after show still takes effect.
     */
    private OkLisenter okLisenter;

    public interface OkLisenter {
        void ok();
    }

    public void setOkLisenter(OkLisenter okLisenter) {
        this.okLisenter = okLisenter;
    }

    @Override
    protected void setLayout(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        setBind(DialogWaringTipsLayoutBinding.inflate(inflater, container, false));
    }

    @Override
    protected void initView() {
        Bundle args = getArguments();
        // Without arguments the content view keeps its layout text.
        if (args != null) {
            getBind().content.setText(args.getString("text"));
        }
        getBind().ok.setOnClickListener(v -> {
            // Dismiss runs before the callback, and also when no listener is set.
            dismiss();
            if (okLisenter != null) {
                okLisenter.ok();
            }
        });
    }
}
