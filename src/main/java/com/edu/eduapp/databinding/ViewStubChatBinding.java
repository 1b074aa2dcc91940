/*
 * Binds the view_stub_chat layout: a RelativeLayout root holding an ImageView chatBg and the app's
 * ChatBottomView and ChatContentView widgets. inflate creates the tree and passes it to bind,
 * which looks up all three IDs in a fixed order. It returns a holder with every field set, or
 * throws a NullPointerException naming the first view not found.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.edu.eduapp.widget.ChatBottomView;
import com.edu.eduapp.widget.ChatContentView;

public final class ViewStubChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chatBg;

  @NonNull
  public final ChatBottomView chatBottomView;

  @NonNull
  public final ChatContentView chatContentView;

  private ViewStubChatBinding(@NonNull RelativeLayout rootView, @NonNull ImageView chatBg,
      @NonNull ChatBottomView chatBottomView, @NonNull ChatContentView chatContentView) {
    this.rootView = rootView;
    this.chatBg = chatBg;
    this.chatBottomView = chatBottomView;
    this.chatContentView = chatContentView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStubChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the returned root carries no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStubChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_stub_chat, parent, false);
    // When attachToParent is true, parent must be non-null; the root is added as the parent's last
    // child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStubChatBinding bind(@NonNull View rootView) {
    int id;
    String name;
    // If the tree lacks chat_bottom_view, the block exits after chatBg is found, and the message
    // reads "Missing required view with ID: chatBottomView".
    missingId: {
      id = R.id.chat_bg;
      name = "chatBg";
      ImageView chatBg = rootView.findViewById(id);
      if (chatBg == null) {
        break missingId;
      }

      id = R.id.chat_bottom_view;
      name = "chatBottomView";
      // The view with this ID must be a ChatBottomView or a subclass; otherwise the generic
      // findViewById cast fails here with ClassCastException.
      ChatBottomView chatBottomView = rootView.findViewById(id);
      if (chatBottomView == null) {
        break missingId;
      }

      id = R.id.chat_content_view;
      name = "chatContentView";
      ChatContentView chatContentView = rootView.findViewById(id);
      if (chatContentView == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a RelativeLayout.
      return new ViewStubChatBinding((RelativeLayout) rootView, chatBg, chatBottomView,
          chatContentView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
