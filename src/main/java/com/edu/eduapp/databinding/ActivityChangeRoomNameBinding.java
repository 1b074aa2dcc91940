/*
 * Holds typed references to the views of the activity_change_room_name layout: a commit button and
 * a ClearEditText. inflate builds the tree and passes it to bind, which must find both views
 * before the private constructor stores them.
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
import com.edu.eduapp.widget.ClearEditText;

public final class ActivityChangeRoomNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final ClearEditText etText;

  private ActivityChangeRoomNameBinding(@NonNull LinearLayout rootView, @NonNull Button btnCommit,
      @NonNull ClearEditText etText) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.etText = etText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeRoomNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeRoomNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_change_room_name, parent, false);
    // Runs only when asked, after the view tree is complete; a null parent here throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeRoomNameBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so a missing view is reported by name.
    String missingId;
    missingId: {
      missingId = "btnCommit";
      // The name recorded above is the field name, btnCommit, not the resource ID btn_commit, so
      // the exception message shows the Java-side name.
      Button btnCommit = (Button) rootView.findViewById(R.id.btn_commit);
      if (btnCommit == null) {
        break missingId;
      }

      missingId = "etText";
      // Looked up only after btnCommit is found; when both views are missing, only btnCommit is
      // reported.
      ClearEditText etText = (ClearEditText) rootView.findViewById(R.id.et_text);
      if (etText == null) {
        break missingId;
      }

      // The top view must be a LinearLayout for this cast to succeed.
      return new ActivityChangeRoomNameBinding((LinearLayout) rootView, btnCommit, etText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
