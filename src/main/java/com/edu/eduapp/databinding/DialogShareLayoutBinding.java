/*
 * Binds the dialog_share_layout layout: a LinearLayout root holding an ImageView, closePage, and
 * six LinearLayout entries. Both inflate methods inflate the layout and end in bind, which can
 * also wrap a view inflated elsewhere. bind searches the root and its descendants for seven IDs in
 * a fixed order and throws a NullPointerException naming the first one absent, so a returned
 * instance never has a null field. The six entries are typed as LinearLayout containers, so click
 * handling or content changes act on the whole container, set by the caller.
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

public final class DialogShareLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closePage;

  @NonNull
  public final LinearLayout shareDd;

  @NonNull
  public final LinearLayout shareQq;

  @NonNull
  public final LinearLayout shareQqZone;

  @NonNull
  public final LinearLayout shareWb;

  @NonNull
  public final LinearLayout shareWx;

  @NonNull
  public final LinearLayout shareWxFriend;

  private DialogShareLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView closePage,
      @NonNull LinearLayout shareDd, @NonNull LinearLayout shareQq,
      @NonNull LinearLayout shareQqZone, @NonNull LinearLayout shareWb,
      @NonNull LinearLayout shareWx, @NonNull LinearLayout shareWxFriend) {
    this.rootView = rootView;
    this.closePage = closePage;
    this.shareDd = shareDd;
    this.shareQq = shareQq;
    this.shareQqZone = shareQqZone;
    this.shareWb = shareWb;
    this.shareWx = shareWx;
    this.shareWxFriend = shareWxFriend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout parameters and detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; attaching is done afterwards through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_share_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is missing.
    String missingId;
    // Lookups run closePage, shareDd, shareQq, shareQqZone, shareWb, shareWx, shareWxFriend; the
    // first null ends the block and later IDs are not searched.
    missingId: {
      missingId = "closePage";
      ImageView closePage = rootView.findViewById(R.id.closePage);
      if (closePage == null) {
        break missingId;
      }

      missingId = "shareDd";
      // IDs use underscores while fields and messages use the camel-case field name: a missing
      // share_qq_zone view is reported as "Missing required view with ID: shareQqZone", so search
      // the layout for the underscore form when tracing the error.
      LinearLayout shareDd = rootView.findViewById(R.id.share_dd);
      if (shareDd == null) {
        break missingId;
      }

      missingId = "shareQq";
      LinearLayout shareQq = rootView.findViewById(R.id.share_qq);
      if (shareQq == null) {
        break missingId;
      }

      missingId = "shareQqZone";
      LinearLayout shareQqZone = rootView.findViewById(R.id.share_qq_zone);
      if (shareQqZone == null) {
        break missingId;
      }

      missingId = "shareWb";
      LinearLayout shareWb = rootView.findViewById(R.id.share_wb);
      if (shareWb == null) {
        break missingId;
      }

      missingId = "shareWx";
      LinearLayout shareWx = rootView.findViewById(R.id.share_wx);
      if (shareWx == null) {
        break missingId;
      }

      missingId = "shareWxFriend";
      LinearLayout shareWxFriend = rootView.findViewById(R.id.share_wx_friend);
      if (shareWxFriend == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; another type throws ClassCastException.
      return new DialogShareLayoutBinding((LinearLayout) rootView, closePage, shareDd, shareQq,
          shareQqZone, shareWb, shareWx, shareWxFriend);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
