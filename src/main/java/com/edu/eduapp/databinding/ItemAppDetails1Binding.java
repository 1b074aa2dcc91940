/*
 * Binds an item layout with a LinearLayout root holding two TextViews, an ImageView and a nested
 * LinearLayout. inflate builds the tree and bind resolves the four children by ID in order,
 * returning the binding or throwing for the first one absent.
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

public final class ItemAppDetails1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final LinearLayout service;

  private ItemAppDetails1Binding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull TextView name, @NonNull ImageView picture, @NonNull LinearLayout service) {
    this.rootView = rootView;
    this.content = content;
    this.name = name;
    this.picture = picture;
    this.service = service;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppDetails1Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is inflated without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppDetails1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned View is the layout root; attaching is done by addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_app_details_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppDetails1Binding bind(@NonNull View rootView) {
    String missingId;
    // Each lookup first records its field name in missingId; if content and name exist but picture
    // does not, the thrown message ends with picture.
    missingId: {
      missingId = "content";
      TextView content = (TextView) rootView.findViewById(R.id.content);
      if (content == null) {
        break missingId;
      }

      missingId = "name";
      TextView name = (TextView) rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      missingId = "picture";
      ImageView picture = (ImageView) rootView.findViewById(R.id.picture);
      if (picture == null) {
        break missingId;
      }

      missingId = "service";
      LinearLayout service = (LinearLayout) rootView.findViewById(R.id.service);
      if (service == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout; a different root type throws ClassCastException here.
      return new ItemAppDetails1Binding((LinearLayout) rootView, content, name, picture, service);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
