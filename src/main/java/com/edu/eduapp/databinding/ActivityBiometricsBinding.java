/*
 * Wraps the biometrics layout, exposing its face and fingerprint rows as LinearLayout fields.
 * inflate builds the layout and hands the root to bind. bind finds the two rows in field order,
 * casts the root to LinearLayout, and throws a NullPointerException naming the first row it cannot
 * find.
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

public final class ActivityBiometricsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout face;

  @NonNull
  public final LinearLayout fingerprint;

  private ActivityBiometricsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout face,
      @NonNull LinearLayout fingerprint) {
    this.rootView = rootView;
    this.face = face;
    this.fingerprint = fingerprint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBiometricsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBiometricsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve the root's layout params; attaching is a separate manual
    // step, so bind always receives the inflated root.
    View root = inflater.inflate(R.layout.activity_biometrics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBiometricsBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its field name.
    int id;
    String missingName;
    missingId: {
      // The face row is checked first, so if both rows are absent, the message names "face" and
      // fingerprint is never looked up.
      id = R.id.face;
      LinearLayout face = rootView.findViewById(id);
      if (face == null) {
        missingName = "face";
        break missingId;
      }

      id = R.id.fingerprint;
      LinearLayout fingerprint = rootView.findViewById(id);
      if (fingerprint == null) {
        missingName = "fingerprint";
        break missingId;
      }

      // Both rows were found, and the root must be a LinearLayout, or this cast throws
      // ClassCastException.
      return new ActivityBiometricsBinding((LinearLayout) rootView, face, fingerprint);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
