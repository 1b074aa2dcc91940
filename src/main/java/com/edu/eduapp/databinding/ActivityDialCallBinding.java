/*
 * Gives typed access to the views of the activity_dial_call layout: an avatar image, a hang-up
 * button with its label, and two further text views. inflate creates the tree and hands its root
 * to bind. bind finds the five views in order and throws a NullPointerException naming the first
 * one absent, so every field of a returned object is non-null.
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

public final class ActivityDialCallBinding implements ViewBinding {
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
  public final TextView callWait;

  /**
   * Private, so instances only come from bind, after all five lookups have succeeded.
   */
  private ActivityDialCallBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView callAvatar, @NonNull ImageButton callHangUp,
      @NonNull TextView callHangUpTv, @NonNull TextView callName, @NonNull TextView callWait) {
    this.rootView = rootView;
    this.callAvatar = callAvatar;
    this.callHangUp = callHangUp;
    this.callHangUpTv = callHangUpTv;
    this.callName = callName;
    this.callWait = callWait;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDialCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDialCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the inflater returns the layout root that bind casts;
    // attachToParent true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_dial_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDialCallBinding bind(@NonNull View rootView) {
    // missingId holds the name of the view being looked up, reported if it is absent
    String missingId;
    missingId: {
      missingId = "callAvatar";
      // The reported name and the resource id differ here: the lookup uses call_avatar, but a
      // missing view is reported as "callAvatar", so finding it in the layout means matching the
      // underscored id.
      CircleImageView callAvatar = rootView.findViewById(R.id.call_avatar);
      if (callAvatar == null) {
        break missingId;
      }

      missingId = "callHangUp";
      ImageButton callHangUp = rootView.findViewById(R.id.call_hang_up);
      if (callHangUp == null) {
        break missingId;
      }

      missingId = "callHangUpTv";
      TextView callHangUpTv = rootView.findViewById(R.id.call_hang_up_tv);
      if (callHangUpTv == null) {
        break missingId;
      }

      missingId = "callName";
      TextView callName = rootView.findViewById(R.id.call_name);
      if (callName == null) {
        break missingId;
      }

      missingId = "callWait";
      TextView callWait = rootView.findViewById(R.id.call_wait);
      if (callWait == null) {
        break missingId;
      }

      // Reached only when all five views were found; the cast requires the root given to bind to
      // be a LinearLayout.
      return new ActivityDialCallBinding((LinearLayout) rootView, callAvatar, callHangUp,
          callHangUpTv, callName, callWait);
    }
    // Reached only through a break; missingId holds the camel-case field name of the first absent
    // view, for example "callHangUpTv" for call_hang_up_tv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
