/*
 * Turns the fingerprint_set_layout resource, rooted at a LinearLayout, into typed references to a
 * QMUI alpha button and a nested LinearLayout. Callers inflate through either overload or bind an
 * existing tree. bind looks up both views by ID and throws, naming the first one absent.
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

public final class FingerprintSetLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The openSetting ID must resolve to a QMUIAlphaButton or a subclass; any other type fails with
   * ClassCastException in bind.
   */
  @NonNull
  public final QMUIAlphaButton openSetting;

  @NonNull
  public final LinearLayout setFingerprint;

  private FingerprintSetLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIAlphaButton openSetting, @NonNull LinearLayout setFingerprint) {
    this.rootView = rootView;
    this.openSetting = openSetting;
    this.setFingerprint = setFingerprint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FingerprintSetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FingerprintSetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fingerprint_set_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FingerprintSetLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first, so the exception names the first missing view.
    String missingId;
    missing: {
      missingId = "openSetting";
      QMUIAlphaButton openSetting = rootView.findViewById(R.id.openSetting);
      if (openSetting == null) {
        break missing;
      }

      missingId = "setFingerprint";
      LinearLayout setFingerprint = rootView.findViewById(R.id.setFingerprint);
      if (setFingerprint == null) {
        break missing;
      }

      // Reached only when both lookups succeeded; the root itself must be a LinearLayout for this
      // cast.
      return new FingerprintSetLayoutBinding((LinearLayout) rootView, openSetting, setFingerprint);
    }
    // If openSetting is missing, setFingerprint is never looked up and the message ends in
    // "openSetting".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
