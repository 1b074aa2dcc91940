/*
 * Holds typed references to the dialog_fingerprint_edu layout: a FrameLayout root with a cancel
 * TextView, an ImageView and a status TextView. Inflation goes through bind, which finds the three
 * views by ID in order and throws a NullPointerException naming the first one it cannot find.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;

/**
 * A view binding for dialog_fingerprint_edu resource file.
 */
public final class DialogFingerprintEduBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  /**
   * Binding field for the cancel view.
   */
  @NonNull
  public final TextView cancel;

  /**
   * Binding field for the fingerprintImage view.
   */
  @NonNull
  public final ImageView fingerprintImage;

  /**
   * Binding field for the statusContent view.
   */
  @NonNull
  public final TextView statusContent;

  private DialogFingerprintEduBinding(@NonNull FrameLayout rootView, @NonNull TextView cancel,
      @NonNull ImageView fingerprintImage, @NonNull TextView statusContent) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.fingerprintImage = fingerprintImage;
    this.statusContent = statusContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a view binding without a parent.
   */
  @NonNull
  public static DialogFingerprintEduBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a view binding and optionally assign it as the parent's child.
   */
  @NonNull
  public static DialogFingerprintEduBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added to parent only when attachToParent is true. In
    // that case parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.dialog_fingerprint_edu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind the view hierarchy of an existing View.
   */
  @NonNull
  public static DialogFingerprintEduBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each lookup sets id and missingId before its check, so a break reports the view that failed.
    // For example, if fingerprintImage is absent, cancel passes and the message ends with
    // "fingerprintImage".
    missingId: {
      id = R.id.cancel;
      missingId = "cancel";
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.fingerprintImage;
      missingId = "fingerprintImage";
      ImageView fingerprintImage = rootView.findViewById(id);
      if (fingerprintImage == null) {
        break missingId;
      }

      id = R.id.statusContent;
      missingId = "statusContent";
      TextView statusContent = rootView.findViewById(id);
      if (statusContent == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all three views are found. A root of another
      // type fails here with a ClassCastException.
      return new DialogFingerprintEduBinding((FrameLayout) rootView, cancel, fingerprintImage,
          statusContent);
    }
    // This line is reached only through a break. The message names the binding field, not the
    // resource ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
