/*
 * Binds the search screen's four view fields to views from its layout and releases them again. The
 * single-argument constructor uses the activity window's decor view as the root. Each lookup is
 * required and fails if the id is missing or the view has another type. unbind nulls the fields
 * and the stored target, so a second call throws IllegalStateException.
 */
package com.edu.eduapp.function.home.vmsg.public_num;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.eduapp.R;
import com.edu.eduapp.base.BaseLoadingView;
import com.edu.eduapp.base.custom.SearchEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SearchPNumActivity_ViewBinding implements Unbinder {
    private SearchPNumActivity target;

    public SearchPNumActivity_ViewBinding(SearchPNumActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SearchPNumActivity_ViewBinding(SearchPNumActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.searchText = Utils.findRequiredViewAsType(source, R.id.searchText, "field 'searchText'", SearchEditText.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'",
                BaseLoadingView.class);
    }

    @Override
    public void unbind() {
        SearchPNumActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the stored target first is what lets the check above detect a repeated unbind.
        this.target = null;

        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.searchText = null;
        target.loadingView = null;
    }
}
