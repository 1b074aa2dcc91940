/*
 * Gives typed access to the views of the dialog_invite_reason resource: a FrameLayout root, three
 * TextViews and an EditText. Either inflate method inflates the layout and passes the root to
 * bind. bind finds each child by ID and throws on the first one it cannot find, so a returned
 * instance holds no null view.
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

public final class DialogInviteReasonBinding implements ViewBinding {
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

  private DialogInviteReasonBinding(@NonNull FrameLayout rootView, @NonNull TextView cancel,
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
  public static DialogInviteReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_invite_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteReasonBinding bind(@NonNull View rootView) {
    // Each lookup records the field name reported if its view is missing.
    String missingId;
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
      EditText etInput = rootView.findViewById(R.id.et_input);
      if (etInput == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new DialogInviteReasonBinding((FrameLayout) rootView, cancel, define, etInput, title);
    }
    // For example, with define missing, the message ends in "define" and the lookups for et_input
    // and title never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
