package com.edu.eduapp.dialog;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.edu.eduapp.base.BaseKDialog;
import com.edu.eduapp.databinding.DialogServiceLoadingLayoutBinding;

/**
 * Loading dialog of the service web pages. A touch outside doesn't close it, back does.
 */
public class ServiceLoading extends BaseKDialog<DialogServiceLoadingLayoutBinding> {

    @Override
    protected void setLayout(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        setBind(DialogServiceLoadingLayoutBinding.inflate(inflater, container, false));
    }

    @Override
    protected void initView() {
        // getDialog() is null when the fragment isn't shown as a dialog.
        if (getDialog() != null) {
            // Only touch-outside is turned off. Cancelable stays as it is, so back still closes
            // it.
            getDialog().setCanceledOnTouchOutside(false);
        }
    }
}
