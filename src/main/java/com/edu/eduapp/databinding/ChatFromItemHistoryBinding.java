/*
 * Wraps the chat_from_item_history layout so callers reach its eleven child views through typed
 * final fields instead of ID lookups. Both inflate overloads build the tree and pass its root to
 * bind, and bind can also be used on a tree inflated elsewhere. Bind checks each required view in
 * a fixed order. It builds the object only when all of them are present, and otherwise throws
 * naming the first absent one.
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

public final class ChatFromItemHistoryBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. Bind casts the view it was given to RelativeLayout, so a root of
   * any other type ends in ClassCastException even after every lookup succeeds.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View chatCardLight;

  @NonNull
  public final HeadView chatHeadIv;

  @NonNull
  public final TextView chatHistoryTv1;

  @NonNull
  public final TextView chatHistoryTv2;

  @NonNull
  public final TextView chatHistoryTv3;

  @NonNull
  public final CheckBox chatMsc;

  @NonNull
  public final LinearLayout chatWarpView;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView personTitle;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView tvHistoryTitle;

  private ChatFromItemHistoryBinding(@NonNull RelativeLayout rootView, @NonNull View chatCardLight,
      @NonNull HeadView chatHeadIv, @NonNull TextView chatHistoryTv1,
      @NonNull TextView chatHistoryTv2, @NonNull TextView chatHistoryTv3,
      @NonNull CheckBox chatMsc, @NonNull LinearLayout chatWarpView, @NonNull TextView nickName,
      @NonNull TextView personTitle, @NonNull TextView timeTv, @NonNull TextView tvHistoryTitle) {
    // Only bind calls this, and only after each lookup returned non-null, which is what the
    // @NonNull marks on these fields rely on.
    this.rootView = rootView;
    this.chatCardLight = chatCardLight;
    this.chatHeadIv = chatHeadIv;
    this.chatHistoryTv1 = chatHistoryTv1;
    this.chatHistoryTv2 = chatHistoryTv2;
    this.chatHistoryTv3 = chatHistoryTv3;
    this.chatMsc = chatMsc;
    this.chatWarpView = chatWarpView;
    this.nickName = nickName;
    this.personTitle = personTitle;
    this.timeTv = timeTv;
    this.tvHistoryTitle = tvHistoryTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatFromItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFromItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params. Attaching is left to the next step
    // because inflating with attach set to true would return the parent, and bind needs the
    // layout's own root.
    View root = inflater.inflate(R.layout.chat_from_item_history, parent, false);
    // Precondition: parent must not be null when attachToParent is true, or this call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFromItemHistoryBinding bind(@NonNull View rootView) {
    // Set to a field name just before that view's lookup, so a break leaves it naming the view
    // that was not found.
    String missingId;
    missingId: {
      missingId = "chatCardLight";
      // findViewById searches rootView itself and all its descendants and returns null when no
      // view carries the ID.
      View chatCardLight = rootView.findViewById(R.id.chat_card_light);
      if (chatCardLight == null) {
        break missingId;
      }

      missingId = "chatHeadIv";
      HeadView chatHeadIv = rootView.findViewById(R.id.chat_head_iv);
      if (chatHeadIv == null) {
        break missingId;
      }

      missingId = "chatHistoryTv1";
      TextView chatHistoryTv1 = rootView.findViewById(R.id.chat_history_tv1);
      if (chatHistoryTv1 == null) {
        break missingId;
      }

      missingId = "chatHistoryTv2";
      TextView chatHistoryTv2 = rootView.findViewById(R.id.chat_history_tv2);
      if (chatHistoryTv2 == null) {
        break missingId;
      }

      missingId = "chatHistoryTv3";
      TextView chatHistoryTv3 = rootView.findViewById(R.id.chat_history_tv3);
      if (chatHistoryTv3 == null) {
        break missingId;
      }

      missingId = "chatMsc";
      CheckBox chatMsc = rootView.findViewById(R.id.chat_msc);
      if (chatMsc == null) {
        break missingId;
      }

      missingId = "chatWarpView";
      LinearLayout chatWarpView = rootView.findViewById(R.id.chat_warp_view);
      if (chatWarpView == null) {
        break missingId;
      }

      missingId = "nickName";
      TextView nickName = rootView.findViewById(R.id.nick_name);
      if (nickName == null) {
        break missingId;
      }

      missingId = "personTitle";
      TextView personTitle = rootView.findViewById(R.id.person_title);
      if (personTitle == null) {
        break missingId;
      }

      missingId = "timeTv";
      TextView timeTv = rootView.findViewById(R.id.time_tv);
      if (timeTv == null) {
        break missingId;
      }

      missingId = "tvHistoryTitle";
      TextView tvHistoryTitle = rootView.findViewById(R.id.tv_history_title);
      if (tvHistoryTitle == null) {
        break missingId;
      }

      return new ChatFromItemHistoryBinding((RelativeLayout) rootView, chatCardLight, chatHeadIv,
          chatHistoryTv1, chatHistoryTv2, chatHistoryTv3, chatMsc, chatWarpView, nickName,
          personTitle, timeTv, tvHistoryTitle);
    }
    // Only the first absent view is reported. For example, if chat_history_tv2 is missing, the
    // lookups after it never run and the message ends with chatHistoryTv2.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
