/*
 * Gives typed access to the views of the chat_to_item_file layout. inflate creates the tree and
 * hands its root to bind. bind walks ten ids in a fixed order and then either returns a binding
 * that holds all ten views plus the root, or throws a NullPointerException naming the first field
 * it could not find.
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
import com.edu.eduapp.widget.FileProgressPar;
import com.edu.eduapp.widget.HeadView;

public final class ChatToItemFileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This uses the same id, chat_card_light, as the plain View field in ChatToItemCardBinding. Here
   * the view under that id must be a FileProgressPar.
   */
  @NonNull
  public final FileProgressPar chatCardLight;

  @NonNull
  public final HeadView chatHeadIv;

  @NonNull
  public final CheckBox chatMsc;

  @NonNull
  public final LinearLayout chatWarpView;

  @NonNull
  public final ImageView ivCardHead;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView personName;

  @NonNull
  public final TextView personRole;

  @NonNull
  public final TextView personTitle;

  @NonNull
  public final TextView timeTv;

  /**
   * The parameter order must match the argument order in bind. Several neighbouring parameters are
   * TextViews, so swapping two of them would still compile while wiring the wrong views.
   */
  private ChatToItemFileBinding(@NonNull RelativeLayout rootView,
      @NonNull FileProgressPar chatCardLight, @NonNull HeadView chatHeadIv,
      @NonNull CheckBox chatMsc, @NonNull LinearLayout chatWarpView, @NonNull ImageView ivCardHead,
      @NonNull TextView nickName, @NonNull TextView personName, @NonNull TextView personRole,
      @NonNull TextView personTitle, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.chatCardLight = chatCardLight;
    this.chatHeadIv = chatHeadIv;
    this.chatMsc = chatMsc;
    this.chatWarpView = chatWarpView;
    this.ivCardHead = ivCardHead;
    this.nickName = nickName;
    this.personName = personName;
    this.personRole = personRole;
    this.personTitle = personTitle;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatToItemFileBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent and no attachment; the caller adds the returned root
    // wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatToItemFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the root is added at most once, by the addView
    // below.
    View root = inflater.inflate(R.layout.chat_to_item_file, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must also supply the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatToItemFileBinding bind(@NonNull View rootView) {
    // Holds the name of the field whose view is looked up; reported if the view is missing.
    String missingId;
    // The labeled block is left either by a return with a full binding or by a break, and a break
    // always falls through to the throw.
    missingId: {
      missingId = "chatCardLight";
      // findViewById searches rootView and its descendants. If the view under this id is not a
      // FileProgressPar, the assignment throws ClassCastException rather than taking the null
      // path.
      FileProgressPar chatCardLight = rootView.findViewById(R.id.chat_card_light);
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

      missingId = "chatWarpView";
      LinearLayout chatWarpView = rootView.findViewById(R.id.chat_warp_view);
      if (chatWarpView == null) {
        break missingId;
      }

      missingId = "ivCardHead";
      ImageView ivCardHead = rootView.findViewById(R.id.iv_card_head);
      if (ivCardHead == null) {
        break missingId;
      }

      missingId = "nickName";
      TextView nickName = rootView.findViewById(R.id.nick_name);
      if (nickName == null) {
        break missingId;
      }

      missingId = "personName";
      TextView personName = rootView.findViewById(R.id.person_name);
      if (personName == null) {
        break missingId;
      }

      missingId = "personRole";
      TextView personRole = rootView.findViewById(R.id.person_role);
      if (personRole == null) {
        break missingId;
      }

      missingId = "personTitle";
      TextView personTitle = rootView.findViewById(R.id.person_title);
      if (personTitle == null) {
        break missingId;
      }

      missingId = "timeTv";
      TextView timeTv = rootView.findViewById(R.id.time_tv);
      if (timeTv == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout; otherwise the cast throws ClassCastException even
      // though every child was found.
      return new ChatToItemFileBinding((RelativeLayout) rootView, chatCardLight, chatHeadIv,
          chatMsc, chatWarpView, ivCardHead, nickName, personName, personRole, personTitle,
          timeTv);
    }
    // missingId holds the field name set just before the failed lookup; for example, a missing
    // chat_msc gives "Missing required view with ID: chatMsc".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
