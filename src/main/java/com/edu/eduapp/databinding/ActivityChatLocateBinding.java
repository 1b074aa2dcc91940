/*
 * Gives typed access to the chat location layout: a LinearLayout root holding two TextViews and an
 * AMap MapView. inflate builds the view tree and passes its root to bind. bind can also be called
 * on a view that is already inflated. It looks up each child by resource ID and throws if any is
 * absent, so once an instance exists, all its public fields are non-null.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.edu.eduapp.R;

public final class ActivityChatLocateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressDetail;

  @NonNull
  public final TextView addressName;

  @NonNull
  public final MapView mvMap;

  /**
   * Private, so every instance comes from bind after all three lookups have succeeded.
   */
  private ActivityChatLocateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressDetail, @NonNull TextView addressName, @NonNull MapView mvMap) {
    this.rootView = rootView;
    this.addressDetail = addressDetail;
    this.addressName = addressName;
    this.mvMap = mvMap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatLocateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatLocateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false, so the parent only supplies layout params
    // for the root. Attaching is then done by addView, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_chat_locate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatLocateBinding bind(@NonNull View rootView) {
    String missingId;
    // Each missingId is set before its lookup, so a break carries the field name of the first
    // absent view. For example, a missing R.id.mv_map produces "Missing required view with ID:
    // mvMap".
    missingView: {
      missingId = "addressDetail";
      TextView addressDetail = rootView.findViewById(R.id.addressDetail);
      if (addressDetail == null) {
        break missingView;
      }

      missingId = "addressName";
      TextView addressName = rootView.findViewById(R.id.addressName);
      if (addressName == null) {
        break missingView;
      }

      missingId = "mvMap";
      MapView mvMap = rootView.findViewById(R.id.mv_map);
      if (mvMap == null) {
        break missingView;
      }

      return new ActivityChatLocateBinding((LinearLayout) rootView, addressDetail, addressName,
          mvMap);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
