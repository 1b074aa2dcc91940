/*
 * Wraps the item_service_hotspot_content layout, exposing five required children of a LinearLayout
 * root as final fields. Both inflate overloads lead to bind, which searches the root for each
 * child in a fixed order and stops at the first absent one. Only a complete set reaches the
 * private constructor, so every field of a returned binding is non-null.
 * ItemServiceHotspotContentNoImgBinding repeats the same lookups without image.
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

public final class ItemServiceHotspotContentBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The "bm" ID field.
   */
  @NonNull
  public final TextView bm;

  /**
   * The "image" ID field.
   */
  @NonNull
  public final ImageView image;

  /**
   * The "layout_item" ID field.
   */
  @NonNull
  public final LinearLayout layoutItem;

  /**
   * The "releaseTime" ID field.
   */
  @NonNull
  public final TextView releaseTime;

  /**
   * The "title" ID field.
   */
  @NonNull
  public final TextView title;

  private ItemServiceHotspotContentBinding(@NonNull LinearLayout rootView, @NonNull TextView bm,
      @NonNull ImageView image, @NonNull LinearLayout layoutItem, @NonNull TextView releaseTime,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.bm = bm;
    this.image = image;
    this.layoutItem = layoutItem;
    this.releaseTime = releaseTime;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceHotspotContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceHotspotContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than the parent; a given parent only
    // supplies layout params, and attachToParent true requires it to be non-null.
    View root = inflater.inflate(R.layout.item_service_hotspot_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceHotspotContentBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so a failed lookup reports the missing view.
    String missingId;
    missingId: {
      missingId = "bm";
      // bm is checked first, so if it and later views are all absent, only bm is reported.
      TextView bm = rootView.findViewById(R.id.bm);
      if (bm == null) {
        break missingId;
      }

      missingId = "image";
      // A view with this ID that is not an ImageView throws ClassCastException rather than being
      // reported as missing.
      ImageView image = rootView.findViewById(R.id.image);
      if (image == null) {
        break missingId;
      }

      missingId = "layoutItem";
      // The field name layoutItem differs from the resource ID layout_item; the error text uses
      // the field name.
      LinearLayout layoutItem = rootView.findViewById(R.id.layout_item);
      if (layoutItem == null) {
        break missingId;
      }

      missingId = "releaseTime";
      TextView releaseTime = rootView.findViewById(R.id.releaseTime);
      if (releaseTime == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      // The LinearLayout cast on the root runs only after all five children were found.
      return new ItemServiceHotspotContentBinding((LinearLayout) rootView, bm, image, layoutItem,
          releaseTime, title);
    }
    // Example: with bm, image and layout_item found but releaseTime absent, the message is
    // "Missing required view with ID: releaseTime", and title is never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
