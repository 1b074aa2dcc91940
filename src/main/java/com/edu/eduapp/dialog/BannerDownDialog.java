package com.edu.eduapp.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.edu.eduapp.base.BaseKDialog;
import com.edu.eduapp.databinding.DialogPictureDownLayoutBinding;
import com.edu.eduapp.function.chat.preview.SaveFileUtil;

/**
 * Offered on a long press of a banner: shows the picture under the "url" argument and saves it
 * to the phone's album on confirm.
 */
public class BannerDownDialog extends BaseKDialog<DialogPictureDownLayoutBinding> {

    @Override
    protected void setLayout(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        setBind(DialogPictureDownLayoutBinding.inflate(inflater, container, false));
    }

    @Override
    protected void initView() {
        Bundle args = getArguments();
        // Without arguments url is null. The picture then shows nothing usable and confirm saves
        // nothing.
        String url = args == null ? null : args.getString("url");
        Glide.with(this).load(url).into(getBind().image);
        getBind().cancel.setOnClickListener(v -> dismiss());
        getBind().define.setOnClickListener(v -> {
            // The dialog closes first. The save is given the application context rather than the
            // dialog's own.
            dismiss();
            if (url != null) {
                SaveFileUtil.saveFile(requireContext().getApplicationContext(), url);
            }
        });
    }
}
