/*
 * Gives typed access to the seven named views of the take-phone layout. These include the
 * IDCardView and ScanView widgets and a title bar with its own title text and left image.
 * Inflation always goes through bind, which resolves the views in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. findViewById searches the whole
 * subtree under the root, so nested views such as title and titleLeft are found from the root
 * directly.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.edu.eduapp.widget.face.IDCardView;
import com.edu.eduapp.widget.face.ScanView;

public final class ActivityTakePhoneBinding implements ViewBinding {
  /**
   * bind casts whatever root it receives to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IDCardView idCardView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ScanView mScanView;

  @NonNull
  public final Button takePhone;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final ImageView titleLeft;

  /**
   * Reached only from bind, once every lookup has returned a view.
   */
  private ActivityTakePhoneBinding(@NonNull LinearLayout rootView, @NonNull IDCardView idCardView,
      @NonNull ImageView image, @NonNull ScanView mScanView, @NonNull Button takePhone,
      @NonNull TextView title, @NonNull LinearLayout titleBar, @NonNull ImageView titleLeft) {
    this.rootView = rootView;
    this.idCardView = idCardView;
    this.image = image;
    this.mScanView = mScanView;
    this.takePhone = takePhone;
    this.title = title;
    this.titleBar = titleBar;
    this.titleLeft = titleLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTakePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTakePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent can supply layout parameters; the check below decides
    // whether to add the view to the parent, which must then be non-null.
    View root = inflater.inflate(R.layout.activity_take_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTakePhoneBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    // Lookups run in the order listed, and missingName is updated before each one. For example, if
    // mScanView is missing, idCardView and image have already been found, the break skips the
    // remaining four, and the message names mScanView.
    missingId: {
      id = R.id.idCardView;
      missingName = "idCardView";
      IDCardView idCardView = rootView.findViewById(id);
      if (idCardView == null) {
        break missingId;
      }

      id = R.id.image;
      missingName = "image";
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.mScanView;
      missingName = "mScanView";
      ScanView mScanView = rootView.findViewById(id);
      if (mScanView == null) {
        break missingId;
      }

      id = R.id.takePhone;
      missingName = "takePhone";
      Button takePhone = rootView.findViewById(id);
      if (takePhone == null) {
        break missingId;
      }

      id = R.id.title;
      missingName = "title";
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleBar;
      missingName = "titleBar";
      // A second LinearLayout found by its own ID, separate from the root even though the two
      // share a type.
      LinearLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.titleLeft;
      missingName = "titleLeft";
      ImageView titleLeft = rootView.findViewById(id);
      if (titleLeft == null) {
        break missingId;
      }

      return new ActivityTakePhoneBinding((LinearLayout) rootView, idCardView, image, mScanView,
          takePhone, title, titleBar, titleLeft);
    }
    // Names only the first missing view; views after it in the order were never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
