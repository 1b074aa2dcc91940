/*
 * Binds MeetingInviteActivity's six view fields to the layout views with the same ids and routes
 * clicks on the commit button, back image and search layout to the activity's onClick. Each click
 * goes through ButterKnife's DebouncingOnClickListener, which suppresses repeated clicks in quick
 * succession. The clickable views are kept in fields so that unbind can detach their listeners
 * after clearing the activity's fields. A second unbind throws IllegalStateException.
 */
package com.edu.eduapp.function.chat.voice;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.eduapp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MeetingInviteActivity_ViewBinding implements Unbinder {
  private MeetingInviteActivity target;

  /**
   * Held only so unbind can remove this view's click listener.
   */
  private View btnCommitView;

  private View imgBackView;

  private View searchLayoutView;

  public MeetingInviteActivity_ViewBinding(MeetingInviteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MeetingInviteActivity_ViewBinding(MeetingInviteActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTvTitle'", TextView.class);
    target.mTvSubTitle = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'mTvSubTitle'", TextView.class);
    target.mCbChooseAll = Utils.findRequiredViewAsType(source, R.id.cb_choose_all, "field 'mCbChooseAll'", CheckBox.class);
    // The commit button is looked up once, then castView checks that it is a Button and the same
    // view serves as field and click source.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'onClick'");
    target.mBtnCommit = Utils.castView(view, R.id.btn_commit, "field 'mBtnCommit'", Button.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // The back image and search layout are click sources only and get no field in the activity.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.searchLayout, "method 'onClick'");
    searchLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MeetingInviteActivity target = this.target;
    // Nulling target on the first call is what makes a repeated unbind fail here instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvSubTitle = null;
    target.mCbChooseAll = null;
    target.mBtnCommit = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    // Removing the listeners stops the views from holding the activity through the click
    // callbacks.
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    searchLayoutView.setOnClickListener(null);
    searchLayoutView = null;
  }
}
