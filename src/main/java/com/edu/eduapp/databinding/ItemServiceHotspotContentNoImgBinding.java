/*
 * Wraps the item_service_hotspot_content_no_img layout, exposing four required children of a
 * LinearLayout root as final fields. It has the same fields and lookup order as
 * ItemServiceHotspotContentBinding, minus image. inflate produces the layout's top view and bind
 * looks up each child, building the binding only when all are present. The first absent child ends
 * binding with a NullPointerException naming its field.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;

public final class ItemServiceHotspotContentNoImgBinding implements ViewBinding {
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

  private ItemServiceHotspotContentNoImgBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bm, @NonNull LinearLayout layoutItem, @NonNull TextView releaseTime,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.bm = bm;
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
  public static ItemServiceHotspotContentNoImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceHotspotContentNoImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout's own root rather than the parent; attachToParent
    // true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_service_hotspot_content_no_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceHotspotContentNoImgBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so a failed lookup reports the missing view.
    String missingId;
    missingId: {
      missingId = "bm";
      // Lookups run bm, layoutItem, releaseTime, title; the first null leaves the block with that
      // name recorded.
      TextView bm = rootView.findViewById(R.id.bm);
      if (bm == null) {
        break missingId;
      }

      missingId = "layoutItem";
      // Reported as layoutItem, not by the resource ID layout_item, if absent.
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

      // Reached only with all four children found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ItemServiceHotspotContentNoImgBinding((LinearLayout) rootView, bm, layoutItem,
          releaseTime, title);
    }
    // Example: with bm, layout_item and releaseTime found but title absent, the message is
    // "Missing required view with ID: title".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
