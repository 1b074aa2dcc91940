/*
 * Binds the dialog_sign_error layout: a FrameLayout root with two TextView children, content and
 * define. Both inflate methods inflate the layout and then call bind, which also accepts an
 * already inflated view. bind looks up content then define by ID and throws a NullPointerException
 * naming the first absent one, so a returned instance always has both references set.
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

public final class DialogSignErrorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView define;

  private DialogSignErrorBinding(@NonNull FrameLayout rootView, @NonNull TextView content,
      @NonNull TextView define) {
    this.rootView = rootView;
    this.content = content;
    this.define = define;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root is what bind receives; the manual addView requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_sign_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignErrorBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is missing.
    String missingId;
    // content is checked before define, so a layout lacking both reports content only.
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

      // The cast requires a FrameLayout root; any other type throws ClassCastException.
      return new DialogSignErrorBinding((FrameLayout) rootView, content, define);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
