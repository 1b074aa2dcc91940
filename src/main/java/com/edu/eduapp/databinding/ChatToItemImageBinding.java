/*
 * Gives typed access to the views of the chat_to_item_image layout, including one nested binding.
 * inflate builds the tree and passes its root to bind. bind looks up eight ids in a fixed order
 * and throws a NullPointerException naming the first field it cannot find. The view under in_state
 * is wrapped by ViewHolderStateToBinding.bind, so inState gives access to that sub-layout through
 * its own binding rather than as a single view.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.edu.eduapp.widget.HeadView;
import com.edu.eduapp.widget.XuanProgressPar;

public final class ChatToItemImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HeadView chatHeadIv;

  @NonNull
  public final ImageView chatImage;

  @NonNull
  public final CheckBox chatMsc;

  @NonNull
  public final RelativeLayout chatWarpView;

  @NonNull
  public final XuanProgressPar imgProgress;

  /**
   * This field holds a binding object, not a view; the in_state view itself is reached through
   * that binding.
   */
  @NonNull
  public final ViewHolderStateToBinding inState;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView timeTv;

  private ChatToItemImageBinding(@NonNull RelativeLayout rootView, @NonNull HeadView chatHeadIv,
      @NonNull ImageView chatImage, @NonNull CheckBox chatMsc,
      @NonNull RelativeLayout chatWarpView, @NonNull XuanProgressPar imgProgress,
      @NonNull ViewHolderStateToBinding inState, @NonNull TextView nickName,
      @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.chatHeadIv = chatHeadIv;
    this.chatImage = chatImage;
    this.chatMsc = chatMsc;
    this.chatWarpView = chatWarpView;
    this.imgProgress = imgProgress;
    this.inState = inState;
    this.nickName = nickName;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatToItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatToItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created without attaching, so the addView below is the only place it joins the
    // parent.
    View root = inflater.inflate(R.layout.chat_to_item_image, parent, false);
    // When attachToParent is true the parent cannot be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatToItemImageBinding bind(@NonNull View rootView) {
    // Holds the name of the field whose view is looked up; reported if the view is missing.
    String missingId;
    missingId: {
      missingId = "chatHeadIv";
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

      missingId = "inState";
      // This is read as a plain View because it only has to exist here. Its inner views are
      // resolved by the nested bind on the next line.
      View inState = rootView.findViewById(R.id.in_state);
      if (inState == null) {
        break missingId;
      }
      // The nested bind runs only after the null check above, so it always receives a real view.
      // Any failure inside it comes from ViewHolderStateToBinding, not from this method's
      // missingId path.
      ViewHolderStateToBinding binding_inState = ViewHolderStateToBinding.bind(inState);

      // missingId moves on only after the nested binding is built, so a missing nick_name is
      // reported as nickName.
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

      // The nested binding, not the raw in_state view, is passed to the constructor. The root must
      // be a RelativeLayout, or the cast throws ClassCastException.
      return new ChatToItemImageBinding((RelativeLayout) rootView, chatHeadIv, chatImage, chatMsc,
          chatWarpView, imgProgress, binding_inState, nickName, timeTv);
    }
    // This line is reached only through a break; for example, a missing img_progress gives
    // "Missing required view with ID: imgProgress".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
