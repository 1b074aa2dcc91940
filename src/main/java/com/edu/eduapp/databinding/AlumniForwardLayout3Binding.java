/*
 * Wraps the alumni_forward_layout_3 resource, whose root is a QMUIRoundLinearLayout, in an object
 * holding that root and three typed descendants. The inflate overloads create the tree and pass it
 * to bind, which resolves the mp_content, mp_picture and mp_title IDs in that order before
 * constructing the instance.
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
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public final class AlumniForwardLayout3Binding implements ViewBinding {
  @NonNull
  private final QMUIRoundLinearLayout rootView;

  @NonNull
  public final QMUIRoundLinearLayout mpContent;

  @NonNull
  public final ImageView mpPicture;

  @NonNull
  public final TextView mpTitle;

  private AlumniForwardLayout3Binding(@NonNull QMUIRoundLinearLayout rootView,
      @NonNull QMUIRoundLinearLayout mpContent, @NonNull ImageView mpPicture,
      @NonNull TextView mpTitle) {
    this.rootView = rootView;
    this.mpContent = mpContent;
    this.mpPicture = mpPicture;
    this.mpTitle = mpTitle;
  }

  @Override
  @NonNull
  public QMUIRoundLinearLayout getRoot() {
    // Narrows the return type of the ViewBinding method to QMUIRoundLinearLayout, so callers can
    // use that widget's API on the root without a cast.
    return rootView;
  }

  @NonNull
  public static AlumniForwardLayout3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlumniForwardLayout3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alumni_forward_layout_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlumniForwardLayout3Binding bind(@NonNull View rootView) {
    // Each lookup records its view name first so a missing view can be named in the exception.
    String missingId;
    missingId: {
      missingId = "mpContent";
      // findViewById also tests the view it is called on, so if the root itself carried
      // mp_content, mpContent and rootView would be the same object.
      QMUIRoundLinearLayout mpContent = rootView.findViewById(R.id.mp_content);
      if (mpContent == null) {
        break missingId;
      }

      missingId = "mpPicture";
      ImageView mpPicture = rootView.findViewById(R.id.mp_picture);
      if (mpPicture == null) {
        break missingId;
      }

      missingId = "mpTitle";
      TextView mpTitle = rootView.findViewById(R.id.mp_title);
      if (mpTitle == null) {
        break missingId;
      }

      // A layout whose root has a different class fails this cast with ClassCastException, after
      // all three lookups have already succeeded.
      return new AlumniForwardLayout3Binding((QMUIRoundLinearLayout) rootView, mpContent, mpPicture,
          mpTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
