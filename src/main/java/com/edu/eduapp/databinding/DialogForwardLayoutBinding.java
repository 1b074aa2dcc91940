/*
 * Gives typed access to the views of the dialog_forward_layout resource: a FrameLayout root
 * holding four TextViews and a CircleImageView. The inflate methods inflate that layout and hand
 * its root to bind, and bind can also be called on a view tree that already exists. bind finds
 * each child by ID in a fixed order and throws if one is absent, so every field of a returned
 * instance is non-null.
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
import com.edu.eduapp.widget.CircleImageView;

public final class DialogForwardLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView content;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final TextView title;

  private DialogForwardLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView cancel,
      @NonNull TextView confirm, @NonNull TextView content, @NonNull CircleImageView ivAvatar,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.content = content;
    this.ivAvatar = ivAvatar;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogForwardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so no layout params are built from its XML layout
    // attributes until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForwardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent. Because addView does the attaching instead
    // of the inflater, root stays the layout's own root for bind.
    View root = inflater.inflate(R.layout.dialog_forward_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForwardLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records the field name reported if its view is missing.
    String missingId;
    missingId: {
      missingId = "cancel";
      TextView cancel = rootView.findViewById(R.id.cancel);
      if (cancel == null) {
        break missingId;
      }

      missingId = "confirm";
      TextView confirm = rootView.findViewById(R.id.confirm);
      if (confirm == null) {
        break missingId;
      }

      missingId = "content";
      TextView content = rootView.findViewById(R.id.content);
      if (content == null) {
        break missingId;
      }

      missingId = "ivAvatar";
      CircleImageView ivAvatar = rootView.findViewById(R.id.iv_avatar);
      if (ivAvatar == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      return new DialogForwardLayoutBinding((FrameLayout) rootView, cancel, confirm, content,
          ivAvatar, title);
    }
    // Reached only through a break. For example, if iv_avatar is absent, the message ends in
    // "ivAvatar", which is the field name and not the resource ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
