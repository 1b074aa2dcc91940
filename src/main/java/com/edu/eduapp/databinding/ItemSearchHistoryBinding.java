/*
 * Wraps the item_search_history layout, exposing its three text views as final fields under a
 * LinearLayout root. Both inflate overloads reach bind, which looks up the children in a fixed
 * order and stops at the first absent one. A complete set is passed to the private constructor, so
 * a returned binding never holds a null view. An absent child turns into a NullPointerException
 * that names its field.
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

public final class ItemSearchHistoryBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The "s_file_tv" ID field.
   */
  @NonNull
  public final TextView sFileTv;

  /**
   * The "s_image_tv" ID field.
   */
  @NonNull
  public final TextView sImageTv;

  /**
   * The "s_video_tv" ID field.
   */
  @NonNull
  public final TextView sVideoTv;

  private ItemSearchHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView sFileTv,
      @NonNull TextView sImageTv, @NonNull TextView sVideoTv) {
    this.rootView = rootView;
    this.sFileTv = sFileTv;
    this.sImageTv = sImageTv;
    this.sVideoTv = sVideoTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout's own root rather than the parent; attachToParent
    // true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so a failed lookup reports the missing view.
    String missingId;
    missingId: {
      missingId = "sFileTv";
      // The order of lookups decides which name is reported when several views are absent: sFileTv
      // is checked before sImageTv.
      TextView sFileTv = rootView.findViewById(R.id.s_file_tv);
      if (sFileTv == null) {
        break missingId;
      }

      missingId = "sImageTv";
      TextView sImageTv = rootView.findViewById(R.id.s_image_tv);
      if (sImageTv == null) {
        break missingId;
      }

      missingId = "sVideoTv";
      TextView sVideoTv = rootView.findViewById(R.id.s_video_tv);
      if (sVideoTv == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the layout's top view is of another
      // type.
      return new ItemSearchHistoryBinding((LinearLayout) rootView, sFileTv, sImageTv, sVideoTv);
    }
    // The field name is reported instead of the resource ID: with s_file_tv present and s_image_tv
    // absent, the message reads "Missing required view with ID: sImageTv", and s_video_tv is never
    // searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
