/*
 * Keeps the LinearLayout root of the empty_no_zx_layout layout and three views found under it by
 * id. Every path to an instance goes through bind. bind checks the ids one at a time and throws
 * before construction if any is absent.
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

public final class EmptyNoZxLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyContent;

  @NonNull
  public final ImageView emptyImage;

  /**
   * Looked up with R.id.ll_empty_data, though the message on failure says llEmptyData.
   */
  @NonNull
  public final LinearLayout llEmptyData;

  private EmptyNoZxLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyContent,
      @NonNull ImageView emptyImage, @NonNull LinearLayout llEmptyData) {
    this.rootView = rootView;
    this.emptyContent = emptyContent;
    this.emptyImage = emptyImage;
    this.llEmptyData = llEmptyData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyNoZxLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so the root has no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyNoZxLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only for layout params here; it must be non-null when attachToParent is true,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.empty_no_zx_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyNoZxLayoutBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // The order is emptyContent, emptyImage, llEmptyData, so with both the image and the
    // ll_empty_data view missing, the exception names emptyImage.
    missingId: {
      missingId = "emptyContent";
      TextView emptyContent = (TextView) rootView.findViewById(R.id.emptyContent);
      if (emptyContent == null) {
        break missingId;
      }

      missingId = "emptyImage";
      ImageView emptyImage = (ImageView) rootView.findViewById(R.id.emptyImage);
      if (emptyImage == null) {
        break missingId;
      }

      missingId = "llEmptyData";
      LinearLayout llEmptyData = (LinearLayout) rootView.findViewById(R.id.ll_empty_data);
      if (llEmptyData == null) {
        break missingId;
      }

      return new EmptyNoZxLayoutBinding((LinearLayout) rootView, emptyContent, emptyImage,
          llEmptyData);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
