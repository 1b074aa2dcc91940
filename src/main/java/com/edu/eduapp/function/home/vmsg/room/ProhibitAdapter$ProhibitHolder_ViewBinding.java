/*
 * Binds the six views of ProhibitAdapter.ProhibitHolder, the mute row, when it is created and sets
 * them to null on unbind. It differs from the ItemHolder binder in two ways: it uses the mute
 * layout's ids, and it adds the muted-time label and the remove button.
 */
package com.edu.eduapp.function.home.vmsg.room;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.eduapp.R;
import com.edu.eduapp.widget.CircleImageView;

public class ProhibitAdapter$ProhibitHolder_ViewBinding implements Unbinder {
  private ProhibitAdapter.ProhibitHolder target;

  public ProhibitAdapter$ProhibitHolder_ViewBinding(ProhibitAdapter.ProhibitHolder target,
      View source) {
    this.target = target;

    // These ids must exist in the inflated mute row layout with these view types, or binding
    // throws.
    target.headPortrait = Utils.findRequiredViewAsType(source, R.id.headPortrait, "field 'headPortrait'", CircleImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.information = Utils.findRequiredViewAsType(source, R.id.information, "field 'information'", TextView.class);
    target.relationship = Utils.findRequiredViewAsType(source, R.id.relationship, "field 'relationship'", LinearLayout.class);
    target.prohibit = Utils.findRequiredViewAsType(source, R.id.prohibit, "field 'prohibit'", TextView.class);
    target.remove = Utils.findRequiredViewAsType(source, R.id.remove, "field 'remove'", TextView.class);
  }

  @Override
  public void unbind() {
    ProhibitAdapter.ProhibitHolder target = this.target;
    // A second unbind throws here, because the first one already set target to null, so the
    // holder's fields are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headPortrait = null;
    target.userName = null;
    target.information = null;
    target.relationship = null;
    target.prohibit = null;
    target.remove = null;
  }
}
