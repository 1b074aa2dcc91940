/*
 * Turns the filter_item_layout resource, rooted at a FrameLayout, into a holder of typed
 * references to its eight views. The inflate overloads build the tree and delegate to bind. bind
 * finds each view by ID in a fixed order and constructs the instance only after all eight lookups
 * succeed; otherwise it throws, naming the first missing view.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;

public final class FilterItemLayoutBinding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout, so a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout filterRoot;

  @NonNull
  public final ImageView filterThumbFavorite;

  @NonNull
  public final FrameLayout filterThumbFavoriteLayout;

  @NonNull
  public final ImageView filterThumbImage;

  @NonNull
  public final TextView filterThumbName;

  @NonNull
  public final FrameLayout filterThumbSelected;

  /**
   * Declared as a plain View, so any widget type carrying that ID satisfies the lookup without a
   * cast failure.
   */
  @NonNull
  public final View filterThumbSelectedBg;

  @NonNull
  public final ImageView filterThumbSelectedIcon;

  private FilterItemLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout filterRoot, @NonNull ImageView filterThumbFavorite,
      @NonNull FrameLayout filterThumbFavoriteLayout, @NonNull ImageView filterThumbImage,
      @NonNull TextView filterThumbName, @NonNull FrameLayout filterThumbSelected,
      @NonNull View filterThumbSelectedBg, @NonNull ImageView filterThumbSelectedIcon) {
    this.rootView = rootView;
    this.filterRoot = filterRoot;
    this.filterThumbFavorite = filterThumbFavorite;
    this.filterThumbFavoriteLayout = filterThumbFavoriteLayout;
    this.filterThumbImage = filterThumbImage;
    this.filterThumbName = filterThumbName;
    this.filterThumbSelected = filterThumbSelected;
    this.filterThumbSelectedBg = filterThumbSelectedBg;
    this.filterThumbSelectedIcon = filterThumbSelectedIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root without a parent and without container layout params; the caller
    // attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching is done below, so it
    // depends solely on attachToParent.
    View root = inflater.inflate(R.layout.filter_item_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first, so the exception names the first missing view.
    String missingId;
    // Each failed lookup leaves this labeled block by break, so the constructor call is skipped
    // and control falls to the throw.
    missing: {
      missingId = "filterRoot";
      // findViewById also checks the root itself, so the root can satisfy this lookup if it
      // carries the filter_root ID; in that case filterRoot and getRoot() refer to one view.
      FrameLayout filterRoot = rootView.findViewById(R.id.filter_root);
      if (filterRoot == null) {
        break missing;
      }

      missingId = "filterThumbFavorite";
      ImageView filterThumbFavorite = rootView.findViewById(R.id.filter_thumb_favorite);
      if (filterThumbFavorite == null) {
        break missing;
      }

      missingId = "filterThumbFavoriteLayout";
      // The recorded name is the camel-case field name, so a missing filter_thumb_favorite_layout
      // is reported as filterThumbFavoriteLayout.
      FrameLayout filterThumbFavoriteLayout = rootView.findViewById(R.id.filter_thumb_favorite_layout);
      if (filterThumbFavoriteLayout == null) {
        break missing;
      }

      missingId = "filterThumbImage";
      ImageView filterThumbImage = rootView.findViewById(R.id.filter_thumb_image);
      if (filterThumbImage == null) {
        break missing;
      }

      missingId = "filterThumbName";
      TextView filterThumbName = rootView.findViewById(R.id.filter_thumb_name);
      if (filterThumbName == null) {
        break missing;
      }

      missingId = "filterThumbSelected";
      FrameLayout filterThumbSelected = rootView.findViewById(R.id.filter_thumb_selected);
      if (filterThumbSelected == null) {
        break missing;
      }

      missingId = "filterThumbSelectedBg";
      View filterThumbSelectedBg = rootView.findViewById(R.id.filter_thumb_selected_bg);
      if (filterThumbSelectedBg == null) {
        break missing;
      }

      missingId = "filterThumbSelectedIcon";
      ImageView filterThumbSelectedIcon = rootView.findViewById(R.id.filter_thumb_selected_icon);
      if (filterThumbSelectedIcon == null) {
        break missing;
      }

      return new FilterItemLayoutBinding((FrameLayout) rootView, filterRoot, filterThumbFavorite,
          filterThumbFavoriteLayout, filterThumbImage, filterThumbName, filterThumbSelected,
          filterThumbSelectedBg, filterThumbSelectedIcon);
    }
    // Reached only through a break. For example, if filterThumbName is missing, filterRoot through
    // filterThumbImage were found, the three later lookups never ran, and the message ends in
    // "filterThumbName".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
