/*
 * Wraps the item_used_service_loading layout, whose root is a ShimmerLayout, without looking up
 * any child views.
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

public final class ItemUsedServiceLoadingBinding implements ViewBinding {
  @NonNull
  private final ShimmerLayout rootView;

  private ItemUsedServiceLoadingBinding(@NonNull ShimmerLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUsedServiceLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUsedServiceLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the ShimmerLayout root rather than the parent, so the cast in
    // bind applies to the inflated view.
    View root = inflater.inflate(R.layout.item_used_service_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUsedServiceLoadingBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation, so a null argument is caught here with the message
    // "rootView"; a non-null root that is not a ShimmerLayout fails the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemUsedServiceLoadingBinding((ShimmerLayout) rootView);
  }
}
