/*
 * Binds the test layout, whose LinearLayout root holds three required buttons: facePhone, search
 * and takePhone. Both inflate overloads pass the new tree to bind, which finds the three buttons
 * in that order and throws a NullPointerException naming the first one missing.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;

public final class ActivityTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button facePhone;

  @NonNull
  public final Button search;

  @NonNull
  public final Button takePhone;

  /**
   * Private; bind is the only caller, and it calls this only with all three buttons found.
   */
  private ActivityTestBinding(@NonNull LinearLayout rootView, @NonNull Button facePhone,
      @NonNull Button search, @NonNull Button takePhone) {
    this.rootView = rootView;
    this.facePhone = facePhone;
    this.search = search;
    this.takePhone = takePhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and lets the check below add the view to the parent on request; that
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    // missingName is set just before each search, so breaking out reports the button that was not
    // found. For example, if search is absent, facePhone was found, takePhone is skipped, and the
    // message ends with search.
    missingId: {
      id = R.id.facePhone;
      missingName = "facePhone";
      Button facePhone = rootView.findViewById(id);
      if (facePhone == null) {
        break missingId;
      }

      id = R.id.search;
      missingName = "search";
      Button search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      id = R.id.takePhone;
      missingName = "takePhone";
      Button takePhone = rootView.findViewById(id);
      if (takePhone == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, which throws ClassCastException for any other root type.
      return new ActivityTestBinding((LinearLayout) rootView, facePhone, search, takePhone);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
