/*
 * Binds the collections_gridview layout, whose root is a FitGridView, and exposes one further
 * FitGridView found by id. inflate creates the view and passes it to bind, which checks that
 * single lookup and builds the binding.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.ceryle.fitgridview.FitGridView;

import com.edu.eduapp.R;

public final class CollectionsGridviewBinding implements ViewBinding {
  @NonNull
  private final FitGridView rootView;

  @NonNull
  public final FitGridView gridView;

  private CollectionsGridviewBinding(@NonNull FitGridView rootView,
      @NonNull FitGridView gridView) {
    this.rootView = rootView;
    this.gridView = gridView;
  }

  @Override
  @NonNull
  public FitGridView getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectionsGridviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached root: nothing is attached and no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectionsGridviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.collections_gridview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectionsGridviewBinding bind(@NonNull View rootView) {
    // findViewById also matches rootView itself, so if the root carries this id, gridView and the
    // root are the same object.
    FitGridView gridView = rootView.findViewById(R.id.gridView);
    if (gridView == null) {
      // With only one lookup there is no labeled block; the field name is thrown directly.
      throw new NullPointerException("Missing required view with ID: ".concat("gridView"));
    }

    // The root must be a FitGridView or this cast throws ClassCastException.
    return new CollectionsGridviewBinding((FitGridView) rootView, gridView);
  }
}
