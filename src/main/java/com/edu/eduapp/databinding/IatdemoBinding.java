/*
 * Binds the iatdemo layout: a LinearLayout root with three Buttons, an EditText and a language
 * TextView. Either inflate overload inflates the layout and passes the root to bind, which looks
 * up the five children by ID in declaration order. Construction happens only after every lookup
 * succeeds, so no public field is ever null, and getRoot exposes the root for adding to a window
 * or parent.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;

public final class IatdemoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button iatCancel;

  @NonNull
  public final Button iatRecognize;

  @NonNull
  public final Button iatStop;

  @NonNull
  public final EditText iatText;

  @NonNull
  public final TextView languageText;

  private IatdemoBinding(@NonNull LinearLayout rootView, @NonNull Button iatCancel,
      @NonNull Button iatRecognize, @NonNull Button iatStop, @NonNull EditText iatText,
      @NonNull TextView languageText) {
    this.rootView = rootView;
    this.iatCancel = iatCancel;
    this.iatRecognize = iatRecognize;
    this.iatStop = iatStop;
    this.iatText = iatText;
    this.languageText = languageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IatdemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent; the inflater itself is always told not to attach,
   * so addView below adds the view at most once.
   */
  @NonNull
  public static IatdemoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.iatdemo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IatdemoBinding bind(@NonNull View rootView) {
    // Tracks the current lookup; for example, with iat_cancel, iat_recognize and iat_stop present
    // but iat_text absent, the block exits with iatText and languageText is never searched.
    String missingId;
    missingId: {
      missingId = "iatCancel";
      Button iatCancel = rootView.findViewById(R.id.iat_cancel);
      if (iatCancel == null) {
        break missingId;
      }

      missingId = "iatRecognize";
      Button iatRecognize = rootView.findViewById(R.id.iat_recognize);
      if (iatRecognize == null) {
        break missingId;
      }

      missingId = "iatStop";
      Button iatStop = rootView.findViewById(R.id.iat_stop);
      if (iatStop == null) {
        break missingId;
      }

      missingId = "iatText";
      EditText iatText = rootView.findViewById(R.id.iat_text);
      if (iatText == null) {
        break missingId;
      }

      missingId = "languageText";
      TextView languageText = rootView.findViewById(R.id.languageText);
      if (languageText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new IatdemoBinding((LinearLayout) rootView, iatCancel, iatRecognize, iatStop, iatText,
          languageText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
