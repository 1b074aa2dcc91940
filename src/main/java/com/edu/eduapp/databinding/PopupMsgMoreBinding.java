/*
 * Binds the popup_msg_more layout, exposing its FrameLayout root and the two TextViews
 * tvMsgAddFriend and tvMsgCreateMuc. The static inflate overloads end in bind, which looks both
 * views up under the root and constructs the binding only when neither is missing.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;

public final class PopupMsgMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvMsgAddFriend;

  @NonNull
  public final TextView tvMsgCreateMuc;

  private PopupMsgMoreBinding(@NonNull FrameLayout rootView, @NonNull TextView tvMsgAddFriend,
      @NonNull TextView tvMsgCreateMuc) {
    this.rootView = rootView;
    this.tvMsgAddFriend = tvMsgAddFriend;
    this.tvMsgCreateMuc = tvMsgCreateMuc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMsgMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMsgMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and attaching afterwards keeps the returned view the layout root rather
    // than the parent.
    View root = inflater.inflate(R.layout.popup_msg_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMsgMoreBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first missing view.
    String missingId;
    // The message uses the field name, not the resource name: a missing tv_msg_create_muc is
    // reported as "tvMsgCreateMuc".
    missingId: {
      missingId = "tvMsgAddFriend";
      // findViewById searches every descendant of rootView, so how deeply the TextView is nested
      // does not matter.
      TextView tvMsgAddFriend = rootView.findViewById(R.id.tv_msg_add_friend);
      if (tvMsgAddFriend == null) {
        break missingId;
      }

      missingId = "tvMsgCreateMuc";
      TextView tvMsgCreateMuc = rootView.findViewById(R.id.tv_msg_create_muc);
      if (tvMsgCreateMuc == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout or this cast throws ClassCastException.
      return new PopupMsgMoreBinding((FrameLayout) rootView, tvMsgAddFriend, tvMsgCreateMuc);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
