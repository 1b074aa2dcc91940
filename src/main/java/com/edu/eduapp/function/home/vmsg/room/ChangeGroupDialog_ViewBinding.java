/*
 * Connects a ChangeGroupDialog's three display fields and its define and cancel buttons to views
 * found under a given root. Clicks on either button are forwarded to the dialog's onClick. The
 * button views are kept here so unbind can detach their listeners. unbind may run only once.
 */
package com.edu.eduapp.function.home.vmsg.room;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.eduapp.R;

public class ChangeGroupDialog_ViewBinding implements Unbinder {
  private ChangeGroupDialog target;

  private View cancelView;

  private View defineView;

  public ChangeGroupDialog_ViewBinding(ChangeGroupDialog target, View source) {
    this.target = target;

    // Each lookup fails with an IllegalStateException if the id is absent or the view has the
    // wrong type. The quoted name is used in that message.
    target.nickName = Utils.findRequiredViewAsType(source, R.id.nickName, "field 'nickName'", TextView.class);
    target.userHeader = Utils.findRequiredViewAsType(source, R.id.userHeader, "field 'userHeader'", ImageView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
    cancelView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.define, "method 'onClick'");
    defineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ChangeGroupDialog target = this.target;
    // A null target marks bindings as already cleared, so a second unbind throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nickName = null;
    target.userHeader = null;
    target.content = null;

    // Removing the listeners drops the views' references to the dialog.
    cancelView.setOnClickListener(null);
    cancelView = null;
    defineView.setOnClickListener(null);
    defineView = null;
  }
}
