/*
 * Fills the four view fields of a HotAdapter.HotspotHolder from its item view by id, and unbind
 * later nulls them and drops the holder.
 */
package com.edu.eduapp.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.eduapp.R;

public class HotAdapter$HotspotHolder_ViewBinding implements Unbinder {
  private HotAdapter.HotspotHolder target;

  public HotAdapter$HotspotHolder_ViewBinding(HotAdapter.HotspotHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent from the item view or the view is
    // not of the given type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.releaseTime = Utils.findRequiredViewAsType(source, R.id.releaseTime, "field 'releaseTime'", TextView.class);
    target.bm = Utils.findRequiredViewAsType(source, R.id.bm, "field 'bm'", TextView.class);
    target.layout_item = Utils.findRequiredViewAsType(source, R.id.layout_item, "field 'layout_item'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HotAdapter.HotspotHolder target = this.target;
    // A second call throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.releaseTime = null;
    target.bm = null;
    target.layout_item = null;
  }
}
