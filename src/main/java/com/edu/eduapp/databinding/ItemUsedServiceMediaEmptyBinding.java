/*
 * Binds item_used_service_media_empty, a LinearLayout root holding a LinearLayout named empty and
 * a TextView textEmpty. inflate passes the new root to bind, which returns a binding only when
 * both views are found.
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

public final class ItemUsedServiceMediaEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final TextView textEmpty;

  private ItemUsedServiceMediaEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout empty, @NonNull TextView textEmpty) {
    this.rootView = rootView;
    this.empty = empty;
    this.textEmpty = textEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUsedServiceMediaEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUsedServiceMediaEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached so bind gets the item view; the manual addView needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_used_service_media_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUsedServiceMediaEmptyBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // The empty view is looked up first, so when both views are absent the message names "empty";
    // textEmpty is reported only when empty was found.
    missingId: {
      missingId = "empty";
      LinearLayout empty = rootView.findViewById(R.id.empty);
      if (empty == null) {
        break missingId;
      }

      missingId = "textEmpty";
      TextView textEmpty = rootView.findViewById(R.id.textEmpty);
      if (textEmpty == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemUsedServiceMediaEmptyBinding((LinearLayout) rootView, empty, textEmpty);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
