/*
 * Binds the popup_public_num_more layout, exposing its FrameLayout root and the single
 * tvCancelAttention TextView. The inflate overloads end in bind, and bind returns a binding only
 * when that TextView is found under the given root.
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

public final class PopupPublicNumMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvCancelAttention;

  private PopupPublicNumMoreBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvCancelAttention) {
    this.rootView = rootView;
    this.tvCancelAttention = tvCancelAttention;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPublicNumMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPublicNumMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The optional parent supplies layout params during inflation; the view is added to it only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_public_num_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPublicNumMoreBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first missing view.
    String missingId;
    // With a single lookup, any failure reports "tvCancelAttention", the field name rather than
    // the resource name tv_cancel_attention.
    missingId: {
      missingId = "tvCancelAttention";
      TextView tvCancelAttention = rootView.findViewById(R.id.tv_cancel_attention);
      if (tvCancelAttention == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails with ClassCastException here.
      return new PopupPublicNumMoreBinding((FrameLayout) rootView, tvCancelAttention);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
