/*
 * Binds the msg_search_all_layout layout, giving typed access to its RecyclerView, the app's
 * SearchEditText and a SmartRefreshLayout under a LinearLayout root. Instances come only from
 * inflate, which inflates and then binds, or from bind on an existing view tree. bind resolves all
 * three views before the private constructor runs, so none of the fields is ever null.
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

/**
 * This class contains references to the views in the layout file, allowing code
 * to access them without the use of {@code findViewById}.
 */
public final class MsgSearchAllLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchEditText searchText;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  private MsgSearchAllLayoutBinding(@NonNull LinearLayout rootView,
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
  public static MsgSearchAllLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not applied and the view is left
    // unattached; the caller adds getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgSearchAllLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params to the inflater only; the attach step after this needs parent to
    // be non-null.
    View root = inflater.inflate(R.layout.msg_search_all_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgSearchAllLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its view name so a missing view can be reported after the block.
    String id;
    // The order is recyclerView, searchText, smartRefresh, and the first one not found ends the
    // block. For example, a missing searchText leaves id as "searchText" for the message below.
    missingId: {
      id = "recyclerView";
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      id = "searchText";
      SearchEditText searchText = (SearchEditText) rootView.findViewById(R.id.searchText);
      if (searchText == null) {
        break missingId;
      }

      id = "smartRefresh";
      // The cast requires the view with ID smartRefresh to be a SmartRefreshLayout or a subclass;
      // otherwise bind throws ClassCastException instead of the missing-view exception.
      SmartRefreshLayout smartRefresh = (SmartRefreshLayout) rootView.findViewById(R.id.smartRefresh);
      if (smartRefresh == null) {
        break missingId;
      }

      return new MsgSearchAllLayoutBinding((LinearLayout) rootView, recyclerView, searchText,
          smartRefresh);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
