/*
 * Binds the department creation layout: a LinearLayout root containing a BaseLoadingView, a
 * RecyclerView and a SmartRefreshLayout. inflate inflates the layout and calls bind. bind resolves
 * the three children in order and either returns a binding with all of them set or throws a
 * NullPointerException naming the first absent one.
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

public final class ActivityCreateDeptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseLoadingView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Private constructor; bind supplies every argument only after checking it is non-null.
   */
  private ActivityCreateDeptBinding(@NonNull LinearLayout rootView,
      @NonNull BaseLoadingView loadingView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateDeptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateDeptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; addView below attaches the root only when requested, and parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.activity_create_dept, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateDeptBinding bind(@NonNull View rootView) {
    String missingId;
    missingView: {
      missingId = "loadingView";
      BaseLoadingView loadingView = rootView.findViewById(R.id.loadingView);
      if (loadingView == null) {
        break missingView;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingView;
      }

      missingId = "refreshLayout";
      // The resource is R.id.refresh_layout, but a failure reports "refreshLayout", the field name
      // set just above.
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refresh_layout);
      if (refreshLayout == null) {
        break missingView;
      }

      // Reached only when all three lookups succeeded. The root must be a LinearLayout, or the
      // cast throws ClassCastException.
      return new ActivityCreateDeptBinding((LinearLayout) rootView, loadingView, recyclerView,
          refreshLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
