/*
 * Holds typed references to the views of the activity_invitation_confirm layout, so callers do not
 * repeat lookups. Either inflate overload builds the view tree and hands its root to bind. bind
 * finds each required child by id and stops at the first one that is absent; otherwise it passes
 * all ten children to the private constructor. Every field is final and set once, so a binding
 * reflects only the tree it was made from, and a new inflation needs a new binding. getRoot
 * returns the top LinearLayout of that tree.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.edu.eduapp.widget.CircleImageView;

/**
 * Implementing ViewBinding lets code written against that interface reach the root through getRoot
 * without knowing this layout.
 */
public final class ActivityInvitationConfirmBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final LinearLayout goBasicRl;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final LinearLayout llInviteDept;

  @NonNull
  public final LinearLayout llInviteReason;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvInviteDept;

  @NonNull
  public final TextView tvInviteReason;

  @NonNull
  public final TextView tvInviteUser;

  /**
   * Private, so instances come only from bind, which has already checked that every view is
   * present; the constructor itself stores references and does no checks.
   */
  private ActivityInvitationConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnConfirm, @NonNull LinearLayout goBasicRl,
      @NonNull CircleImageView ivAvatar, @NonNull LinearLayout llInviteDept,
      @NonNull LinearLayout llInviteReason, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvDesc, @NonNull TextView tvInviteDept, @NonNull TextView tvInviteReason,
      @NonNull TextView tvInviteUser) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.goBasicRl = goBasicRl;
    this.ivAvatar = ivAvatar;
    this.llInviteDept = llInviteDept;
    this.llInviteReason = llInviteReason;
    this.recyclerView = recyclerView;
    this.tvDesc = tvDesc;
    this.tvInviteDept = tvInviteDept;
    this.tvInviteReason = tvInviteReason;
    this.tvInviteUser = tvInviteUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvitationConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout parameters from a container and
    // is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvitationConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. The parent, if given,
    // only supplies layout parameters, and attaching is done by the explicit addView below. With
    // attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_invitation_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing view throws only after root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityInvitationConfirmBinding bind(@NonNull View rootView) {
    // id and missingId are overwritten before each lookup, so at any break they describe the view
    // that was just not found.
    int id;
    String missingId;
    // Labeled block: each failed lookup breaks out to the throw below, and only a full run of
    // successful lookups reaches the return. For example, if the layout has no tv_desc, the six
    // earlier lookups succeed, missingId is "tvDesc", and the message reads "Missing required view
    // with ID: tvDesc".
    missingId: {
      id = R.id.btn_confirm;
      missingId = "btnConfirm";
      // findViewById searches rootView and its descendants and returns null when no view has the
      // id. The result is assigned to the declared type, so a view of another class under this id
      // fails with ClassCastException instead.
      TextView btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.go_basic_rl;
      missingId = "goBasicRl";
      LinearLayout goBasicRl = rootView.findViewById(id);
      if (goBasicRl == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      missingId = "ivAvatar";
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_invite_dept;
      missingId = "llInviteDept";
      LinearLayout llInviteDept = rootView.findViewById(id);
      if (llInviteDept == null) {
        break missingId;
      }

      id = R.id.ll_invite_reason;
      missingId = "llInviteReason";
      LinearLayout llInviteReason = rootView.findViewById(id);
      if (llInviteReason == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      missingId = "tvDesc";
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_invite_dept;
      missingId = "tvInviteDept";
      TextView tvInviteDept = rootView.findViewById(id);
      if (tvInviteDept == null) {
        break missingId;
      }

      id = R.id.tv_invite_reason;
      missingId = "tvInviteReason";
      TextView tvInviteReason = rootView.findViewById(id);
      if (tvInviteReason == null) {
        break missingId;
      }

      id = R.id.tv_invite_user;
      missingId = "tvInviteUser";
      TextView tvInviteUser = rootView.findViewById(id);
      if (tvInviteUser == null) {
        break missingId;
      }

      // The cast requires the passed root itself to be a LinearLayout; any other root type throws
      // ClassCastException even when every child was found.
      return new ActivityInvitationConfirmBinding((LinearLayout) rootView, btnConfirm, goBasicRl,
          ivAvatar, llInviteDept, llInviteReason, recyclerView, tvDesc, tvInviteDept,
          tvInviteReason, tvInviteUser);
    }
    // Reached only by a break, where missingId names the field whose view was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
