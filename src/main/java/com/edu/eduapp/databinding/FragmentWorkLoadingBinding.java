/*
 * Binds the fragment_work_loading layout: a FrameLayout root and a FrameLayout found by the ID
 * viewGroup. bind is the single path to an instance, reached from both inflate overloads or called
 * directly with an existing view.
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

public final class FragmentWorkLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout viewGroup;

  private FragmentWorkLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout viewGroup) {
    this.rootView = rootView;
    this.viewGroup = viewGroup;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_work_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById also checks the view it is called on, so viewGroup may be the same object as the
   * root if the root carries that ID; otherwise it is a descendant. A miss throws with the message
   * ending in viewGroup.
   */
  @NonNull
  public static FragmentWorkLoadingBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "viewGroup";
      FrameLayout viewGroup = rootView.findViewById(R.id.viewGroup);
      if (viewGroup == null) {
        break missingId;
      }

      return new FragmentWorkLoadingBinding((FrameLayout) rootView, viewGroup);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
