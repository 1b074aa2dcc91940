/*
 * Binds the views of the activity_search_prohit layout to typed fields. Either inflate overload
 * builds the view tree and hands its root to bind. bind looks up the loading view, list, search
 * box and refresh layout by ID and stores them with the root in final fields. Lookups run in a
 * fixed order and stop at the first ID not found, so a caller gets a fully populated binding or an
 * exception, never a partial one.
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

public final class ActivitySearchProhitBinding implements ViewBinding {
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

  /**
   * Private, so bind is the only way to obtain an instance, and it passes only non-null views.
   */
  private ActivitySearchProhitBinding(@NonNull LinearLayout rootView,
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
    // Returns the same LinearLayout that bind cast and stored, not a fresh lookup.
    return rootView;
  }

  @NonNull
  public static ActivitySearchProhitBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout params are not resolved against any container and
    // the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchProhitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params; attaching
    // happens explicitly below, and bind sees the same root view in both cases.
    View root = inflater.inflate(R.layout.activity_search_prohit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchProhitBinding bind(@NonNull View rootView) {
    String missingId;
    // Labeled block: a failed lookup breaks out with missingId already naming that field, skipping
    // the return and reaching the throw; a full pass returns from inside the block.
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

      missingId = "searchEdit";
      SearchEditText searchEdit = rootView.findViewById(R.id.searchEdit);
      if (searchEdit == null) {
        break missingId;
      }

      missingId = "smartRefresh";
      SmartRefreshLayout smartRefresh = rootView.findViewById(R.id.smartRefresh);
      if (smartRefresh == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type fails
      // here with ClassCastException.
      return new ActivitySearchProhitBinding((LinearLayout) rootView, loadingView, recyclerView,
          searchEdit, smartRefresh);
    }
    // Example: if loadingView and recyclerView are found but searchEdit is not, the message ends
    // in "searchEdit" and smartRefresh is never searched for.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
