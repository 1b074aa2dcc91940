/*
 * Wraps the item_service_banner_item layout, exposing a banner image and a nested LinearLayout
 * called viewGroup under a LinearLayout root. inflate turns the layout into its top view and
 * passes it to bind, which looks up both children in order. The binding is created only when both
 * are found; otherwise bind throws, naming the first absent field.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;

public final class ItemServiceBannerItemBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; it is distinct as a field from viewGroup, which
   * is a child found by ID.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The "bannerImg" ID field.
   */
  @NonNull
  public final ImageView bannerImg;

  /**
   * The "viewGroup" ID field.
   */
  @NonNull
  public final LinearLayout viewGroup;

  private ItemServiceBannerItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bannerImg, @NonNull LinearLayout viewGroup) {
    this.rootView = rootView;
    this.bannerImg = bannerImg;
    this.viewGroup = viewGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout root rather than the parent; attachToParent true
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_service_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceBannerItemBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so a failed lookup reports the missing view.
    String missingId;
    missingId: {
      missingId = "bannerImg";
      // findViewById also checks rootView itself, then its descendants, for the ID.
      ImageView bannerImg = rootView.findViewById(R.id.bannerImg);
      if (bannerImg == null) {
        break missingId;
      }

      missingId = "viewGroup";
      // A view with this ID that is not a LinearLayout throws ClassCastException on assignment.
      LinearLayout viewGroup = rootView.findViewById(R.id.viewGroup);
      if (viewGroup == null) {
        break missingId;
      }

      // Reached only when both children exist; the root must also be a LinearLayout for the cast.
      return new ItemServiceBannerItemBinding((LinearLayout) rootView, bannerImg, viewGroup);
    }
    // Example: with bannerImg found and viewGroup absent, the message is "Missing required view
    // with ID: viewGroup".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
