/*
 * Gives typed, direct access to the views of the chat_to_item_location layout. Both inflate
 * overloads build the layout and hand its root to bind. bind looks up eight child views by ID in a
 * fixed order and passes them, with the root cast to RelativeLayout, to the private constructor.
 * Fields are final and set once, so a binding never changes; if any child is missing, bind throws
 * instead of returning a partial object.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.edu.eduapp.widget.HeadView;
import com.edu.eduapp.widget.RoundView;

public final class ChatToItemLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView chatAddressContent;

  @NonNull
  public final RoundView chatAddressImage;

  @NonNull
  public final TextView chatAddressTv;

  @NonNull
  public final HeadView chatHeadIv;

  @NonNull
  public final CheckBox chatMsc;

  @NonNull
  public final RelativeLayout chatWarpView;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView timeTv;

  /**
   * Private, so an instance only exists after bind has found every child, which is why every field
   * can be marked non-null.
   */
  private ChatToItemLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView chatAddressContent, @NonNull RoundView chatAddressImage,
      @NonNull TextView chatAddressTv, @NonNull HeadView chatHeadIv, @NonNull CheckBox chatMsc,
      @NonNull RelativeLayout chatWarpView, @NonNull TextView nickName, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.chatAddressContent = chatAddressContent;
    this.chatAddressImage = chatAddressImage;
    this.chatAddressTv = chatAddressTv;
    this.chatHeadIv = chatHeadIv;
    this.chatMsc = chatMsc;
    this.chatWarpView = chatWarpView;
    this.nickName = nickName;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatToItemLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatToItemLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, since inflate would then return the parent
    // instead of the layout root that bind needs. The parent is still passed so the root gets
    // layout params from it. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.chat_to_item_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatToItemLocationBinding bind(@NonNull View rootView) {
    // On a missing view, missingId holds the name of its field.
    int id;
    String missingId;
    // Labeled block acting as a jump target: a failed lookup breaks straight to the throw,
    // skipping the constructor. Lookups run in this order, so only the first absent view is named;
    // with chatMsc and timeTv both absent, the message names chatMsc.
    missingId: {
      id = R.id.chat_address_content;
      missingId = "chatAddressContent";
      TextView chatAddressContent = rootView.findViewById(id);
      if (chatAddressContent == null) {
        break missingId;
      }

      id = R.id.chat_address_image;
      missingId = "chatAddressImage";
      RoundView chatAddressImage = rootView.findViewById(id);
      if (chatAddressImage == null) {
        break missingId;
      }

      id = R.id.chat_address_tv;
      missingId = "chatAddressTv";
      TextView chatAddressTv = rootView.findViewById(id);
      if (chatAddressTv == null) {
        break missingId;
      }

      id = R.id.chat_head_iv;
      missingId = "chatHeadIv";
      HeadView chatHeadIv = rootView.findViewById(id);
      if (chatHeadIv == null) {
        break missingId;
      }

      id = R.id.chat_msc;
      missingId = "chatMsc";
      CheckBox chatMsc = rootView.findViewById(id);
      if (chatMsc == null) {
        break missingId;
      }

      id = R.id.chat_warp_view;
      missingId = "chatWarpView";
      RelativeLayout chatWarpView = rootView.findViewById(id);
      if (chatWarpView == null) {
        break missingId;
      }

      id = R.id.nick_name;
      missingId = "nickName";
      TextView nickName = rootView.findViewById(id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.time_tv;
      missingId = "timeTv";
      TextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout; any other root type throws ClassCastException
      // here even after every child was found.
      return new ChatToItemLocationBinding((RelativeLayout) rootView, chatAddressContent,
          chatAddressImage, chatAddressTv, chatHeadIv, chatMsc, chatWarpView, nickName, timeTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
