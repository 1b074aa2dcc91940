/*
 * Connects the activity's view fields to views in its layout and clears them again. The
 * one-argument constructor uses the window's decor view as the root. The two-argument constructor
 * looks up each id under the given root and assigns the view to the matching field. unbind drops
 * the target and sets the five fields to null.
 */
package com.edu.eduapp.function.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.eduapp.R;

public class SearchFileContent_ViewBinding implements Unbinder {
    private SearchFileContent target;

    @UiThread
    public SearchFileContent_ViewBinding(SearchFileContent target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchFileContent_ViewBinding(SearchFileContent target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field when the id is missing or
        // the view has another type.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTvTitle'", TextView.class);
        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mIvBack'", ImageView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.s_dest_content_rcy, "field 'mRecyclerView'", RecyclerView.class);
        target.mTvTips = Utils.findRequiredViewAsType(source, R.id.Tips, "field 'mTvTips'", TextView.class);
        target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty_data, "field 'mLlEmpty'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchFileContent target = this.target;
        // A second unbind throws, because the first one set the target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mIvBack = null;
        target.mRecyclerView = null;
        target.mTvTips = null;
        target.mLlEmpty = null;
    }
}
