/*
 * Binds a chat row layout with a RelativeLayout root to a holder of eight child views: a
 * GifImageView, a HeadView, a CheckBox, a RelativeLayout wrapper, an ImageView, two TextViews and
 * a ProgressBar. The inflate overloads inflate chat_from_item_gif and pass the root to bind. bind
 * resolves each id in turn and returns the holder only when all eight exist. Otherwise it throws a
 * NullPointerException naming the first field not found.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.edu.eduapp.widget.HeadView;

import pl.droidsonroids.gif.GifImageView;

public final class ChatFromItemGifBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * GifImageView comes from the pl.droidsonroids gif library, so the view under chat_gif_view must
   * be that class, or the lookup throws ClassCastException.
   */
  @NonNull
  public final GifImageView chatGifView;

  @NonNull
  public final HeadView chatHeadIv;

  @NonNull
  public final CheckBox chatMsc;

  /**
   * Typed as RelativeLayout here, so a view of another layout class under chat_warp_view fails the
   * lookup with ClassCastException.
   */
  @NonNull
  public final RelativeLayout chatWarpView;

  @NonNull
  public final ImageView ivFailed;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView timeTv;

  private ChatFromItemGifBinding(@NonNull RelativeLayout rootView,
      @NonNull GifImageView chatGifView, @NonNull HeadView chatHeadIv,
      @NonNull CheckBox chatMsc, @NonNull RelativeLayout chatWarpView,
      @NonNull ImageView ivFailed, @NonNull TextView nickName, @NonNull ProgressBar progress,
      @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.chatGifView = chatGifView;
    this.chatHeadIv = chatHeadIv;
    this.chatMsc = chatMsc;
    this.chatWarpView = chatWarpView;
    this.ivFailed = ivFailed;
    this.nickName = nickName;
    this.progress = progress;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatFromItemGifBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFromItemGifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. Attaching is done by addView below, which needs
    // a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.chat_from_item_gif, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFromItemGifBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is missing.
    String missingId;
    // Lookups follow field order. For example, a layout missing chat_msc and progress fails with
    // "Missing required view with ID: chatMsc".
    missingId: {
      missingId = "chatGifView";
      GifImageView chatGifView = rootView.findViewById(R.id.chat_gif_view);
      if (chatGifView == null) {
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

      missingId = "chatWarpView";
      RelativeLayout chatWarpView = rootView.findViewById(R.id.chat_warp_view);
      if (chatWarpView == null) {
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

      // The cast throws ClassCastException when the bound root is not a RelativeLayout.
      return new ChatFromItemGifBinding((RelativeLayout) rootView, chatGifView, chatHeadIv,
          chatMsc, chatWarpView, ivFailed, nickName, progress, timeTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
