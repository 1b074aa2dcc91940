/*
 * Binds the item_main_service_special layout: a QMUIFrameLayout root holding one com.youth.banner
 * Banner. bind keeps the labeled-block form even for a single lookup. A missing banner id
 * therefore surfaces as "Missing required view with ID: banner".
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.youth.banner.Banner;

/**
 * 专享服务
 */
public final class ItemMainServiceSpecialBinding implements ViewBinding {
  @NonNull
  private final QMUIFrameLayout rootView;

  @NonNull
  public final Banner banner;

  private ItemMainServiceSpecialBinding(@NonNull QMUIFrameLayout rootView,
      @NonNull Banner banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @Override
  @NonNull
  public QMUIFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainServiceSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainServiceSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. addView attaches the root when requested, and
    // that call needs a non-null parent.
    View root = inflater.inflate(R.layout.item_main_service_special, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainServiceSpecialBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    missingId: {
      id = R.id.banner;
      missingName = "banner";
      Banner banner = (Banner) rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      // A root that is not a QMUIFrameLayout throws ClassCastException here, just as a banner view
      // that is not a Banner does at its lookup.
      return new ItemMainServiceSpecialBinding((QMUIFrameLayout) rootView, banner);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
