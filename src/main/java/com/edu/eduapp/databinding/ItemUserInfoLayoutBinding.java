/*
 * Binds item_user_info_layout, a LinearLayout root with two TextViews, userName and userSf.
 * inflate adds the new root to a parent only when asked and then calls bind, which finds both
 * views or throws naming the first one missing.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;

public final class ItemUserInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userSf;

  private ItemUserInfoLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView userName,
      @NonNull TextView userSf) {
    this.rootView = rootView;
    this.userName = userName;
    this.userSf = userSf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root, not the parent, comes back from this call, so bind casts the item view;
    // the parent only contributes layout parameters unless attachToParent adds the view.
    View root = inflater.inflate(R.layout.item_user_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserInfoLayoutBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // userName is searched first; if it is present and userSf is not, the break leaves missingId
    // as "userSf" for the message.
    missingId: {
      missingId = "userName";
      TextView userName = rootView.findViewById(R.id.userName);
      if (userName == null) {
        break missingId;
      }

      missingId = "userSf";
      TextView userSf = rootView.findViewById(R.id.userSf);
      if (userSf == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new ItemUserInfoLayoutBinding((LinearLayout) rootView, userName, userSf);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
