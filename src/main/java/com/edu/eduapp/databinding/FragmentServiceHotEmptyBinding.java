/*
 * Binds the fragment_service_hot_empty layout, a FrameLayout root plus the FrameLayout with ID
 * rootView. bind requires that one ID and checks it directly, since there is only one name to
 * report.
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

public final class FragmentServiceHotEmptyBinding implements ViewBinding {
  /**
   * This field holds the tree returned by getRoot, because the public name rootView is taken by
   * the view with ID rootView.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final FrameLayout rootView;

  private FragmentServiceHotEmptyBinding(@NonNull FrameLayout root, @NonNull FrameLayout rootView) {
    this.root = root;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentServiceHotEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceHotEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_service_hot_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceHotEmptyBinding bind(@NonNull View rootView) {
    // Named rootView1 to avoid clashing with the parameter. findViewById also matches the
    // parameter itself, so both may be one object if the root carries this ID.
    FrameLayout rootView1 = rootView.findViewById(R.id.rootView);
    if (rootView1 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("rootView"));
    }

    return new FragmentServiceHotEmptyBinding((FrameLayout) rootView, rootView1);
  }
}
