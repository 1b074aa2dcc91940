/*
 * Binds the activity_location_map layout: a LinearLayout root holding two TextViews and a MapView.
 * inflate creates the tree, and bind finds addressDetail, addressName and mv_map in that order.
 * bind either returns the binding or throws with the first missing name. The map view is only
 * referenced here; no map methods are called.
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

public final class ActivityLocationMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressDetail;

  @NonNull
  public final TextView addressName;

  @NonNull
  public final MapView mvMap;

  private ActivityLocationMapBinding(@NonNull LinearLayout rootView,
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
  public static ActivityLocationMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is neither given container layout
    // parameters nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives layout parameters only; the explicit addView attaches the root, and throws if
    // attachToParent is true with no parent.
    View root = inflater.inflate(R.layout.activity_location_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationMapBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // If the layout lacks mv_map, the first two lookups pass and the message ends with "mvMap".
    // The message uses the field name, not the resource name.
    missingId: {
      id = R.id.addressDetail;
      missingId = "addressDetail";
      TextView addressDetail = rootView.findViewById(id);
      if (addressDetail == null) {
        break missingId;
      }

      id = R.id.addressName;
      missingId = "addressName";
      TextView addressName = rootView.findViewById(id);
      if (addressName == null) {
        break missingId;
      }

      id = R.id.mv_map;
      missingId = "mvMap";
      MapView mvMap = rootView.findViewById(id);
      if (mvMap == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout.
      return new ActivityLocationMapBinding((LinearLayout) rootView, addressDetail, addressName,
          mvMap);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
