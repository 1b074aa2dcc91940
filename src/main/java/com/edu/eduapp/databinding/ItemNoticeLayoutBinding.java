/*
 * Wraps the notice item layout, whose root is a LinearLayout, in an object that exposes eight of
 * its child views as final fields, so callers skip repeated lookups. Both inflate overloads end in
 * bind. bind looks up each child by ID in a fixed order and either builds the binding or throws,
 * naming the first view it could not find. The object holds view references only and keeps no
 * other state.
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
import com.edu.eduapp.base.custom.RatioRoundImageView;

public final class ItemNoticeLayoutBinding implements ViewBinding {
  /**
   * Root of the tree that every other field was found in; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bm;

  @NonNull
  public final TextView content;

  @NonNull
  public final View dividing;

  @NonNull
  public final View dividing2;

  @NonNull
  public final TextView lookDetail;

  /**
   * Typed as the app's custom image view, so bind fails with a ClassCastException if the layout
   * puts a different view class under R.id.picture.
   */
  @NonNull
  public final RatioRoundImageView picture;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ItemNoticeLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView bm,
      @NonNull TextView content, @NonNull View dividing, @NonNull View dividing2,
      @NonNull TextView lookDetail, @NonNull RatioRoundImageView picture, @NonNull TextView time,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.bm = bm;
    this.content = content;
    this.dividing = dividing;
    this.dividing2 = dividing2;
    this.lookDetail = lookDetail;
    this.picture = picture;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is left
    // detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout parameters can be built from it, but attaching is
    // always done by the explicit addView below; that keeps the returned view the layout root
    // rather than the parent. When attachToParent is true, parent must not be null or addView
    // throws.
    View root = inflater.inflate(R.layout.item_notice_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoticeLayoutBinding bind(@NonNull View rootView) {
    // The name of each view is recorded before its lookup so the first missing one is reported.
    String missingId;
    // Labeled block: any failed lookup breaks out to the throw after it, skipping the constructor
    // call.
    missingId: {
      missingId = "bm";
      TextView bm = (TextView) rootView.findViewById(R.id.bm);
      if (bm == null) {
        break missingId;
      }

      missingId = "content";
      TextView content = (TextView) rootView.findViewById(R.id.content);
      if (content == null) {
        break missingId;
      }

      missingId = "dividing";
      View dividing = rootView.findViewById(R.id.dividing);
      if (dividing == null) {
        break missingId;
      }

      missingId = "dividing2";
      View dividing2 = rootView.findViewById(R.id.dividing2);
      if (dividing2 == null) {
        break missingId;
      }

      missingId = "lookDetail";
      TextView lookDetail = (TextView) rootView.findViewById(R.id.lookDetail);
      if (lookDetail == null) {
        break missingId;
      }

      missingId = "picture";
      RatioRoundImageView picture = (RatioRoundImageView) rootView.findViewById(R.id.picture);
      if (picture == null) {
        break missingId;
      }

      missingId = "time";
      TextView time = (TextView) rootView.findViewById(R.id.time);
      if (time == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = (TextView) rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root class raises
      // ClassCastException here even though all eight children were found.
      return new ItemNoticeLayoutBinding((LinearLayout) rootView, bm, content, dividing, dividing2,
          lookDetail, picture, time, title);
    }
    // Reached only through a break; the message carries the field name, e.g. a missing
    // R.id.lookDetail gives 'Missing required view with ID: lookDetail'.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
