/*
 * Wraps the item_search_group layout so callers reach its three child views through final fields.
 * inflate produces the layout's top view and passes it to bind, which finds each required child in
 * turn and builds the binding only when all of them exist. Any missing child ends binding with a
 * NullPointerException that names its field. The root must be a LinearLayout, since bind casts it
 * before calling the private constructor.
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
import com.edu.eduapp.widget.CircleImageView;

/**
 * A view binding for the item_search_group.xml layout file.
 */
public final class ItemSearchGroupBinding implements ViewBinding {
  /**
   * Top view of the layout, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The "iv_head" ID field.
   */
  @NonNull
  public final CircleImageView ivHead;

  /**
   * The "tv_information" ID field.
   */
  @NonNull
  public final TextView tvInformation;

  /**
   * The "tv_name" ID field.
   */
  @NonNull
  public final TextView tvName;

  private ItemSearchGroupBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView ivHead,
      @NonNull TextView tvInformation, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvInformation = tvInformation;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's own root instead of the parent; a non-null
    // parent only supplies layout params, and attachToParent true requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_search_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchGroupBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so a failed lookup reports the missing view.
    String missingId;
    missingId: {
      missingId = "ivHead";
      // Lookups run in a fixed order, ivHead first; the first null leaves the block, skipping the
      // rest.
      CircleImageView ivHead = rootView.findViewById(R.id.iv_head);
      if (ivHead == null) {
        break missingId;
      }

      missingId = "tvInformation";
      TextView tvInformation = rootView.findViewById(R.id.tv_information);
      if (tvInformation == null) {
        break missingId;
      }

      missingId = "tvName";
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all three children were found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ItemSearchGroupBinding((LinearLayout) rootView, ivHead, tvInformation, tvName);
    }
    // Reports the field name rather than the resource ID: with iv_head and tv_information found
    // but tv_name absent, the message is "Missing required view with ID: tvName".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
