/*
 * Binds the item_all_service_no_data layout to a Tips TextView and an inner LinearLayout under a
 * LinearLayout root. Both inflate overloads finish in bind, which finds Tips and then the inner
 * layout. It constructs the binding only when both are found.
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

public final class ItemAllServiceNoDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView Tips;

  @NonNull
  public final LinearLayout llEmptyData;

  private ItemAllServiceNoDataBinding(@NonNull LinearLayout rootView, @NonNull TextView Tips,
      @NonNull LinearLayout llEmptyData) {
    this.rootView = rootView;
    this.Tips = Tips;
    this.llEmptyData = llEmptyData;
  }

  /**
   * Returns the outer LinearLayout root, not the inner llEmptyData layout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllServiceNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllServiceNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the item's own root because attachToRoot is false; attaching is done by hand if
    // requested.
    View root = inflater.inflate(R.layout.item_all_service_no_data, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllServiceNoDataBinding bind(@NonNull View rootView) {
    // Looks up each child view in order and reports the first one that is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.Tips;
      TextView Tips = rootView.findViewById(id);
      if (Tips == null) {
        missingId = "Tips";
        break missingId;
      }

      // The resource id is ll_empty_data, but a failure here reports the field name, giving
      // "Missing required view with ID: llEmptyData".
      id = R.id.ll_empty_data;
      LinearLayout llEmptyData = rootView.findViewById(id);
      if (llEmptyData == null) {
        missingId = "llEmptyData";
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast to succeed; otherwise
      // ClassCastException is thrown.
      return new ItemAllServiceNoDataBinding((LinearLayout) rootView, Tips, llEmptyData);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
