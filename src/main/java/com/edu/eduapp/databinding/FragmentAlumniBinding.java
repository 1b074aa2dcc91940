/*
 * Turns the fragment_alumni resource, rooted at a LinearLayout, into typed references to a
 * FrameLayout and a nested LinearLayout. The inflate overloads delegate to bind, which resolves
 * both views by ID and throws, naming the first one missing.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;

public final class FragmentAlumniBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout alumniContent;

  @NonNull
  public final LinearLayout viewGroup;

  private FragmentAlumniBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout alumniContent, @NonNull LinearLayout viewGroup) {
    this.rootView = rootView;
    this.alumniContent = alumniContent;
    this.viewGroup = viewGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlumniBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root without container layout params; the caller must attach getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlumniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_alumni, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlumniBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first, so the exception names the first missing view.
    String missingId;
    // A null from either lookup breaks out of this block before the constructor runs.
    missing: {
      missingId = "alumniContent";
      FrameLayout alumniContent = rootView.findViewById(R.id.alumniContent);
      if (alumniContent == null) {
        break missing;
      }

      missingId = "viewGroup";
      LinearLayout viewGroup = rootView.findViewById(R.id.viewGroup);
      if (viewGroup == null) {
        break missing;
      }

      // Throws ClassCastException if the view given to bind is not a LinearLayout.
      return new FragmentAlumniBinding((LinearLayout) rootView, alumniContent, viewGroup);
    }
    // If alumniContent is missing, viewGroup is never looked up and the message ends in
    // "alumniContent".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
