/*
 * Gives typed access to the five required views of the activity_image_preview layout: three image
 * views, a title and a ViewPagerFixed pager. inflate produces the tree and bind resolves each
 * child in turn. bind builds the instance only when all five are present and otherwise throws,
 * naming the first missing one. The fields are final and set only by the private constructor.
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
import com.edu.eduapp.widget.ViewPagerFixed;

public final class ActivityImagePreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionDiscard;

  @NonNull
  public final ImageView actionEdit;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView title;

  @NonNull
  public final ViewPagerFixed vpPhotos;

  private ActivityImagePreviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionDiscard, @NonNull ImageView actionEdit, @NonNull ImageView imgBack,
      @NonNull TextView title, @NonNull ViewPagerFixed vpPhotos) {
    this.rootView = rootView;
    this.actionDiscard = actionDiscard;
    this.actionEdit = actionEdit;
    this.imgBack = imgBack;
    this.title = title;
    this.vpPhotos = vpPhotos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches by itself; attaching happens by hand below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImagePreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its binding name; a missing view leaves the block to the error below.
    int id;
    String missingId;
    missingId: {
      // Names in the error are field names, so action_discard reports as actionDiscard. If it and
      // vp_photos were both missing, only actionDiscard would be named, since it is checked first.
      id = R.id.action_discard;
      missingId = "actionDiscard";
      ImageView actionDiscard = rootView.findViewById(id);
      if (actionDiscard == null) {
        break missingId;
      }

      id = R.id.action_edit;
      missingId = "actionEdit";
      ImageView actionEdit = rootView.findViewById(id);
      if (actionEdit == null) {
        break missingId;
      }

      id = R.id.img_back;
      missingId = "imgBack";
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.title;
      missingId = "title";
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vp_photos;
      missingId = "vpPhotos";
      ViewPagerFixed vpPhotos = rootView.findViewById(id);
      if (vpPhotos == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, or it throws ClassCastException.
      return new ActivityImagePreviewBinding((LinearLayout) rootView, actionDiscard, actionEdit,
          imgBack, title, vpPhotos);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
