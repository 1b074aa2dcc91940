/*
 * Connects WXSubscribeActivity's annotated view fields and its onClick handler to views in the
 * layout, and undoes this in unbind.
 */
package com.edu.eduapp.function.home.service;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.eduapp.R;

public class WXSubscribeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, which uses null to detect a second call.
   */
  private WXSubscribeActivity target;

  /**
   * Clicked views are kept so that unbind can remove their listeners.
   */
  private View view7f090296;

  private View view7f0904c9;

  public WXSubscribeActivity_ViewBinding(WXSubscribeActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public WXSubscribeActivity_ViewBinding(final WXSubscribeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has a different type, and
    // uses the description string in its message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.top_tips = Utils.findRequiredViewAsType(source, R.id.top_tips, "field 'top_tips'", TextView.class);
    target.bottom_tips = Utils.findRequiredViewAsType(source, R.id.bottom_tips, "field 'bottom_tips'", TextView.class);
    target.qr_image = Utils.findRequiredViewAsType(source, R.id.qr_image, "field 'qr_image'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    view7f090296 = view;
    // Both views share the one onClick, which tells them apart by view id; the debouncing listener
    // wraps each call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.savePicture, "method 'onClick'");
    view7f0904c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WXSubscribeActivity target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.top_tips = null;
    target.bottom_tips = null;
    target.qr_image = null;

    view7f090296.setOnClickListener(null);
    view7f090296 = null;
    view7f0904c9.setOnClickListener(null);
    view7f0904c9 = null;
  }
}
