/*
 * Binds the dialog_select_file_layout layout: a LinearLayout root with two ImageView children,
 * file and picture. The inflate methods inflate the layout and delegate to bind, which also
 * accepts an already inflated view. bind finds each child by ID in a fixed order and throws a
 * NullPointerException naming the first absent view, so every field of a returned instance is set.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;

public final class DialogSelectFileLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView file;

  @NonNull
  public final ImageView picture;

  private DialogSelectFileLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView file,
      @NonNull ImageView picture) {
    this.rootView = rootView;
    this.file = file;
    this.picture = picture;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectFileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: no container layout parameters are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectFileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, then adds the root to the parent only if attachToParent is true; that
    // case requires a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.dialog_select_file_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectFileLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is missing.
    String missingId;
    // Order is file then picture; with both missing, the message names file alone.
    missingId: {
      missingId = "file";
      ImageView file = rootView.findViewById(R.id.file);
      if (file == null) {
        break missingId;
      }

      missingId = "picture";
      ImageView picture = rootView.findViewById(R.id.picture);
      if (picture == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogSelectFileLayoutBinding((LinearLayout) rootView, file, picture);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
