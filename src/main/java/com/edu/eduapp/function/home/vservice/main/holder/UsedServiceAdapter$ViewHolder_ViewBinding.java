/*
 * Binds the icon, name and status fields of UsedServiceAdapter.ViewHolder to views in the row, and
 * clears them again on unbind. ButterKnife.bind in that holder finds this class by its name, so
 * the name and the constructor signature must match.
 */
package com.edu.eduapp.function.home.vservice.main.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.eduapp.R;
import com.hjq.shape.view.ShapeTextView;

public class UsedServiceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UsedServiceAdapter.ViewHolder target;

  @UiThread
  public UsedServiceAdapter$ViewHolder_ViewBinding(UsedServiceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.servcieIcon = Utils.findRequiredViewAsType(source, R.id.servcieIcon, "field 'servcieIcon'", ImageView.class);
    target.servcieName = Utils.findRequiredViewAsType(source, R.id.servcieName, "field 'servcieName'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", ShapeTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UsedServiceAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the target reference was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.servcieIcon = null;
    target.servcieName = null;
    target.status = null;
  }
}
