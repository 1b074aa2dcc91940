/*
 * Binds the centered search edit layout, whose root is a CenterEditText, and exposes one child
 * field of the same type with ID et_center. inflate builds the tree and optionally attaches it
 * before bind runs. bind performs a single lookup and then casts the root.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.edu.eduapp.widget.CenterEditText;

public final class PublicSearchCenterEditBinding implements ViewBinding {
  @NonNull
  private final CenterEditText rootView;

  /**
   * Because findViewById checks the view it is called on first, this field can be the same object
   * as the root when the root carries R.id.et_center.
   */
  @NonNull
  public final CenterEditText etCenter;

  private PublicSearchCenterEditBinding(@NonNull CenterEditText rootView,
      @NonNull CenterEditText etCenter) {
    this.rootView = rootView;
    this.etCenter = etCenter;
  }

  @Override
  @NonNull
  public CenterEditText getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicSearchCenterEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicSearchCenterEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params, with attach false, so the return value is the
    // CenterEditText root rather than the parent.
    View root = inflater.inflate(R.layout.public_search_center_edit, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicSearchCenterEditBinding bind(@NonNull View rootView) {
    // With a single child there is no labeled block, and the field name is given directly in the
    // exception message.
    CenterEditText etCenter = rootView.findViewById(R.id.et_center);
    if (etCenter == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("etCenter"));
    }

    // The cast throws ClassCastException unless the given root is a CenterEditText.
    return new PublicSearchCenterEditBinding((CenterEditText) rootView, etCenter);
  }
}
