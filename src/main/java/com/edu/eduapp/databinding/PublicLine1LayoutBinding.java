/*
 * Binds the public_line1_layout view tree and its single child with ID dividing. inflate creates
 * the tree, optionally adds it to a parent, and passes the root to bind. bind fails with the field
 * name if that ID cannot be found under the root.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;

public final class PublicLine1LayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * The only bound child. It is typed as plain View, so any widget carrying this ID satisfies the
   * lookup.
   */
  @NonNull
  public final View dividing;

  private PublicLine1LayoutBinding(@NonNull View rootView, @NonNull View dividing) {
    this.rootView = rootView;
    this.dividing = dividing;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLine1LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicLine1LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied for layout params only. Attaching is a separate step, so this returns
    // the layout's own root.
    View root = inflater.inflate(R.layout.public_line1_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLine1LayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    missing: {
      missingId = "dividing";
      // View.findViewById also checks the view it is called on, so if the root itself carries
      // R.id.dividing, dividing is the root.
      View dividing = rootView.findViewById(R.id.dividing);
      if (dividing == null) {
        break missing;
      }

      return new PublicLine1LayoutBinding(rootView, dividing);
    }
    // Reached only through the break, with missingId equal to "dividing".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
