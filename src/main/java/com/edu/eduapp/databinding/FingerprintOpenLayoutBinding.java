/*
 * Turns the fingerprint_open_layout resource, rooted at a LinearLayout, into typed references to a
 * TextView, a nested LinearLayout and a SwitchView from the ch.ielse view library. The inflate
 * overloads delegate to bind, which resolves the three views by ID in order and throws, naming the
 * first one it cannot find.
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

public final class FingerprintOpenLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clearFingerprint;

  @NonNull
  public final LinearLayout openFingerprint;

  /**
   * Typed as the library's SwitchView, so the view with the startAnth ID must be that class or a
   * subclass, or the assignment from findViewById in bind throws ClassCastException.
   */
  @NonNull
  public final SwitchView startAnth;

  private FingerprintOpenLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView clearFingerprint, @NonNull LinearLayout openFingerprint,
      @NonNull SwitchView startAnth) {
    this.rootView = rootView;
    this.clearFingerprint = clearFingerprint;
    this.openFingerprint = openFingerprint;
    this.startAnth = startAnth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FingerprintOpenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FingerprintOpenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fingerprint_open_layout, parent, false);
    // With attachToParent true, the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FingerprintOpenLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first, so the exception names the first missing view.
    String missingId;
    missing: {
      missingId = "clearFingerprint";
      TextView clearFingerprint = rootView.findViewById(R.id.clearFingerprint);
      if (clearFingerprint == null) {
        break missing;
      }

      missingId = "openFingerprint";
      LinearLayout openFingerprint = rootView.findViewById(R.id.openFingerprint);
      if (openFingerprint == null) {
        break missing;
      }

      missingId = "startAnth";
      SwitchView startAnth = rootView.findViewById(R.id.startAnth);
      if (startAnth == null) {
        break missing;
      }

      // The root cast needs the view passed to bind to be a LinearLayout; otherwise
      // ClassCastException is thrown.
      return new FingerprintOpenLayoutBinding((LinearLayout) rootView, clearFingerprint,
          openFingerprint, startAnth);
    }
    // Only reachable by break. If openFingerprint is missing, clearFingerprint was found,
    // startAnth is never looked up, and the message ends in "openFingerprint".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
