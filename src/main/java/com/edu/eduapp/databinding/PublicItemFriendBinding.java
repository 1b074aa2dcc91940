/*
 * Binds the public_item_friend layout, exposing its LinearLayout root, the cbSelectLeft CheckBox
 * and the itemLayout LinearLayout. The inflate overloads end in bind, which looks both children up
 * in order and constructs the binding only when both exist.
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

public final class PublicItemFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSelectLeft;

  @NonNull
  public final LinearLayout itemLayout;

  private PublicItemFriendBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbSelectLeft,
      @NonNull LinearLayout itemLayout) {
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
  public static PublicItemFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicItemFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params unless attachToParent is true, in which case it must
    // be non-null to receive the view.
    View root = inflater.inflate(R.layout.public_item_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicItemFriendBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first missing view.
    String missingId;
    // cbSelectLeft is checked first, so with both children absent the error names only
    // cbSelectLeft; the name is the field name, not cb_select_left.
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
      return new PublicItemFriendBinding((LinearLayout) rootView, cbSelectLeft, itemLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
