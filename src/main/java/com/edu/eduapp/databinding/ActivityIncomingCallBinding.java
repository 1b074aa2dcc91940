/*
 * Gives typed access to the eight required views of the activity_incoming_call layout. These are
 * two image buttons with their text labels, an avatar, two more text views and a nested
 * LinearLayout. Either inflate overload builds the tree and passes it to bind. bind looks the
 * children up one by one and breaks out at the first missing view, so the thrown
 * NullPointerException names exactly one. An instance is made only when all eight are found, and
 * its final fields never change afterwards.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.edu.eduapp.widget.CircleImageView;

public final class ActivityIncomingCallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton callAnswer;

  @NonNull
  public final TextView callAnswerTv;

  @NonNull
  public final CircleImageView callAvatar;

  @NonNull
  public final ImageButton callHangUp;

  @NonNull
  public final TextView callHangUpTv;

  @NonNull
  public final TextView callInviteType;

  @NonNull
  public final TextView callName;

  @NonNull
  public final LinearLayout viewCallTryingLinearLayoutPickOrHang;

  private ActivityIncomingCallBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton callAnswer, @NonNull TextView callAnswerTv,
      @NonNull CircleImageView callAvatar, @NonNull ImageButton callHangUp,
      @NonNull TextView callHangUpTv, @NonNull TextView callInviteType, @NonNull TextView callName,
      @NonNull LinearLayout viewCallTryingLinearLayoutPickOrHang) {
    this.rootView = rootView;
    this.callAnswer = callAnswer;
    this.callAnswerTv = callAnswerTv;
    this.callAvatar = callAvatar;
    this.callHangUp = callHangUp;
    this.callHangUpTv = callHangUpTv;
    this.callInviteType = callInviteType;
    this.callName = callName;
    this.viewCallTryingLinearLayoutPickOrHang = viewCallTryingLinearLayoutPickOrHang;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIncomingCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIncomingCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call; the parent only shapes layout parameters, and the
    // manual addView below throws when attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.activity_incoming_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIncomingCallBinding bind(@NonNull View rootView) {
    // Each lookup records its binding name; a missing view leaves the block to the error below.
    int id;
    String missingId;
    missingId: {
      // Checks follow field order, so call_answer comes first. If both call_answer and call_name
      // were missing, the error would read callAnswer and call_name would never be looked up.
      id = R.id.call_answer;
      missingId = "callAnswer";
      ImageButton callAnswer = rootView.findViewById(id);
      if (callAnswer == null) {
        break missingId;
      }

      id = R.id.call_answer_tv;
      missingId = "callAnswerTv";
      TextView callAnswerTv = rootView.findViewById(id);
      if (callAnswerTv == null) {
        break missingId;
      }

      id = R.id.call_avatar;
      missingId = "callAvatar";
      CircleImageView callAvatar = rootView.findViewById(id);
      if (callAvatar == null) {
        break missingId;
      }

      id = R.id.call_hang_up;
      missingId = "callHangUp";
      ImageButton callHangUp = rootView.findViewById(id);
      if (callHangUp == null) {
        break missingId;
      }

      id = R.id.call_hang_up_tv;
      missingId = "callHangUpTv";
      TextView callHangUpTv = rootView.findViewById(id);
      if (callHangUpTv == null) {
        break missingId;
      }

      id = R.id.call_invite_type;
      missingId = "callInviteType";
      TextView callInviteType = rootView.findViewById(id);
      if (callInviteType == null) {
        break missingId;
      }

      id = R.id.call_name;
      missingId = "callName";
      TextView callName = rootView.findViewById(id);
      if (callName == null) {
        break missingId;
      }

      // The error uses the field name: a missing view_call_trying_linearLayout_pick_or_hang is
      // reported as viewCallTryingLinearLayoutPickOrHang.
      id = R.id.view_call_trying_linearLayout_pick_or_hang;
      missingId = "viewCallTryingLinearLayoutPickOrHang";
      LinearLayout viewCallTryingLinearLayoutPickOrHang = rootView.findViewById(id);
      if (viewCallTryingLinearLayoutPickOrHang == null) {
        break missingId;
      }

      // The cast applies to the root view, not to the nested LinearLayout found above; the
      // layout's root must itself be a LinearLayout, or this throws ClassCastException.
      return new ActivityIncomingCallBinding((LinearLayout) rootView, callAnswer, callAnswerTv,
          callAvatar, callHangUp, callHangUpTv, callInviteType, callName,
          viewCallTryingLinearLayoutPickOrHang);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
