/*
 * Wraps the chat_from_item_image layout as nine typed view fields plus its RelativeLayout root.
 * Inflate creates the tree and passes it to bind. Bind resolves each ID in order and either
 * constructs the object or throws with the first missing field name.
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
import com.edu.eduapp.widget.XuanProgressPar;

public final class ChatFromItemImageBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same view bind received, after a cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HeadView chatHeadIv;

  @NonNull
  public final ImageView chatImage;

  @NonNull
  public final CheckBox chatMsc;

  /**
   * Declared as RelativeLayout here, unlike the LinearLayout of the same ID in the history item,
   * so the field type must match what this layout puts under chat_warp_view.
   */
  @NonNull
  public final RelativeLayout chatWarpView;

  @NonNull
  public final XuanProgressPar imgProgress;

  @NonNull
  public final ImageView ivFailed;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView timeTv;

  private ChatFromItemImageBinding(@NonNull RelativeLayout rootView,
      @NonNull HeadView chatHeadIv, @NonNull ImageView chatImage, @NonNull CheckBox chatMsc,
      @NonNull RelativeLayout chatWarpView, @NonNull XuanProgressPar imgProgress,
      @NonNull ImageView ivFailed, @NonNull TextView nickName, @NonNull ProgressBar progress,
      @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.chatHeadIv = chatHeadIv;
    this.chatImage = chatImage;
    this.chatMsc = chatMsc;
    this.chatWarpView = chatWarpView;
    this.imgProgress = imgProgress;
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
  public static ChatFromItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so the root's width and
    // height attributes from the XML are dropped until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFromItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so bind always receives the layout's own root.
    // Attaching happens below, when asked.
    View root = inflater.inflate(R.layout.chat_from_item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFromItemImageBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "chatHeadIv";
      // findViewById is generic and its result is cast to the declared type on assignment. A view
      // with this ID but a different class therefore fails with ClassCastException instead of
      // being reported as missing.
      HeadView chatHeadIv = rootView.findViewById(R.id.chat_head_iv);
      if (chatHeadIv == null) {
        break missingId;
      }

      missingId = "chatImage";
      ImageView chatImage = rootView.findViewById(R.id.chat_image);
      if (chatImage == null) {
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

      missingId = "imgProgress";
      XuanProgressPar imgProgress = rootView.findViewById(R.id.img_progress);
      if (imgProgress == null) {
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
      // Looked up under its own ID, separate from img_progress above, and both must be present.
      ProgressBar progress = rootView.findViewById(R.id.progress);
      if (progress == null) {
        break missingId;
      }

      missingId = "timeTv";
      TextView timeTv = rootView.findViewById(R.id.time_tv);
      if (timeTv == null) {
        break missingId;
      }

      return new ChatFromItemImageBinding((RelativeLayout) rootView, chatHeadIv, chatImage, chatMsc,
          chatWarpView, imgProgress, ivFailed, nickName, progress, timeTv);
    }
    // For example, if iv_failed is absent after the first five lookups succeed, the message ends
    // with ivFailed, and nickName, progress and timeTv are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
