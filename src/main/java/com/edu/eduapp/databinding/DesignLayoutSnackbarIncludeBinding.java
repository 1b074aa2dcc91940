/*
 * Binds the design_layout_snackbar_include layout, whose root is a Material SnackbarContentLayout,
 * to its action Button and message TextView. Both inflate overloads create the hierarchy and
 * delegate to bind. bind finds the two children in order, throws naming the first missing one, and
 * otherwise builds the binding around the cast root.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.google.android.material.snackbar.SnackbarContentLayout;

public final class DesignLayoutSnackbarIncludeBinding implements ViewBinding {
  @NonNull
  private final SnackbarContentLayout rootView;

  /**
   * Typed as Button, so any Button subclass with the snackbar_action id passes the lookup.
   */
  @NonNull
  public final Button snackbarAction;

  @NonNull
  public final TextView snackbarText;

  /**
   * Private, so construction happens only in bind, after both views are confirmed non-null.
   */
  private DesignLayoutSnackbarIncludeBinding(@NonNull SnackbarContentLayout rootView,
      @NonNull Button snackbarAction, @NonNull TextView snackbarText) {
    this.rootView = rootView;
    this.snackbarAction = snackbarAction;
    this.snackbarText = snackbarText;
  }

  @Override
  @NonNull
  public SnackbarContentLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DesignLayoutSnackbarIncludeBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DesignLayoutSnackbarIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes the inflater return the content layout itself, which bind
    // needs to cast.
    View root = inflater.inflate(R.layout.design_layout_snackbar_include, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DesignLayoutSnackbarIncludeBinding bind(@NonNull View rootView) {
    // Holds the field name of the first view that could not be found.
    String missingId;
    // The block's two lookups share the throw below; missingId names the field whose lookup
    // failed.
    missingId: {
      missingId = "snackbarAction";
      Button snackbarAction = rootView.findViewById(R.id.snackbar_action);
      if (snackbarAction == null) {
        break missingId;
      }

      missingId = "snackbarText";
      TextView snackbarText = rootView.findViewById(R.id.snackbar_text);
      if (snackbarText == null) {
        break missingId;
      }

      // Reached only with both views found; the root must be a SnackbarContentLayout or the cast
      // throws ClassCastException.
      return new DesignLayoutSnackbarIncludeBinding((SnackbarContentLayout) rootView,
          snackbarAction, snackbarText);
    }
    // If snackbar_text is absent, the message ends in snackbarText, the field name, not the
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
