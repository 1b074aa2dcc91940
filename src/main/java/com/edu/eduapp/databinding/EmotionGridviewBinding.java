/*
 * Binds emotion_gridview, whose root is a FitGridView, and exposes a FitGridView found under the
 * gridView id. inflate builds the tree and passes it to bind, which performs the single lookup.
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

public final class EmotionGridviewBinding implements ViewBinding {
  @NonNull
  private final FitGridView rootView;

  @NonNull
  public final FitGridView gridView;

  private EmotionGridviewBinding(@NonNull FitGridView rootView, @NonNull FitGridView gridView) {
    this.rootView = rootView;
    this.gridView = gridView;
  }

  @Override
  @NonNull
  public FitGridView getRoot() {
    return rootView;
  }

  @NonNull
  public static EmotionGridviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmotionGridviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params for the root; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.emotion_gridview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmotionGridviewBinding bind(@NonNull View rootView) {
    // findViewById checks the view it is called on as well as its descendants. If the root itself
    // carries this id, gridView and the root are the same object.
    FitGridView gridView = rootView.findViewById(R.id.gridView);
    if (gridView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("gridView"));
    }

    // The root must be a FitGridView for the cast to succeed.
    return new EmotionGridviewBinding((FitGridView) rootView, gridView);
  }
}
