/*
 * Binds the chat_to_item_text_replay layout's views into typed, non-null fields, including a
 * nested binding for an included sub-layout. The inflate overloads build the view tree and pass
 * its root to bind. bind looks up twelve views in a fixed order, wraps the in_state view in
 * ViewHolderStateToBinding, and only then builds the instance. A missing view stops the lookups
 * and raises an exception naming it, so callers never receive a partly filled binding.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.edu.eduapp.widget.HeadView;
import com.edu.eduapp.widget.HttpTextView;

public final class ChatToItemTextReplayBinding implements ViewBinding {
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

  /**
   * Holds a binding for the included in_state sub-layout rather than a plain view, so that
   * sub-layout's children are reached through this object's own fields.
   */
  @NonNull
  public final ViewHolderStateToBinding inState;

  @NonNull
  public final View lineCenter;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final LinearLayout onLongClick;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView tvFireTime;

  private ChatToItemTextReplayBinding(@NonNull RelativeLayout rootView,
      @NonNull HeadView chatHeadIv, @NonNull CheckBox chatMsc, @NonNull TextView chatName,
      @NonNull HttpTextView chatText, @NonNull HttpTextView chatTextReplay,
      @NonNull LinearLayout chatWarpView, @NonNull ViewHolderStateToBinding inState,
      @NonNull View lineCenter, @NonNull TextView nickName, @NonNull LinearLayout onLongClick,
      @NonNull TextView timeTv, @NonNull TextView tvFireTime) {
    this.rootView = rootView;
    this.chatHeadIv = chatHeadIv;
    this.chatMsc = chatMsc;
    this.chatName = chatName;
    this.chatText = chatText;
    this.chatTextReplay = chatTextReplay;
    this.chatWarpView = chatWarpView;
    this.inState = inState;
    this.lineCenter = lineCenter;
    this.nickName = nickName;
    this.onLongClick = onLongClick;
    this.timeTv = timeTv;
    this.tvFireTime = tvFireTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatToItemTextReplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatToItemTextReplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only so it can create matching layout params. The view is
    // attached separately below, and only when asked, which requires parent to be non-null in that
    // case.
    View root = inflater.inflate(R.layout.chat_to_item_text_replay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The constructor call casts rootView to RelativeLayout, which assumes the layout's root element
   * is a RelativeLayout. Any other root type would fail at that cast, after all the lookups pass.
   */
  @NonNull
  public static ChatToItemTextReplayBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing
    String missingId;
    // missingId is set just before each lookup, so breaking out of the block reports the first
    // absent view by its field name. For example, if line_center is missing, every earlier view
    // and the in_state binding are already built, missingId is lineCenter, and the message ends
    // with lineCenter.
    missingId: {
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
      HttpTextView chatTextReplay = rootView.findViewById(R.id.chat_text_replay);
      if (chatTextReplay == null) {
        break missingId;
      }

      missingId = "chatWarpView";
      LinearLayout chatWarpView = rootView.findViewById(R.id.chat_warp_view);
      if (chatWarpView == null) {
        break missingId;
      }

      missingId = "inState";
      View inState = rootView.findViewById(R.id.in_state);
      if (inState == null) {
        break missingId;
      }
      // The nested bind runs before lineCenter and the later views are checked, so any exception
      // it throws about the sub-layout surfaces first.
      ViewHolderStateToBinding binding_inState = ViewHolderStateToBinding.bind(inState);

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

      missingId = "timeTv";
      TextView timeTv = rootView.findViewById(R.id.time_tv);
      if (timeTv == null) {
        break missingId;
      }

      missingId = "tvFireTime";
      TextView tvFireTime = rootView.findViewById(R.id.tv_fire_time);
      if (tvFireTime == null) {
        break missingId;
      }

      return new ChatToItemTextReplayBinding((RelativeLayout) rootView, chatHeadIv, chatMsc,
          chatName, chatText, chatTextReplay, chatWarpView, binding_inState, lineCenter, nickName,
          onLongClick, timeTv, tvFireTime);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
