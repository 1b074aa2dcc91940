/*
 * Binds an item layout with a FrameLayout root holding one QMUIRoundButton; inflate builds the
 * tree and bind finds the button by ID, throwing a NullPointerException naming addCar if it is
 * absent.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class ItemCarAddBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final QMUIRoundButton addCar;

  private ItemCarAddBinding(@NonNull FrameLayout rootView, @NonNull QMUIRoundButton addCar) {
    this.rootView = rootView;
    this.addCar = addCar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned View is the layout root; a true attachToParent makes
    // addView attach it and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_car_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarAddBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "addCar";
      QMUIRoundButton addCar = (QMUIRoundButton) rootView.findViewById(R.id.addCar);
      if (addCar == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; any other root type throws ClassCastException.
      return new ItemCarAddBinding((FrameLayout) rootView, addCar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
