/*
 * Holds typed references to the filter item: a LinearLayout root and six children, namely a
 * CircleImageView, an ImageView, a RoundedImageView, a nested LinearLayout, a FrameLayout and a
 * TextView. Both inflate overloads build the tree from R.layout.item_filter and pass it to bind.
 * bind finds each child by id in a fixed order and hands them to the private constructor only when
 * all six exist. Otherwise it throws NullPointerException naming the first missing field.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.edu.eduapp.widget.CircleImageView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The app's own CircleImageView, found under R.id.iv_image.
   */
  @NonNull
  public final CircleImageView ivImage;

  @NonNull
  public final ImageView ivSelect;

  /**
   * A RoundedImageView from the makeramen library, found under R.id.iv_select_bg.
   */
  @NonNull
  public final RoundedImageView ivSelectBg;

  /**
   * A LinearLayout that is a child of the root and is looked up separately under
   * R.id.ll_filter_adapter.
   */
  @NonNull
  public final LinearLayout llFilterAdapter;

  @NonNull
  public final FrameLayout llWrap;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so instances come only from bind. It stores each reference as given.
   */
  private ItemFilterBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView ivImage,
      @NonNull ImageView ivSelect, @NonNull RoundedImageView ivSelectBg,
      @NonNull LinearLayout llFilterAdapter, @NonNull FrameLayout llWrap,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivSelect = ivSelect;
    this.ivSelectBg = ivSelectBg;
    this.llFilterAdapter = llFilterAdapter;
    this.llWrap = llWrap;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching happens in the addView below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its field name.
    int id;
    String missingId;
    missingId: {
      // The lookups run ivImage, ivSelect, ivSelectBg, llFilterAdapter, llWrap, tvName. For
      // example, with R.id.ll_wrap absent, four views are found and the exception names "llWrap",
      // so tvName is never looked up.
      id = R.id.iv_image;
      CircleImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        missingId = "ivImage";
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        missingId = "ivSelect";
        break missingId;
      }

      id = R.id.iv_select_bg;
      RoundedImageView ivSelectBg = rootView.findViewById(id);
      if (ivSelectBg == null) {
        missingId = "ivSelectBg";
        break missingId;
      }

      id = R.id.ll_filter_adapter;
      LinearLayout llFilterAdapter = rootView.findViewById(id);
      if (llFilterAdapter == null) {
        missingId = "llFilterAdapter";
        break missingId;
      }

      id = R.id.ll_wrap;
      FrameLayout llWrap = rootView.findViewById(id);
      if (llWrap == null) {
        missingId = "llWrap";
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        missingId = "tvName";
        break missingId;
      }

      // Reached only when all six lookups returned non-null. The cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ItemFilterBinding((LinearLayout) rootView, ivImage, ivSelect, ivSelectBg,
          llFilterAdapter, llWrap, tvName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
