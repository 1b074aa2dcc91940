/*
 * Binds the activity_proclamation layout: a text field, a text view and an included title bar. The
 * title bar is exposed as a nested PublicTitleLayoutBinding rather than a bare view. The inflate
 * overloads produce the root and call bind, which resolves the children in order. bind throws a
 * NullPointerException naming the first missing child, or otherwise constructs the instance.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;

public final class ActivityProclamationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etText;

  @NonNull
  public final TextView textSize;

  /**
   * Holds a nested binding built from the included title view, so that view's children are reached
   * through this object and not looked up by id from the root.
   */
  @NonNull
  public final PublicTitleLayoutBinding titleLayout;

  private ActivityProclamationBinding(@NonNull LinearLayout rootView, @NonNull EditText etText,
      @NonNull TextView textSize, @NonNull PublicTitleLayoutBinding titleLayout) {
    this.rootView = rootView;
    this.etText = etText;
    this.textSize = textSize;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProclamationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProclamationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the inflated root itself. Attaching, when requested, happens
    // separately through addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_proclamation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProclamationBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the field name of the view that was not found.
    int id;
    String missingId;
    missingId: {
      id = R.id.et_text;
      // The layout id et_text differs from the field name; the error message uses the field name
      // "etText".
      missingId = "etText";
      EditText etText = (EditText) rootView.findViewById(id);
      if (etText == null) {
        break missingId;
      }

      id = R.id.textSize;
      missingId = "textSize";
      TextView textSize = (TextView) rootView.findViewById(id);
      if (textSize == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      missingId = "titleLayout";
      // Looked up as a plain View and not cast, because it is passed on to
      // PublicTitleLayoutBinding.bind instead of being stored.
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // Runs only after the null check, so a missing title view is reported as "titleLayout"
      // before any nested binding is attempted.
      PublicTitleLayoutBinding binding_titleLayout = PublicTitleLayoutBinding.bind(titleLayout);

      return new ActivityProclamationBinding((LinearLayout) rootView, etText, textSize,
          binding_titleLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
