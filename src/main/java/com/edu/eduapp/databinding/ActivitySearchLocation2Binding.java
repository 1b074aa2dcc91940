/*
 * Binds the activity_search_location2 layout to a RecyclerView, a SearchEditText and a
 * SmartRefreshLayout beneath a LinearLayout root. The inflate overloads create the tree and
 * delegate to bind. bind finds each child by ID in a fixed order and either builds the binding or
 * throws a NullPointerException naming the first missing one.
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

public final class ActivitySearchLocation2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchEditText searchText;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  private ActivitySearchLocation2Binding(@NonNull LinearLayout rootView,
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
  public static ActivitySearchLocation2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchLocation2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search_location2, parent, false);
    if (attachToParent) {
      // The root is attached only after inflation, so the inflater returns the layout root rather
      // than parent. With attachToParent true and a null parent, this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchLocation2Binding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    String id;
    // The order is recyclerView, searchText, smartRefresh. For example, a layout lacking only
    // smartRefresh passes the first two checks and fails with "Missing required view with ID:
    // smartRefresh".
    missingId: {
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        id = "recyclerView";
        break missingId;
      }

      SearchEditText searchText = rootView.findViewById(R.id.searchText);
      if (searchText == null) {
        id = "searchText";
        break missingId;
      }

      SmartRefreshLayout smartRefresh = rootView.findViewById(R.id.smartRefresh);
      if (smartRefresh == null) {
        id = "smartRefresh";
        break missingId;
      }

      // Every argument here has passed its null check, so the @NonNull fields hold.
      return new ActivitySearchLocation2Binding((LinearLayout) rootView, recyclerView, searchText,
          smartRefresh);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
