/*
 * Wraps the views of the chat_to_item_video layout in typed, non-null fields. Both inflate
 * overloads end in bind, which finds nine child views by ID in a fixed order, including the
 * ChatImageView and XuanProgressPar widgets. It calls the private constructor only when all of
 * them exist; a missing view ends the lookups with an exception instead of a partial binding.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.edu.eduapp.widget.ChatImageView;
import com.edu.eduapp.widget.HeadView;
import com.edu.eduapp.widget.XuanProgressPar;

public final class ChatToItemVideoBinding implements ViewBinding {
  /**
   * Root of the item layout, returned by getRoot. Its static type comes from the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HeadView chatHeadIv;

  @NonNull
  public final ChatImageView chatJcvideo;

  @NonNull
  public final CheckBox chatMsc;

  @NonNull
  public final RelativeLayout chatWarpView;

  @NonNull
  public final XuanProgressPar imgProgress;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView tvInvalid;

  private ChatToItemVideoBinding(@NonNull RelativeLayout rootView, @NonNull HeadView chatHeadIv,
      @NonNull ChatImageView chatJcvideo, @NonNull CheckBox chatMsc,
      @NonNull RelativeLayout chatWarpView, @NonNull XuanProgressPar imgProgress,
      @NonNull ImageView ivStart, @NonNull TextView nickName, @NonNull TextView timeTv,
      @NonNull TextView tvInvalid) {
    this.rootView = rootView;
    this.chatHeadIv = chatHeadIv;
    this.chatJcvideo = chatJcvideo;
    this.chatMsc = chatMsc;
    this.chatWarpView = chatWarpView;
    this.imgProgress = imgProgress;
    this.ivStart = ivStart;
    this.nickName = nickName;
    this.timeTv = timeTv;
    this.tvInvalid = tvInvalid;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and nothing attached, so the caller must add getRoot to a container itself.
   */
  @NonNull
  public static ChatToItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatToItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent here only shapes the layout params the inflater creates. Attaching is done just below
    // when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.chat_to_item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and all its descendants. The order of the lookups below decides
   * which missing view is reported when several are absent.
   */
  @NonNull
  public static ChatToItemVideoBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing
    String missingId;
    // missingId tracks the lookup in progress. With both iv_start and tv_invalid missing, the
    // first break happens at ivStart, so the message is Missing required view with ID: ivStart and
    // tvInvalid is never checked.
    missingId: {
      missingId = "chatHeadIv";
      HeadView chatHeadIv = rootView.findViewById(R.id.chat_head_iv);
      if (chatHeadIv == null) {
        break missingId;
      }

      missingId = "chatJcvideo";
      ChatImageView chatJcvideo = rootView.findViewById(R.id.chat_jcvideo);
      if (chatJcvideo == null) {
        break missingId;
      }

      missingId = "chatMsc";
      CheckBox chatMsc = rootView.findViewById(R.id.chat_msc);
      if (chatMsc == null) {
        break missingId;
      }

      missingId = "chatWarpView";
      RelativeLayout chatWarpView = rootView.findViewById(R.id.chat_warp_view);
      if (chatWarpView == null) {
        break missingId;
      }

      missingId = "imgProgress";
      XuanProgressPar imgProgress = rootView.findViewById(R.id.img_progress);
      if (imgProgress == null) {
        break missingId;
      }

      missingId = "ivStart";
      ImageView ivStart = rootView.findViewById(R.id.iv_start);
      if (ivStart == null) {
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

      missingId = "tvInvalid";
      TextView tvInvalid = rootView.findViewById(R.id.tv_invalid);
      if (tvInvalid == null) {
        break missingId;
      }

      return new ChatToItemVideoBinding((RelativeLayout) rootView, chatHeadIv, chatJcvideo,
          chatMsc, chatWarpView, imgProgress, ivStart, nickName, timeTv, tvInvalid);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
