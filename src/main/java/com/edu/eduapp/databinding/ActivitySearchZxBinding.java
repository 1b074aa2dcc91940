/*
 * Gives typed access to the activity_search_zx layout's list, search field and refresh layout
 * under a LinearLayout root. inflate creates the views and passes the root to bind. bind resolves
 * the three children by ID in order, and a missing one raises an exception naming it. A successful
 * bind always yields all three non-null, so callers need no null checks on the fields.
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

public final class ActivitySearchZxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchEditText searchText;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  /**
   * Private; bind calls it only after all three lookups succeeded.
   */
  private ActivitySearchZxBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SearchEditText searchText,
      @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.searchText = searchText;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchZxBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller adds getRoot() to a container or sets it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchZxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the separate addView keeps the returned root equal to the
    // layout root whether or not attaching was requested.
    View root = inflater.inflate(R.layout.activity_search_zx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchZxBinding bind(@NonNull View rootView) {
    String missingId;
    // Breaking out of this label skips the return and lands on the throw, with missingId holding
    // the name of the last lookup tried.
    missingId: {
      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "searchText";
      SearchEditText searchText = rootView.findViewById(R.id.searchText);
      if (searchText == null) {
        break missingId;
      }

      missingId = "smartRefresh";
      SmartRefreshLayout smartRefresh = rootView.findViewById(R.id.smartRefresh);
      if (smartRefresh == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout whose root is another type fails with
      // ClassCastException here.
      return new ActivitySearchZxBinding((LinearLayout) rootView, recyclerView, searchText,
          smartRefresh);
    }
    // Example: with recyclerView present and searchText absent, the message ends in "searchText"
    // and smartRefresh is not searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
