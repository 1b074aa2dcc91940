/*
 * Binds the header row's title text and nested list into a HeaderHolder from its inflated row
 * view, failing if either view is missing, and clears both fields again on unbind.
 */
package com.edu.eduapp.function.home.vservice.square;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.eduapp.R;

public class EditAppAdapter$HeaderHolder_ViewBinding implements Unbinder {
  private EditAppAdapter.HeaderHolder target;

  public EditAppAdapter$HeaderHolder_ViewBinding(EditAppAdapter.HeaderHolder target, View source) {
    this.target = target;

    target.titleName = Utils.findRequiredViewAsType(source, R.id.titleName, "field 'titleName'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EditAppAdapter.HeaderHolder target = this.target;
    // A second unbind throws, because the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.recyclerview = null;
  }
}
