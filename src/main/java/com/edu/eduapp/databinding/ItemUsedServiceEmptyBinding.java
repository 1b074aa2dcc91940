/*
 * Binds item_used_service_empty, a LinearLayout root with a TextView myServiceTitle and a nested
 * LinearLayout with ID user_item_empty. inflate feeds the new root to bind, which requires both
 * views or throws with the name of the first one missing.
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

public final class ItemUsedServiceEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView myServiceTitle;

  @NonNull
  public final LinearLayout userItemEmpty;

  private ItemUsedServiceEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView myServiceTitle, @NonNull LinearLayout userItemEmpty) {
    this.rootView = rootView;
    this.myServiceTitle = myServiceTitle;
    this.userItemEmpty = userItemEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUsedServiceEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUsedServiceEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The unattached inflate returns the inflated root instead of the parent, so bind receives the
    // item and can cast it.
    View root = inflater.inflate(R.layout.item_used_service_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUsedServiceEmptyBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // The order matters for the report: if myServiceTitle is missing, the message ends in
    // "myServiceTitle" and user_item_empty is never searched, even if it is also absent.
    missingId: {
      missingId = "myServiceTitle";
      TextView myServiceTitle = rootView.findViewById(R.id.myServiceTitle);
      if (myServiceTitle == null) {
        break missingId;
      }

      missingId = "userItemEmpty";
      // findViewById also checks the root itself, so userItemEmpty is rootView when the root
      // carries the user_item_empty ID.
      LinearLayout userItemEmpty = rootView.findViewById(R.id.user_item_empty);
      if (userItemEmpty == null) {
        break missingId;
      }

      return new ItemUsedServiceEmptyBinding((LinearLayout) rootView, myServiceTitle,
          userItemEmpty);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
