/*
 * Binds the public_item_friend_group layout, exposing its LinearLayout root and a single
 * cbSelectLeft CheckBox. The inflate overloads end in bind, which returns a binding only when that
 * CheckBox is found under the root.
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

public final class PublicItemFriendGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSelectLeft;

  private PublicItemFriendGroupBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbSelectLeft) {
    this.rootView = rootView;
    this.cbSelectLeft = cbSelectLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicItemFriendGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicItemFriendGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding the view afterwards keeps the returned root equal to the
    // layout root; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.public_item_friend_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicItemFriendGroupBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first missing view.
    String missingId;
    // With one lookup, a failure always reports "cbSelectLeft", the field name for resource
    // cb_select_left.
    missingId: {
      missingId = "cbSelectLeft";
      CheckBox cbSelectLeft = rootView.findViewById(R.id.cb_select_left);
      if (cbSelectLeft == null) {
        break missingId;
      }

      // A non-LinearLayout root throws ClassCastException at this cast.
      return new PublicItemFriendGroupBinding((LinearLayout) rootView, cbSelectLeft);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
