/*
 * Gives typed access to the dialog_prove_one_code resource: a LinearLayout root with an ImageView
 * and a TextView, found by the codeImg and codeText IDs. The inflate methods inflate the layout
 * and hand the root to bind, which throws if either child is absent.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;

public final class DialogProveOneCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView codeImg;

  @NonNull
  public final TextView codeText;

  private DialogProveOneCodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView codeImg,
      @NonNull TextView codeText) {
    this.rootView = rootView;
    this.codeImg = codeImg;
    this.codeText = codeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProveOneCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller adds the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProveOneCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent for the addView call below.
    View root = inflater.inflate(R.layout.dialog_prove_one_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProveOneCodeBinding bind(@NonNull View rootView) {
    // Each lookup records the field name reported if its view is missing.
    String missingId;
    missingId: {
      missingId = "codeImg";
      ImageView codeImg = rootView.findViewById(R.id.codeImg);
      if (codeImg == null) {
        break missingId;
      }

      missingId = "codeText";
      TextView codeText = rootView.findViewById(R.id.codeText);
      if (codeText == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new DialogProveOneCodeBinding((LinearLayout) rootView, codeImg, codeText);
    }
    // If codeImg is absent, codeText is never looked up and the message ends in "codeImg".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
