/*
 * Binds a LinearLayout screen with a CircleImageView, an ImageButton and its TextView label, a
 * name TextView, a RecyclerView and a member TextView. inflate creates the tree and passes it to
 * bind. bind searches all six children in field order and throws on the first one it cannot find.
 * Field names are camelCase forms of mostly snake_case resource IDs.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.edu.eduapp.widget.CircleImageView;

public final class ActivityMeetingDialCallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView callAvatar;

  @NonNull
  public final ImageButton callHangUp;

  @NonNull
  public final TextView callHangUpTv;

  @NonNull
  public final TextView callName;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvMeetingMember;

  private ActivityMeetingDialCallBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView callAvatar, @NonNull ImageButton callHangUp,
      @NonNull TextView callHangUpTv, @NonNull TextView callName,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvMeetingMember) {
    this.rootView = rootView;
    this.callAvatar = callAvatar;
    this.callHangUp = callHangUp;
    this.callHangUpTv = callHangUpTv;
    this.callName = callName;
    this.recyclerView = recyclerView;
    this.tvMeetingMember = tvMeetingMember;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeetingDialCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeetingDialCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching while parent still supplies layout params; the
    // addView below attaches, so true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_meeting_dial_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeetingDialCallBinding bind(@NonNull View rootView) {
    // Field name of the view being looked up, reported if it is missing.
    String missingId;
    // Six lookups run in field order. For example, if call_hang_up_tv is absent, callAvatar and
    // callHangUp are found first and the error reads "Missing required view with ID:
    // callHangUpTv".
    missing: {
      missingId = "callAvatar";
      // The resource ID is call_avatar, but any failure message uses the field name callAvatar.
      CircleImageView callAvatar = rootView.findViewById(R.id.call_avatar);
      if (callAvatar == null) {
        break missing;
      }

      missingId = "callHangUp";
      ImageButton callHangUp = rootView.findViewById(R.id.call_hang_up);
      if (callHangUp == null) {
        break missing;
      }

      missingId = "callHangUpTv";
      TextView callHangUpTv = rootView.findViewById(R.id.call_hang_up_tv);
      if (callHangUpTv == null) {
        break missing;
      }

      missingId = "callName";
      TextView callName = rootView.findViewById(R.id.call_name);
      if (callName == null) {
        break missing;
      }

      // Unlike its neighbours, this resource ID matches the field name exactly.
      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missing;
      }

      missingId = "tvMeetingMember";
      TextView tvMeetingMember = rootView.findViewById(R.id.tv_meeting_member);
      if (tvMeetingMember == null) {
        break missing;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityMeetingDialCallBinding((LinearLayout) rootView, callAvatar, callHangUp,
          callHangUpTv, callName, recyclerView, tvMeetingMember);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
