/*
 * Binds the custom_search_linearlayout layout, rooted at a LinearLayout, to a hint TextView and an
 * inner LinearLayout. The inflate overloads create the hierarchy and delegate to bind, which finds
 * both children in order and throws on the first one missing.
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

public final class CustomSearchLinearlayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hintText;

  /**
   * Separate from the root: this field holds the child with the layoutSearch id. It is the root
   * itself only if the root carries that id, since findViewById checks the view it is called on.
   */
  @NonNull
  public final LinearLayout layoutSearch;

  private CustomSearchLinearlayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView hintText, @NonNull LinearLayout layoutSearch) {
    this.rootView = rootView;
    this.hintText = hintText;
    this.layoutSearch = layoutSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSearchLinearlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSearchLinearlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the result; attaching is done separately below when
    // requested.
    View root = inflater.inflate(R.layout.custom_search_linearlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSearchLinearlayoutBinding bind(@NonNull View rootView) {
    // Holds the field name of the first view that could not be found.
    String missingId;
    // The label gives both lookups one exit; missingId names whichever view was not found.
    missingId: {
      missingId = "hintText";
      TextView hintText = rootView.findViewById(R.id.hintText);
      if (hintText == null) {
        break missingId;
      }

      missingId = "layoutSearch";
      LinearLayout layoutSearch = rootView.findViewById(R.id.layoutSearch);
      if (layoutSearch == null) {
        break missingId;
      }

      // Requires a LinearLayout root; otherwise the cast throws ClassCastException.
      return new CustomSearchLinearlayoutBinding((LinearLayout) rootView, hintText, layoutSearch);
    }
    // A missing hintText view stops the block at the first check, so layoutSearch is never
    // searched and hintText is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
