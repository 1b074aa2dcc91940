/*
 * Gives typed access to the dialog_prove_two_code resource: a LinearLayout root with one
 * ImageView, found by the codeImg ID. Inflating hands the root to bind, which throws when that
 * ImageView is absent.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;

public final class DialogProveTwoCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView codeImg;

  private DialogProveTwoCodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView codeImg) {
    this.rootView = rootView;
    this.codeImg = codeImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProveTwoCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, and returns a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProveTwoCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_prove_two_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProveTwoCodeBinding bind(@NonNull View rootView) {
    // Each lookup records the field name reported if its view is missing.
    String missingId;
    missingId: {
      missingId = "codeImg";
      ImageView codeImg = rootView.findViewById(R.id.codeImg);
      if (codeImg == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new DialogProveTwoCodeBinding((LinearLayout) rootView, codeImg);
    }
    // With a single lookup, the message always ends in "codeImg".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
