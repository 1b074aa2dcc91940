/*
 * Binds the dialog_service_card_item_layout layout, a LinearLayout root with one TextView,
 * serviceTitle. The inflate methods inflate the layout and pass the root to bind, which verifies
 * the single view exists before constructing the instance.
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

public final class DialogServiceCardItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView serviceTitle;

  private DialogServiceCardItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView serviceTitle) {
    this.rootView = rootView;
    this.serviceTitle = serviceTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogServiceCardItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: no container layout parameters, no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogServiceCardItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; it is added to the parent afterwards only on request, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_service_card_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogServiceCardItemLayoutBinding bind(@NonNull View rootView) {
    // One view needs no labeled block: on a null lookup the message is "Missing required view with
    // ID: serviceTitle".
    TextView serviceTitle = rootView.findViewById(R.id.serviceTitle);
    if (serviceTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("serviceTitle"));
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new DialogServiceCardItemLayoutBinding((LinearLayout) rootView, serviceTitle);
  }
}
