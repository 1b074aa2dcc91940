/*
 * Binds a chat row layout with a RelativeLayout root to a holder of thirteen child views: one
 * plain View, a HeadView, a CheckBox, three ImageViews, a LinearLayout wrapper, five TextViews and
 * a ProgressBar. The inflate overloads inflate chat_from_item_card and hand the root to bind; bind
 * can also be given an already inflated row. bind checks the thirteen ids one after another and
 * builds the holder only when all are present. Otherwise it throws a NullPointerException carrying
 * the field name of the first id it could not find.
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

public final class ChatFromItemCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so any view class under chat_card_light passes the lookup. Callers get
   * only View methods unless they cast.
   */
  @NonNull
  public final View chatCardLight;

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
   * Only bind reaches this private constructor, with every argument already checked non-null, and
   * each field is assigned once.
   */
  private ChatFromItemCardBinding(@NonNull RelativeLayout rootView,
      @NonNull View chatCardLight, @NonNull HeadView chatHeadIv, @NonNull CheckBox chatMsc,
      @NonNull ImageView chatUploadCancelIv, @NonNull LinearLayout chatWarpView,
      @NonNull ImageView ivCardHead, @NonNull ImageView ivFailed, @NonNull TextView nickName,
      @NonNull TextView personName, @NonNull TextView personRole, @NonNull TextView personTitle,
      @NonNull ProgressBar progress, @NonNull TextView timeTv) {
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
  public static ChatFromItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFromItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching is left to addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.chat_from_item_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFromItemCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is missing.
    String missingId;
    // Checks follow field order. For example, a layout lacking person_role and time_tv fails with
    // "Missing required view with ID: personRole", because the check for person_role runs first.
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

      // The root cast fails with ClassCastException if the view given to bind is not a
      // RelativeLayout, after all thirteen children were found.
      return new ChatFromItemCardBinding((RelativeLayout) rootView, chatCardLight, chatHeadIv,
          chatMsc, chatUploadCancelIv, chatWarpView, ivCardHead, ivFailed, nickName, personName,
          personRole, personTitle, progress, timeTv);
    }
    // Reached only through a break, so missingId always holds the name set just before the failed
    // lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
