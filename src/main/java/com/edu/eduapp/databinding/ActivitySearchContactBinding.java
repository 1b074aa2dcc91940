/*
 * Binds the activity_search_contact layout to five children under a LinearLayout root: a
 * BaseLoadingView, a RecyclerView, a SmartRefreshLayout, a SearchEditText and an included select
 * section. The select section is not exposed as a raw View but wrapped in its own
 * PublicSelectAllBinding, so callers reach its children through that nested binding. bind resolves
 * the children in declaration order and stops at the first one that is missing.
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

public final class ActivitySearchContactBinding implements ViewBinding {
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

  /**
   * Nested binding for the child with ID select. It is built by PublicSelectAllBinding.bind from
   * that child view, not from the root.
   */
  @NonNull
  public final PublicSelectAllBinding select;

  private ActivitySearchContactBinding(@NonNull LinearLayout rootView,
      @NonNull BaseLoadingView loadingView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull SearchEditText searchText,
      @NonNull PublicSelectAllBinding select) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.searchText = searchText;
    this.select = select;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchContactBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    String id;
    missingId: {
      BaseLoadingView loadingView = rootView.findViewById(R.id.loadingView);
      if (loadingView == null) {
        id = "loadingView";
        break missingId;
      }

      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        id = "recyclerView";
        break missingId;
      }

      // The resource ID is refresh_layout, while the error message below uses the field name
      // refreshLayout. A failure message therefore names the Java field, not the XML ID.
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refresh_layout);
      if (refreshLayout == null) {
        id = "refreshLayout";
        break missingId;
      }

      SearchEditText searchText = rootView.findViewById(R.id.searchText);
      if (searchText == null) {
        id = "searchText";
        break missingId;
      }

      View select = rootView.findViewById(R.id.select);
      if (select == null) {
        id = "select";
        break missingId;
      }
      // Runs only after the select view has been found, so this method never passes null to the
      // nested bind. Any failure inside that call comes from PublicSelectAllBinding itself.
      PublicSelectAllBinding bindingSelect = PublicSelectAllBinding.bind(select);

      return new ActivitySearchContactBinding((LinearLayout) rootView, loadingView, recyclerView,
          refreshLayout, searchText, bindingSelect);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
