/*
 * Binds the chat_bottom layout, whose LinearLayout root holds thirteen child views looked up by
 * resource ID: an EditText, four ImageButtons, two TextViews, four layout containers and two
 * ViewStubs. Both inflate overloads funnel into bind, which checks the IDs in declaration order
 * and throws on the first one it cannot find, so a binding only exists when the whole set is
 * present. The private constructor stores each view once in a final field, and getRoot hands back
 * the root for the caller to place on screen.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;

public final class ChatBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnCancelReplay;

  @NonNull
  public final EditText chatEdit;

  /**
   * Holds the stub itself; once a ViewStub is inflated it leaves the hierarchy, so this field does
   * not lead to the inflated content.
   */
  @NonNull
  public final ViewStub chatFaceViewStub;

  @NonNull
  public final ViewStub chatToolsViewStub;

  @NonNull
  public final ImageButton emotionBtn;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final ImageButton moreBtn;

  /**
   * Declared as TextView, so the layout may put any TextView subclass, Button included, under
   * record_btn.
   */
  @NonNull
  public final TextView recordBtn;

  @NonNull
  public final FrameLayout rightLayout;

  @NonNull
  public final RelativeLayout rlChatMeun;

  @NonNull
  public final TextView sendBtn;

  @NonNull
  public final FrameLayout vBottomPanel;

  @NonNull
  public final ImageButton voiceImgBtn;

  private ChatBottomBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnCancelReplay,
      @NonNull EditText chatEdit, @NonNull ViewStub chatFaceViewStub,
      @NonNull ViewStub chatToolsViewStub, @NonNull ImageButton emotionBtn,
      @NonNull LinearLayout leftLayout, @NonNull ImageButton moreBtn, @NonNull TextView recordBtn,
      @NonNull FrameLayout rightLayout, @NonNull RelativeLayout rlChatMeun,
      @NonNull TextView sendBtn, @NonNull FrameLayout vBottomPanel,
      @NonNull ImageButton voiceImgBtn) {
    this.rootView = rootView;
    this.btnCancelReplay = btnCancelReplay;
    this.chatEdit = chatEdit;
    this.chatFaceViewStub = chatFaceViewStub;
    this.chatToolsViewStub = chatToolsViewStub;
    this.emotionBtn = emotionBtn;
    this.leftLayout = leftLayout;
    this.moreBtn = moreBtn;
    this.recordBtn = recordBtn;
    this.rightLayout = rightLayout;
    this.rlChatMeun = rlChatMeun;
    this.sendBtn = sendBtn;
    this.vBottomPanel = vBottomPanel;
    this.voiceImgBtn = voiceImgBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes go unused until the root is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false because with true the inflater would return the parent, not the inflated
    // LinearLayout that bind casts; passing the parent still lets it build layout params.
    View root = inflater.inflate(R.layout.chat_bottom, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatBottomBinding bind(@NonNull View rootView) {
    // Each lookup records the field name reported when its view is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.btnCancelReplay;
      missingId = "btnCancelReplay";
      // findViewById casts to the declared type at this assignment, so a view of another class
      // under this ID throws ClassCastException instead of breaking out of the block.
      ImageButton btnCancelReplay = rootView.findViewById(id);
      if (btnCancelReplay == null) {
        break missingId;
      }

      id = R.id.chat_edit;
      missingId = "chatEdit";
      EditText chatEdit = rootView.findViewById(id);
      if (chatEdit == null) {
        break missingId;
      }

      id = R.id.chat_face_view_stub;
      missingId = "chatFaceViewStub";
      ViewStub chatFaceViewStub = rootView.findViewById(id);
      if (chatFaceViewStub == null) {
        break missingId;
      }

      id = R.id.chat_tools_view_stub;
      missingId = "chatToolsViewStub";
      ViewStub chatToolsViewStub = rootView.findViewById(id);
      if (chatToolsViewStub == null) {
        break missingId;
      }

      id = R.id.emotion_btn;
      missingId = "emotionBtn";
      ImageButton emotionBtn = rootView.findViewById(id);
      if (emotionBtn == null) {
        break missingId;
      }

      id = R.id.left_layout;
      missingId = "leftLayout";
      LinearLayout leftLayout = rootView.findViewById(id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.more_btn;
      missingId = "moreBtn";
      ImageButton moreBtn = rootView.findViewById(id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.record_btn;
      missingId = "recordBtn";
      TextView recordBtn = rootView.findViewById(id);
      if (recordBtn == null) {
        break missingId;
      }

      id = R.id.right_layout;
      missingId = "rightLayout";
      FrameLayout rightLayout = rootView.findViewById(id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.rl_chat_meun;
      missingId = "rlChatMeun";
      RelativeLayout rlChatMeun = rootView.findViewById(id);
      if (rlChatMeun == null) {
        break missingId;
      }

      id = R.id.send_btn;
      missingId = "sendBtn";
      TextView sendBtn = rootView.findViewById(id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.vBottomPanel;
      missingId = "vBottomPanel";
      FrameLayout vBottomPanel = rootView.findViewById(id);
      if (vBottomPanel == null) {
        break missingId;
      }

      id = R.id.voice_img_btn;
      missingId = "voiceImgBtn";
      ImageButton voiceImgBtn = rootView.findViewById(id);
      if (voiceImgBtn == null) {
        break missingId;
      }

      // The cast requires the bound tree's root to be a LinearLayout; another root class throws
      // ClassCastException.
      return new ChatBottomBinding((LinearLayout) rootView, btnCancelReplay, chatEdit,
          chatFaceViewStub, chatToolsViewStub, emotionBtn, leftLayout, moreBtn, recordBtn,
          rightLayout, rlChatMeun, sendBtn, vBottomPanel, voiceImgBtn);
    }
    // Only the first gap is reported: if send_btn alone is missing, the ten lookups before it
    // succeed, missingId is "sendBtn", and voice_img_btn is never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
