/*
 * Binds the activity_prove_info layout, which holds two text views and an image view under a
 * LinearLayout root. Both inflate overloads create the root and pass it to bind. bind resolves
 * infoContent, infoName and infoStatus in that order. It either throws a NullPointerException
 * naming the first missing view or returns the constructed binding.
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

public final class ActivityProveInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView infoContent;

  @NonNull
  public final TextView infoName;

  @NonNull
  public final ImageView infoStatus;

  private ActivityProveInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView infoContent,
      @NonNull TextView infoName, @NonNull ImageView infoStatus) {
    this.rootView = rootView;
    this.infoContent = infoContent;
    this.infoName = infoName;
    this.infoStatus = infoStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProveInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProveInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated root that bind needs. If attachToParent is
    // true, the parent must be non-null for the addView call that follows.
    View root = inflater.inflate(R.layout.activity_prove_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProveInfoBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the field name of the view that was not found.
    int id;
    String missingId;
    // With infoContent and infoName present but no view under R.id.infoStatus, the block is left
    // with missingId "infoStatus", and the exception names that field.
    missingId: {
      id = R.id.infoContent;
      missingId = "infoContent";
      TextView infoContent = (TextView) rootView.findViewById(id);
      if (infoContent == null) {
        break missingId;
      }

      id = R.id.infoName;
      missingId = "infoName";
      TextView infoName = (TextView) rootView.findViewById(id);
      if (infoName == null) {
        break missingId;
      }

      id = R.id.infoStatus;
      missingId = "infoStatus";
      ImageView infoStatus = (ImageView) rootView.findViewById(id);
      if (infoStatus == null) {
        break missingId;
      }

      // All three children were checked above. The root is cast here, so it must be a LinearLayout
      // or a ClassCastException results.
      return new ActivityProveInfoBinding((LinearLayout) rootView, infoContent, infoName,
          infoStatus);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
