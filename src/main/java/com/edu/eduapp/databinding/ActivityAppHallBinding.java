/*
 * Wraps the app hall layout, exposing its loading view, RecyclerView, search row and
 * SmartRefreshLayout as fields. Both inflate overloads build the layout and pass the root to bind.
 * bind looks up the four children in field order and casts the root to LinearLayout. The first
 * absent child ends the lookups with a NullPointerException naming its field. The root is attached
 * to the given parent by hand, only when asked.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.edu.eduapp.base.BaseLoadingView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityAppHallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseLoadingView loadingView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final LinearLayout searchService;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  private ActivityAppHallBinding(@NonNull LinearLayout rootView,
      @NonNull BaseLoadingView loadingView, @NonNull RecyclerView recyclerview,
      @NonNull LinearLayout searchService, @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.recyclerview = recyclerview;
    this.searchService = searchService;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppHallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppHallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false lets the root take layout params from the parent while it stays
    // detached, so the returned binding wraps the root and not the parent.
    View root = inflater.inflate(R.layout.activity_app_hall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppHallBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its field name.
    int id;
    String missingName;
    // Each lookup that fails sets missingName and breaks out of this block, skipping the
    // constructor call and landing on the throw below.
    missingId: {
      id = R.id.loadingView;
      BaseLoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        missingName = "loadingView";
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        missingName = "recyclerview";
        break missingId;
      }

      id = R.id.searchService;
      LinearLayout searchService = rootView.findViewById(id);
      if (searchService == null) {
        missingName = "searchService";
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        missingName = "smartRefresh";
        break missingId;
      }

      // All four children were found by this point, so every @NonNull field holds a real view; the
      // root must be a LinearLayout for the cast to succeed.
      return new ActivityAppHallBinding((LinearLayout) rootView, loadingView, recyclerview,
          searchService, smartRefresh);
    }
    // Only the first missing child is named. If both recyclerview and smartRefresh are absent, the
    // message ends in "recyclerview".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
