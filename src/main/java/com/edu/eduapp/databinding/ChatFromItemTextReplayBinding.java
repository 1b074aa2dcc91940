/*
 * Gives final, typed references to the twelve views of the chat_from_item_text_replay layout below
 * its RelativeLayout root. Both inflate overloads funnel into bind, which callers can also use on
 * a root they inflated themselves. bind looks the IDs up one at a time in field order; the first
 * absent view aborts with a NullPointerException naming it, and only a full set reaches the
 * private constructor. The two HttpTextView fields, chatText and chatTextReplay, come from
 * separate IDs, so the layout must contain both.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.edu.eduapp.widget.HeadView;
import com.edu.eduapp.widget.HttpTextView;

public final class ChatFromItemTextReplayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HeadView chatHeadIv;

  @NonNull
  public final CheckBox chatMsc;

  @NonNull
  public final TextView chatName;

  @NonNull
  public final HttpTextView chatText;

  @NonNull
  public final HttpTextView chatTextReplay;

  @NonNull
  public final LinearLayout chatWarpView;

  @NonNull
  public final ImageView ivFailed;

  @NonNull
  public final View lineCenter;

  @NonNull
  public final TextView nickName;

  /**
   * onLongClick is a LinearLayout field whose ID is spelled onLongClick in the layout, in camel
   * case unlike most IDs here.
   */
  @NonNull
  public final LinearLayout onLongClick;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView timeTv;

  /**
   * Only bind calls this, after all twelve lookups have returned non-null views.
   */
  private ChatFromItemTextReplayBinding(@NonNull RelativeLayout rootView,
      @NonNull HeadView chatHeadIv, @NonNull CheckBox chatMsc, @NonNull TextView chatName,
      @NonNull HttpTextView chatText, @NonNull HttpTextView chatTextReplay,
      @NonNull LinearLayout chatWarpView, @NonNull ImageView ivFailed, @NonNull View lineCenter,
      @NonNull TextView nickName, @NonNull LinearLayout onLongClick, @NonNull ProgressBar progress,
      @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.chatHeadIv = chatHeadIv;
    this.chatMsc = chatMsc;
    this.chatName = chatName;
    this.chatText = chatText;
    this.chatTextReplay = chatTextReplay;
    this.chatWarpView = chatWarpView;
    this.ivFailed = ivFailed;
    this.lineCenter = lineCenter;
    this.nickName = nickName;
    this.onLongClick = onLongClick;
    this.progress = progress;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatFromItemTextReplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is returned unattached and without layout params derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFromItemTextReplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false makes the inflater return the layout root with layout
    // params for parent; attaching happens next only if requested, and then parent must not be
    // null.
    View root = inflater.inflate(R.layout.chat_from_item_text_replay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required view is missing, bind throws even though the root may already have been added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static ChatFromItemTextReplayBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first view that is missing.
    String missingId;
    missingId: {
      // missingId is updated before every lookup, so its value at a break is always the name just
      // tested.
      missingId = "chatHeadIv";
      HeadView chatHeadIv = rootView.findViewById(R.id.chat_head_iv);
      if (chatHeadIv == null) {
        break missingId;
      }

      missingId = "chatMsc";
      CheckBox chatMsc = rootView.findViewById(R.id.chat_msc);
      if (chatMsc == null) {
        break missingId;
      }

      missingId = "chatName";
      TextView chatName = rootView.findViewById(R.id.chat_name);
      if (chatName == null) {
        break missingId;
      }

      missingId = "chatText";
      HttpTextView chatText = rootView.findViewById(R.id.chat_text);
      if (chatText == null) {
        break missingId;
      }

      missingId = "chatTextReplay";
      // chat_text_replay must be an HttpTextView as well; a view of another class there makes the
      // assignment throw ClassCastException.
      HttpTextView chatTextReplay = rootView.findViewById(R.id.chat_text_replay);
      if (chatTextReplay == null) {
        break missingId;
      }

      missingId = "chatWarpView";
      LinearLayout chatWarpView = rootView.findViewById(R.id.chat_warp_view);
      if (chatWarpView == null) {
        break missingId;
      }

      missingId = "ivFailed";
      ImageView ivFailed = rootView.findViewById(R.id.iv_failed);
      if (ivFailed == null) {
        break missingId;
      }

      missingId = "lineCenter";
      View lineCenter = rootView.findViewById(R.id.line_center);
      if (lineCenter == null) {
        break missingId;
      }

      missingId = "nickName";
      TextView nickName = rootView.findViewById(R.id.nick_name);
      if (nickName == null) {
        break missingId;
      }

      missingId = "onLongClick";
      LinearLayout onLongClick = rootView.findViewById(R.id.onLongClick);
      if (onLongClick == null) {
        break missingId;
      }

      missingId = "progress";
      ProgressBar progress = rootView.findViewById(R.id.progress);
      if (progress == null) {
        break missingId;
      }

      missingId = "timeTv";
      TextView timeTv = rootView.findViewById(R.id.time_tv);
      if (timeTv == null) {
        break missingId;
      }

      return new ChatFromItemTextReplayBinding((RelativeLayout) rootView, chatHeadIv, chatMsc,
          chatName, chatText, chatTextReplay, chatWarpView, ivFailed, lineCenter, nickName,
          onLongClick, progress, timeTv);
    }
    // Example: a layout without line_center finds the first seven views, breaks with missingId
    // "lineCenter", and throws "Missing required view with ID: lineCenter".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
