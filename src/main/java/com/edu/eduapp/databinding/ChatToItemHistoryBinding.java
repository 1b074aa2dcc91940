/*
 * Gives typed access to the views of the chat_to_item_history layout. The inflate overloads create
 * the tree and delegate to bind. bind looks up eleven ids in a fixed order, recording each field
 * name before its lookup, and throws a NullPointerException naming the first one that is absent.
 * Only when all eleven are found does the private constructor store them with the root, so the
 * fields of a returned binding are always non-null.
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

public final class ChatToItemHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View chatCardLight;

  @NonNull
  public final HeadView chatHeadIv;

  /**
   * This is the first of three separate TextViews, each with its own id from chat_history_tv1 to
   * chat_history_tv3. bind requires all three even if a caller fills only some of them.
   */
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

  /**
   * There are nine TextView parameters in this signature. Their order has to follow the argument
   * list in bind exactly, since passing two TextViews in swapped order would compile and silently
   * bind the wrong views.
   */
  private ChatToItemHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull View chatCardLight, @NonNull HeadView chatHeadIv,
      @NonNull TextView chatHistoryTv1, @NonNull TextView chatHistoryTv2,
      @NonNull TextView chatHistoryTv3, @NonNull CheckBox chatMsc,
      @NonNull LinearLayout chatWarpView, @NonNull TextView nickName,
      @NonNull TextView personTitle, @NonNull TextView timeTv,
      @NonNull TextView tvHistoryTitle) {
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
  public static ChatToItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatToItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent with attach false lets the inflater build the root's layout params
    // without adding it to the parent.
    View root = inflater.inflate(R.layout.chat_to_item_history, parent, false);
    // A true flag requires a non-null parent, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatToItemHistoryBinding bind(@NonNull View rootView) {
    // Holds the name of the field whose view is looked up; reported if the view is missing.
    String missingId;
    // The break statements inside leave this block early. Control then skips the return and
    // reaches the throw with missingId set to the field being looked up.
    missingId: {
      missingId = "chatCardLight";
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

      // This is the last lookup. If only tv_history_title is absent, every earlier lookup succeeds
      // and the message names tvHistoryTitle.
      missingId = "tvHistoryTitle";
      TextView tvHistoryTitle = rootView.findViewById(R.id.tv_history_title);
      if (tvHistoryTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a root of any other type throws ClassCastException
      // here after all eleven lookups have passed.
      return new ChatToItemHistoryBinding((RelativeLayout) rootView, chatCardLight, chatHeadIv,
          chatHistoryTv1, chatHistoryTv2, chatHistoryTv3, chatMsc, chatWarpView, nickName,
          personTitle, timeTv, tvHistoryTitle);
    }
    // The message reports the Java field name, such as chatHistoryTv2, not the resource id
    // chat_history_tv2.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
