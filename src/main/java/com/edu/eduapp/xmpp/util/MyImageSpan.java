/*
 * An inline image span for text that loads a drawable from a resource ID each time getDrawable is
 * called and sizes it to an 18dp square.
 */
package com.edu.eduapp.xmpp.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;
import android.util.Log;

public class MyImageSpan extends DynamicDrawableSpan {
    private Context mContext;
    private int mResourceId;
    private Drawable mDrawable;
    public MyImageSpan(Context context, int resourceId) {
        mContext = context;
        mResourceId = resourceId;
    }
    public Drawable getDrawable() {
        Drawable drawable = mDrawable;
        if (drawable == null) {
            drawable = null;
            try {
                // If the resource lookup throws, the error is logged and null is returned instead
                // of a drawable.
                drawable = mContext.getResources().getDrawable(mResourceId);
                // The bounds are an 18dp square converted to pixels through DisplayUtil.dip2px,
                // fixing the drawn size whatever the resource's own size.
                drawable.setBounds(0, 0, DisplayUtil.dip2px(mContext, 18), DisplayUtil.dip2px(mContext, 18));
            } catch (Exception e) {
                Log.e("sms", "Unable to find resource: " + mResourceId);
            }
        }
        return drawable;
    }
}
