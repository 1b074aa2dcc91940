/*
 * Binds the chat_bottom_pop_alumni layout, rooted in a QMUIRoundLinearLayout, to six child views:
 * an EditText, a ChatFaceViewAlumni, a TextView under contentSize, QMUI alpha image and text
 * buttons, and a FrameLayout. inflate builds the tree and passes its root to bind, which looks the
 * IDs up in order and either returns a binding with all six set or throws naming the first ID it
 * missed. The fields are final and set only in the private constructor.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.edu.eduapp.function.home.alumni.ChatFaceViewAlumni;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public final class ChatBottomPopAlumniBinding implements ViewBinding {
  @NonNull
  private final QMUIRoundLinearLayout rootView;

  @NonNull
  public final EditText chatEdit;

  @NonNull
  public final ChatFaceViewAlumni chatFaceView;

  @NonNull
  public final TextView contentSize;

  @NonNull
  public final QMUIAlphaImageButton emotionBtn;

  @NonNull
  public final QMUIAlphaTextView sendBtn;

  @NonNull
  public final FrameLayout vBottomPanel;

  private ChatBottomPopAlumniBinding(@NonNull QMUIRoundLinearLayout rootView,
      @NonNull EditText chatEdit, @NonNull ChatFaceViewAlumni chatFaceView,
      @NonNull TextView contentSize, @NonNull QMUIAlphaImageButton emotionBtn,
      @NonNull QMUIAlphaTextView sendBtn, @NonNull FrameLayout vBottomPanel) {
    this.rootView = rootView;
    this.chatEdit = chatEdit;
    this.chatFaceView = chatFaceView;
    this.contentSize = contentSize;
    this.emotionBtn = emotionBtn;
    this.sendBtn = sendBtn;
    this.vBottomPanel = vBottomPanel;
  }

  @Override
  @NonNull
  public QMUIRoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatBottomPopAlumniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatBottomPopAlumniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false because with true the inflater returns the parent, while bind must cast
    // the inflated QMUIRoundLinearLayout itself.
    View root = inflater.inflate(R.layout.chat_bottom_pop_alumni, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatBottomPopAlumniBinding bind(@NonNull View rootView) {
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
      // chat_face_view must hold a ChatFaceViewAlumni; a different view class there makes this
      // assignment throw ClassCastException.
      ChatFaceViewAlumni chatFaceView = rootView.findViewById(id);
      if (chatFaceView == null) {
        break missingId;
      }

      id = R.id.contentSize;
      missingId = "contentSize";
      TextView contentSize = rootView.findViewById(id);
      if (contentSize == null) {
        break missingId;
      }

      id = R.id.emotion_btn;
      missingId = "emotionBtn";
      QMUIAlphaImageButton emotionBtn = rootView.findViewById(id);
      if (emotionBtn == null) {
        break missingId;
      }

      id = R.id.send_btn;
      missingId = "sendBtn";
      QMUIAlphaTextView sendBtn = rootView.findViewById(id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.vBottomPanel;
      missingId = "vBottomPanel";
      FrameLayout vBottomPanel = rootView.findViewById(id);
      if (vBottomPanel == null) {
        break missingId;
      }

      // The cast requires the root to be a QMUIRoundLinearLayout; another root class throws
      // ClassCastException.
      return new ChatBottomPopAlumniBinding((QMUIRoundLinearLayout) rootView, chatEdit,
          chatFaceView, contentSize, emotionBtn, sendBtn, vBottomPanel);
    }
    // A layout lacking contentSize, for example, gets past chatEdit and chatFaceView and fails
    // with a message ending in contentSize.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
