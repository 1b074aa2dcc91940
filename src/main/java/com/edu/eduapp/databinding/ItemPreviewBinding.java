/*
 * Binds the image preview item: a FrameLayout root holding a ZoomImageView, exposed as ivPager.
 * inflate and bind follow the same path as the other bindings, and bind fails if that one view is
 * absent.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.edu.eduapp.widget.ZoomImageView;

public final class ItemPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as the app's ZoomImageView, so the layout must use that class under R.id.iv_pager or
   * bind throws ClassCastException.
   */
  @NonNull
  public final ZoomImageView ivPager;

  private ItemPreviewBinding(@NonNull FrameLayout rootView, @NonNull ZoomImageView ivPager) {
    this.rootView = rootView;
    this.ivPager = ivPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is left to addView so the
    // FrameLayout root is what gets bound.
    View root = inflater.inflate(R.layout.item_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreviewBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "ivPager";
      ZoomImageView ivPager = (ZoomImageView) rootView.findViewById(R.id.iv_pager);
      if (ivPager == null) {
        break missingId;
      }

      return new ItemPreviewBinding((FrameLayout) rootView, ivPager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
