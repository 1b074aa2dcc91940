/*
 * Holds typed references to the auth dialog item: a LinearLayout root and four children. These are
 * a ShapeLinearLayout, a QMUIRadiusImageView, a ShapeTextView and a plain TextView. Both inflate
 * overloads build the tree from R.layout.item_dialog_auth_layout and pass it to bind. bind finds
 * each child by id in order and creates the binding only when all four are present. Otherwise it
 * throws NullPointerException with the field name of the first missing one.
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
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class ItemDialogAuthLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ShapeLinearLayout from the hjq shape library, found under R.id.notPhoto.
   */
  @NonNull
  public final ShapeLinearLayout notPhoto;

  /**
   * A QMUIRadiusImageView from the QMUI library, found under R.id.phone.
   */
  @NonNull
  public final QMUIRadiusImageView phone;

  @NonNull
  public final ShapeTextView phoneName;

  @NonNull
  public final TextView phoneNumber;

  /**
   * Private, so instances come only from bind. It only copies its arguments into the final fields.
   */
  private ItemDialogAuthLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeLinearLayout notPhoto, @NonNull QMUIRadiusImageView phone,
      @NonNull ShapeTextView phoneName, @NonNull TextView phoneNumber) {
    this.rootView = rootView;
    this.notPhoto = notPhoto;
    this.phone = phone;
    this.phoneName = phoneName;
    this.phoneNumber = phoneNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogAuthLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogAuthLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from parent but is not attached here. The addView below attaches
    // it, and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_dialog_auth_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogAuthLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its field name.
    int id;
    String missingId;
    missingId: {
      // The lookups go notPhoto, phone, phoneName, phoneNumber. For example, if R.id.phoneName is
      // absent, the first two are found and the exception names "phoneName", so phoneNumber is
      // never looked up.
      id = R.id.notPhoto;
      ShapeLinearLayout notPhoto = rootView.findViewById(id);
      if (notPhoto == null) {
        missingId = "notPhoto";
        break missingId;
      }

      id = R.id.phone;
      QMUIRadiusImageView phone = rootView.findViewById(id);
      if (phone == null) {
        missingId = "phone";
        break missingId;
      }

      id = R.id.phoneName;
      ShapeTextView phoneName = rootView.findViewById(id);
      if (phoneName == null) {
        missingId = "phoneName";
        break missingId;
      }

      id = R.id.phoneNumber;
      TextView phoneNumber = rootView.findViewById(id);
      if (phoneNumber == null) {
        missingId = "phoneNumber";
        break missingId;
      }

      // Reached only with all four views found. A root that is not a LinearLayout fails the cast
      // with ClassCastException.
      return new ItemDialogAuthLayoutBinding((LinearLayout) rootView, notPhoto, phone, phoneName,
          phoneNumber);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
