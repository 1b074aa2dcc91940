/*
 * Turns the fragment_friends resource, rooted at a FrameLayout, into typed references to a
 * RecyclerView and a SideBarLayout widget. Both inflate overloads hand the new tree to bind, which
 * resolves the two views by ID in order and throws, naming the first one absent.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.edu.eduapp.widget.sidebar.SideBarLayout;

public final class FragmentFriendsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The sidebarLayout ID must resolve to a SideBarLayout or a subclass; otherwise the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final SideBarLayout sidebarLayout;

  private FragmentFriendsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SideBarLayout sidebarLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.sidebarLayout = sidebarLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout params only; attaching happens below and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFriendsBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first, so the exception names the first missing view.
    String missingId;
    missing: {
      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missing;
      }

      missingId = "sidebarLayout";
      SideBarLayout sidebarLayout = rootView.findViewById(R.id.sidebarLayout);
      if (sidebarLayout == null) {
        break missing;
      }

      // The root passed to bind must be a FrameLayout for this cast.
      return new FragmentFriendsBinding((FrameLayout) rootView, recyclerView, sidebarLayout);
    }
    // If recyclerView is missing, sidebarLayout is never looked up and the message ends in
    // "recyclerView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
