/*
 * Turns the fragment_message_error resource, rooted at a LinearLayout, into typed references to a
 * nested LinearLayout and a TextView. The inflate overloads delegate to bind, which resolves both
 * views by ID in order and throws, naming the first one missing.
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

public final class FragmentMessageErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout msgError;

  @NonNull
  public final TextView tips;

  private FragmentMessageErrorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout msgError, @NonNull TextView tips) {
    this.rootView = rootView;
    this.msgError = msgError;
    this.tips = tips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached root with no container layout params; the caller attaches getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_message_error, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageErrorBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first, so the exception names the first missing view.
    String missingId;
    missing: {
      missingId = "msgError";
      LinearLayout msgError = rootView.findViewById(R.id.msgError);
      if (msgError == null) {
        break missing;
      }

      missingId = "tips";
      TextView tips = rootView.findViewById(R.id.tips);
      if (tips == null) {
        break missing;
      }

      // The view given to bind must itself be a LinearLayout, or this cast throws
      // ClassCastException.
      return new FragmentMessageErrorBinding((LinearLayout) rootView, msgError, tips);
    }
    // If msgError is missing, tips is never looked up and the message ends in "msgError".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
