/*
 * Binds the public_item_friend_model layout, exposing its LinearLayout root, the cbSelectLeft
 * CheckBox and the itemLayout LinearLayout. It uses the same child IDs as PublicItemFriendBinding
 * but inflates its own layout resource. bind looks the two children up in order and constructs the
 * binding only when both are found.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;

public final class PublicItemFriendModelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSelectLeft;

  @NonNull
  public final LinearLayout itemLayout;

  private PublicItemFriendModelBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbSelectLeft, @NonNull LinearLayout itemLayout) {
    this.rootView = rootView;
    this.cbSelectLeft = cbSelectLeft;
    this.itemLayout = itemLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicItemFriendModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicItemFriendModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation; it receives the view only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.public_item_friend_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicItemFriendModelBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first missing view.
    String missingId;
    // If cbSelectLeft is missing, itemLayout is never searched and the error names cbSelectLeft.
    missingId: {
      missingId = "cbSelectLeft";
      CheckBox cbSelectLeft = rootView.findViewById(R.id.cb_select_left);
      if (cbSelectLeft == null) {
        break missingId;
      }

      missingId = "itemLayout";
      LinearLayout itemLayout = rootView.findViewById(R.id.itemLayout);
      if (itemLayout == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout or this cast throws ClassCastException.
      return new PublicItemFriendModelBinding((LinearLayout) rootView, cbSelectLeft, itemLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
