/*
 * Gives typed access to the activity_edu_account layout, whose only exposed view is
 * passwordChange, itself a LinearLayout inside the LinearLayout root. inflate creates the tree and
 * bind finds that view, throwing a NullPointerException that names passwordChange when the view is
 * absent.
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

public final class ActivityEduAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout passwordChange;

  /**
   * Private; bind supplies both arguments after the lookup succeeds.
   */
  private ActivityEduAccountBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout passwordChange) {
    this.rootView = rootView;
    this.passwordChange = passwordChange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEduAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEduAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind receives the layout root; attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_edu_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEduAccountBinding bind(@NonNull View rootView) {
    // missingId holds the name of the view being looked up, reported if it is absent
    String missingId;
    missingId: {
      missingId = "passwordChange";
      LinearLayout passwordChange = rootView.findViewById(R.id.passwordChange);
      if (passwordChange == null) {
        break missingId;
      }

      // The root and passwordChange share the LinearLayout type, but only the root goes through
      // the cast.
      return new ActivityEduAccountBinding((LinearLayout) rootView, passwordChange);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
