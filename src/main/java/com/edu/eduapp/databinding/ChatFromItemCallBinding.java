/*
 * Binds a chat row layout with a RelativeLayout root to a holder of nine child views: a HeadView,
 * a CheckBox, three TextViews, two ImageViews, a LinearLayout wrapper and a ProgressBar. Either
 * inflate overload inflates chat_from_item_call and passes the result to bind, or a caller hands
 * an existing row view straight to bind. bind resolves each id in turn. The holder appears only if
 * all nine resolve; otherwise a NullPointerException names the first missing field. The fields are
 * final, so a holder keeps pointing at the same views for as long as it lives.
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

public final class ChatFromItemCallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HeadView chatHeadIv;

  @NonNull
  public final CheckBox chatMsc;

  @NonNull
  public final TextView chatText;

  @NonNull
  public final ImageView chatTextImg;

  @NonNull
  public final LinearLayout chatWarpView;

  @NonNull
  public final ImageView ivFailed;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView timeTv;

  /**
   * Reached only from bind, after every lookup succeeded, so each field is set once and never
   * null.
   */
  private ChatFromItemCallBinding(@NonNull RelativeLayout rootView,
      @NonNull HeadView chatHeadIv, @NonNull CheckBox chatMsc, @NonNull TextView chatText,
      @NonNull ImageView chatTextImg, @NonNull LinearLayout chatWarpView,
      @NonNull ImageView ivFailed, @NonNull TextView nickName, @NonNull ProgressBar progress,
      @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.chatHeadIv = chatHeadIv;
    this.chatMsc = chatMsc;
    this.chatText = chatText;
    this.chatTextImg = chatTextImg;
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
  public static ChatFromItemCallBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout parameters are built from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFromItemCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not forwarded to the inflater. The row is attached by addView
    // below, so passing true with a null parent throws there.
    View root = inflater.inflate(R.layout.chat_from_item_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFromItemCallBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is missing.
    String missingId;
    // For example, if chat_text is absent but chat_head_iv and chat_msc exist, the block breaks
    // with missingId "chatText". The six later lookups never run.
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

      missingId = "chatText";
      TextView chatText = rootView.findViewById(R.id.chat_text);
      if (chatText == null) {
        break missingId;
      }

      missingId = "chatTextImg";
      ImageView chatTextImg = rootView.findViewById(R.id.chat_text_img);
      if (chatTextImg == null) {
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

      // The cast requires the bound view to be a RelativeLayout, else ClassCastException, whatever
      // the children.
      return new ChatFromItemCallBinding((RelativeLayout) rootView, chatHeadIv, chatMsc, chatText,
          chatTextImg, chatWarpView, ivFailed, nickName, progress, timeTv);
    }
    // concat appends the field name, not the resource name, e.g. "Missing required view with ID:
    // timeTv" for a missing time_tv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
