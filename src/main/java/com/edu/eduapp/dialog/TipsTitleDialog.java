package com.edu.eduapp.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.edu.eduapp.base.BaseKDialog;
import com.edu.eduapp.databinding.DialogTipsJsApiAlertLayoutBinding;

/**
 * Titled alert with one button. Arguments: "title", "text" and "define" for the button label.
 * It can't be cancelled from outside; the button runs the listener, if set, and closes the dialog unless the
 * listener's isDismiss() says to keep it (the account-safety prompts stay until the user acts).
 */
public class TipsTitleDialog extends BaseKDialog<DialogTipsJsApiAlertLayoutBinding> {

    private OnClickListener listener;

    public interface OnClickListener {
        void click();

        boolean isDismiss();
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the message after showing. The binding must exist, so call it only once the view is
     * created.
     */
    public void setContent(String content) {
        getBind().content.setText(content);
    }

    @Override
    protected void setLayout(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        setBind(DialogTipsJsApiAlertLayoutBinding.inflate(inflater, container, false));
    }

    @Override
    protected void initView() {
        // Back and touch outside are both off, so only the button leaves the dialog.
        setCancelable(false);
        Bundle args = getArguments();
        if (args != null) {
            getBind().title.setText(args.getString("title"));
            getBind().content.setText(args.getString("text"));
            String define = args.getString("define");
            if (!TextUtils.isEmpty(define)) {
                getBind().define.setText(define);
            }
        }
        getBind().define.setOnClickListener(v -> {
            // isDismiss() is asked before click(). True closes first; false keeps the dialog open
            // while click() runs. No listener just closes.
            if (listener == null || listener.isDismiss()) {
                dismiss();
            }
            if (listener != null) {
                listener.click();
            }
        });
    }
}
