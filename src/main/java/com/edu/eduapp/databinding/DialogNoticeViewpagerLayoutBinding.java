/*
 * Gives typed access to the dialog_notice_viewpager_layout resource: a FrameLayout root holding a
 * TextView, a nested FrameLayout and two ImageViews. Inflating passes the root to bind, which
 * finds close, fragment, left and right by ID in that order. bind throws on the first missing one,
 * so every field of a returned instance is set.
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

public final class DialogNoticeViewpagerLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView close;

  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final ImageView left;

  @NonNull
  public final ImageView right;

  private DialogNoticeViewpagerLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView close, @NonNull FrameLayout fragment, @NonNull ImageView left,
      @NonNull ImageView right) {
    this.rootView = rootView;
    this.close = close;
    this.fragment = fragment;
    this.left = left;
    this.right = right;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoticeViewpagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the returned root is detached and carries no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoticeViewpagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. When attachToParent is true, it must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.dialog_notice_viewpager_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoticeViewpagerLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records the field name reported if its view is missing.
    String missingId;
    missingId: {
      missingId = "close";
      TextView close = rootView.findViewById(R.id.close);
      if (close == null) {
        break missingId;
      }

      missingId = "fragment";
      // The result is typed as FrameLayout, so the view with the fragment ID must be one, or this
      // assignment throws ClassCastException.
      FrameLayout fragment = rootView.findViewById(R.id.fragment);
      if (fragment == null) {
        break missingId;
      }

      missingId = "left";
      ImageView left = rootView.findViewById(R.id.left);
      if (left == null) {
        break missingId;
      }

      missingId = "right";
      ImageView right = rootView.findViewById(R.id.right);
      if (right == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout.
      return new DialogNoticeViewpagerLayoutBinding((FrameLayout) rootView, close, fragment, left,
          right);
    }
    // If right is absent, close, fragment and left have already been found and the message ends in
    // "right".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
