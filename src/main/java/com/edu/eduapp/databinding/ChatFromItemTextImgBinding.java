/*
 * Gives typed, final access to the eight views of the chat_from_item_text_img layout under a
 * RelativeLayout root. Callers inflate through either inflate method or pass an existing root to
 * bind; in both cases bind resolves each ID in field order and returns a new instance only after
 * all eight lookups succeed, otherwise throwing on the first missing view.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.edu.eduapp.widget.HeadView;

public final class ChatFromItemTextImgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HeadView chatHeadIv;

  @NonNull
  public final ImageView chatImg;

  @NonNull
  public final CheckBox chatMsc;

  /**
   * Unlike the plain text item, chat_text here is bound as an ordinary TextView.
   */
  @NonNull
  public final TextView chatText;

  @NonNull
  public final TextView chatTitle;

  @NonNull
  public final LinearLayout chatWarpView;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView timeTv;

  private ChatFromItemTextImgBinding(@NonNull RelativeLayout rootView,
      @NonNull HeadView chatHeadIv, @NonNull ImageView chatImg, @NonNull CheckBox chatMsc,
      @NonNull TextView chatText, @NonNull TextView chatTitle,
      @NonNull LinearLayout chatWarpView, @NonNull TextView nickName, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.chatHeadIv = chatHeadIv;
    this.chatImg = chatImg;
    this.chatMsc = chatMsc;
    this.chatText = chatText;
    this.chatTitle = chatTitle;
    this.chatWarpView = chatWarpView;
    this.nickName = nickName;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatFromItemTextImgBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not based on any container and the root
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFromItemTextImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_from_item_text_img, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it; inflation
    // itself never attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFromItemTextImgBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first view that is missing.
    String missingId;
    // The label lets any failed lookup skip straight past the constructor call to the throw below.
    missingId: {
      missingId = "chatHeadIv";
      HeadView chatHeadIv = rootView.findViewById(R.id.chat_head_iv);
      if (chatHeadIv == null) {
        break missingId;
      }

      missingId = "chatImg";
      ImageView chatImg = rootView.findViewById(R.id.chat_img);
      if (chatImg == null) {
        break missingId;
      }

      missingId = "chatMsc";
      CheckBox chatMsc = rootView.findViewById(R.id.chat_msc);
      if (chatMsc == null) {
        break missingId;
      }

      missingId = "chatText";
      TextView chatText = rootView.findViewById(R.id.chat_text);
      if (chatText == null) {
        break missingId;
      }

      missingId = "chatTitle";
      TextView chatTitle = rootView.findViewById(R.id.chat_title);
      if (chatTitle == null) {
        break missingId;
      }

      missingId = "chatWarpView";
      // This ID must resolve to a LinearLayout in this layout; another type makes the assignment
      // throw ClassCastException.
      LinearLayout chatWarpView = rootView.findViewById(R.id.chat_warp_view);
      if (chatWarpView == null) {
        break missingId;
      }

      missingId = "nickName";
      TextView nickName = rootView.findViewById(R.id.nick_name);
      if (nickName == null) {
        break missingId;
      }

      missingId = "timeTv";
      TextView timeTv = rootView.findViewById(R.id.time_tv);
      if (timeTv == null) {
        break missingId;
      }

      return new ChatFromItemTextImgBinding((RelativeLayout) rootView, chatHeadIv, chatImg,
          chatMsc, chatText, chatTitle, chatWarpView, nickName, timeTv);
    }
    // Example: a layout missing chat_title gets through chatHeadIv, chatImg, chatMsc and chatText,
    // then throws with a message ending in chatTitle.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
