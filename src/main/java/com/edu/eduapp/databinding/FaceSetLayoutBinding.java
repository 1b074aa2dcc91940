/*
 * Holds the LinearLayout root of the face_set_layout layout and the single QMUIAlphaButton found
 * under it by id. inflate creates the tree, and bind checks that the button exists before the
 * private constructor stores both.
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
import com.qmuiteam.qmui.alpha.QMUIAlphaButton;

public final class FaceSetLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up as R.id.openSetting; a view of another type there makes the cast in bind throw
   * ClassCastException.
   */
  @NonNull
  public final QMUIAlphaButton openSetting;

  private FaceSetLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIAlphaButton openSetting) {
    this.rootView = rootView;
    this.openSetting = openSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaceSetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaceSetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; addView below does it when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.face_set_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaceSetLayoutBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // With only one required child, a failed lookup always reports "openSetting".
    missingId: {
      missingId = "openSetting";
      QMUIAlphaButton openSetting = (QMUIAlphaButton) rootView.findViewById(R.id.openSetting);
      if (openSetting == null) {
        break missingId;
      }

      return new FaceSetLayoutBinding((LinearLayout) rootView, openSetting);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
