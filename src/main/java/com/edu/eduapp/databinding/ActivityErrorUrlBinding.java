/*
 * Wraps the activity_error_url layout so callers can reach its single textPrompt view without
 * their own lookup. Either inflate overload builds the view tree and hands it to bind. bind finds
 * textPrompt and stores it, together with the LinearLayout root, in a new instance.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;

public final class ActivityErrorUrlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textPrompt;

  private ActivityErrorUrlBinding(@NonNull LinearLayout rootView, @NonNull TextView textPrompt) {
    this.rootView = rootView;
    this.textPrompt = textPrompt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityErrorUrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityErrorUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only supplies layout parameters for the
    // root. Attaching is done by hand below, and that step throws a NullPointerException when
    // attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.activity_error_url, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityErrorUrlBinding bind(@NonNull View rootView) {
    // Each lookup records its binding name; a missing view leaves the block to the error below.
    int id;
    String missingId;
    missingId: {
      id = R.id.textPrompt;
      missingId = "textPrompt";
      TextView textPrompt = rootView.findViewById(id);
      if (textPrompt != null) {
        // The cast assumes the layout's root is a LinearLayout; any other root type fails here
        // with a ClassCastException.
        return new ActivityErrorUrlBinding((LinearLayout) rootView, textPrompt);
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
