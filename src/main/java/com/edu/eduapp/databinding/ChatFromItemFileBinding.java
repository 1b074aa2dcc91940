/*
 * Binds the chat_from_item_file layout, which has a RelativeLayout root, to a holder of thirteen
 * child views. It resolves the same ids, in the same order and under the same field names, as
 * ChatFromItemCardBinding. The difference is that chat_card_light is typed as FileProgressPar.
 * Both inflate overloads feed the inflated root to bind, which returns a fully populated holder or
 * throws a NullPointerException naming the first missing field. The holder exposes the views as
 * final public fields and the root through getRoot.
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
import com.edu.eduapp.widget.FileProgressPar;
import com.edu.eduapp.widget.HeadView;

public final class ChatFromItemFileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The lookup assigns to FileProgressPar, so a view of another class under chat_card_light throws
   * ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final FileProgressPar chatCardLight;

  @NonNull
  public final HeadView chatHeadIv;

  @NonNull
  public final CheckBox chatMsc;

  @NonNull
  public final ImageView chatUploadCancelIv;

  @NonNull
  public final LinearLayout chatWarpView;

  @NonNull
  public final ImageView ivCardHead;

  @NonNull
  public final ImageView ivFailed;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView personName;

  @NonNull
  public final TextView personRole;

  @NonNull
  public final TextView personTitle;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView timeTv;

  /**
   * Only bind calls this private constructor, after all thirteen lookups succeeded, so no argument
   * is null.
   */
  private ChatFromItemFileBinding(@NonNull RelativeLayout rootView,
      @NonNull FileProgressPar chatCardLight, @NonNull HeadView chatHeadIv,
      @NonNull CheckBox chatMsc, @NonNull ImageView chatUploadCancelIv,
      @NonNull LinearLayout chatWarpView, @NonNull ImageView ivCardHead,
      @NonNull ImageView ivFailed, @NonNull TextView nickName, @NonNull TextView personName,
      @NonNull TextView personRole, @NonNull TextView personTitle, @NonNull ProgressBar progress,
      @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.chatCardLight = chatCardLight;
    this.chatHeadIv = chatHeadIv;
    this.chatMsc = chatMsc;
    this.chatUploadCancelIv = chatUploadCancelIv;
    this.chatWarpView = chatWarpView;
    this.ivCardHead = ivCardHead;
    this.ivFailed = ivFailed;
    this.nickName = nickName;
    this.personName = personName;
    this.personRole = personRole;
    this.personTitle = personTitle;
    this.progress = progress;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatFromItemFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent no container layout parameters are applied, and the row is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFromItemFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. addView below does, and it throws if attachToParent is true while
    // parent is null.
    View root = inflater.inflate(R.layout.chat_from_item_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFromItemFileBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is missing.
    String missingId;
    // The first absent id ends the block. For example, with chat_card_light present but
    // chat_head_iv missing, the message is "Missing required view with ID: chatHeadIv" and no
    // later id is checked.
    missingId: {
      missingId = "chatCardLight";
      FileProgressPar chatCardLight = rootView.findViewById(R.id.chat_card_light);
      if (chatCardLight == null) {
        break missingId;
      }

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

      missingId = "chatUploadCancelIv";
      ImageView chatUploadCancelIv = rootView.findViewById(R.id.chat_upload_cancel_iv);
      if (chatUploadCancelIv == null) {
        break missingId;
      }

      missingId = "chatWarpView";
      LinearLayout chatWarpView = rootView.findViewById(R.id.chat_warp_view);
      if (chatWarpView == null) {
        break missingId;
      }

      missingId = "ivCardHead";
      ImageView ivCardHead = rootView.findViewById(R.id.iv_card_head);
      if (ivCardHead == null) {
        break missingId;
      }

      missingId = "ivFailed";
      ImageView ivFailed = rootView.findViewById(R.id.iv_failed);
      if (ivFailed == null) {
        break missingId;
      }

      missingId = "nickName";
      TextView nickName = rootView.findViewById(R.id.nick_name);
      if (nickName == null) {
        break missingId;
      }

      missingId = "personName";
      TextView personName = rootView.findViewById(R.id.person_name);
      if (personName == null) {
        break missingId;
      }

      missingId = "personRole";
      TextView personRole = rootView.findViewById(R.id.person_role);
      if (personRole == null) {
        break missingId;
      }

      missingId = "personTitle";
      TextView personTitle = rootView.findViewById(R.id.person_title);
      if (personTitle == null) {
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

      // The root must be a RelativeLayout, or this cast throws ClassCastException even though
      // every child resolved.
      return new ChatFromItemFileBinding((RelativeLayout) rootView, chatCardLight, chatHeadIv,
          chatMsc, chatUploadCancelIv, chatWarpView, ivCardHead, ivFailed, nickName, personName,
          personRole, personTitle, progress, timeTv);
    }
    // The message carries the field name from missingId, not the layout's resource id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
