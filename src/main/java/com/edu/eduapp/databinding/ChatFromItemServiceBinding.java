/*
 * Gives typed access to the twelve views of the chat_from_item_service layout below its
 * RelativeLayout root. Both inflate methods end in bind, and callers holding an already inflated
 * root can call bind directly. bind looks each view up by ID in field order, then either builds an
 * instance through the private constructor or throws on the first view it cannot find. The fields
 * are final, so an instance keeps the views it was built with.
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

public final class ChatFromItemServiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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
  public final TextView personTitle;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView serviceName;

  @NonNull
  public final TextView timeTv;

  /**
   * Private, so instances come only from bind, which has already checked every view for null
   * before passing it here.
   */
  private ChatFromItemServiceBinding(@NonNull RelativeLayout rootView, @NonNull View chatCardLight,
      @NonNull HeadView chatHeadIv, @NonNull CheckBox chatMsc, @NonNull ImageView chatUploadCancelIv,
      @NonNull LinearLayout chatWarpView, @NonNull ImageView ivCardHead, @NonNull ImageView ivFailed,
      @NonNull TextView nickName, @NonNull TextView personTitle, @NonNull ProgressBar progress,
      @NonNull TextView serviceName, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.chatCardLight = chatCardLight;
    this.chatHeadIv = chatHeadIv;
    this.chatMsc = chatMsc;
    this.chatUploadCancelIv = chatUploadCancelIv;
    this.chatWarpView = chatWarpView;
    this.ivCardHead = ivCardHead;
    this.ivFailed = ivFailed;
    this.nickName = nickName;
    this.personTitle = personTitle;
    this.progress = progress;
    this.serviceName = serviceName;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatFromItemServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFromItemServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root get layout params suited to parent;
    // attaching is done by the explicit addView, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.chat_from_item_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, or the cast at the return throws ClassCastException after
   * all lookups succeed.
   */
  @NonNull
  public static ChatFromItemServiceBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first view that is missing.
    String missingId;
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
      // A chat_warp_view that is not a LinearLayout makes this typed assignment throw
      // ClassCastException instead of breaking out.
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

      missingId = "serviceName";
      // This ID is spelled serviceName in the layout, unlike underscore IDs such as chat_head_iv.
      TextView serviceName = rootView.findViewById(R.id.serviceName);
      if (serviceName == null) {
        break missingId;
      }

      missingId = "timeTv";
      TextView timeTv = rootView.findViewById(R.id.time_tv);
      if (timeTv == null) {
        break missingId;
      }

      return new ChatFromItemServiceBinding((RelativeLayout) rootView, chatCardLight, chatHeadIv,
          chatMsc, chatUploadCancelIv, chatWarpView, ivCardHead, ivFailed, nickName, personTitle,
          progress, serviceName, timeTv);
    }
    // Example: if the layout lacks chat_msc, the lookups for chatCardLight and chatHeadIv pass,
    // the break leaves missingId as "chatMsc", and the message is "Missing required view with ID:
    // chatMsc", naming the field rather than the resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
