/*
 * Wires EmojiManagerActivity's annotated fields and click handler to views in its layout. The
 * constructor looks up each required view by ID and assigns it to the target's field. Clicks on
 * the back and delete views go through a debouncing listener to the activity's onClick, and unbind
 * undoes all of this.
 */
package com.edu.eduapp.function.chat.tools;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.eduapp.R;

public class EmojiManagerActivity_ViewBinding implements Unbinder {
  private EmojiManagerActivity target;

  private View rightBtnView;

  private View imgBackView;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set
   * when this runs.
   */
  public EmojiManagerActivity_ViewBinding(EmojiManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EmojiManagerActivity_ViewBinding(final EmojiManagerActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTvTitle'", TextView.class);
    View view;
    // One view serves as both a field and a click target, so it is looked up once and then cast.
    // Keeping it in rightBtnView lets unbind detach its listener.
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'mTvSubTitle' and method 'onClick'");
    target.mTvSubTitle = Utils.castView(view, R.id.right_btn, "field 'mTvSubTitle'", TextView.class);
    rightBtnView = view;
    // The debouncing listener drops a click that arrives right after another, so a double tap does
    // not fire onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = Utils.castView(view, R.id.img_back, "field 'mIvBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTips = Utils.findRequiredViewAsType(source, R.id.Tips, "field 'mTips'", TextView.class);
    target.mLlEmptyData = Utils.findRequiredViewAsType(source, R.id.ll_empty_data, "field 'mLlEmptyData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EmojiManagerActivity target = this.target;
    // A second unbind throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvSubTitle = null;
    target.mIvBack = null;
    target.mRecyclerView = null;
    target.mTips = null;
    target.mLlEmptyData = null;

    // Listeners are removed so the views stop holding these anonymous listeners, which reference
    // the activity.
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
