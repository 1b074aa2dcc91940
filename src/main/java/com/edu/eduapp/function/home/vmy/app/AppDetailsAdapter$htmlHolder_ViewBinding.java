/*
 * Binds an htmlHolder's picture and name fields to the views with those ids inside its item view,
 * and clears both fields on unbind. The target is nulled on the first unbind, so a second call
 * throws IllegalStateException.
 */
package com.edu.eduapp.function.home.vmy.app;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.eduapp.R;

public class AppDetailsAdapter$htmlHolder_ViewBinding implements Unbinder {
  private AppDetailsAdapter.htmlHolder target;

  public AppDetailsAdapter$htmlHolder_ViewBinding(AppDetailsAdapter.htmlHolder target, View source) {
    this.target = target;

    // The lookup fails if the view is absent or is not of the given class. The quoted field name
    // appears in that error.
    target.picture = Utils.findRequiredViewAsType(source, R.id.picture, "field 'picture'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppDetailsAdapter.htmlHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, which makes any later unbind fail at once.
    this.target = null;

    target.picture = null;
    target.name = null;
  }
}
