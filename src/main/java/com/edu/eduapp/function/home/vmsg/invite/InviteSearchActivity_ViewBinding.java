/*
 * Binds the InviteSearchActivity views to the activity's fields and sends clicks on the commit
 * button to the activity's onClick through a debouncing listener. unbind reverses this: it nulls
 * the fields and detaches the listener. The binding must be built once, and unbind may run only
 * once after that.
 */
package com.edu.eduapp.function.home.vmsg.invite;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.eduapp.R;
import com.edu.eduapp.base.custom.SearchEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class InviteSearchActivity_ViewBinding implements Unbinder {
  private InviteSearchActivity target;

  private View view7f0900de;

  public InviteSearchActivity_ViewBinding(InviteSearchActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set,
    // or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public InviteSearchActivity_ViewBinding(final InviteSearchActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mCbChooseAll = Utils.findRequiredViewAsType(source, R.id.cb_choose_all, "field 'mCbChooseAll'", CheckBox.class);
    View view;
    // The commit button is found first as a plain View and then cast, because the same view also
    // gets the click listener and is kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'onClick'");
    target.mBtnCommit = Utils.castView(view, R.id.btn_commit, "field 'mBtnCommit'", Button.class);
    view7f0900de = view;
    // The debouncing listener drops rapid repeat clicks before they reach target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.searchText, "field 'searchEditText'", SearchEditText.class);
  }

  @Override
  public void unbind() {
    InviteSearchActivity target = this.target;
    // A null target marks a binding that is already unbound, so a second unbind call fails at
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mCbChooseAll = null;
    target.mBtnCommit = null;
    target.searchEditText = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    view7f0900de.setOnClickListener(null);
    view7f0900de = null;
  }
}
