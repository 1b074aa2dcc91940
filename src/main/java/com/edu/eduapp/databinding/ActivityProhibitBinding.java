/*
 * Binds the activity_prohibit layout, exposing a loading view, a list, a pull-to-refresh container
 * from the SmartRefreshLayout library and a search bar. inflate creates the root from the layout
 * resource and passes it to bind. bind looks up the four children by id in field order and stops
 * with a NullPointerException naming the first absent one. Otherwise it stores all four in final
 * fields through the private constructor.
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
import com.edu.eduapp.base.custom.SearchLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityProhibitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseLoadingView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as the library's SmartRefreshLayout. If the view with this id has another class, the
   * cast in bind throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final SearchLayout searchLayout;

  private ActivityProhibitBinding(@NonNull LinearLayout rootView,
      @NonNull BaseLoadingView loadingView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refresh, @NonNull SearchLayout searchLayout) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
    this.searchLayout = searchLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProhibitBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. Use the three-argument form when the root
    // should receive a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProhibitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's root for bind; the parent, if any, only
    // contributes layout params until addView runs below.
    View root = inflater.inflate(R.layout.activity_prohibit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProhibitBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the field name of the view that was not found.
    int id;
    String missingId;
    // If loadingView and recyclerView resolve but refresh does not, control leaves the block with
    // missingId "refresh", and the searchLayout lookup never runs.
    missingId: {
      id = R.id.loadingView;
      missingId = "loadingView";
      BaseLoadingView loadingView = (BaseLoadingView) rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      missingId = "recyclerView";
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh;
      missingId = "refresh";
      SmartRefreshLayout refresh = (SmartRefreshLayout) rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      missingId = "searchLayout";
      SearchLayout searchLayout = (SearchLayout) rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      // Every local passed here was checked non-null above, matching the @NonNull fields, and the
      // root is cast to LinearLayout at this point.
      return new ActivityProhibitBinding((LinearLayout) rootView, loadingView, recyclerView, refresh,
          searchLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
