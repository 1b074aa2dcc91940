/*
 * Maps the activity_search_public_num layout onto a loading view, a list, a refresh layout and a
 * search field, all held in final fields beside the LinearLayout root. inflate creates the tree
 * and always delegates to bind. bind resolves each child by ID in declaration order and fails fast
 * with the first missing name. Instances exist only through bind, so every field is non-null once
 * a binding is returned.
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
import com.edu.eduapp.base.custom.SearchEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivitySearchPublicNumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseLoadingView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SearchEditText searchText;

  private ActivitySearchPublicNumBinding(@NonNull LinearLayout rootView,
      @NonNull BaseLoadingView loadingView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull SearchEditText searchText) {
    this.rootView = rootView;
    this.loadingView = loadingView;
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
  public static ActivitySearchPublicNumBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attaching, so the caller must place getRoot() somewhere
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchPublicNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attachToParent is honoured by the explicit addView that
    // follows, so the returned root is the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_search_public_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchPublicNumBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is reassigned before each lookup so that, when a break leaves the block, it holds
    // the name of the view that was not found.
    missingId: {
      missingId = "loadingView";
      BaseLoadingView loadingView = rootView.findViewById(R.id.loadingView);
      if (loadingView == null) {
        break missingId;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "refreshLayout";
      // The resource ID is refresh_layout while missingId and the field use refreshLayout, so an
      // error message shows the field name, not the XML ID.
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refresh_layout);
      if (refreshLayout == null) {
        break missingId;
      }

      missingId = "searchText";
      SearchEditText searchText = rootView.findViewById(R.id.searchText);
      if (searchText == null) {
        break missingId;
      }

      return new ActivitySearchPublicNumBinding((LinearLayout) rootView, loadingView, recyclerView,
          refreshLayout, searchText);
    }
    // Example: a layout lacking the search field passes the first three lookups and throws with a
    // message ending in "searchText".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
