/*
 * Binds an item layout whose root is a QMUIRelativeLayout holding a TextView, an ImageView and a
 * QMUIAlphaImageButton. inflate creates the tree and bind resolves the three children by ID in
 * order, returning a binding with every field set or throwing for the first one missing.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;

public final class ItemCarLicensePlateBinding implements ViewBinding {
  @NonNull
  private final QMUIRelativeLayout rootView;

  @NonNull
  public final TextView carName;

  @NonNull
  public final ImageView carType;

  @NonNull
  public final QMUIAlphaImageButton deleteCar;

  private ItemCarLicensePlateBinding(@NonNull QMUIRelativeLayout rootView,
      @NonNull TextView carName, @NonNull ImageView carType,
      @NonNull QMUIAlphaImageButton deleteCar) {
    this.rootView = rootView;
    this.carName = carName;
    this.carType = carType;
    this.deleteCar = deleteCar;
  }

  @Override
  @NonNull
  public QMUIRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarLicensePlateBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is created without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarLicensePlateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always receives the layout root; addView attaches it
    // only when asked and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_car_license_plate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarLicensePlateBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId names the current lookup; if carName and carType exist but deleteCar does not, the
    // message ends with deleteCar.
    missingId: {
      missingId = "carName";
      TextView carName = (TextView) rootView.findViewById(R.id.carName);
      if (carName == null) {
        break missingId;
      }

      missingId = "carType";
      ImageView carType = (ImageView) rootView.findViewById(R.id.carType);
      if (carType == null) {
        break missingId;
      }

      missingId = "deleteCar";
      QMUIAlphaImageButton deleteCar = (QMUIAlphaImageButton) rootView.findViewById(R.id.deleteCar);
      if (deleteCar == null) {
        break missingId;
      }

      // The root must be a QMUIRelativeLayout or the cast throws ClassCastException.
      return new ItemCarLicensePlateBinding((QMUIRelativeLayout) rootView, carName, carType,
          deleteCar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
