package com.edu.eduapp.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.edu.eduapp.base.BaseKDialog;
import com.edu.eduapp.databinding.DialogNoTitleLayoutBinding;

/**
 * Two-button confirm dialog without a title. Arguments: "text"; optional "left" and "right" button
 * labels and "leftColor"/"rightColor" as colour strings such as "#FF0000". An empty label or
 * colour keeps the layout's own. Either button closes the dialog before its listener runs.
 */
public class NoTitleDialog extends BaseKDialog<DialogNoTitleLayoutBinding> {

    private LeftListener leftListener;
    private RightListener rightListener;

    public interface LeftListener {
        void LeftOnClick();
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
        setBind(DialogNoTitleLayoutBinding.inflate(inflater, container, false));
    }

    @Override
    protected void initView() {
        Bundle args = getArguments();
        if (args != null) {
            getBind().content.setText(args.getString("text"));
            // The left label and colour go to the cancel view, the right ones to the define view.
            setButton(getBind().cancel, args.getString("left"), args.getString("leftColor"));
            setButton(getBind().define, args.getString("right"), args.getString("rightColor"));
        }
        // Closes before LeftOnClick(), so the listener runs with the dialog dismissed. Without a
        // listener the button only closes.
        getBind().cancel.setOnClickListener(v -> {
            dismiss();
            if (leftListener != null) {
                leftListener.LeftOnClick();
            }
        });
        // Same order as the left button: close first, then rightOnClick() if one is set.
        getBind().define.setOnClickListener(v -> {
            dismiss();
            if (rightListener != null) {
                rightListener.rightOnClick();
            }
        });
    }

    /**
     * Text and colour are applied independently. A label without a colour keeps the layout's
     * colour, and the reverse holds too.
     */
    private void setButton(TextView button, String text, String color) {
        if (!TextUtils.isEmpty(text)) {
            button.setText(text);
        }
        if (!TextUtils.isEmpty(color)) {
            try {
                // Color.parseColor takes "#RRGGBB", "#AARRGGBB" or a known colour name. Anything
                // else throws IllegalArgumentException.
                button.setTextColor(Color.parseColor(color));
            } catch (IllegalArgumentException e) {
                // An unreadable colour leaves the layout's colour in place.
            }
        }
    }
}
