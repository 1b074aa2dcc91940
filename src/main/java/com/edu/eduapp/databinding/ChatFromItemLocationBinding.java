/*
 * Binds the chat_from_item_location layout, turning ten child views under a RelativeLayout root
 * into final typed fields. Inflate builds the tree and passes its root to bind. Bind resolves the
 * IDs one by one, in alphabetical order of field name, and either constructs the binding or throws
 * NullPointerException naming the first field it could not fill.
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
import com.edu.eduapp.widget.RoundView;

public final class ChatFromItemLocationBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is the view bind received, cast to RelativeLayout after all
   * lookups succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView chatAddressContent;

  /**
   * Its concrete class comes from the layout, so if the view with chat_address_image is not a
   * RoundView, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundView chatAddressImage;

  @NonNull
  public final TextView chatAddressTv;

  @NonNull
  public final HeadView chatHeadIv;

  @NonNull
  public final CheckBox chatMsc;

  /**
   * Typed RelativeLayout here but LinearLayout in the history and link bindings, so code shared
   * across item types can only treat chatWarpView as a ViewGroup.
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

  private ChatFromItemLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView chatAddressContent, @NonNull RoundView chatAddressImage,
      @NonNull TextView chatAddressTv, @NonNull HeadView chatHeadIv, @NonNull CheckBox chatMsc,
      @NonNull RelativeLayout chatWarpView, @NonNull ImageView ivFailed,
      @NonNull TextView nickName, @NonNull ProgressBar progress, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.chatAddressContent = chatAddressContent;
    this.chatAddressImage = chatAddressImage;
    this.chatAddressTv = chatAddressTv;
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
  public static ChatFromItemLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the returned root is detached and has no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFromItemLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, because inflating with true would return the parent and
    // bind would search from and cast the wrong view.
    View root = inflater.inflate(R.layout.chat_from_item_location, parent, false);
    // Precondition: a non-null parent is needed when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFromItemLocationBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "chatAddressContent";
      // findViewById walks rootView and its descendants and returns the first match, so this ID
      // must be unique within the layout for the field to get the intended view.
      TextView chatAddressContent = rootView.findViewById(R.id.chat_address_content);
      if (chatAddressContent == null) {
        break missingId;
      }

      missingId = "chatAddressImage";
      RoundView chatAddressImage = rootView.findViewById(R.id.chat_address_image);
      if (chatAddressImage == null) {
        break missingId;
      }

      missingId = "chatAddressTv";
      TextView chatAddressTv = rootView.findViewById(R.id.chat_address_tv);
      if (chatAddressTv == null) {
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

      return new ChatFromItemLocationBinding((RelativeLayout) rootView, chatAddressContent,
          chatAddressImage, chatAddressTv, chatHeadIv, chatMsc, chatWarpView, ivFailed, nickName,
          progress, timeTv);
    }
    // With chat_address_tv missing, missingId still holds chatAddressTv when the break exits the
    // block, so the exception reads Missing required view with ID: chatAddressTv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
