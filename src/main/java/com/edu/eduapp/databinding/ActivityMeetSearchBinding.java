/*
 * Binds a LinearLayout screen holding a RecyclerView, the app's SearchEditText and a
 * SmartRefreshLayout. inflate builds the tree and hands it to bind. bind finds each child in field
 * order and throws NullPointerException naming the first one missing.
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

public final class ActivityMeetSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchEditText searchEdit;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  private ActivityMeetSearchBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SearchEditText searchEdit,
      @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.searchEdit = searchEdit;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeetSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeetSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes layout params only; attaching is left to addView below, so passing true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_meet_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeetSearchBinding bind(@NonNull View rootView) {
    // Field name of the view being looked up, reported if it is missing.
    String missingId;
    // Lookups run recyclerView, searchEdit, smartRefresh. For example, a tree lacking the search
    // field throws "Missing required view with ID: searchEdit", and smartRefresh is never
    // searched.
    missing: {
      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missing;
      }

      missingId = "searchEdit";
      // The assignment casts to SearchEditText, so a view with this ID of another type throws
      // ClassCastException here instead of being reported as missing.
      SearchEditText searchEdit = rootView.findViewById(R.id.searchEdit);
      if (searchEdit == null) {
        break missing;
      }

      missingId = "smartRefresh";
      SmartRefreshLayout smartRefresh = rootView.findViewById(R.id.smartRefresh);
      if (smartRefresh == null) {
        break missing;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityMeetSearchBinding((LinearLayout) rootView, recyclerView, searchEdit,
          smartRefresh);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
