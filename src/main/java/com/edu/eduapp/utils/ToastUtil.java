/*
 * Shows short toasts through one stored application context and keeps a single Toast, so a new
 * message replaces the one on screen.
 */
package com.edu.eduapp.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.StringRes;

/**
 * 全局Toast，使用前在Application中调用init
 */
public class ToastUtil {

    @SuppressLint("StaticFieldLeak")
    private static Context context;
    private static Toast toast;

    public static void init(Context context) {
        // The application context is stored, so holding it statically does not keep an activity
        // alive.
        ToastUtil.context = context.getApplicationContext();
    }

    public static void show(@StringRes int id) {
        // Until init has run, every show call does nothing.
        if (context == null) return;
        show(context.getString(id));
    }

    /**
     * 空内容不提示；新的提示替换正在显示的提示
     */
    public static void show(String msg) {
        if (context == null || TextUtils.isEmpty(msg)) return;
        if (toast != null) toast.cancel();
        toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        toast.show();
    }
}
