/*
 * Wraps the chat bottom tools layout in a typed holder whose root is a ChatToolsView. Both inflate
 * overloads end in bind, which finds the one required child by id and either builds the holder or
 * throws naming the missing view.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.edu.eduapp.widget.ChatToolsView;

public final class ChatBottomToolsBinding implements ViewBinding {
  @NonNull
  private final ChatToolsView rootView;

  @NonNull
  public final ChatToolsView chatToolsView;

  private ChatBottomToolsBinding(@NonNull ChatToolsView rootView,
      @NonNull ChatToolsView chatToolsView) {
    this.rootView = rootView;
    this.chatToolsView = chatToolsView;
  }

  @Override
  @NonNull
  public ChatToolsView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatBottomToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatBottomToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so it can supply layout parameters. A true flag with
    // a null parent then fails at addView.
    View root = inflater.inflate(R.layout.chat_bottom_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatBottomToolsBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is missing.
    String missingId;
    missingId: {
      missingId = "chatToolsView";
      ChatToolsView chatToolsView = rootView.findViewById(R.id.chat_tools_view);
      if (chatToolsView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is of another type. findViewById also
      // matches the root itself, so both fields may hold one view.
      return new ChatBottomToolsBinding((ChatToolsView) rootView, chatToolsView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
