/*
 * Connects CreateConfirmActivity's five view fields to layout views by id, and sets them back to
 * null when unbound.
 */
package com.edu.eduapp.function.chat.create;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.eduapp.R;

public class CreateConfirmActivity_ViewBinding implements Unbinder {
  private CreateConfirmActivity target;

  public CreateConfirmActivity_ViewBinding(CreateConfirmActivity target) {
    // With only an activity given, lookups start from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CreateConfirmActivity_ViewBinding(CreateConfirmActivity target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, when the id is missing or the view has
    // another type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTvTitle'", TextView.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mIvBack'", ImageView.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mBtnCreate = Utils.findRequiredViewAsType(source, R.id.btn_create, "field 'mBtnCreate'", Button.class);
  }

  @Override
  public void unbind() {
    CreateConfirmActivity target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvBack = null;
    target.mIvAvatar = null;
    target.mEtName = null;
    target.mBtnCreate = null;
  }
}
