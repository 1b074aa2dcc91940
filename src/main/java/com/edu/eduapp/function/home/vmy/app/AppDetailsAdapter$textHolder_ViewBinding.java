/*
 * Binds a textHolder's name and content fields to the TextViews with those ids inside its item
 * view, and clears both fields on unbind. The target is nulled on the first call, so unbinding
 * twice throws IllegalStateException.
 */
package com.edu.eduapp.function.home.vmy.app;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.eduapp.R;

public class AppDetailsAdapter$textHolder_ViewBinding implements Unbinder {
  private AppDetailsAdapter.textHolder target;

  public AppDetailsAdapter$textHolder_ViewBinding(AppDetailsAdapter.textHolder target, View source) {
    this.target = target;

    // Both lookups fail if a view is absent or is not a TextView.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppDetailsAdapter.textHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first is what makes a repeated unbind detectable.
    this.target = null;

    target.name = null;
    target.content = null;
  }
}
