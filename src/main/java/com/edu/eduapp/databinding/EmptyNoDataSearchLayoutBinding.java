/*
 * Exposes the LinearLayout root of empty_no_data_search_layout and three children found by id. The
 * inflate methods create the tree and delegate to bind. bind is the only caller of the private
 * constructor and throws when a child id is absent, so all fields are non-null once built.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;

public final class EmptyNoDataSearchLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView tip;

  private EmptyNoDataSearchLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyLayout, @NonNull ImageView image, @NonNull TextView tip) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.image = image;
    this.tip = tip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyNoDataSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the inflated root unattached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyNoDataSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps the layout params from parent while
    // attaching only when attachToParent is true.
    View root = inflater.inflate(R.layout.empty_no_data_search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyNoDataSearchLayoutBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // Each lookup sets missingId before searching, so the break carries the right name; a missing
    // image, for example, reports "image".
    missingId: {
      missingId = "emptyLayout";
      LinearLayout emptyLayout = (LinearLayout) rootView.findViewById(R.id.emptyLayout);
      if (emptyLayout == null) {
        break missingId;
      }

      missingId = "image";
      ImageView image = (ImageView) rootView.findViewById(R.id.image);
      if (image == null) {
        break missingId;
      }

      missingId = "tip";
      TextView tip = (TextView) rootView.findViewById(R.id.tip);
      if (tip == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the given root is not a LinearLayout.
      return new EmptyNoDataSearchLayoutBinding((LinearLayout) rootView, emptyLayout, image, tip);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
