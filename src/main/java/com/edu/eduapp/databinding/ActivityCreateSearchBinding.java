/*
 * Binds the search creation layout: a LinearLayout root containing a RecyclerView, a
 * SmartRefreshLayout and a SearchEditText. inflate builds the tree and passes it to bind. bind
 * requires all three children and otherwise throws a NullPointerException naming the first missing
 * one.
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
import com.edu.eduapp.base.custom.SearchEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityCreateSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SearchEditText searchText;

  /**
   * Private, so instances come only from bind with every view already checked non-null.
   */
  private ActivityCreateSearchBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull SearchEditText searchText) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.searchText = searchText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. If attachToParent is true, parent must be non-null,
    // because addView attaches the root afterwards.
    View root = inflater.inflate(R.layout.activity_create_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateSearchBinding bind(@NonNull View rootView) {
    String missingId;
    missingView: {
      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingView;
      }

      missingId = "refreshLayout";
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refresh_layout);
      if (refreshLayout == null) {
        break missingView;
      }

      missingId = "searchText";
      // This searchText is a SearchEditText, unlike the SearchLayout of the same field name in the
      // contact list binding. A view of another class under this ID throws ClassCastException on
      // assignment.
      SearchEditText searchText = rootView.findViewById(R.id.searchText);
      if (searchText == null) {
        break missingView;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityCreateSearchBinding((LinearLayout) rootView, recyclerView, refreshLayout,
          searchText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
