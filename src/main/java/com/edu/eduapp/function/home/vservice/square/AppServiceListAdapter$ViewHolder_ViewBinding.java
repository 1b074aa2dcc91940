/*
 * Binds the cell holder of the user's service grid. The constructor looks up the icon, the name
 * text and the label view by id in the cell's root view and assigns them to the holder. unbind
 * nulls all three fields and clears the holder, so a second call throws IllegalStateException.
 */
package com.edu.eduapp.function.home.vservice.square;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.eduapp.R;
import com.hjq.shape.view.ShapeTextView;

public class AppServiceListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AppServiceListAdapter.ViewHolder target;

  @UiThread
  public AppServiceListAdapter$ViewHolder_ViewBinding(AppServiceListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.servcieIcon = Utils.findRequiredViewAsType(source, R.id.servcieIcon, "field 'servcieIcon'", ImageView.class);
    target.servcieName = Utils.findRequiredViewAsType(source, R.id.servcieName, "field 'servcieName'", TextView.class);
    // The label is looked up as a ShapeTextView, so the adapter can set its fill colors.
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", ShapeTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppServiceListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.servcieIcon = null;
    target.servcieName = null;
    target.status = null;
  }
}
