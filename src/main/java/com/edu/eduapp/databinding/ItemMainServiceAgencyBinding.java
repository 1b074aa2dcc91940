/*
 * Binds item_main_service_agency, exposing only its ConstraintLayout root. No child ids are
 * required, so bind cannot fail on a missing id.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;

public final class ItemMainServiceAgencyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemMainServiceAgencyBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainServiceAgencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainServiceAgencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_main_service_agency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainServiceAgencyBinding bind(@NonNull View rootView) {
    // With no findViewById call, nothing else here would dereference rootView. A null argument is
    // therefore rejected explicitly with the message "rootView" instead of producing a binding
    // around null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout root to be a ConstraintLayout; any other root class throws
    // ClassCastException.
    return new ItemMainServiceAgencyBinding((ConstraintLayout) rootView);
  }
}
