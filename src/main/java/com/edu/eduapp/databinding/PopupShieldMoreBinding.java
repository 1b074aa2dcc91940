/*
 * Binds the popup_shield_more layout, exposing its FrameLayout root and one TextView,
 * tvAddBlackList. Both inflate overloads pass the inflated root to bind, which succeeds only when
 * that TextView exists under the root.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;

public final class PopupShieldMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvAddBlackList;

  private PopupShieldMoreBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvAddBlackList) {
    this.rootView = rootView;
    this.tvAddBlackList = tvAddBlackList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupShieldMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupShieldMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; attachment happens below, so bind always receives the
    // layout root, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_shield_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupShieldMoreBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first missing view.
    String missingId;
    // Only one view can be missing, so the message always ends in "tvAddBlackList".
    missingId: {
      missingId = "tvAddBlackList";
      TextView tvAddBlackList = rootView.findViewById(R.id.tv_add_black_list);
      if (tvAddBlackList == null) {
        break missingId;
      }

      // This cast requires the root to be a FrameLayout, otherwise ClassCastException.
      return new PopupShieldMoreBinding((FrameLayout) rootView, tvAddBlackList);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
