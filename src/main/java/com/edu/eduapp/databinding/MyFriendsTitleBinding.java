/*
 * Binds the my_friends_title layout, which exposes no child views, so the binding only wraps its
 * FrameLayout root. inflate inflates the layout and passes the root to bind.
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

/**
 * This class contains references to the views in the layout file, allowing code
 * to access them without the use of {@code findViewById}.
 */
public final class MyFriendsTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private MyFriendsTitleBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyFriendsTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyFriendsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_friends_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyFriendsTitleBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only null guard on rootView; a null root
    // throws NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a FrameLayout.
    return new MyFriendsTitleBinding((FrameLayout) rootView);
  }
}
