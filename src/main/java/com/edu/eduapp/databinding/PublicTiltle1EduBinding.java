/*
 * Binds a title bar layout: a LinearLayout root with a title text, an inner LinearLayout bar and a
 * left-side image. inflate builds the tree, optionally adds it to a parent, then calls bind. bind
 * resolves title, titleBar and titleLeft in that order and casts the root last.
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

public final class PublicTiltle1EduBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  /**
   * A LinearLayout found by R.id.titleBar. Since the lookup also checks the root, it would be the
   * root itself if the root carried this ID.
   */
  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final ImageView titleLeft;

  private PublicTiltle1EduBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
      @NonNull LinearLayout titleBar, @NonNull ImageView titleLeft) {
    this.rootView = rootView;
    this.title = title;
    this.titleBar = titleBar;
    this.titleLeft = titleLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicTiltle1EduBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; no parent supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicTiltle1EduBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params, with attach false, so the returned view is the layout's
    // own LinearLayout root.
    View root = inflater.inflate(R.layout.public_tiltle1_edu, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicTiltle1EduBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    missing: {
      missingId = "title";
      // missingId is set before each lookup. For example, a layout with title and titleBar but no
      // R.id.titleLeft breaks with missingId "titleLeft".
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missing;
      }

      missingId = "titleBar";
      LinearLayout titleBar = rootView.findViewById(R.id.titleBar);
      if (titleBar == null) {
        break missing;
      }

      missingId = "titleLeft";
      ImageView titleLeft = rootView.findViewById(R.id.titleLeft);
      if (titleLeft == null) {
        break missing;
      }

      // Reached only after all three children are found. A root of any type other than
      // LinearLayout throws ClassCastException here.
      return new PublicTiltle1EduBinding((LinearLayout) rootView, title, titleBar, titleLeft);
    }
    // Reachable only through a break, so the message names the first missing child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
