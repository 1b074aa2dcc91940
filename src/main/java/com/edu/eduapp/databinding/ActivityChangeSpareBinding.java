/*
 * Holds typed references to the two views of the activity_change_spare layout, an edit field and a
 * save text view. Instances come only from bind, reached directly or through either inflate
 * overload. bind refuses to build one unless both views are found.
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

public final class ActivityChangeSpareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText original;

  @NonNull
  public final TextView save;

  private ActivityChangeSpareBinding(@NonNull LinearLayout rootView, @NonNull EditText original,
      @NonNull TextView save) {
    this.rootView = rootView;
    this.original = original;
    this.save = save;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeSpareBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and attachToParent false, so the
    // returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeSpareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_change_spare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeSpareBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so a missing view is reported by name.
    String missingId;
    missingId: {
      missingId = "original";
      // A view with this ID but another type makes the cast throw ClassCastException before the
      // null check runs.
      EditText original = (EditText) rootView.findViewById(R.id.original);
      if (original == null) {
        break missingId;
      }

      missingId = "save";
      TextView save = (TextView) rootView.findViewById(R.id.save);
      if (save == null) {
        break missingId;
      }

      return new ActivityChangeSpareBinding((LinearLayout) rootView, original, save);
    }
    // If original and save are both absent, the message names original, the first lookup to fail.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
