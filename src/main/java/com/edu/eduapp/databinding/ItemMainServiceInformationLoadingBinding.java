/*
 * Binds the item_main_service_information_loading layout: a ShimmerLayout root and one
 * ShimmerLayout, layoutItem, found by id. With a single required child, bind skips the labeled
 * block used by the other bindings and throws directly.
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
 * 资讯的骨架屏
 */
public final class ItemMainServiceInformationLoadingBinding implements ViewBinding {
  @NonNull
  private final ShimmerLayout rootView;

  @NonNull
  public final ShimmerLayout layoutItem;

  private ItemMainServiceInformationLoadingBinding(@NonNull ShimmerLayout rootView,
      @NonNull ShimmerLayout layoutItem) {
    this.rootView = rootView;
    this.layoutItem = layoutItem;
  }

  @Override
  @NonNull
  public ShimmerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainServiceInformationLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainServiceInformationLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_main_service_information_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainServiceInformationLoadingBinding bind(@NonNull View rootView) {
    // The resource id is layout_item, while the field and error name are layoutItem. The message
    // therefore names the field, not the XML id.
    ShimmerLayout layoutItem = (ShimmerLayout) rootView.findViewById(R.id.layout_item);
    if (layoutItem == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("layoutItem"));
    }

    // Both the root and layoutItem must be ShimmerLayout; a different root type fails this cast.
    return new ItemMainServiceInformationLoadingBinding((ShimmerLayout) rootView, layoutItem);
  }
}
