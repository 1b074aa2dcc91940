/*
 * Binds the dialog_report_content_layout layout to typed fields: three TextView views and one
 * EditText under a FrameLayout root. Both inflate methods inflate the layout and then delegate to
 * bind, which also accepts a view inflated elsewhere. bind searches the root and its descendants
 * for each ID in a fixed order and throws a NullPointerException naming the first one it cannot
 * find, so a returned instance always has every field set.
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

public final class DialogReportContentLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView define;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final TextView title;

  private DialogReportContentLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView cancel,
      @NonNull TextView define, @NonNull EditText etInput, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.define = define;
    this.etInput = etInput;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout parameters and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching happens through addView so the binding can
    // still be built from the root view itself. A true attachToParent with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_report_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReportContentLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is missing.
    String missingId;
    // Checks run cancel, define, etInput, title; the first null leaves the block, so later views
    // are never looked up.
    missingId: {
      missingId = "cancel";
      TextView cancel = rootView.findViewById(R.id.cancel);
      if (cancel == null) {
        break missingId;
      }

      missingId = "define";
      TextView define = rootView.findViewById(R.id.define);
      if (define == null) {
        break missingId;
      }

      missingId = "etInput";
      // The field is named etInput while its ID is et_input, and the message uses the field name:
      // a missing et_input view produces "Missing required view with ID: etInput".
      EditText etInput = rootView.findViewById(R.id.et_input);
      if (etInput == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root type throws ClassCastException.
      return new DialogReportContentLayoutBinding((FrameLayout) rootView, cancel, define, etInput,
          title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
