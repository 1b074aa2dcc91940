/*
 * Finds the six header views in a LookSubAdapter.HeaderHolder's item view and sets them on the
 * holder. Clicks on joinOrSub are sent to the holder's onClick through a debouncing listener. The
 * joinOrSub view is also kept in a field, so unbind can remove that listener after it nulls the
 * holder's view fields. Unbind can run only once.
 */
package com.edu.eduapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.eduapp.R;

public class LookSubAdapter$HeaderHolder_ViewBinding implements Unbinder {
  private LookSubAdapter.HeaderHolder target;

  /**
   * Holds the joinOrSub view so unbind can detach its click listener.
   */
  private View view7f0902e9;

  public LookSubAdapter$HeaderHolder_ViewBinding(final LookSubAdapter.HeaderHolder target,
      View source) {
    this.target = target;

    View view;
    target.subIcon = Utils.findRequiredViewAsType(source, R.id.subIcon, "field 'subIcon'", ImageView.class);
    target.dept = Utils.findRequiredViewAsType(source, R.id.dept, "field 'dept'", ImageView.class);
    target.subName = Utils.findRequiredViewAsType(source, R.id.subName, "field 'subName'", TextView.class);
    target.subContent = Utils.findRequiredViewAsType(source, R.id.subContent, "field 'subContent'", TextView.class);
    target.subMain = Utils.findRequiredViewAsType(source, R.id.subMain, "field 'subMain'", TextView.class);
    // Looked up as a plain View first, so the same instance fills joinOrSub and also receives the
    // click listener.
    view = Utils.findRequiredView(source, R.id.joinOrSub, "field 'joinOrSub' and method 'onClick'");
    target.joinOrSub = Utils.castView(view, R.id.joinOrSub, "field 'joinOrSub'", TextView.class);
    view7f0902e9 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before it calls doClick, so a burst
    // of taps reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    LookSubAdapter.HeaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subIcon = null;
    target.dept = null;
    target.subName = null;
    target.subContent = null;
    target.subMain = null;
    target.joinOrSub = null;

    // Removing the listener keeps a later click from calling onClick on the released holder.
    view7f0902e9.setOnClickListener(null);
    view7f0902e9 = null;
  }
}
