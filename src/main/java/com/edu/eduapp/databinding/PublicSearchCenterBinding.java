/*
 * Binds the centered search bar layout: a LinearLayout root with an icon, an inner LinearLayout
 * and a text view. inflate builds the tree, optionally adds it to a parent, and hands the root to
 * bind. bind resolves the three children in field order and casts the root, so the layout must
 * keep a LinearLayout root and all three IDs.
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

public final class PublicSearchCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCenter;

  /**
   * A LinearLayout distinct in ID from the root. Because the lookup also checks the root, it could
   * be the root if the root were given this ID.
   */
  @NonNull
  public final LinearLayout llCenter;

  @NonNull
  public final TextView tvCenter;

  private PublicSearchCenterBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCenter,
      @NonNull LinearLayout llCenter, @NonNull TextView tvCenter) {
    this.rootView = rootView;
    this.ivCenter = ivCenter;
    this.llCenter = llCenter;
    this.tvCenter = tvCenter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicSearchCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicSearchCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only, and attaching is handled below, so this call returns
    // the layout's own root.
    View root = inflater.inflate(R.layout.public_search_center, parent, false);
    if (attachToParent) {
      // attachToParent set to true is only valid with a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicSearchCenterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    missing: {
      // missingId is assigned before each lookup. If ivCenter and llCenter resolve but
      // R.id.tv_center does not, the exception reads "Missing required view with ID: tvCenter".
      missingId = "ivCenter";
      ImageView ivCenter = rootView.findViewById(R.id.iv_center);
      if (ivCenter == null) {
        break missing;
      }

      missingId = "llCenter";
      LinearLayout llCenter = rootView.findViewById(R.id.ll_center);
      if (llCenter == null) {
        break missing;
      }

      missingId = "tvCenter";
      TextView tvCenter = rootView.findViewById(R.id.tv_center);
      if (tvCenter == null) {
        break missing;
      }

      // Runs only after all three children are found. The cast to LinearLayout then throws
      // ClassCastException for any other root type.
      return new PublicSearchCenterBinding((LinearLayout) rootView, ivCenter, llCenter, tvCenter);
    }
    // Reached only through a break, with missingId naming the first absent child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
