/*
 * Binds an item layout whose root is a QMUIFrameLayout holding a BitmapImageView, a TextView, a
 * FrameLayout and a ShapeTextView. inflate builds the tree from the layout resource and bind looks
 * up the four children by ID, returning a binding only when each one is present. getRoot returns
 * the QMUIFrameLayout type, so callers can use its methods without a cast.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.edu.eduapp.base.custom.BitmapImageView;
import com.hjq.shape.view.ShapeTextView;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;

public final class ItemBannerLayoutBinding implements ViewBinding {
  @NonNull
  private final QMUIFrameLayout rootView;

  @NonNull
  public final BitmapImageView bannerImage;

  @NonNull
  public final TextView bannerTitle;

  @NonNull
  public final FrameLayout bannerTitleLayout;

  @NonNull
  public final ShapeTextView lookDetail;

  private ItemBannerLayoutBinding(@NonNull QMUIFrameLayout rootView,
      @NonNull BitmapImageView bannerImage, @NonNull TextView bannerTitle,
      @NonNull FrameLayout bannerTitleLayout, @NonNull ShapeTextView lookDetail) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.bannerTitle = bannerTitle;
    this.bannerTitleLayout = bannerTitleLayout;
    this.lookDetail = lookDetail;
  }

  @Override
  @NonNull
  public QMUIFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root has no container layout params until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout root rather than the parent; addView then attaches it
    // on request and requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    // Lookups run in field order and stop at the first null; with bannerTitle missing, the message
    // ends with bannerTitle and the later two are never searched.
    missingId: {
      missingId = "bannerImage";
      BitmapImageView bannerImage = (BitmapImageView) rootView.findViewById(R.id.bannerImage);
      if (bannerImage == null) {
        break missingId;
      }

      missingId = "bannerTitle";
      TextView bannerTitle = (TextView) rootView.findViewById(R.id.bannerTitle);
      if (bannerTitle == null) {
        break missingId;
      }

      missingId = "bannerTitleLayout";
      FrameLayout bannerTitleLayout = (FrameLayout) rootView.findViewById(R.id.bannerTitleLayout);
      if (bannerTitleLayout == null) {
        break missingId;
      }

      missingId = "lookDetail";
      ShapeTextView lookDetail = (ShapeTextView) rootView.findViewById(R.id.lookDetail);
      if (lookDetail == null) {
        break missingId;
      }

      // The root must be a QMUIFrameLayout, or this cast throws ClassCastException.
      return new ItemBannerLayoutBinding((QMUIFrameLayout) rootView, bannerImage, bannerTitle,
          bannerTitleLayout, lookDetail);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
