/*
 * Binds empty_no_data_layout, a LinearLayout root with a text view named Tips and a LinearLayout
 * named llEmptyData. inflate creates the tree and calls bind. bind finds Tips first, then
 * llEmptyData, and returns a binding only when both exist.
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

public final class EmptyNoDataLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView Tips;

  @NonNull
  public final LinearLayout llEmptyData;

  private EmptyNoDataLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView Tips,
      @NonNull LinearLayout llEmptyData) {
    this.rootView = rootView;
    this.Tips = Tips;
    this.llEmptyData = llEmptyData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyNoDataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyNoDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent sets the root's layout params; attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.empty_no_data_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyNoDataLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // The reported name is the field name, not always the resource id: a missing
      // R.id.ll_empty_data is reported as "llEmptyData".
      missingId = "Tips";
      TextView Tips = rootView.findViewById(R.id.Tips);
      if (Tips == null) {
        break missingId;
      }

      missingId = "llEmptyData";
      LinearLayout llEmptyData = rootView.findViewById(R.id.ll_empty_data);
      if (llEmptyData == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root.
      return new EmptyNoDataLayoutBinding((LinearLayout) rootView, Tips, llEmptyData);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
