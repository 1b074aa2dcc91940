/*
 * Binds item_main_service_banner, a FrameLayout that contains a Banner from the youth banner
 * library and the app's IndicatorView. bind resolves the two by id in that order and throws,
 * naming the first one absent. The binding holds both views but sets no listener tying them
 * together, so any link between them is up to the caller.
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
import com.edu.eduapp.widget.IndicatorView;
import com.youth.banner.Banner;

public final class ItemMainServiceBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final IndicatorView indicatorView;

  private ItemMainServiceBannerBinding(@NonNull FrameLayout rootView, @NonNull Banner banner,
      @NonNull IndicatorView indicatorView) {
    this.rootView = rootView;
    this.banner = banner;
    this.indicatorView = indicatorView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainServiceBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainServiceBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. When attachToParent is true, the parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_main_service_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainServiceBannerBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "banner";
      // Assigned from the generic findViewById, so a view with this id that is not a Banner raises
      // ClassCastException here rather than the missing-id error.
      Banner banner = rootView.findViewById(R.id.banner);
      if (banner == null) {
        break missingId;
      }

      missingId = "indicatorView";
      IndicatorView indicatorView = rootView.findViewById(R.id.indicatorView);
      if (indicatorView == null) {
        break missingId;
      }

      // Both children were found; the root must be a FrameLayout for this cast to succeed.
      return new ItemMainServiceBannerBinding((FrameLayout) rootView, banner, indicatorView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
