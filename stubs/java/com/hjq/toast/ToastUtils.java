// Replacement for com.hjq.toast ToastUtils (not served): shows the text as an android.widget.Toast on the main thread.
package com.hjq.toast;

import android.app.ActivityThread;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void show(int id) {
        show(ActivityThread.currentApplication().getText(id));
    }

    public static void show(CharSequence text) {
        Application app = ActivityThread.currentApplication();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(app, text, Toast.LENGTH_SHORT).show();
        } else {
            MAIN.post(() -> Toast.makeText(app, text, Toast.LENGTH_SHORT).show());
        }
    }
}
