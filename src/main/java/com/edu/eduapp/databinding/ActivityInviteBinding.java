/*
 * Gives typed access to the activity_invite layout, a LinearLayout root holding a FrameLayout and
 * a RecyclerView. Both inflate overloads go through bind, which looks the two views up in turn and
 * throws NullPointerException naming the first absent one.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;

public final class ActivityInviteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout chooseLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityInviteBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout chooseLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.chooseLayout = chooseLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent, no layout parameters from one, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; parent only lends layout parameters. addView attaches the root
    // when asked, and throws if parent is null.
    View root = inflater.inflate(R.layout.activity_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // chooseLayout is looked up first, so if both views are absent the message names chooseLayout.
    missingId: {
      id = R.id.chooseLayout;
      missingId = "chooseLayout";
      FrameLayout chooseLayout = rootView.findViewById(id);
      if (chooseLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Fails with ClassCastException unless the root view passed in is itself a LinearLayout.
      return new ActivityInviteBinding((LinearLayout) rootView, chooseLayout, recyclerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
