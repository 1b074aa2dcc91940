/*
 * Binds dialog_tips_js_api_alert_layout, whose FrameLayout root holds the content, define and
 * title text views. Callers get a binding either by inflating the layout or by passing an inflated
 * root to bind, and every inflate path finishes in bind. The fields are final and set once by the
 * private constructor, so a binding always refers to the views found at bind time.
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

public final class DialogTipsJsApiAlertLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView define;

  @NonNull
  public final TextView title;

  private DialogTipsJsApiAlertLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView content, @NonNull TextView define, @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.define = define;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipsJsApiAlertLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipsJsApiAlertLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params from parent;
    // attaching happens separately, only when asked.
    View root = inflater.inflate(R.layout.dialog_tips_js_api_alert_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipsJsApiAlertLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    // Leaving this labeled block early skips the constructor and reaches the throw. missingId then
    // holds the id just searched, e.g. "define" when content exists but define does not.
    missingId: {
      missingId = "content";
      TextView content = rootView.findViewById(R.id.content);
      if (content == null) {
        break missingId;
      }

      missingId = "define";
      TextView define = rootView.findViewById(R.id.define);
      if (define == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root.
      return new DialogTipsJsApiAlertLayoutBinding((FrameLayout) rootView, content, define, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
