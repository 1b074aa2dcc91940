/*
 * Wraps a layout whose root is a single ImageView with no children. Both inflate overloads build
 * it from R.layout.item_face_gif and pass it to bind. bind only checks the root for null and casts
 * it to ImageView.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;

public final class ItemFaceGifBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private ItemFaceGifBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaceGifBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaceGifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_face_gif, parent, false);
    // The inflater never attaches, so this addView does it. It needs parent to be non-null when
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaceGifBinding bind(@NonNull View rootView) {
    // A null view is rejected here with the message "rootView". A view of the wrong type fails
    // later, at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemFaceGifBinding((ImageView) rootView);
  }
}
