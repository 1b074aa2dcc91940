package com.edu.eduapp.dialog;

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.FragmentManager;

/**
 * Loading and prompt dialogs for views that aren't activities, such as the alumni tab parts. The
 * loading dialog is shown on the manager given at construction.
 */
public class DialogUtil {
    private static final String TAG = "DialogUtil";
    private final FragmentManager manager;
    private LoadingDialog dialog;

    public DialogUtil(FragmentManager manager) {
        this.manager = manager;
    }

    public void showPromptDialog() {
        try {
            // Only one loading dialog is kept. An earlier one is closed first, and the field then
            // holds the new one.
            dismissPromptDialog();
            dialog = new LoadingDialog();
            Bundle bundle = new Bundle();
            // Keeps a touch outside from closing the loading dialog.
            bundle.putBoolean("OnTouch", true);
            dialog.setArguments(bundle);
            // show() can throw, for example after the host's state is saved. That is logged and
            // nothing is shown.
            dialog.show(manager, TAG);
        } catch (Exception e) {
            Log.e(TAG, "showPromptDialog: " + e.getMessage());
        }
    }

    public void dismissPromptDialog() {
        try {
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            Log.e(TAG, "dismissPromptDialog: " + e.getMessage());
        } finally {
            // Cleared even if dismiss threw, so a later call never dismisses a stale dialog.
            dialog = null;
        }
    }

    /**
     * Shows text in a one-button prompt under the given tag.
     */
    public static void showDialog(String text, FragmentManager manager, String tag) {
        // Static and independent of the manager field. The prompt gets no ok listener, so its
        // button only closes.
        TipsDialog tipsDialog = new TipsDialog();
        Bundle bundle = new Bundle();
        bundle.putString("text", text);
        tipsDialog.setArguments(bundle);
        tipsDialog.show(manager, tag);
    }
}
