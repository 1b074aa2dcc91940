/*
 * Holds final references to the eight views of the chat_from_item_text layout, with a
 * RelativeLayout as root. Both inflate overloads hand the inflated root to bind, which looks up
 * every ID in field order and builds the instance through the private constructor only when all
 * are present. A missing view stops the lookups at once and raises a NullPointerException carrying
 * that view's field name.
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

public final class ChatFromItemTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HeadView chatHeadIv;

  @NonNull
  public final CheckBox chatMsc;

  /**
   * chatText is typed as HttpTextView, so the view with ID chat_text in this layout must be of
   * that class or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final HttpTextView chatText;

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
   * Reachable only from bind, so each argument has passed a null check.
   */
  private ChatFromItemTextBinding(@NonNull RelativeLayout rootView, @NonNull HeadView chatHeadIv,
      @NonNull CheckBox chatMsc, @NonNull HttpTextView chatText,
      @NonNull LinearLayout chatWarpView, @NonNull ImageView ivFailed,
      @NonNull TextView nickName, @NonNull ProgressBar progress, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.chatHeadIv = chatHeadIv;
    this.chatMsc = chatMsc;
    this.chatText = chatText;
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
  public static ChatFromItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFromItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false gives the root layout params from parent while
    // returning the root itself; addView then attaches it, which fails on a null parent.
    View root = inflater.inflate(R.layout.chat_from_item_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups search rootView and its descendants; a required ID found nowhere in that tree ends
   * the binding.
   */
  @NonNull
  public static ChatFromItemTextBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first view that is missing.
    String missingId;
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
      HttpTextView chatText = rootView.findViewById(R.id.chat_text);
      if (chatText == null) {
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

      // Casting rootView to RelativeLayout assumes the bound view is the layout's root type.
      return new ChatFromItemTextBinding((RelativeLayout) rootView, chatHeadIv, chatMsc, chatText,
          chatWarpView, ivFailed, nickName, progress, timeTv);
    }
    // Example: if chat_text is absent, chatHeadIv and chatMsc are found, and the exception message
    // ends in chatText.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
