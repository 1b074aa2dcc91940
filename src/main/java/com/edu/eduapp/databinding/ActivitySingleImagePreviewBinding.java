/*
 * Binds the single image preview layout, whose root is a DragFrameLayout holding one
 * ZoomImageView. Both inflate overloads end in bind, so the image view is checked on every path
 * before an instance is returned.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.edu.eduapp.widget.DragFrameLayout;
import com.edu.eduapp.widget.ZoomImageView;

public final class ActivitySingleImagePreviewBinding implements ViewBinding {
  @NonNull
  private final DragFrameLayout rootView;

  @NonNull
  public final ZoomImageView imageView;

  private ActivitySingleImagePreviewBinding(@NonNull DragFrameLayout rootView,
      @NonNull ZoomImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public DragFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySingleImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingleImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached; the check below attaches it to the parent only on request.
    View root = inflater.inflate(R.layout.activity_single_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySingleImagePreviewBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    missingId: {
      id = R.id.image_view;
      // The reported name is the field name imageView, not the resource name image_view used for
      // the lookup, so the error text differs from the ID.
      missingName = "imageView";
      ZoomImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a DragFrameLayout.
      return new ActivitySingleImagePreviewBinding((DragFrameLayout) rootView, imageView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
