/*
 * Wraps the views of the item_search_contact layout in one object, so callers reach its five child
 * views through final fields instead of looking each one up again. Both inflate overloads end in
 * bind, which searches the given root for every required child and either builds the binding or
 * throws, naming the first absent one. Only bind reaches the private constructor, so every field
 * of a returned binding holds a found, non-null view. The root must be a LinearLayout, because
 * bind casts it.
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
import com.edu.eduapp.widget.CircleImageView;

/**
 * A view binding for the item_search_contact.xml layout file.
 */
public final class ItemSearchContactBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot; it is the same view that was passed to
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The "iv_head" ID field.
   */
  @NonNull
  public final CircleImageView ivHead;

  /**
   * The "iv_type" ID field.
   */
  @NonNull
  public final ImageView ivType;

  /**
   * The "ll_relationship" ID field.
   */
  @NonNull
  public final LinearLayout llRelationship;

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

  private ItemSearchContactBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView ivHead,
      @NonNull ImageView ivType, @NonNull LinearLayout llRelationship,
      @NonNull TextView tvInformation, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivType = ivType;
    this.llRelationship = llRelationship;
    this.tvInformation = tvInformation;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static ItemSearchContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own top view rather than the parent, which
    // bind needs for its cast; a given parent still supplies layout params. When attachToParent is
    // true, parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.item_search_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchContactBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so a failed lookup reports the missing view.
    String missingId;
    missingId: {
      missingId = "ivHead";
      // findViewById checks rootView itself and its descendants; the first null leaves the block,
      // so the views after it are never looked up.
      CircleImageView ivHead = rootView.findViewById(R.id.iv_head);
      if (ivHead == null) {
        break missingId;
      }

      missingId = "ivType";
      ImageView ivType = rootView.findViewById(R.id.iv_type);
      if (ivType == null) {
        break missingId;
      }

      missingId = "llRelationship";
      LinearLayout llRelationship = rootView.findViewById(R.id.ll_relationship);
      if (llRelationship == null) {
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

      // A root that is not a LinearLayout throws ClassCastException here, even when all five
      // children were found.
      return new ItemSearchContactBinding((LinearLayout) rootView, ivHead, ivType, llRelationship,
          tvInformation, tvName);
    }
    // The message carries the field name, not the resource ID: with iv_head present and iv_type
    // absent it reads "Missing required view with ID: ivType".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
