/*
 * Gives typed access to the activity_edu_password layout: three EditText fields named original,
 * newPassword and againPassword, two TextViews named passwordRule and savePassword, and three
 * ImageViews named setOriginal, setNew and setAgain. inflate creates the view tree and passes its
 * root to bind. bind looks up all eight views and calls the private constructor only if each is
 * found; otherwise it throws a NullPointerException naming the first missing view.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;

/**
 * All eight view fields are final and non-null, since bind builds an object only after finding
 * every one of them.
 */
public final class ActivityEduPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText againPassword;

  @NonNull
  public final EditText newPassword;

  @NonNull
  public final EditText original;

  @NonNull
  public final TextView passwordRule;

  /**
   * Declared as a TextView, not a Button, so callers can use only the TextView and View methods on
   * it without a cast.
   */
  @NonNull
  public final TextView savePassword;

  @NonNull
  public final ImageView setAgain;

  @NonNull
  public final ImageView setNew;

  @NonNull
  public final ImageView setOriginal;

  /**
   * Private, so the only source of instances is bind, which passes eight views that were each
   * found.
   */
  private ActivityEduPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull EditText againPassword, @NonNull EditText newPassword, @NonNull EditText original,
      @NonNull TextView passwordRule, @NonNull TextView savePassword, @NonNull ImageView setAgain,
      @NonNull ImageView setNew, @NonNull ImageView setOriginal) {
    this.rootView = rootView;
    this.againPassword = againPassword;
    this.newPassword = newPassword;
    this.original = original;
    this.passwordRule = passwordRule;
    this.savePassword = savePassword;
    this.setAgain = setAgain;
    this.setNew = setNew;
    this.setOriginal = setOriginal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEduPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEduPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the inflater returns the layout root for bind;
    // attachToParent true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_edu_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEduPasswordBinding bind(@NonNull View rootView) {
    // missingId holds the name of the view being looked up, reported if it is absent
    String missingId;
    // The views are checked in alphabetical order of field name, which decides which name is
    // reported: a layout missing both original and setNew reports original, because original is
    // checked third and setNew seventh.
    missingId: {
      missingId = "againPassword";
      EditText againPassword = rootView.findViewById(R.id.againPassword);
      if (againPassword == null) {
        break missingId;
      }

      missingId = "newPassword";
      EditText newPassword = rootView.findViewById(R.id.newPassword);
      if (newPassword == null) {
        break missingId;
      }

      missingId = "original";
      EditText original = rootView.findViewById(R.id.original);
      if (original == null) {
        break missingId;
      }

      missingId = "passwordRule";
      TextView passwordRule = rootView.findViewById(R.id.passwordRule);
      if (passwordRule == null) {
        break missingId;
      }

      missingId = "savePassword";
      TextView savePassword = rootView.findViewById(R.id.savePassword);
      if (savePassword == null) {
        break missingId;
      }

      missingId = "setAgain";
      ImageView setAgain = rootView.findViewById(R.id.setAgain);
      if (setAgain == null) {
        break missingId;
      }

      missingId = "setNew";
      ImageView setNew = rootView.findViewById(R.id.setNew);
      if (setNew == null) {
        break missingId;
      }

      missingId = "setOriginal";
      ImageView setOriginal = rootView.findViewById(R.id.setOriginal);
      if (setOriginal == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout.
      return new ActivityEduPasswordBinding((LinearLayout) rootView, againPassword, newPassword,
          original, passwordRule, savePassword, setAgain, setNew, setOriginal);
    }
    // Reached only through a break, so missingId is the name of the first absent view in the order
    // above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
