/*
 * Binds the activity_organization layout. Its LinearLayout root holds a loading view, a
 * RecyclerView, a SmartRefreshLayout and two included sections, kept as PublicSelectAllBinding and
 * PublicTitleLayoutBinding. bind checks the five ids in field order. For each included section it
 * first confirms the view exists, then delegates to that section's own bind. A holder exists only
 * if every lookup and both nested binds succeed; otherwise bind throws.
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

public final class ActivityOrganizationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseLoadingView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * A nested holder built from the view found under R.id.select.
   */
  @NonNull
  public final PublicSelectAllBinding select;

  @NonNull
  public final PublicTitleLayoutBinding titleLayout;

  private ActivityOrganizationBinding(@NonNull LinearLayout rootView,
      @NonNull BaseLoadingView loadingView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull PublicSelectAllBinding select,
      @NonNull PublicTitleLayoutBinding titleLayout) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.select = select;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrganizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrganizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_organization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrganizationBinding bind(@NonNull View rootView) {
    // Field name of the first required view that is not found
    String missingId;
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
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refresh_layout);
      if (refreshLayout == null) {
        break missingId;
      }

      missingId = "select";
      // Looked up as a plain View. A null result breaks out with missingId set to select, before
      // the nested bind is attempted.
      View select = rootView.findViewById(R.id.select);
      if (select == null) {
        break missingId;
      }
      // Bound before titleLayout is even searched, so an exception from this nested bind hides
      // whether titleLayout is present at all.
      PublicSelectAllBinding binding_select = PublicSelectAllBinding.bind(select);

      missingId = "titleLayout";
      View titleLayout = rootView.findViewById(R.id.titleLayout);
      if (titleLayout == null) {
        break missingId;
      }
      // The second nested bind runs only after the first has returned, so a fault in either
      // section stops construction before the root is cast.
      PublicTitleLayoutBinding binding_titleLayout = PublicTitleLayoutBinding.bind(titleLayout);

      return new ActivityOrganizationBinding((LinearLayout) rootView, loadingView, recyclerView,
          refreshLayout, binding_select, binding_titleLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
