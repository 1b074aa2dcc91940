/*
 * Wraps the black list layout, exposing a loading view, a RecyclerView, a SmartRefreshLayout and
 * the included title bar's binding as fields. Inflating hands the root to bind. bind checks the
 * four children in field order and wraps the title view in its own binding. It then casts the root
 * to LinearLayout. The first absent child raises a NullPointerException carrying its field name.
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

public final class ActivityBlackListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseLoadingView loading;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The title is held as its included layout's binding, so its inner views are read through this
   * object.
   */
  @NonNull
  public final PublicTitleLayoutBinding titleLayout;

  private ActivityBlackListBinding(@NonNull LinearLayout rootView,
      @NonNull BaseLoadingView loading, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull PublicTitleLayoutBinding titleLayout) {
    this.rootView = rootView;
    this.loading = loading;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root proper layout params without attaching it, so
    // the later bind call wraps the inflated root itself.
    View root = inflater.inflate(R.layout.activity_black_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlackListBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its field name.
    int id;
    String missingName;
    missingId: {
      id = R.id.loading;
      BaseLoadingView loading = rootView.findViewById(id);
      if (loading == null) {
        missingName = "loading";
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        missingName = "recyclerView";
        break missingId;
      }

      // The ID uses an underscore but the reported name does not: without refresh_layout, the
      // message reads "Missing required view with ID: refreshLayout".
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        missingName = "refreshLayout";
        break missingId;
      }

      id = R.id.titleLayout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        missingName = "titleLayout";
        break missingId;
      }
      // This is reached only once the title view exists, so the nested bind gets a non-null view.
      PublicTitleLayoutBinding binding_titleLayout = PublicTitleLayoutBinding.bind(titleLayout);

      // Every child was found here; a root that is not a LinearLayout fails this cast with
      // ClassCastException instead of the missing-view message.
      return new ActivityBlackListBinding((LinearLayout) rootView, loading, recyclerView,
          refreshLayout, binding_titleLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
