/*
 * Binds the activity_face_set layout. inflate builds the view tree, and bind looks up the
 * loadingView and viewGroup children and returns an instance holding them along with the
 * LinearLayout root. If either child is absent, no instance is made and bind throws, naming that
 * child.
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
import com.edu.eduapp.base.BaseLoadingView;

public final class ActivityFaceSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseLoadingView loadingView;

  @NonNull
  public final FrameLayout viewGroup;

  private ActivityFaceSetBinding(@NonNull LinearLayout rootView,
      @NonNull BaseLoadingView loadingView, @NonNull FrameLayout viewGroup) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.viewGroup = viewGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaceSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_face_set, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException; the inflater call above never attaches by itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaceSetBinding bind(@NonNull View rootView) {
    // Each lookup records its binding name; a missing view leaves the block to the error below.
    int id;
    String missingId;
    missingId: {
      id = R.id.loadingView;
      missingId = "loadingView";
      // loadingView is checked first, so it is the one named in the error if both views are
      // missing.
      BaseLoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.viewGroup;
      missingId = "viewGroup";
      FrameLayout viewGroup = rootView.findViewById(id);
      if (viewGroup == null) {
        break missingId;
      }

      // Runs only when both lookups succeed; the root must be a LinearLayout for this cast to
      // pass.
      return new ActivityFaceSetBinding((LinearLayout) rootView, loadingView, viewGroup);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
