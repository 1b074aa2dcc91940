/*
 * Binds the activity_search_group2 layout to a BaseLoadingView, a RecyclerView, a SearchEditText
 * and a SmartRefreshLayout, all found beneath a LinearLayout root. The inflate overloads only
 * create the view tree and optionally attach it. All lookup and validation happens in bind, which
 * also serves callers that hold a tree inflated elsewhere.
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

public final class ActivitySearchGroup2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseLoadingView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchEditText searchEdit;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  private ActivitySearchGroup2Binding(@NonNull LinearLayout rootView,
      @NonNull BaseLoadingView loadingView, @NonNull RecyclerView recyclerView,
      @NonNull SearchEditText searchEdit, @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.loadingView = loadingView;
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
  public static ActivitySearchGroup2Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is created detached and gets no container layout
    // params, so the caller must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchGroup2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search_group2, parent, false);
    // parent must be non-null here. The flag only decides whether to add the root, because the
    // inflater itself was told not to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchGroup2Binding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    String id;
    // Lookup order is loadingView, recyclerView, searchEdit, smartRefresh. For example, if only
    // recyclerView and smartRefresh are absent, the exception names recyclerView and smartRefresh
    // is never looked up.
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

      SearchEditText searchEdit = rootView.findViewById(R.id.searchEdit);
      if (searchEdit == null) {
        id = "searchEdit";
        break missingId;
      }

      SmartRefreshLayout smartRefresh = rootView.findViewById(R.id.smartRefresh);
      if (smartRefresh == null) {
        id = "smartRefresh";
        break missingId;
      }

      // Reached only when all four lookups succeeded, which is what makes the @NonNull field
      // annotations hold.
      return new ActivitySearchGroup2Binding((LinearLayout) rootView, loadingView, recyclerView,
          searchEdit, smartRefresh);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
