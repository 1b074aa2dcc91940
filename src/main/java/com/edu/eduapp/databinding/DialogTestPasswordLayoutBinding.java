/*
 * Binds the dialog_test_password_layout resource: a FrameLayout root holding cancel and sure text
 * views and a textContent edit field. The one-argument inflate delegates to the three-argument
 * form, which inflates detached, optionally adds the root to the parent, and then calls bind. bind
 * resolves the three children in a fixed order and fails on the first one it cannot find.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;

public final class DialogTestPasswordLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView sure;

  @NonNull
  public final EditText textContent;

  private DialogTestPasswordLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView cancel,
      @NonNull TextView sure, @NonNull EditText textContent) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.sure = sure;
    this.textContent = textContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTestPasswordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTestPasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still applies the parent's layout params to the root. The
    // explicit addView then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_test_password_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTestPasswordLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    // The lookups run in the order cancel, sure, textContent, and the first null one stops the
    // block with its name still in missingId.
    missingId: {
      missingId = "cancel";
      TextView cancel = rootView.findViewById(R.id.cancel);
      if (cancel == null) {
        break missingId;
      }

      missingId = "sure";
      TextView sure = rootView.findViewById(R.id.sure);
      if (sure == null) {
        break missingId;
      }

      missingId = "textContent";
      EditText textContent = rootView.findViewById(R.id.textContent);
      if (textContent == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type fails here
      // with a ClassCastException.
      return new DialogTestPasswordLayoutBinding((FrameLayout) rootView, cancel, sure, textContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
