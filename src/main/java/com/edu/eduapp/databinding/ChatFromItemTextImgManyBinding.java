/*
 * Binds the eleven views of the chat_from_item_text_img_many layout, rooted in a RelativeLayout,
 * to final fields. Inflation in either inflate method ends in bind, which is also the entry point
 * for an already inflated root. bind checks the IDs one by one in field order, stops at the first
 * one missing and throws, and otherwise passes all eleven views to the private constructor.
 * Instances therefore never hold a null view.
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
import com.edu.eduapp.widget.MyListView;

public final class ChatFromItemTextImgManyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HeadView chatHeadIv;

  @NonNull
  public final ImageView chatImg;

  /**
   * chatItemContent is a MyListView, and chat_item_content in the layout must be of that class for
   * bind to succeed.
   */
  @NonNull
  public final MyListView chatItemContent;

  /**
   * chatLine is kept as a plain View, so any view type under chat_line satisfies the lookup.
   */
  @NonNull
  public final View chatLine;

  @NonNull
  public final CheckBox chatMsc;

  @NonNull
  public final TextView chatTitle;

  /**
   * In this layout chatWarpView is a RelativeLayout, not the LinearLayout used by the text item
   * bindings.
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

  /**
   * Private; bind is the only caller and supplies the views in the same order as the fields.
   */
  private ChatFromItemTextImgManyBinding(@NonNull RelativeLayout rootView,
      @NonNull HeadView chatHeadIv, @NonNull ImageView chatImg, @NonNull MyListView chatItemContent,
      @NonNull View chatLine, @NonNull CheckBox chatMsc, @NonNull TextView chatTitle,
      @NonNull RelativeLayout chatWarpView, @NonNull ImageView ivFailed,
      @NonNull TextView nickName, @NonNull ProgressBar progress, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.chatHeadIv = chatHeadIv;
    this.chatImg = chatImg;
    this.chatItemContent = chatItemContent;
    this.chatLine = chatLine;
    this.chatMsc = chatMsc;
    this.chatTitle = chatTitle;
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
  public static ChatFromItemTextImgManyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFromItemTextImgManyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root; when attachToParent is
    // true, the addView below attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_from_item_text_img_many, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFromItemTextImgManyBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first view that is missing.
    String missingId;
    // Any break from this block falls through to the throw; a complete set of views returns from
    // inside it instead.
    missingId: {
      missingId = "chatHeadIv";
      HeadView chatHeadIv = rootView.findViewById(R.id.chat_head_iv);
      if (chatHeadIv == null) {
        break missingId;
      }

      missingId = "chatImg";
      ImageView chatImg = rootView.findViewById(R.id.chat_img);
      if (chatImg == null) {
        break missingId;
      }

      missingId = "chatItemContent";
      MyListView chatItemContent = rootView.findViewById(R.id.chat_item_content);
      if (chatItemContent == null) {
        break missingId;
      }

      missingId = "chatLine";
      View chatLine = rootView.findViewById(R.id.chat_line);
      if (chatLine == null) {
        break missingId;
      }

      missingId = "chatMsc";
      CheckBox chatMsc = rootView.findViewById(R.id.chat_msc);
      if (chatMsc == null) {
        break missingId;
      }

      missingId = "chatTitle";
      TextView chatTitle = rootView.findViewById(R.id.chat_title);
      if (chatTitle == null) {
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

      // The cast requires rootView to be a RelativeLayout, otherwise ClassCastException is thrown
      // after all lookups succeed.
      return new ChatFromItemTextImgManyBinding((RelativeLayout) rootView, chatHeadIv, chatImg,
          chatItemContent, chatLine, chatMsc, chatTitle, chatWarpView, ivFailed, nickName, progress,
          timeTv);
    }
    // Example: with chat_line absent, the first three lookups pass and the message ends in
    // chatLine; with every ID present this line is never reached.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
