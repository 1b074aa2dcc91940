/*
 * Wraps the alumni main layout, whose only named child is the FrameLayout main_content, in an
 * object that exposes it directly. Inflating hands the new root to bind, which looks up that
 * child, casts the root to FrameLayout, and fails with a NullPointerException if the child is
 * absent.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;

public final class ActivityAlumniMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout mainContent;

  private ActivityAlumniMainBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout mainContent) {
    this.rootView = rootView;
    this.mainContent = mainContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlumniMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlumniMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve the root's layout params; the view is attached by hand
    // below so bind still gets the inflated root.
    View root = inflater.inflate(R.layout.activity_alumni_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlumniMainBinding bind(@NonNull View rootView) {
    FrameLayout mainContent = rootView.findViewById(R.id.main_content);
    if (mainContent == null) {
      // With a single lookup, the labeled block used elsewhere is not needed; the reported name is
      // the field name mainContent, not the ID main_content.
      throw new NullPointerException("Missing required view with ID: ".concat("mainContent"));
    }

    // The root must be a FrameLayout, or this cast throws ClassCastException.
    return new ActivityAlumniMainBinding((FrameLayout) rootView, mainContent);
  }
}
