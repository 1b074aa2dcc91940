/*
 * Wraps the design_layout_snackbar layout, whose root is a Material Snackbar.SnackbarLayout, and
 * exposes no child views, only that root through getRoot. inflate creates the view and passes it
 * to bind, which checks it for null and casts it.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.google.android.material.snackbar.Snackbar;

public final class DesignLayoutSnackbarBinding implements ViewBinding {
  @NonNull
  private final Snackbar.SnackbarLayout rootView;

  private DesignLayoutSnackbarBinding(@NonNull Snackbar.SnackbarLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Snackbar.SnackbarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DesignLayoutSnackbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the root is not added to any parent and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DesignLayoutSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the SnackbarLayout root; attaching is handled separately
    // below.
    View root = inflater.inflate(R.layout.design_layout_snackbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DesignLayoutSnackbarBinding bind(@NonNull View rootView) {
    // The only check, since there are no child lookups. Without it, casting null would succeed and
    // the binding would hold a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException unless the view is a Snackbar.SnackbarLayout.
    return new DesignLayoutSnackbarBinding((Snackbar.SnackbarLayout) rootView);
  }
}
