/*
 * Binds the activity_send_card_depart layout: a list and a refresh layout beneath a LinearLayout
 * root. inflate creates the views and passes the root to bind. bind finds the list first, then the
 * refresh layout, and throws naming the first that is absent. A returned binding therefore has
 * both fields non-null.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivitySendCardDepartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Private; only bind constructs instances, after both lookups succeed.
   */
  private ActivitySendCardDepartBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendCardDepartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendCardDepartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView rather than by the inflater, so the returned root is
    // always the layout root.
    View root = inflater.inflate(R.layout.activity_send_card_depart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendCardDepartBinding bind(@NonNull View rootView) {
    String missingId;
    // A null lookup breaks out of this block with missingId naming the field, reaching the throw.
    missingId: {
      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "refreshLayout";
      // The XML ID is refresh_layout, but missingId uses the field name refreshLayout, so an error
      // reports "refreshLayout".
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refresh_layout);
      if (refreshLayout == null) {
        break missingId;
      }

      // Cast assumes a LinearLayout root element.
      return new ActivitySendCardDepartBinding((LinearLayout) rootView, recyclerView, refreshLayout);
    }
    // Example: if the list is missing, the message ends in "recyclerView" and the refresh layout
    // is not searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
