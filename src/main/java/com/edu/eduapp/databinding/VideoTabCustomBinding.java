/*
 * Wraps the video_tab_custom layout, whose root is itself a TextView. The binding therefore has no
 * child fields, and getRoot returns that TextView directly.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;

public final class VideoTabCustomBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private VideoTabCustomBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoTabCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoTabCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the root is added through addView, so parent must be non-null.
    // Otherwise parent only lends layout params.
    View root = inflater.inflate(R.layout.video_tab_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoTabCustomBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A null root fails above with the message "rootView". A root that is not a TextView throws
    // ClassCastException here.
    return new VideoTabCustomBinding((TextView) rootView);
  }
}
