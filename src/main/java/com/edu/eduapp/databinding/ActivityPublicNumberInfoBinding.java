/*
 * Binds the views of the activity_public_number_info layout to typed final fields, so callers
 * reach each child without repeated lookups. Both inflate overloads build the layout and pass its
 * root to bind. bind finds each required child by ID in a fixed order and stops at the first one
 * that is absent. The private constructor stores the results, so bind is the only way to get an
 * instance, and every field it sets is non-null. Callers read the public fields directly and use
 * getRoot to install the hierarchy.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ch.ielse.view.SwitchView;

import com.edu.eduapp.R;
import com.edu.eduapp.widget.CircleImageView;

/**
 * Implementing ViewBinding lets this object be passed wherever a generic binding with getRoot is
 * expected.
 */
public final class ActivityPublicNumberInfoBinding implements ViewBinding {
  /**
   * The root must be a LinearLayout, because bind casts the view it is given to that type; a root
   * of any other type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flNotify;

  @NonNull
  public final FrameLayout flTopChat;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final SwitchView sbNoDisturb;

  @NonNull
  public final SwitchView sbTopChat;

  @NonNull
  public final TextView tvAddOrRemove;

  @NonNull
  public final TextView tvBrief;

  @NonNull
  public final TextView tvMainBody;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvType;

  private ActivityPublicNumberInfoBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flNotify, @NonNull FrameLayout flTopChat,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivType,
      @NonNull SwitchView sbNoDisturb, @NonNull SwitchView sbTopChat,
      @NonNull TextView tvAddOrRemove, @NonNull TextView tvBrief, @NonNull TextView tvMainBody,
      @NonNull TextView tvName, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.flNotify = flNotify;
    this.flTopChat = flTopChat;
    this.ivAvatar = ivAvatar;
    this.ivType = ivType;
    this.sbNoDisturb = sbNoDisturb;
    this.sbTopChat = sbTopChat;
    this.tvAddOrRemove = tvAddOrRemove;
    this.tvBrief = tvBrief;
    this.tvMainBody = tvMainBody;
    this.tvName = tvName;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublicNumberInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublicNumberInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attaching is always false here, so the inflater can build layout
    // parameters from the parent without adding the view; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_public_number_info, parent, false);
    // When attachToParent is true the parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublicNumberInfoBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by name.
    int id;
    String missingId;
    // The labeled block lets any failed lookup jump straight to the throw after it; only the
    // return inside the block avoids that throw.
    missingId: {
      id = R.id.fl_notify;
      missingId = "flNotify";
      // findViewById searches rootView and all its descendants, so a view with this ID anywhere in
      // the hierarchy passes the check.
      FrameLayout flNotify = rootView.findViewById(id);
      if (flNotify == null) {
        break missingId;
      }

      id = R.id.fl_top_chat;
      missingId = "flTopChat";
      FrameLayout flTopChat = rootView.findViewById(id);
      if (flTopChat == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      missingId = "ivAvatar";
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_type;
      missingId = "ivType";
      ImageView ivType = rootView.findViewById(id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.sb_no_disturb;
      missingId = "sbNoDisturb";
      SwitchView sbNoDisturb = rootView.findViewById(id);
      if (sbNoDisturb == null) {
        break missingId;
      }

      id = R.id.sb_top_chat;
      missingId = "sbTopChat";
      SwitchView sbTopChat = rootView.findViewById(id);
      if (sbTopChat == null) {
        break missingId;
      }

      id = R.id.tv_add_or_remove;
      missingId = "tvAddOrRemove";
      TextView tvAddOrRemove = rootView.findViewById(id);
      if (tvAddOrRemove == null) {
        break missingId;
      }

      id = R.id.tv_brief;
      missingId = "tvBrief";
      TextView tvBrief = rootView.findViewById(id);
      if (tvBrief == null) {
        break missingId;
      }

      id = R.id.tv_main_body;
      missingId = "tvMainBody";
      TextView tvMainBody = rootView.findViewById(id);
      if (tvMainBody == null) {
        break missingId;
      }

      id = R.id.tv_name;
      missingId = "tvName";
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_type;
      missingId = "tvType";
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded, so every argument passed to the
      // constructor is non-null.
      return new ActivityPublicNumberInfoBinding((LinearLayout) rootView, flNotify, flTopChat,
          ivAvatar, ivType, sbNoDisturb, sbTopChat, tvAddOrRemove, tvBrief, tvMainBody, tvName,
          tvType);
    }
    // missingId holds the name set just before the failing lookup. For example, if ivType is
    // absent, flNotify through ivAvatar have already been found, the message ends in "ivType", and
    // the later views are never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
