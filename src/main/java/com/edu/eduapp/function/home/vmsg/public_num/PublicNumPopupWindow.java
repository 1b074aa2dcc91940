/*
 * A popup with a single cancel-follow item whose clicks go to the listener passed in. Building it
 * dims the host window to alpha 0.7, and dismissing it restores alpha 1.
 */
package com.edu.eduapp.function.home.vmsg.public_num;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.edu.eduapp.R;

public class PublicNumPopupWindow extends PopupWindow {

    public PublicNumPopupWindow(final FragmentActivity context, View.OnClickListener itemsOnClick) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater
                .inflate(R.layout.popup_public_num_more, null);
        TextView tvCancelAttention = view.findViewById(R.id.tv_cancel_attention);
        // Clicks are passed straight to the caller's listener, which checks the view id.
        tvCancelAttention.setOnClickListener(itemsOnClick);

        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable and touchable outside, together with the background set below, lets a
        // touch outside the popup dismiss it.
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setAnimationStyle(R.style.Buttom_Popwindow);
        // A fully transparent background, so only the inflated layout shows.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        this.setBackgroundDrawable(dw);
        final WindowManager.LayoutParams params = context.getWindow()
                .getAttributes();
        // 更改透明度
        params.alpha = 0.7f;
        // The dimming happens in the constructor, not when the popup is shown.
        context.getWindow().setAttributes(params);
        // Restores full opacity, undoing the dimming applied in the constructor.
        this.setOnDismissListener(() -> {
            WindowManager.LayoutParams dismissParams = context.getWindow().getAttributes();
            dismissParams.alpha = 1f;
            context.getWindow().setAttributes(dismissParams);
        });
    }
}
