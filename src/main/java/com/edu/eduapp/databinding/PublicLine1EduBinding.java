/*
 * Wraps the public_line1_edu layout as a root-only binding. No child views are looked up, so any
 * view type is accepted as the root, and inflate's attach flag only decides whether the result is
 * added to a parent.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;

public final class PublicLine1EduBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private PublicLine1EduBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLine1EduBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicLine1EduBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent so that layout params come from it, but attaching is deferred
    // so the returned view is the layout's root and not the parent.
    View root = inflater.inflate(R.layout.public_line1_edu, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLine1EduBinding bind(@NonNull View rootView) {
    // The only validation done, since there are no children to resolve and no cast is applied to
    // the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PublicLine1EduBinding(rootView);
  }
}
