/*
 * Binds the four view fields of an EditMySAdapter row holder to the views with matching ids inside
 * a row view, and clears them again. The constructor looks up each view by id and type and fails
 * if it is absent, while unbind drops the holder reference and sets every bound field back to
 * null.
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

public class EditMySAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EditMySAdapter.ViewHolder target;

  @UiThread
  public EditMySAdapter$ViewHolder_ViewBinding(EditMySAdapter.ViewHolder target, View source) {
    this.target = target;

    target.servcieIcon = Utils.findRequiredViewAsType(source, R.id.servcieIcon, "field 'servcieIcon'", ImageView.class);
    target.servcieName = Utils.findRequiredViewAsType(source, R.id.servcieName, "field 'servcieName'", TextView.class);
    target.editStatus = Utils.findRequiredViewAsType(source, R.id.editStatus, "field 'editStatus'", ImageView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", ShapeTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditMySAdapter.ViewHolder target = this.target;
    // Unbind works once per binding: a second call finds target already null and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.servcieIcon = null;
    target.servcieName = null;
    target.editStatus = null;
    target.status = null;
  }
}
