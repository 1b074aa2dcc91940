/*
 * Binds dialog_waring_tips_layout, a FrameLayout root with a content text view and an ok text
 * view. The inflate overloads end in bind, which confirms both children exist before constructing
 * the binding; a missing child stops it with a NullPointerException naming that id.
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

public final class DialogWaringTipsLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView ok;

  private DialogWaringTipsLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView content,
      @NonNull TextView ok) {
    this.rootView = rootView;
    this.content = content;
    this.ok = ok;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWaringTipsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWaringTipsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the root use parent's layout params. Manual attaching
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_waring_tips_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWaringTipsLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    // content is searched before ok, so if both are absent the message names "content".
    missingId: {
      missingId = "content";
      TextView content = rootView.findViewById(R.id.content);
      if (content == null) {
        break missingId;
      }

      missingId = "ok";
      TextView ok = rootView.findViewById(R.id.ok);
      if (ok == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root, and both children are known to be non-null here.
      return new DialogWaringTipsLayoutBinding((FrameLayout) rootView, content, ok);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
