/*
 * Gives typed access to the views of the chat_to_item_gif layout. inflate builds the tree and
 * passes its root to bind. bind fetches six children in a fixed order and either constructs the
 * binding or throws a NullPointerException naming the first field it could not find. The animated
 * image is held as a GifImageView from the pl.droidsonroids.gif library.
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

import pl.droidsonroids.gif.GifImageView;

public final class ChatToItemGifBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GifImageView chatGifView;

  @NonNull
  public final HeadView chatHeadIv;

  @NonNull
  public final CheckBox chatMsc;

  /**
   * In this layout the wrapper under chat_warp_view is a RelativeLayout, so bind fails with
   * ClassCastException if that id points at any other kind of view.
   */
  @NonNull
  public final RelativeLayout chatWarpView;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView timeTv;

  private ChatToItemGifBinding(@NonNull RelativeLayout rootView,
      @NonNull GifImageView chatGifView, @NonNull HeadView chatHeadIv, @NonNull CheckBox chatMsc,
      @NonNull RelativeLayout chatWarpView, @NonNull TextView nickName, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.chatGifView = chatGifView;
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
  public static ChatToItemGifBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatToItemGifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and the manual addView below then attaches the root
    // exactly once when the flag is set.
    View root = inflater.inflate(R.layout.chat_to_item_gif, parent, false);
    // Setting attachToParent to true with a null parent throws at addView, because the parent is
    // used without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatToItemGifBinding bind(@NonNull View rootView) {
    // Holds the name of the field whose view is looked up; reported if the view is missing.
    String missingId;
    // Lookups run in declaration order, and the first null ends the search. For example, if
    // chat_head_iv and time_tv are both absent, only chatHeadIv is reported.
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

      // All six views here are non-null. The root must still be a RelativeLayout for the cast to
      // succeed.
      return new ChatToItemGifBinding((RelativeLayout) rootView, chatGifView, chatHeadIv, chatMsc,
          chatWarpView, nickName, timeTv);
    }
    // This line is reached only by a break from the labeled block, never after the return above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
