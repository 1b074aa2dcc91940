/*
 * Wires the three views of one MpListAdapter.MpHolderView row to its fields by resource id when
 * constructed, and sets them back to null on unbind.
 */
package com.edu.eduapp.function.home.alumni;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.eduapp.R;

public class MpListAdapter$MpHolderView_ViewBinding implements Unbinder {
  private MpListAdapter.MpHolderView target;

  @UiThread
  public MpListAdapter$MpHolderView_ViewBinding(MpListAdapter.MpHolderView target, View source) {
    this.target = target;

    target.headPortrait = Utils.findRequiredViewAsType(source, R.id.headPortrait, "field 'headPortrait'", ImageView.class);
    target.mpType = Utils.findRequiredViewAsType(source, R.id.mpType, "field 'mpType'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MpListAdapter.MpHolderView target = this.target;
    // The target reference is dropped before the fields are cleared. A second call to unbind
    // therefore reaches this check and throws, rather than quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headPortrait = null;
    target.mpType = null;
    target.name = null;
  }
}
