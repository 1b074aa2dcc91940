/*
 * Holds typed references to the views of the activity_change_info layout. Either inflate overload
 * builds the view tree and passes it to bind. bind looks up every required view and only then
 * calls the private constructor, so no instance exists with a view missing.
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

public final class ActivityChangeInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText content;

  @NonNull
  public final TextView number;

  private ActivityChangeInfoBinding(@NonNull LinearLayout rootView, @NonNull EditText content,
      @NonNull TextView number) {
    this.rootView = rootView;
    this.content = content;
    this.number = number;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the view itself, so a true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_change_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so a missing view is reported by name.
    String missingId;
    missingId: {
      missingId = "content";
      EditText content = (EditText) rootView.findViewById(R.id.content);
      if (content == null) {
        break missingId;
      }

      missingId = "number";
      TextView number = (TextView) rootView.findViewById(R.id.number);
      if (number == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; another root type throws
      // ClassCastException.
      return new ActivityChangeInfoBinding((LinearLayout) rootView, content, number);
    }
    // Reached only by a break: if content is found but number is not, the message ends in
    // "number".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
