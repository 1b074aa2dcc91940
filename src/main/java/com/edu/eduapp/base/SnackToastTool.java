/*
 * Routes a message either to a plain toast or to a styled, clickable Snackbar. Messages that start
 * with one of three known prefixes get the Snackbar, and a static timestamp limits these to one
 * every three seconds across all callers. Tapping the Snackbar opens ServiceErrorActivity with an
 * error type and the message minus its prefix. Any other message goes straight to ToastUtil and
 * skips the time limit.
 */
package com.edu.eduapp.base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.edu.eduapp.R;
import com.edu.eduapp.ServiceErrorActivity;
import com.edu.eduapp.utils.ToastUtil;
import com.edu.eduapp.xmpp.util.DisplayUtil;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

public class SnackToastTool {

    /**
     * Starts at 0, so the first matching message always passes the three-second check.
     */
    private static long nowTime = 0;// Toast提示时间

    private static final String TOSAT_ONE = "服务暂不可用，请稍后重试或联系管理员：";
    private static final String TOSAT_TWO = "无法连接服务器，请稍后重试：";
    private static final String TOSAT_THREE = "请检查您的网络设置：";

    public static void setSnackToast(Activity context, String msg) {

        String contentMsg;
        int type;
        // The first prefix gives type 3, the second type 2, the third type 1. replace drops every
        // occurrence of the prefix, not only the leading one. A null msg throws here.
        if (msg.startsWith(TOSAT_ONE)) {
            contentMsg = msg.replace(TOSAT_ONE, "");
            type = 3;
        } else if (msg.startsWith(TOSAT_TWO)) {
            contentMsg = msg.replace(TOSAT_TWO, "");
            type = 2;
        } else if (msg.startsWith(TOSAT_THREE)) {
            contentMsg = msg.replace(TOSAT_THREE, "");
            type = 1;
        } else {
            ToastUtil.show(msg);
            return;
        }
        long nowTimes = System.currentTimeMillis();
        // Example: after a Snackbar at t=10000, a call at 12500 (gap 2500) is dropped, and so is
        // one at exactly 13000, but 13001 shows. Dropped calls leave nowTime unchanged.
        if (nowTimes - nowTime <= 3000) {
            return;
        }
        nowTime = nowTimes;

        // 3000 is taken as a duration in milliseconds; type 1 stays on screen until it is
        // dismissed.
        int length = 3000;
        if (type == 1)
            length = BaseTransientBottomBar.LENGTH_INDEFINITE;

        // The Snackbar shows the full message, prefix included; only the error screen gets the
        // stripped text.
        Snackbar snackbar = Snackbar.make(context.getWindow().getDecorView(), msg, length);
        View view = snackbar.getView();

        // With the Snackbar's own background transparent, the text view's drawable background is
        // the visible bubble.
        view.setBackgroundResource(R.color.transparent);

        int pix = DisplayUtil.dip2px(context, 20);
        view.setPadding(pix, 0, pix, 0);
        TextView tvSnackbarText = view.findViewById(R.id.snackbar_text);

        tvSnackbarText.setBackgroundResource(R.drawable.toast_back_ground);
        tvSnackbarText.setMaxLines(3);
        tvSnackbarText.setEllipsize(TextUtils.TruncateAt.END);
        tvSnackbarText.setTextColor(context.getResources().getColor(R.color.white));
        Drawable drawable = context.getResources().getDrawable(R.drawable.next_page_11);
        tvSnackbarText.setCompoundDrawablePadding(DisplayUtil.dip2px(context, 10));
        tvSnackbarText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);


        // The Snackbar is dismissed before the error screen is launched with type 1 to 3 under
        // error_type and the stripped text under error_msg.
        tvSnackbarText.setOnClickListener(v -> {
            snackbar.dismiss();
            Intent intent = new Intent(context, ServiceErrorActivity.class);
            intent.putExtra("error_type", type);
            intent.putExtra("error_msg", contentMsg);
            context.startActivity(intent);
        });

        snackbar.show();
    }

}
