/*
 * Turns the fragment_dynamic_layout resource, whose root is a SmartRefreshLayout, into typed
 * references to that root, a RecyclerView, and a SmartRefreshLayout found by the smartRefresh ID.
 * The inflate overloads delegate to bind, which looks up both children in order and throws, naming
 * the first one missing.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentDynamicLayoutBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * findViewById also tests the root itself, so if the root carries the smartRefresh ID, this
   * field and getRoot() return the same view.
   */
  @NonNull
  public final SmartRefreshLayout smartRefresh;

  private FragmentDynamicLayoutBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView recyclerview, @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDynamicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDynamicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dynamic_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamicLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first, so the exception names the first missing view.
    String missingId;
    missing: {
      missingId = "recyclerview";
      RecyclerView recyclerview = rootView.findViewById(R.id.recyclerview);
      if (recyclerview == null) {
        break missing;
      }

      missingId = "smartRefresh";
      SmartRefreshLayout smartRefresh = rootView.findViewById(R.id.smartRefresh);
      if (smartRefresh == null) {
        break missing;
      }

      // The cast makes a root of any type other than SmartRefreshLayout fail with
      // ClassCastException.
      return new FragmentDynamicLayoutBinding((SmartRefreshLayout) rootView, recyclerview,
          smartRefresh);
    }
    // If recyclerview is missing, smartRefresh is never looked up and the message ends in
    // "recyclerview".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
