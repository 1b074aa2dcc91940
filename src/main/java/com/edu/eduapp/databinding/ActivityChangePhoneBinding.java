/*
 * Holds typed references to the views of the activity_change_phone layout, including the
 * CountdownView from the app's widget package. The inflate overloads build the view tree and pass
 * it to bind. bind must find all five views before the private constructor runs. The fields are
 * final, so they keep the views found at bind time.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.edu.eduapp.widget.CountdownView;

public final class ActivityChangePhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText authCode;

  @NonNull
  public final EditText original;

  @NonNull
  public final TextView passwordRule;

  @NonNull
  public final TextView save;

  @NonNull
  public final CountdownView sendCode;

  /**
   * Private, so bind is the one way to build an instance, and every field arrives already checked
   * for null.
   */
  private ActivityChangePhoneBinding(@NonNull LinearLayout rootView, @NonNull EditText authCode,
      @NonNull EditText original, @NonNull TextView passwordRule, @NonNull TextView save,
      @NonNull CountdownView sendCode) {
    this.rootView = rootView;
    this.authCode = authCode;
    this.original = original;
    this.passwordRule = passwordRule;
    this.save = save;
    this.sendCode = sendCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false and attachment is done below by addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_change_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so a missing view is reported by name.
    String missingId;
    missingId: {
      missingId = "authCode";
      EditText authCode = (EditText) rootView.findViewById(R.id.authCode);
      if (authCode == null) {
        break missingId;
      }

      missingId = "original";
      EditText original = (EditText) rootView.findViewById(R.id.original);
      if (original == null) {
        break missingId;
      }

      missingId = "passwordRule";
      TextView passwordRule = (TextView) rootView.findViewById(R.id.passwordRule);
      if (passwordRule == null) {
        break missingId;
      }

      missingId = "save";
      TextView save = (TextView) rootView.findViewById(R.id.save);
      if (save == null) {
        break missingId;
      }

      missingId = "sendCode";
      // The cast requires the view with ID sendCode to be a CountdownView; a view of another class
      // under that ID throws ClassCastException rather than reaching the null check.
      CountdownView sendCode = (CountdownView) rootView.findViewById(R.id.sendCode);
      if (sendCode == null) {
        break missingId;
      }

      return new ActivityChangePhoneBinding((LinearLayout) rootView, authCode, original,
          passwordRule, save, sendCode);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
