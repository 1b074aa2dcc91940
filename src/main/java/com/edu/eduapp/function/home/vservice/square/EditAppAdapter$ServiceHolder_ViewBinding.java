/*
 * Binds a service section row's title text and nested list into a ServiceHolder from its inflated
 * row view, failing if either view is missing, and clears both fields again on unbind.
 */
package com.edu.eduapp.function.home.vservice.square;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.eduapp.R;

public class EditAppAdapter$ServiceHolder_ViewBinding implements Unbinder {
  private EditAppAdapter.ServiceHolder target;

  public EditAppAdapter$ServiceHolder_ViewBinding(EditAppAdapter.ServiceHolder target, View source) {
    this.target = target;

    target.titleName = Utils.findRequiredViewAsType(source, R.id.titleName, "field 'titleName'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EditAppAdapter.ServiceHolder target = this.target;
    // A second unbind throws, because the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.recyclerview = null;
  }
}
