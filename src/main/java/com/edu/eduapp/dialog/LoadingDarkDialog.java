package com.edu.eduapp.dialog;

import android.view.Window;

import androidx.fragment.app.FragmentManager;

/**
 * The loading dialog over a darkened screen, for pages with a light camera or video surface.
 */
public class LoadingDarkDialog extends LoadingDialog {

    public void showDark(FragmentManager manager, String tag) {
        show(manager, tag);
    }

    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            // Set in onResume because the dialog window exists by then. 0.7 darkens what lies
            // behind to 70%.
            window.setDimAmount(0.7f);
        }
    }
}
