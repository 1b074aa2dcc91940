/*
 * Binds the four row views of ProhibitAdapter.ItemHolder by their layout ids when a row is
 * created, and sets them back to null on unbind. The constructor must run before unbind, and
 * unbind may run only once.
 */
package com.edu.eduapp.function.home.vmsg.room;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.eduapp.R;
import com.edu.eduapp.widget.CircleImageView;

public class ProhibitAdapter$ItemHolder_ViewBinding implements Unbinder {
  private ProhibitAdapter.ItemHolder target;

  /**
   * Each lookup throws an exception naming the field if the layout lacks that id or the view has
   * another type, so the row layout must hold all four views.
   */
  public ProhibitAdapter$ItemHolder_ViewBinding(ProhibitAdapter.ItemHolder target, View source) {
    this.target = target;

    target.headPortrait = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'headPortrait'", CircleImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'userName'", TextView.class);
    target.information = Utils.findRequiredViewAsType(source, R.id.tv_information, "field 'information'", TextView.class);
    target.relationship = Utils.findRequiredViewAsType(source, R.id.ll_relationship, "field 'relationship'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProhibitAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headPortrait = null;
    target.userName = null;
    target.information = null;
    target.relationship = null;
  }
}
