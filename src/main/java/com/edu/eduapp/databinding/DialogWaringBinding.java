/*
 * Binds dialog_waring: a FrameLayout root holding the cancel, content and define text views.
 * inflate creates the tree and delegates to bind. bind checks each of the three ids in turn and
 * either returns a complete binding or throws naming the first id it could not find.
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

public final class DialogWaringBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView define;

  private DialogWaringBinding(@NonNull FrameLayout rootView, @NonNull TextView cancel,
      @NonNull TextView content, @NonNull TextView define) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.content = content;
    this.define = define;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWaringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWaringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so its root gets parent's layout params. It is attached
    // afterwards only on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_waring, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWaringBinding bind(@NonNull View rootView) {
    String missingId;
    // The order cancel, content, define decides which id is reported when several are missing.
    // With none present, "cancel" is reported.
    missingId: {
      missingId = "cancel";
      TextView cancel = rootView.findViewById(R.id.cancel);
      if (cancel == null) {
        break missingId;
      }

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

      // All three views were found. The cast requires the root to be a FrameLayout.
      return new DialogWaringBinding((FrameLayout) rootView, cancel, content, define);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
