/*
 * Wraps the item_main_service_daiban_loading layout, whose root is the app's ShimmerLayout. The
 * binding holds only that root and looks up no children.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.edu.eduapp.widget.ShimmerLayout;

/**
 * 代办的骨架屏加载布局
 */
public final class ItemMainServiceDaibanLoadingBinding implements ViewBinding {
  @NonNull
  private final ShimmerLayout rootView;

  private ItemMainServiceDaibanLoadingBinding(@NonNull ShimmerLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainServiceDaibanLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainServiceDaibanLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent provide layout params. Attachment is done
    // separately by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_main_service_daiban_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainServiceDaibanLoadingBinding bind(@NonNull View rootView) {
    // A null root fails here with a named exception; a root that is not a ShimmerLayout fails at
    // the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemMainServiceDaibanLoadingBinding((ShimmerLayout) rootView);
  }
}
