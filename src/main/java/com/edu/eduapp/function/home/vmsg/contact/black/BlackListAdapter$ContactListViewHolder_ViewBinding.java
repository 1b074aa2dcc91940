/*
 * Binds and unbinds the views of a BlackListAdapter contact row. The constructor finds four views
 * by id and assigns them to the holder's fields, and fails if one is missing or has the wrong
 * type. unbind sets those fields and the target to null.
 */
package com.edu.eduapp.function.home.vmsg.contact.black;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.eduapp.R;
import com.edu.eduapp.function.home.vmsg.contact.black.BlackListAdapter.ContactListViewHolder;

public class BlackListAdapter$ContactListViewHolder_ViewBinding implements Unbinder {
  private ContactListViewHolder target;

  public BlackListAdapter$ContactListViewHolder_ViewBinding(ContactListViewHolder target,
      View source) {
    this.target = target;

    // The quoted name labels the error raised when the id is absent or the view is not an
    // ImageView.
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mLlRelation = Utils.findRequiredViewAsType(source, R.id.ll_relationship, "field 'mLlRelation'", LinearLayout.class);
    target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tv_information, "field 'mTvInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactListViewHolder target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHead = null;
    target.mTvName = null;
    target.mLlRelation = null;
    target.mTvInfo = null;
  }
}
