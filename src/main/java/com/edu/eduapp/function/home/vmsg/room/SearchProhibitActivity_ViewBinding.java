/*
 * Finds the search-prohibit screen's four views by id and assigns them to the activity's fields.
 * It also loads the banned_time string array from resources into bannedTimes. unbind() nulls the
 * four view fields and drops the target. A second unbind() throws IllegalStateException because
 * the target is already null.
 */
package com.edu.eduapp.function.home.vmsg.room;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.eduapp.R;
import com.edu.eduapp.base.BaseLoadingView;
import com.edu.eduapp.base.custom.SearchEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SearchProhibitActivity_ViewBinding implements Unbinder {
  private SearchProhibitActivity target;

  @UiThread
  public SearchProhibitActivity_ViewBinding(SearchProhibitActivity target) {
    // Binding against the window's decor view lets lookups cover the whole activity layout, so the
    // content view must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchProhibitActivity_ViewBinding(SearchProhibitActivity target, View source) {
    this.target = target;

    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.searchEdit, "field 'searchEdit'", SearchEditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", BaseLoadingView.class);
    // This is a resource, not a view: the array is read through the source view's context, and
    // unbind() leaves it in place.
    target.bannedTimes = source.getContext().getResources().getStringArray(R.array.banned_time);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchProhibitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes a repeated unbind() hit the check above.
    this.target = null;

    target.searchEdit = null;
    target.recyclerView = null;
    target.smartRefresh = null;
    target.loadingView = null;
  }
}
