/*
 * Maps the chat_replay_layout views (a close ImageView, two text views and a nested LinearLayout)
 * onto final fields of a binding whose root is a LinearLayout. inflate creates the tree and
 * delegates to bind. bind resolves the four children in order and throws naming the first absent
 * one.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;

public final class ChatReplayLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeReplay;

  @NonNull
  public final TextView replayContent;

  @NonNull
  public final TextView replayName;

  @NonNull
  public final LinearLayout replayView;

  /**
   * Reachable only from bind, after all four lookups returned non-null views.
   */
  private ChatReplayLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeReplay, @NonNull TextView replayContent,
      @NonNull TextView replayName, @NonNull LinearLayout replayView) {
    this.rootView = rootView;
    this.closeReplay = closeReplay;
    this.replayContent = replayContent;
    this.replayName = replayName;
    this.replayView = replayView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatReplayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatReplayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the return value is the layout root, which bind needs.
    // Attaching afterwards with attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.chat_replay_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatReplayLayoutBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.closeReplay;
      missingId = "closeReplay";
      ImageView closeReplay = rootView.findViewById(id);
      if (closeReplay == null) {
        break missingId;
      }

      id = R.id.replayContent;
      missingId = "replayContent";
      TextView replayContent = rootView.findViewById(id);
      if (replayContent == null) {
        break missingId;
      }

      id = R.id.replayName;
      missingId = "replayName";
      TextView replayName = rootView.findViewById(id);
      if (replayName == null) {
        break missingId;
      }

      id = R.id.replayView;
      missingId = "replayView";
      LinearLayout replayView = rootView.findViewById(id);
      if (replayView == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ChatReplayLayoutBinding((LinearLayout) rootView, closeReplay, replayContent,
          replayName, replayView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
