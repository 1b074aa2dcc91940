/*
 * Finds the title, content and picture views in a LookSubAdapter.ContentHolder's item view and
 * sets them on the holder, then clears them again on unbind.
 */
package com.edu.eduapp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.eduapp.R;
import com.edu.eduapp.base.custom.RatioRoundImageView;

public class LookSubAdapter$ContentHolder_ViewBinding implements Unbinder {
  private LookSubAdapter.ContentHolder target;

  public LookSubAdapter$ContentHolder_ViewBinding(LookSubAdapter.ContentHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if no view has this id or the view has another type, and names
    // the quoted field in the message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.picture = Utils.findRequiredViewAsType(source, R.id.picture, "field 'picture'", RatioRoundImageView.class);
  }

  @Override
  public void unbind() {
    LookSubAdapter.ContentHolder target = this.target;
    // A second unbind call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.content = null;
    target.picture = null;
  }
}
