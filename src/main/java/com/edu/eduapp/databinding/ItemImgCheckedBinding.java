/*
 * Binds the item_img_checked layout, a FrameLayout holding a CheckBox and a RoundedImageView from
 * the roundedimageview library. bind resolves both children by their snake-case resource ids and
 * either returns the binding or throws, naming the absent child by its camel-case field name.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemImgCheckedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Resolved from R.id.cb_choose. The field name is the camel-case form of that id, and an error
   * message reports it in that camel form.
   */
  @NonNull
  public final CheckBox cbChoose;

  /**
   * Looked up by R.id.iv_img, but a failure message says "ivImg", not the resource name.
   */
  @NonNull
  public final RoundedImageView ivImg;

  private ItemImgCheckedBinding(@NonNull FrameLayout rootView, @NonNull CheckBox cbChoose,
      @NonNull RoundedImageView ivImg) {
    this.rootView = rootView;
    this.cbChoose = cbChoose;
    this.ivImg = ivImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImgCheckedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImgCheckedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. A true attachToParent adds the view
    // afterwards and requires that parent be non-null.
    View root = inflater.inflate(R.layout.item_img_checked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImgCheckedBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "cbChoose";
      CheckBox cbChoose = rootView.findViewById(R.id.cb_choose);
      if (cbChoose == null) {
        break missingId;
      }

      missingId = "ivImg";
      RoundedImageView ivImg = rootView.findViewById(R.id.iv_img);
      if (ivImg == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new ItemImgCheckedBinding((FrameLayout) rootView, cbChoose, ivImg);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
