/*
 * Looks up the image and checkbox of a grid row by resource id, stores them in the holder's
 * fields, and on unbind drops both references so the holder no longer keeps the views.
 */
package com.edu.eduapp.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.eduapp.R;

public class GridImgAdapter$GridImgHolder_ViewBinding implements Unbinder {
    private GridImgAdapter.GridImgHolder target;

    @UiThread
    public GridImgAdapter$GridImgHolder_ViewBinding(GridImgAdapter.GridImgHolder target,
                                                    View source) {
        this.target = target;

        // The label string is used only to name the field in the error raised when the id is
        // missing or the view has another type.
        target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'",
                ImageView.class);
        target.mCbChoose = Utils.findRequiredViewAsType(source, R.id.cb_choose, "field 'mCbChoose'",
                CheckBox.class);
    }

    @Override
    public void unbind() {
        GridImgAdapter.GridImgHolder target = this.target;
        // Target is nulled right after, so a second unbind call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvImg = null;
        target.mCbChoose = null;
    }
}
