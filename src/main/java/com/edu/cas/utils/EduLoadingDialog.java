package com.edu.cas.utils;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.edu.cas.face.ScreenUtils;

/**
 * "认证中" spinner shown while a face is uploaded and checked; it can't be cancelled by the user,
 * the screen dismisses it when the check answers.
 */
public class EduLoadingDialog extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The user cannot close it with back or an outside touch. Only the screen's dismiss ends
        // it.
        setCancelable(false);
        // 20 dp is converted once and used for the outer padding and for the gap before the text.
        int padding = ScreenUtils.dp2px(requireContext(), 20);
        LinearLayout layout = new LinearLayout(requireContext());
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(requireContext()));
        TextView text = new TextView(requireContext());
        text.setText("认证中…");
        // Left padding only, so it spaces the text from the spinner without adding height.
        text.setPadding(padding, 0, 0, 0);
        layout.addView(text);
        // There are no buttons, so nothing on screen closes it.
        return new AlertDialog.Builder(requireContext()).setView(layout).create();
    }
}
