/*
 * Binds the public number list item: a LinearLayout root containing a button, an inner
 * LinearLayout, a circular avatar image, a type icon and a name label. inflate builds the tree and
 * passes it to bind. bind resolves the five views in field-name order and throws at the first one
 * it cannot find, so a returned binding always holds all five.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.edu.eduapp.widget.CircleImageView;

public final class ItemPublicNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button attentionBtn;

  /**
   * A separate layout found by R.id.itemView; it is not the same object as the root returned by
   * getRoot unless the layout gives the root itself that ID.
   */
  @NonNull
  public final LinearLayout itemView;

  /**
   * bind casts the R.id.iv_avatar view to the app's CircleImageView, so the layout must use that
   * class there.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView tvName;

  private ItemPublicNumberBinding(@NonNull LinearLayout rootView, @NonNull Button attentionBtn,
      @NonNull LinearLayout itemView, @NonNull CircleImageView ivAvatar, @NonNull ImageView ivType,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.attentionBtn = attentionBtn;
    this.itemView = itemView;
    this.ivAvatar = ivAvatar;
    this.ivType = ivType;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPublicNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPublicNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_public_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPublicNumberBinding bind(@NonNull View rootView) {
    // The name of each view is recorded before its lookup so the first missing one is reported.
    String missingId;
    missingId: {
      missingId = "attentionBtn";
      Button attentionBtn = (Button) rootView.findViewById(R.id.attentionBtn);
      if (attentionBtn == null) {
        break missingId;
      }

      missingId = "itemView";
      LinearLayout itemView = (LinearLayout) rootView.findViewById(R.id.itemView);
      if (itemView == null) {
        break missingId;
      }

      missingId = "ivAvatar";
      CircleImageView ivAvatar = (CircleImageView) rootView.findViewById(R.id.iv_avatar);
      if (ivAvatar == null) {
        break missingId;
      }

      missingId = "ivType";
      ImageView ivType = (ImageView) rootView.findViewById(R.id.iv_type);
      if (ivType == null) {
        break missingId;
      }

      missingId = "tvName";
      TextView tvName = (TextView) rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout; a different root class raises ClassCastException
      // even though every child was found.
      return new ItemPublicNumberBinding((LinearLayout) rootView, attentionBtn, itemView, ivAvatar,
          ivType, tvName);
    }
    // Reached only through a break; e.g. a layout missing only R.id.tv_name passes four checks and
    // throws with 'tvName'.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
