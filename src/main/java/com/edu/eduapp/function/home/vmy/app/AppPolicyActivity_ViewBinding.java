/*
 * Finds AppPolicyActivity's title TextView and its content WebView by id and assigns them to the
 * activity's fields. Taps on the back image are sent to the activity's onClick through a
 * DebouncingOnClickListener, which drops rapid repeated taps. unbind clears both fields and
 * detaches that listener. Once the target has been nulled, a second call throws
 * IllegalStateException.
 */
package com.edu.eduapp.function.home.vmy.app;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.eduapp.R;
import com.tencent.smtt.sdk.WebView;

public class AppPolicyActivity_ViewBinding implements Unbinder {
  private AppPolicyActivity target;

  private View imgBackView;

  @UiThread
  public AppPolicyActivity_ViewBinding(AppPolicyActivity target) {
    // Without an explicit root, views are searched from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppPolicyActivity_ViewBinding(final AppPolicyActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The view with id content must be the X5 WebView class, not the platform WebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.content, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    // The back view is kept in a field so unbind can remove its listener.
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AppPolicyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.webView = null;

    // The listener is detached so the view no longer calls into the unbound activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
