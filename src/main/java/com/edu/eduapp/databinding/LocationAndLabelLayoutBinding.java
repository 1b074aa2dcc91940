/*
 * Gives typed access to the location_and_label_layout views: a LinearLayout root with two text
 * views, name and nickName, and an image view, radio. inflate creates the tree and forwards it to
 * bind. bind resolves the three children by ID and throws if any is absent, so every field is
 * non-null once the binding exists.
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

public final class LocationAndLabelLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final ImageView radio;

  private LocationAndLabelLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView name,
      @NonNull TextView nickName, @NonNull ImageView radio) {
    this.rootView = rootView;
    this.name = name;
    this.nickName = nickName;
    this.radio = radio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationAndLabelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationAndLabelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // done separately below, and only when asked.
    View root = inflater.inflate(R.layout.location_and_label_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationAndLabelLayoutBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Lookups run in the order name, nickName, radio. The first one that returns null breaks out
    // with missingId naming it, and the rest are not tried.
    missingId: {
      id = R.id.name;
      missingId = "name";
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nickName;
      missingId = "nickName";
      TextView nickName = rootView.findViewById(id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.radio;
      missingId = "radio";
      ImageView radio = rootView.findViewById(id);
      if (radio == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new LocationAndLabelLayoutBinding((LinearLayout) rootView, name, nickName, radio);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
