/*
 * Binds the activity_search_alumni layout, giving typed access to a RecyclerView, a SearchEditText
 * and a SmartRefreshLayout under a LinearLayout root. Both inflate overloads end in bind, which
 * resolves the three children in a fixed order and builds the binding only when all are found. The
 * no-parent overload inflates without a container, so the root gets no layout params from one.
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

public final class ActivitySearchAlumniBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SearchEditText searchText;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  private ActivitySearchAlumniBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerview, @NonNull SearchEditText searchText,
      @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.searchText = searchText;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchAlumniBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root's layout_ attributes from XML are
    // not turned into layout params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchAlumniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search_alumni, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchAlumniBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    String id;
    // The checks run recyclerview, then searchText, then smartRefresh, and when several are
    // missing only the first in that order is named. For example, if searchText and smartRefresh
    // are both absent, the message is "Missing required view with ID: searchText".
    missingId: {
      RecyclerView recyclerview = rootView.findViewById(R.id.recyclerview);
      if (recyclerview == null) {
        id = "recyclerview";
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

      return new ActivitySearchAlumniBinding((LinearLayout) rootView, recyclerview, searchText,
          smartRefresh);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
