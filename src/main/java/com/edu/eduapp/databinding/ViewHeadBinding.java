/*
 * Wraps the view_head layout, a RelativeLayout holding an ImageView ivFrame and a RoundedImageView
 * ivHead, so callers reach both as typed fields instead of repeating lookups. Either inflate
 * overload builds the tree and passes its root to bind, which finds each child by ID and builds
 * the holder. bind can also be called directly on a tree inflated elsewhere.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ViewHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFrame;

  @NonNull
  public final RoundedImageView ivHead;

  private ViewHeadBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivFrame,
      @NonNull RoundedImageView ivHead) {
    this.rootView = rootView;
    this.ivFrame = ivFrame;
    this.ivHead = ivHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which is
    // what bind expects. The parent, if given, only supplies layout params. When attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.view_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeadBinding bind(@NonNull View rootView) {
    int id;
    String name;
    // Lookups run in order, and the first null leaves this block with id and name still set for
    // that view; a tree without ivHead throws "Missing required view with ID: ivHead".
    missingId: {
      id = R.id.ivFrame;
      name = "ivFrame";
      ImageView ivFrame = rootView.findViewById(id);
      if (ivFrame == null) {
        break missingId;
      }

      id = R.id.ivHead;
      name = "ivHead";
      RoundedImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      // rootView must itself be a RelativeLayout, or this cast throws ClassCastException.
      return new ViewHeadBinding((RelativeLayout) rootView, ivFrame, ivHead);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
