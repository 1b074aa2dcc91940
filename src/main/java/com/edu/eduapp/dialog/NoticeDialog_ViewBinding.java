/*
 * Connects NoticeDialog to its views: finds left, right and fragment in the source view, casts
 * them into the dialog's fields, and routes clicks on left, right and close to
 * NoticeDialog.onClick through Butterknife's DebouncingOnClickListener, which drops rapid repeat
 * clicks. The clickable views are kept so unbind can detach their listeners and drop every
 * reference it set.
 */
package com.edu.eduapp.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.eduapp.R;

public class NoticeDialog_ViewBinding implements Unbinder {
  private NoticeDialog target;

  /**
   * Held only so unbind can remove the click listeners; close has no field in NoticeDialog, so
   * this class is its only holder.
   */
  private View leftClickable;
  private View rightClickable;
  private View closeClickable;

  @UiThread
  public NoticeDialog_ViewBinding(NoticeDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and the text passed here describes the binding
    // in that error.
    view = Utils.findRequiredView(source, R.id.left, "field 'left' and method 'onClick'");
    target.left = Utils.castView(view, R.id.left, "field 'left'", ImageView.class);
    leftClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.right, "field 'right' and method 'onClick'");
    target.right = Utils.castView(view, R.id.right, "field 'right'", ImageView.class);
    rightClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.fragment = Utils.findRequiredViewAsType(source, R.id.fragment, "field 'fragment'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    closeClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeDialog target = this.target;
    // target is cleared first, so a second unbind throws here instead of touching fields already
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.left = null;
    target.right = null;
    target.fragment = null;

    leftClickable.setOnClickListener(null);
    leftClickable = null;
    rightClickable.setOnClickListener(null);
    rightClickable = null;
    closeClickable.setOnClickListener(null);
    closeClickable = null;
  }
}
