/*
 * Holds typed references to the views of the activity_change_tel layout: an image view and a text
 * field. inflate builds the view tree, and bind checks that both views exist before the private
 * constructor stores them with the root.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;

public final class ActivityChangeTelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final EditText telEdit;

  /**
   * All three arguments come from bind after its null checks, so the fields never hold null.
   */
  private ActivityChangeTelBinding(@NonNull LinearLayout rootView, @NonNull ImageView delete,
      @NonNull EditText telEdit) {
    this.rootView = rootView;
    this.delete = delete;
    this.telEdit = telEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeTelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeTelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToRoot is false still lets the parent supply layout
    // parameters to the root; attaching is left to the flag below.
    View root = inflater.inflate(R.layout.activity_change_tel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeTelBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so a missing view is reported by name.
    String missingId;
    missingId: {
      missingId = "delete";
      ImageView delete = (ImageView) rootView.findViewById(R.id.delete);
      if (delete == null) {
        break missingId;
      }

      missingId = "telEdit";
      EditText telEdit = (EditText) rootView.findViewById(R.id.telEdit);
      if (telEdit == null) {
        break missingId;
      }

      // Succeeds only when both lookups returned views; the root itself must be a LinearLayout for
      // the cast.
      return new ActivityChangeTelBinding((LinearLayout) rootView, delete, telEdit);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
