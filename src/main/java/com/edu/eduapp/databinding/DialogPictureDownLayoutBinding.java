/*
 * Gives typed access to the dialog_picture_down_layout resource: a FrameLayout root holding three
 * TextViews and an ImageView. Inflating hands the root to bind, which finds cancel, content,
 * define and image by ID in that order. bind throws on the first missing one, so a returned
 * instance has every field set.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;

public final class DialogPictureDownLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView define;

  @NonNull
  public final ImageView image;

  private DialogPictureDownLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView cancel,
      @NonNull TextView content, @NonNull TextView define, @NonNull ImageView image) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.content = content;
    this.define = define;
    this.image = image;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPictureDownLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, no layout params are built for the root and it is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPictureDownLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it. The inflater
    // itself never attaches, so root is the layout's own root.
    View root = inflater.inflate(R.layout.dialog_picture_down_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPictureDownLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records the field name reported if its view is missing.
    String missingId;
    missingId: {
      missingId = "cancel";
      TextView cancel = rootView.findViewById(R.id.cancel);
      if (cancel == null) {
        break missingId;
      }

      missingId = "content";
      TextView content = rootView.findViewById(R.id.content);
      if (content == null) {
        break missingId;
      }

      missingId = "define";
      TextView define = rootView.findViewById(R.id.define);
      if (define == null) {
        break missingId;
      }

      missingId = "image";
      ImageView image = rootView.findViewById(R.id.image);
      if (image == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a FrameLayout.
      return new DialogPictureDownLayoutBinding((FrameLayout) rootView, cancel, content, define,
          image);
    }
    // For example, a missing image view gives a message ending in "image" after the three
    // TextViews have been found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
