/*
 * Wraps the fragment_work_failed layout, whose ConstraintLayout root is the only view referenced;
 * nothing inside it is looked up, so bind succeeds for any non-null ConstraintLayout.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;

public final class FragmentWorkFailedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentWorkFailedBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout parameters for the root without attaching it;
   * attaching is left to addView when attachToParent is true.
   */
  @NonNull
  public static FragmentWorkFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_work_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkFailedBinding bind(@NonNull View rootView) {
    // An explicit runtime check, because the @NonNull annotation alone does not stop a null
    // argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentWorkFailedBinding((ConstraintLayout) rootView);
  }
}
