/*
 * Turns the forward_create_new_chat resource, rooted at a LinearLayout, into typed references to a
 * nested LinearLayout, a RecyclerView and a TextView. Both inflate overloads route through bind,
 * which finds the three views by ID in order and builds the instance only when none is missing.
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

public final class ForwardCreateNewChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llType;

  /**
   * Only the widget is bound; this class sets no layout manager or adapter on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvMineFriend;

  private ForwardCreateNewChatBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llType,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvMineFriend) {
    this.rootView = rootView;
    this.llType = llType;
    this.recyclerView = recyclerView;
    this.tvMineFriend = tvMineFriend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForwardCreateNewChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForwardCreateNewChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that addView below runs only for a true attachToParent, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.forward_create_new_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForwardCreateNewChatBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first, so the exception names the first missing view.
    String missingId;
    missing: {
      missingId = "llType";
      // Error messages use field names, so a missing ll_type is reported as llType and a missing
      // tv_mine_friend as tvMineFriend.
      LinearLayout llType = rootView.findViewById(R.id.ll_type);
      if (llType == null) {
        break missing;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missing;
      }

      missingId = "tvMineFriend";
      TextView tvMineFriend = rootView.findViewById(R.id.tv_mine_friend);
      if (tvMineFriend == null) {
        break missing;
      }

      // The cast requires the root passed to bind to be a LinearLayout.
      return new ForwardCreateNewChatBinding((LinearLayout) rootView, llType, recyclerView,
          tvMineFriend);
    }
    // Only reached by break, so missingId names the first view not found, and no lookup after it
    // has run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
