/*
 * Binds the public_line_dialog_layout2 view tree and its single divider child. inflate builds the
 * tree, may add it to a parent, and then calls bind. bind requires a descendant, or the root
 * itself, with ID dividing, and otherwise stops with an exception that names the field.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;

public final class PublicLineDialogLayout2Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Typed as plain View with no cast applied, so the divider's widget class in the layout may
   * change freely.
   */
  @NonNull
  public final View dividing;

  private PublicLineDialogLayout2Binding(@NonNull View rootView, @NonNull View dividing) {
    this.rootView = rootView;
    this.dividing = dividing;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLineDialogLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and has no layout params taken from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicLineDialogLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false keeps layout params correct and makes the call return
    // the layout root, which is what bind expects.
    View root = inflater.inflate(R.layout.public_line_dialog_layout2, parent, false);
    if (attachToParent) {
      // Valid only with a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLineDialogLayout2Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    missing: {
      missingId = "dividing";
      // findViewById matches the root itself first, so a root with this ID would be returned as
      // dividing.
      View dividing = rootView.findViewById(R.id.dividing);
      if (dividing == null) {
        break missing;
      }

      return new PublicLineDialogLayout2Binding(rootView, dividing);
    }
    // Reachable only when the single lookup failed, so missingId is always "dividing" here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
