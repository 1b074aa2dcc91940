/*
 * Binds the activity's ViewPager2 into its field with ButterKnife's required lookup. The
 * one-argument constructor searches the window's decor view. unbind nulls the field and drops the
 * target, so a second call throws IllegalStateException.
 */
package com.edu.eduapp.function.chat.preview;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.eduapp.R;

public class ChatPreviewActivity_ViewBinding implements Unbinder {

    private ChatPreviewActivity target;

    @UiThread
    public ChatPreviewActivity_ViewBinding( ChatPreviewActivity target) {
        this(target, target.getWindow()
                .getDecorView());
    }

    @UiThread
    public ChatPreviewActivity_ViewBinding( ChatPreviewActivity target,  View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager2.class);
    }

    @Override
    public void unbind() {
        ChatPreviewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
    }
}
