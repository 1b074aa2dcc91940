/*
 * Exposes the LinearLayout root of the empty_not_car layout and the two views bind finds under it.
 * The inflate methods produce the tree and call bind, which confirms that each id exists before
 * handing the views to the private constructor.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class EmptyNotCarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found with R.id.addCar and typed as QMUIRoundButton; a view of another type under that id
   * makes bind throw ClassCastException.
   */
  @NonNull
  public final QMUIRoundButton addCar;

  @NonNull
  public final LinearLayout llEmptyData;

  private EmptyNotCarBinding(@NonNull LinearLayout rootView, @NonNull QMUIRoundButton addCar,
      @NonNull LinearLayout llEmptyData) {
    this.rootView = rootView;
    this.addCar = addCar;
    this.llEmptyData = llEmptyData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyNotCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyNotCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then adding by hand means a null parent is fine only
    // when attachToParent is false.
    View root = inflater.inflate(R.layout.empty_not_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyNotCarBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // If addCar is absent, the method stops there and reports "addCar" without checking
    // llEmptyData.
    missingId: {
      missingId = "addCar";
      QMUIRoundButton addCar = (QMUIRoundButton) rootView.findViewById(R.id.addCar);
      if (addCar == null) {
        break missingId;
      }

      missingId = "llEmptyData";
      LinearLayout llEmptyData = (LinearLayout) rootView.findViewById(R.id.ll_empty_data);
      if (llEmptyData == null) {
        break missingId;
      }

      return new EmptyNotCarBinding((LinearLayout) rootView, addCar, llEmptyData);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
