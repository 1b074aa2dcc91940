/*
 * Binds the smart_view_header_service_layout layout, a LinearLayout root with one status text
 * view. It has the same shape as the plain header binding but inflates a different layout
 * resource, so the two bindings are not interchangeable even though they expose the same field.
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

public final class SmartViewHeaderServiceLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView status;

  private SmartViewHeaderServiceLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView status) {
    this.rootView = rootView;
    this.status = status;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartViewHeaderServiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartViewHeaderServiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means inflate only borrows parent's layout params. When attachToParent is
    // true, addView attaches the root, and parent must be non-null.
    View root = inflater.inflate(R.layout.smart_view_header_service_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartViewHeaderServiceLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is missing.
    String missingId;
    missingId: {
      missingId = "status";
      // findViewById also matches rootView itself. A root carrying the status ID would therefore
      // be accepted here but would then fail the LinearLayout cast.
      TextView status = rootView.findViewById(R.id.status);
      if (status == null) {
        break missingId;
      }

      return new SmartViewHeaderServiceLayoutBinding((LinearLayout) rootView, status);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
