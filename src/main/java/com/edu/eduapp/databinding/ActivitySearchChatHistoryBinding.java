/*
 * Binds the activity_search_chat_history layout to a RecyclerView and a SearchEditText held under
 * a LinearLayout root. inflate creates the view tree and hands it to bind, which is also the entry
 * point for a tree inflated elsewhere. bind either returns a fully populated binding or throws,
 * naming the missing child.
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

public final class ActivitySearchChatHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchEditText searchText;

  private ActivitySearchChatHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SearchEditText searchText) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.searchText = searchText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchChatHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchChatHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the root afterwards means bind always
    // receives the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.activity_search_chat_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchChatHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    String id;
    // Nothing falls through this block: each lookup either breaks out with id set or reaches the
    // return, so id is always assigned before the throw.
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

      return new ActivitySearchChatHistoryBinding((LinearLayout) rootView, recyclerView, searchText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
