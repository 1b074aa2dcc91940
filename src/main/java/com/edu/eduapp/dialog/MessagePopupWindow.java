package com.edu.eduapp.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.edu.eduapp.databinding.PopupMsgMoreBinding;

/**
 * The "+" menu of the contacts page: add a friend or create a group. Both entries go to the
 * given click listener, which tells them apart by view id. It dims the activity while open.
 */
public class MessagePopupWindow extends PopupWindow {
    /**
     * Set only by show(). Until then setAlpha does nothing.
     */
    private Activity activity;

    public MessagePopupWindow(Context context, View.OnClickListener listener) {
        super(context);
        PopupMsgMoreBinding bind = PopupMsgMoreBinding.inflate(LayoutInflater.from(context));
        bind.tvMsgAddFriend.setOnClickListener(listener);
        bind.tvMsgCreateMuc.setOnClickListener(listener);
        setContentView(bind.getRoot());
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // A background drawable, even a transparent one, lets a touch outside or back close the
        // focusable popup.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Drops the menu under the anchor, right-aligned with it.
     */
    public void show(View anchor, Context context) {
        // Right-aligns the menu. A 48px anchor and a 200px menu give -152, which moves the menu
        // left until both right edges meet.
        int offsetX = anchor.getWidth() - getContentView().getMeasuredWidth();
        showAsDropDown(anchor, offsetX, 0);
        if (context instanceof Activity) {
            activity = (Activity) context;
            // Dims the whole activity window to 70% while the menu is open.
            setAlpha(0.7f);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Every dismiss() restores full opacity after the popup closes.
        setAlpha(1f);
    }

    private void setAlpha(float alpha) {
        if (activity == null) {
            return;
        }
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }
}
