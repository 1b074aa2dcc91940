/*
 * Binds a chat search result item: a LinearLayout root with an inner layout, a circular head
 * image, a type icon and four text views. Both inflate overloads end in bind. bind resolves the
 * seven children in field-name order and throws on the first one absent, so a returned binding has
 * every field set. The binding keeps only view references, one per field plus the root.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.edu.eduapp.widget.CircleImageView;

public final class ItemSearchChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by R.id.contentLayout anywhere under the root; it is a distinct LinearLayout from the
   * one getRoot returns unless the root itself carries that ID.
   */
  @NonNull
  public final LinearLayout contentLayout;

  /**
   * bind casts the R.id.img_msg_head view to the app's CircleImageView, so a plain ImageView there
   * fails with ClassCastException.
   */
  @NonNull
  public final CircleImageView imgMsgHead;

  @NonNull
  public final ImageView imgMsgType;

  @NonNull
  public final TextView tvMsgLastContent;

  @NonNull
  public final TextView tvMsgNickName;

  @NonNull
  public final TextView tvMsgTime;

  @NonNull
  public final TextView tvWhoSend;

  private ItemSearchChatBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull CircleImageView imgMsgHead,
      @NonNull ImageView imgMsgType, @NonNull TextView tvMsgLastContent,
      @NonNull TextView tvMsgNickName, @NonNull TextView tvMsgTime, @NonNull TextView tvWhoSend) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.imgMsgHead = imgMsgHead;
    this.imgMsgType = imgMsgType;
    this.tvMsgLastContent = tvMsgLastContent;
    this.tvMsgNickName = tvMsgNickName;
    this.tvMsgTime = tvMsgTime;
    this.tvWhoSend = tvWhoSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters. Attaching through addView afterwards keeps
    // the return value the item root, and it requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_search_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchChatBinding bind(@NonNull View rootView) {
    // The name of each view is recorded before its lookup so the first missing one is reported.
    String missingId;
    missingId: {
      missingId = "contentLayout";
      // First lookup, so a layout missing several of these views reports contentLayout before any
      // other.
      LinearLayout contentLayout = (LinearLayout) rootView.findViewById(R.id.contentLayout);
      if (contentLayout == null) {
        break missingId;
      }

      missingId = "imgMsgHead";
      CircleImageView imgMsgHead = (CircleImageView) rootView.findViewById(R.id.img_msg_head);
      if (imgMsgHead == null) {
        break missingId;
      }

      missingId = "imgMsgType";
      ImageView imgMsgType = (ImageView) rootView.findViewById(R.id.img_msg_type);
      if (imgMsgType == null) {
        break missingId;
      }

      missingId = "tvMsgLastContent";
      TextView tvMsgLastContent = (TextView) rootView.findViewById(R.id.tv_msg_last_content);
      if (tvMsgLastContent == null) {
        break missingId;
      }

      missingId = "tvMsgNickName";
      TextView tvMsgNickName = (TextView) rootView.findViewById(R.id.tv_msg_nick_name);
      if (tvMsgNickName == null) {
        break missingId;
      }

      missingId = "tvMsgTime";
      TextView tvMsgTime = (TextView) rootView.findViewById(R.id.tv_msg_time);
      if (tvMsgTime == null) {
        break missingId;
      }

      missingId = "tvWhoSend";
      TextView tvWhoSend = (TextView) rootView.findViewById(R.id.tv_who_send);
      if (tvWhoSend == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null; the root must be a LinearLayout or
      // this cast throws.
      return new ItemSearchChatBinding((LinearLayout) rootView, contentLayout, imgMsgHead,
          imgMsgType, tvMsgLastContent, tvMsgNickName, tvMsgTime, tvWhoSend);
    }
    // Reached only via break; e.g. with R.id.tv_msg_time absent the first five checks pass and the
    // message ends in 'tvMsgTime'.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
