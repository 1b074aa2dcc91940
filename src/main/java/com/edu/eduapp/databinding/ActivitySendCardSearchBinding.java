/*
 * Binds the activity_send_card_search layout: a list, a refresh layout and a cancel label, held
 * with the LinearLayout root. inflate creates the tree and hands it to bind. bind looks up the
 * three children in order and throws at the first missing one, naming the field. Fields are final
 * and set once, so the binding is fixed to the views it found.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivitySendCardSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvCancel;

  /**
   * Called only by bind, with views already checked against null.
   */
  private ActivitySendCardSearchBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendCardSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendCardSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the explicit addView covers attachToParent.
    View root = inflater.inflate(R.layout.activity_send_card_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendCardSearchBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId holds the current lookup's field name, so a break reports exactly which view was
    // absent.
    missingId: {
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

      missingId = "tvCancel";
      // The XML ID is tv_cancel while the error message uses the field name tvCancel.
      TextView tvCancel = rootView.findViewById(R.id.tv_cancel);
      if (tvCancel == null) {
        break missingId;
      }

      // Argument order follows the constructor: list, refresh layout, cancel label.
      return new ActivitySendCardSearchBinding((LinearLayout) rootView, recyclerView, refreshLayout,
          tvCancel);
    }
    // Example: with recyclerView and refreshLayout found and tv_cancel missing, the message ends
    // in "tvCancel".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
