/*
 * Binds the search clean layout: a LinearLayout root holding one ClearEditText with ID et_clean.
 * inflate creates the tree, can add it to a parent, and then calls bind. bind fails on the missing
 * child before it casts the root, so a missing ID is reported even when the root type is also
 * wrong.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.edu.eduapp.widget.ClearEditText;

public final class PublicSearchCleanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child binding. The field is typed as ClearEditText, so the view with this ID must be
   * that widget for the assignment to succeed.
   */
  @NonNull
  public final ClearEditText etClean;

  private PublicSearchCleanBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText etClean) {
    this.rootView = rootView;
    this.etClean = etClean;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicSearchCleanBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root with no parent and no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicSearchCleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only for layout params, and the view is attached separately, so the
    // LinearLayout root is what gets returned.
    View root = inflater.inflate(R.layout.public_search_clean, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicSearchCleanBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    missing: {
      missingId = "etClean";
      // Searches the root and its descendants. If R.id.et_clean is absent, the break leaves
      // missingId as "etClean".
      ClearEditText etClean = rootView.findViewById(R.id.et_clean);
      if (etClean == null) {
        break missing;
      }

      // Reached only when etClean was found. The cast throws ClassCastException if the root is not
      // a LinearLayout.
      return new PublicSearchCleanBinding((LinearLayout) rootView, etClean);
    }
    // Only the break reaches this line, so the message always names etClean.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
