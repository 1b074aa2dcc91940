/*
 * Connects the RoomManageActivity fields to the views with matching ids and sends clicks on the
 * search area, back button and commit button to its onClick. The views given click listeners are
 * kept in fields so unbind can remove the listeners and clear every reference.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RoomManageActivity_ViewBinding implements Unbinder {
  private RoomManageActivity target;

  /**
   * These three fields keep the clickable views so unbind can detach their listeners.
   */
  private View view7f0904e1;

  private View view7f090296;

  private View view7f0900de;

  public RoomManageActivity_ViewBinding(RoomManageActivity target) {
    // Uses the window's decor view as the root for all view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public RoomManageActivity_ViewBinding(final RoomManageActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw if a view id is missing from the layout, so binding fails at
    // once rather than leaving a null field.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.right_btn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'right_btn'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", BaseLoadingView.class);
    view = Utils.findRequiredView(source, R.id.searchLayout, "method 'onClick'");
    view7f0904e1 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession across bound views,
    // so a double tap does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    view7f090296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
    view7f0900de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * A second call throws because target is already null. Setting the activity's fields to null is
   * what its null checks on refresh and loadingView guard against.
   */
  @Override
  public void unbind() {
    RoomManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
    target.title = null;
    target.right_btn = null;
    target.recyclerView = null;
    target.loadingView = null;

    view7f0904e1.setOnClickListener(null);
    view7f0904e1 = null;
    view7f090296.setOnClickListener(null);
    view7f090296 = null;
    view7f0900de.setOnClickListener(null);
    view7f0900de = null;
  }
}
