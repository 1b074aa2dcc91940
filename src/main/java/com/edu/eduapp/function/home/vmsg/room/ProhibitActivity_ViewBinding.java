/*
 * Wires a ProhibitActivity's refresh layout, title, list, loading view and search layout to views
 * under a root view. Clicks on the search layout and on the back button are routed to the
 * activity's onClick, and the banned_time string array is loaded into the activity. unbind clears
 * the view fields and both click listeners but leaves bannedTimes set. A second call to unbind
 * throws.
 */
package com.edu.eduapp.function.home.vmsg.room;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.eduapp.R;
import com.edu.eduapp.base.BaseLoadingView;
import com.edu.eduapp.base.custom.SearchLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ProhibitActivity_ViewBinding implements Unbinder {
  private ProhibitActivity target;

  private View searchLayoutView;

  private View imgBackView;

  public ProhibitActivity_ViewBinding(ProhibitActivity target) {
    // The activity window's decor view is the root, so this must run after the activity's layout
    // is set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ProhibitActivity_ViewBinding(ProhibitActivity target, View source) {
    this.target = target;

    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", BaseLoadingView.class);
    View view;
    // searchLayout is both a field and a click target. It is found once as a plain View, then cast
    // for the field, and that same view receives the listener.
    view = Utils.findRequiredView(source, R.id.searchLayout, "field 'searchLayout' and method 'onClick'");
    target.searchLayout = Utils.castView(view, R.id.searchLayout, "field 'searchLayout'", SearchLayout.class);
    searchLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The array is read through the root view's context. It is not a view, so unbind does not
    // clear it.
    target.bannedTimes = source.getContext().getResources().getStringArray(R.array.banned_time);
  }

  @Override
  public void unbind() {
    ProhibitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
    target.title = null;
    target.recyclerView = null;
    target.loadingView = null;
    target.searchLayout = null;

    // The stored views are needed here because the target's fields are already nulled and the back
    // button has no field.
    searchLayoutView.setOnClickListener(null);
    searchLayoutView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
