/*
 * Binds the push-setting screen's three text views into the activity and wires the back image to
 * BindOnClick through a debouncing click listener. The back view is kept in imgBack so unbind()
 * can detach its listener. unbind() also nulls the text fields and the target, and a second call
 * throws IllegalStateException.
 */
package com.edu.eduapp.function.home.vmy;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.eduapp.R;

public class PushSettingActivity_ViewBinding implements Unbinder {
  private PushSettingActivity target;

  private View imgBack;

  @UiThread
  public PushSettingActivity_ViewBinding(PushSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PushSettingActivity_ViewBinding(final PushSettingActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.pushStatus = Utils.findRequiredViewAsType(source, R.id.pushStatus, "field 'pushStatus'", TextView.class);
    target.explainText = Utils.findRequiredViewAsType(source, R.id.explainText, "field 'explainText'", TextView.class);
    // The lookup is required, so a layout without img_back fails here rather than leaving the back
    // click unbound.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'BindOnClick'");
    imgBack = view;
    // The debouncing listener ignores a second click landing before the first has been released,
    // so a quick double tap reaches BindOnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.BindOnClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PushSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.pushStatus = null;
    target.explainText = null;

    // Detaching the listener drops the view's reference, through the anonymous class, to the
    // activity.
    imgBack.setOnClickListener(null);
    imgBack = null;
  }
}
