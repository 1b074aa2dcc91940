/*
 * Holds typed references to the contact class header: a LinearLayout root and one TextView,
 * className. Both inflate overloads build the tree from R.layout.item_contact_class_header and
 * pass it to bind. bind finds className by id and only then calls the private constructor; if
 * className is absent it throws NullPointerException naming "className".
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

public final class ItemContactClassHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView className;

  private ItemContactClassHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView className) {
    this.rootView = rootView;
    this.className = className;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactClassHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactClassHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. The addView below attaches the root instead,
    // so parent must be non-null whenever the flag is true.
    View root = inflater.inflate(R.layout.item_contact_class_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactClassHeaderBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its field name.
    int id;
    String missingId;
    missingId: {
      id = R.id.className;
      TextView className = rootView.findViewById(id);
      if (className == null) {
        missingId = "className";
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemContactClassHeaderBinding((LinearLayout) rootView, className);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
