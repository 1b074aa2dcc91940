/*
 * Gives typed access to the views of the chat_to_item_link layout. inflate creates the view tree
 * and hands its root to bind. bind looks up ten ids in a fixed order, sets missingId to each field
 * name first, and stops at the first null by throwing a NullPointerException with that name. When
 * all are present, the private constructor stores them with the root, so every public field of a
 * returned binding is non-null.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.edu.eduapp.widget.HeadView;

public final class ChatToItemLinkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HeadView chatHeadIv;

  @NonNull
  public final CheckBox chatMsc;

  @NonNull
  public final LinearLayout chatWarpView;

  /**
   * This is one of two ImageViews in this binding; it has its own id, link_app_icon_iv, separate
   * from linkIv.
   */
  @NonNull
  public final ImageView linkAppIconIv;

  @NonNull
  public final TextView linkAppNameTv;

  /**
   * This ImageView sits under link_iv. Because it shares its type with linkAppIconIv, the
   * constructor's argument order is the only thing that keeps the two apart.
   */
  @NonNull
  public final ImageView linkIv;

  @NonNull
  public final TextView linkTextTv;

  @NonNull
  public final TextView linkTitleTv;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView timeTv;

  /**
   * Parameters must stay in the same order as the arguments in bind. Neighbouring pairs share a
   * type, such as the two ImageViews and the run of TextViews, so a swap would compile unnoticed.
   */
  private ChatToItemLinkBinding(@NonNull RelativeLayout rootView, @NonNull HeadView chatHeadIv,
      @NonNull CheckBox chatMsc, @NonNull LinearLayout chatWarpView,
      @NonNull ImageView linkAppIconIv, @NonNull TextView linkAppNameTv, @NonNull ImageView linkIv,
      @NonNull TextView linkTextTv, @NonNull TextView linkTitleTv, @NonNull TextView nickName,
      @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.chatHeadIv = chatHeadIv;
    this.chatMsc = chatMsc;
    this.chatWarpView = chatWarpView;
    this.linkAppIconIv = linkAppIconIv;
    this.linkAppNameTv = linkAppNameTv;
    this.linkIv = linkIv;
    this.linkTextTv = linkTextTv;
    this.linkTitleTv = linkTitleTv;
    this.nickName = nickName;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatToItemLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root's XML layout params are not resolved against
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatToItemLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation time; attaching, if requested, is done once by the
    // addView below.
    View root = inflater.inflate(R.layout.chat_to_item_link, parent, false);
    // A true flag with a null parent throws at addView, so callers that attach must pass the
    // parent as well.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatToItemLinkBinding bind(@NonNull View rootView) {
    // Holds the name of the field whose view is looked up; reported if the view is missing.
    String missingId;
    // Each lookup searches the whole tree under rootView. A null ends the block at once, so for
    // example a missing link_iv means link_text_tv and the later ids are never looked up.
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

      missingId = "chatWarpView";
      LinearLayout chatWarpView = rootView.findViewById(R.id.chat_warp_view);
      if (chatWarpView == null) {
        break missingId;
      }

      missingId = "linkAppIconIv";
      ImageView linkAppIconIv = rootView.findViewById(R.id.link_app_icon_iv);
      if (linkAppIconIv == null) {
        break missingId;
      }

      missingId = "linkAppNameTv";
      TextView linkAppNameTv = rootView.findViewById(R.id.link_app_name_tv);
      if (linkAppNameTv == null) {
        break missingId;
      }

      missingId = "linkIv";
      ImageView linkIv = rootView.findViewById(R.id.link_iv);
      if (linkIv == null) {
        break missingId;
      }

      missingId = "linkTextTv";
      TextView linkTextTv = rootView.findViewById(R.id.link_text_tv);
      if (linkTextTv == null) {
        break missingId;
      }

      missingId = "linkTitleTv";
      TextView linkTitleTv = rootView.findViewById(R.id.link_title_tv);
      if (linkTitleTv == null) {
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

      // The root is cast to RelativeLayout; a root of another type throws ClassCastException even
      // after every child has been found.
      return new ChatToItemLinkBinding((RelativeLayout) rootView, chatHeadIv, chatMsc,
          chatWarpView, linkAppIconIv, linkAppNameTv, linkIv, linkTextTv, linkTitleTv, nickName,
          timeTv);
    }
    // This line is reached only through a break, with the message naming the field, such as
    // "Missing required view with ID: linkTitleTv".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
