/*
 * Looks up the ImageView with id image_view under a root view and stores it in the preview
 * activity's mImageView field, then clears that field on unbind; the one-argument constructor uses
 * the window's decor view as that root.
 */
package com.edu.eduapp.function.chat.details;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.eduapp.R;

public class SingleImagePreviewActivity_ViewBinding implements Unbinder {
    private SingleImagePreviewActivity target;

    @UiThread
    public SingleImagePreviewActivity_ViewBinding(SingleImagePreviewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SingleImagePreviewActivity_ViewBinding(SingleImagePreviewActivity target, View source) {
        this.target = target;

        target.mImageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'mImageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        SingleImagePreviewActivity target = this.target;
        // Nulling target first makes a second unbind call fail here instead of silently clearing
        // the field again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImageView = null;
    }
}
