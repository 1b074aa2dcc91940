/*
 * Binds the chat_bottom_face layout, whose root is itself a ChatFaceView with no child views kept,
 * so bind only checks and casts the root; both inflate overloads end there.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.edu.eduapp.widget.ChatFaceView;

public final class ChatBottomFaceBinding implements ViewBinding {
  @NonNull
  private final ChatFaceView rootView;

  private ChatBottomFaceBinding(@NonNull ChatFaceView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ChatFaceView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatBottomFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatBottomFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflated ChatFaceView, not the parent, comes back for the cast in
    // bind.
    View root = inflater.inflate(R.layout.chat_bottom_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatBottomFaceBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException unless the view passed in is a ChatFaceView.
    return new ChatBottomFaceBinding((ChatFaceView) rootView);
  }
}
