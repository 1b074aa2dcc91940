/*
 * Binds the sub_push_setting layout: a LinearLayout root holding five SwitchView toggles named
 * alumniCircle, chat, newFriends, privateChat and system. Callers get the views either through
 * inflate, which builds the tree and calls bind, or by calling bind on an existing root. bind
 * looks the switches up in field order and builds the binding only if all five exist.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ch.ielse.view.SwitchView;

import com.edu.eduapp.R;

public final class SubPushSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each switch field must match a SwitchView in the layout, or the implicit cast on the lookup
   * result in bind throws ClassCastException.
   */
  @NonNull
  public final SwitchView alumniCircle;

  @NonNull
  public final SwitchView chat;

  @NonNull
  public final SwitchView newFriends;

  @NonNull
  public final SwitchView privateChat;

  @NonNull
  public final SwitchView system;

  private SubPushSettingBinding(@NonNull LinearLayout rootView, @NonNull SwitchView alumniCircle,
      @NonNull SwitchView chat, @NonNull SwitchView newFriends, @NonNull SwitchView privateChat,
      @NonNull SwitchView system) {
    this.rootView = rootView;
    this.alumniCircle = alumniCircle;
    this.chat = chat;
    this.newFriends = newFriends;
    this.privateChat = privateChat;
    this.system = system;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubPushSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubPushSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so addView below controls attachment. A true
    // attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.sub_push_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubPushSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is missing.
    String missingId;
    // Lookups stop at the first null, so a layout lacking both chat and system reports "chat"
    // only, and the later switches are never searched.
    missingId: {
      missingId = "alumniCircle";
      SwitchView alumniCircle = rootView.findViewById(R.id.alumniCircle);
      if (alumniCircle == null) {
        break missingId;
      }

      missingId = "chat";
      SwitchView chat = rootView.findViewById(R.id.chat);
      if (chat == null) {
        break missingId;
      }

      missingId = "newFriends";
      SwitchView newFriends = rootView.findViewById(R.id.newFriends);
      if (newFriends == null) {
        break missingId;
      }

      missingId = "privateChat";
      SwitchView privateChat = rootView.findViewById(R.id.privateChat);
      if (privateChat == null) {
        break missingId;
      }

      missingId = "system";
      SwitchView system = rootView.findViewById(R.id.system);
      if (system == null) {
        break missingId;
      }

      // Reached only with all five switches found. The root cast requires a LinearLayout.
      return new SubPushSettingBinding((LinearLayout) rootView, alumniCircle, chat, newFriends,
          privateChat, system);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
