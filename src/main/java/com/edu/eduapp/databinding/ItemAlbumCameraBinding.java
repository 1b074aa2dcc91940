/*
 * Wraps the item_album_camera layout, whose root is a SquareLayout with no bound children. Both
 * inflate overloads end in bind, which null-checks and casts the root.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.edu.eduapp.widget.SquareLayout;

public final class ItemAlbumCameraBinding implements ViewBinding {
  @NonNull
  private final SquareLayout rootView;

  private ItemAlbumCameraBinding(@NonNull SquareLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SquareLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated SquareLayout itself, because attaching is deferred to the explicit
    // addView below.
    View root = inflater.inflate(R.layout.item_album_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumCameraBinding bind(@NonNull View rootView) {
    // Without child lookups, this check alone rejects a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException unless the root is a SquareLayout.
    return new ItemAlbumCameraBinding((SquareLayout) rootView);
  }
}
