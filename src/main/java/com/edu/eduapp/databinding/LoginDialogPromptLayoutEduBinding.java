/*
 * Binds the login_dialog_prompt_layout_edu layout: a LinearLayout root with two text views, cancel
 * and content. inflate builds the tree and passes it to bind. bind finds both children by ID
 * before calling the private constructor, so neither field can be null.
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

public final class LoginDialogPromptLayoutEduBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView content;

  private LoginDialogPromptLayoutEduBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancel, @NonNull TextView content) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginDialogPromptLayoutEduBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginDialogPromptLayoutEduBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated root; parent only supplies its
    // layout params.
    View root = inflater.inflate(R.layout.login_dialog_prompt_layout_edu, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginDialogPromptLayoutEduBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // cancel is looked up before content, so if both are absent the exception reports cancel.
    missingId: {
      id = R.id.cancel;
      missingId = "cancel";
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.content;
      missingId = "content";
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind expects a view of that type.
      return new LoginDialogPromptLayoutEduBinding((LinearLayout) rootView, cancel, content);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
