/*
 * Binds the face_open_layout layout: a LinearLayout root with two TextViews and a SwitchView from
 * the ch.ielse.view package, all found by id. The inflate methods inflate and then call bind,
 * which builds the binding only after all three lookups succeed.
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

import ch.ielse.view.SwitchView;

import com.edu.eduapp.R;

public final class FaceOpenLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView changeFace;

  @NonNull
  public final TextView clearFace;

  /**
   * Typed as SwitchView; bind casts the view under R.id.startAnth to it, throwing
   * ClassCastException for any other class.
   */
  @NonNull
  public final SwitchView startAnth;

  private FaceOpenLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView changeFace,
      @NonNull TextView clearFace, @NonNull SwitchView startAnth) {
    this.rootView = rootView;
    this.changeFace = changeFace;
    this.clearFace = clearFace;
    this.startAnth = startAnth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaceOpenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the caller to place the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaceOpenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the manual addView that follows needs a
    // non-null parent when it is true.
    View root = inflater.inflate(R.layout.face_open_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaceOpenLayoutBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // Lookups run changeFace, clearFace, startAnth in that order; a layout without clearFace
    // throws "Missing required view with ID: clearFace" without trying startAnth.
    missingId: {
      missingId = "changeFace";
      TextView changeFace = (TextView) rootView.findViewById(R.id.changeFace);
      if (changeFace == null) {
        break missingId;
      }

      missingId = "clearFace";
      TextView clearFace = (TextView) rootView.findViewById(R.id.clearFace);
      if (clearFace == null) {
        break missingId;
      }

      missingId = "startAnth";
      SwitchView startAnth = (SwitchView) rootView.findViewById(R.id.startAnth);
      if (startAnth == null) {
        break missingId;
      }

      return new FaceOpenLayoutBinding((LinearLayout) rootView, changeFace, clearFace, startAnth);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
