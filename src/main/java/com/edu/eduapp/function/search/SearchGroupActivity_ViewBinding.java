/*
 * Assigns the activity's recycler view, refresh layout and search box from its layout and clears
 * them on unbind. The one-argument constructor searches from the window's decor view. Each lookup
 * throws when its id is missing or the view has another type. unbind throws if it is called a
 * second time, because the first call drops the target.
 */
package com.edu.eduapp.function.search;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.eduapp.R;
import com.edu.eduapp.base.custom.SearchEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SearchGroupActivity_ViewBinding implements Unbinder {
    private SearchGroupActivity target;

    @UiThread
    public SearchGroupActivity_ViewBinding(SearchGroupActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchGroupActivity_ViewBinding(SearchGroupActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.searchText = Utils.findRequiredViewAsType(source, R.id.searchText, "field 'searchText'", SearchEditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchGroupActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes any later unbind fail rather than act on the same
        // activity again.
        this.target = null;

        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.searchText = null;
    }
}
