/*
 * Binds the smart_view_footer_service_layout layout: a LinearLayout root with a BitmapImageView
 * and a status text view. The inflate overloads produce the view tree, and bind resolves the two
 * children by ID into final fields. bind fails with a NullPointerException that names the first
 * absent view.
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

import com.edu.eduapp.R;
import com.edu.eduapp.base.custom.BitmapImageView;

public final class SmartViewFooterServiceLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This view is looked up through R.id.service_foot_background. The field name is the camel-case
   * form, and that same camel-case string is what appears in the missing-view message.
   */
  @NonNull
  public final BitmapImageView serviceFootBackground;

  @NonNull
  public final TextView status;

  private SmartViewFooterServiceLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull BitmapImageView serviceFootBackground, @NonNull TextView status) {
    this.rootView = rootView;
    this.serviceFootBackground = serviceFootBackground;
    this.status = status;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartViewFooterServiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartViewFooterServiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. When attachToParent is true, the explicit addView does
    // it, and parent must be non-null.
    View root = inflater.inflate(R.layout.smart_view_footer_service_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartViewFooterServiceLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is missing.
    String missingId;
    missingId: {
      // The label is the field name, not the layout ID, so a missing view is reported as
      // serviceFootBackground.
      missingId = "serviceFootBackground";
      BitmapImageView serviceFootBackground = rootView.findViewById(R.id.service_foot_background);
      if (serviceFootBackground == null) {
        break missingId;
      }

      missingId = "status";
      TextView status = rootView.findViewById(R.id.status);
      if (status == null) {
        break missingId;
      }

      return new SmartViewFooterServiceLayoutBinding((LinearLayout) rootView,
          serviceFootBackground, status);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
