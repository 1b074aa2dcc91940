/*
 * Binds the selection dialog layout: a FrameLayout root with four text views for the cancel
 * action, the confirm action, the body text and the title. inflate builds the tree, optionally
 * adds it to a parent, and passes the root to bind. bind resolves the four children in field order
 * and casts the root only after all are found, so the layout must keep a FrameLayout root and
 * every ID.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;

public final class PublicSelectDialogEduBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as TextView, so the cancel control in the layout must be a TextView or a subclass
   * such as Button.
   */
  @NonNull
  public final TextView cancel;

  /**
   * Also a TextView; the confirm control has the same type requirement as cancel.
   */
  @NonNull
  public final TextView sure;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView title;

  private PublicSelectDialogEduBinding(@NonNull FrameLayout rootView, @NonNull TextView cancel,
      @NonNull TextView sure, @NonNull TextView textContent, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.sure = sure;
    this.textContent = textContent;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicSelectDialogEduBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the dialog content detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicSelectDialogEduBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only, and attachment happens below, so this returns
    // the FrameLayout root.
    View root = inflater.inflate(R.layout.public_select_dialog_edu, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicSelectDialogEduBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    missing: {
      // Order is cancel, sure, textContent, title. For example, if the first three resolve but
      // R.id.title is missing, the exception reads "Missing required view with ID: title".
      missingId = "cancel";
      TextView cancel = rootView.findViewById(R.id.cancel);
      if (cancel == null) {
        break missing;
      }

      missingId = "sure";
      TextView sure = rootView.findViewById(R.id.sure);
      if (sure == null) {
        break missing;
      }

      missingId = "textContent";
      TextView textContent = rootView.findViewById(R.id.textContent);
      if (textContent == null) {
        break missing;
      }

      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missing;
      }

      // Runs only when all four lookups succeed. The root cast then throws ClassCastException
      // unless it is a FrameLayout.
      return new PublicSelectDialogEduBinding((FrameLayout) rootView, cancel, sure, textContent,
          title);
    }
    // Only the break path arrives here, with missingId naming the failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
