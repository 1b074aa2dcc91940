/*
 * Binds the chat_bottom_pop layout: a LinearLayout root and five children, an EditText, a
 * ChatFaceViewAlumni, an ImageButton, a Button and a FrameLayout, reached by resource ID. The
 * inflate overloads create the tree and pass its root to bind; bind returns a fully populated
 * binding or throws for the first missing ID, and the fields never change afterwards.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.edu.eduapp.function.home.alumni.ChatFaceViewAlumni;

public final class ChatBottomPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText chatEdit;

  @NonNull
  public final ChatFaceViewAlumni chatFaceView;

  @NonNull
  public final ImageButton emotionBtn;

  @NonNull
  public final Button sendBtn;

  @NonNull
  public final FrameLayout vBottomPanel;

  private ChatBottomPopBinding(@NonNull LinearLayout rootView, @NonNull EditText chatEdit,
      @NonNull ChatFaceViewAlumni chatFaceView, @NonNull ImageButton emotionBtn,
      @NonNull Button sendBtn, @NonNull FrameLayout vBottomPanel) {
    this.rootView = rootView;
    this.chatEdit = chatEdit;
    this.chatFaceView = chatFaceView;
    this.emotionBtn = emotionBtn;
    this.sendBtn = sendBtn;
    this.vBottomPanel = vBottomPanel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatBottomPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatBottomPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the inflated LinearLayout rather than the parent,
    // which bind could not use as this layout's root.
    View root = inflater.inflate(R.layout.chat_bottom_pop, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatBottomPopBinding bind(@NonNull View rootView) {
    // Each lookup records the field name reported when its view is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.chat_edit;
      missingId = "chatEdit";
      EditText chatEdit = rootView.findViewById(id);
      if (chatEdit == null) {
        break missingId;
      }

      id = R.id.chat_face_view;
      missingId = "chatFaceView";
      ChatFaceViewAlumni chatFaceView = rootView.findViewById(id);
      if (chatFaceView == null) {
        break missingId;
      }

      id = R.id.emotion_btn;
      missingId = "emotionBtn";
      ImageButton emotionBtn = rootView.findViewById(id);
      if (emotionBtn == null) {
        break missingId;
      }

      id = R.id.send_btn;
      missingId = "sendBtn";
      // send_btn must be a Button or subclass in this layout; another view class there throws
      // ClassCastException at this assignment.
      Button sendBtn = rootView.findViewById(id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.vBottomPanel;
      missingId = "vBottomPanel";
      FrameLayout vBottomPanel = rootView.findViewById(id);
      if (vBottomPanel == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; another root class throws
      // ClassCastException.
      return new ChatBottomPopBinding((LinearLayout) rootView, chatEdit, chatFaceView, emotionBtn,
          sendBtn, vBottomPanel);
    }
    // With vBottomPanel absent, for example, the four earlier lookups succeed and the message ends
    // in vBottomPanel.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
