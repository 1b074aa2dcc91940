/*
 * Holds typed references to the views of the activity_chat_info layout, among them two SwitchView
 * toggles from the imported ch.ielse.view package and a CircleImageView from the app's widget
 * package. The inflate overloads build the tree and hand it to bind. bind finds ten views in
 * declaration order and creates an instance through the private constructor only when all ten
 * exist. The public fields are final, so a binding always points at the views found during bind.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ch.ielse.view.SwitchView;

import com.edu.eduapp.R;
import com.edu.eduapp.widget.CircleImageView;

public final class ActivityChatInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final RelativeLayout chatHistoryEmpty;

  @NonNull
  public final RelativeLayout chatHistorySearch;

  /**
   * Looked up as a LinearLayout; the cast in bind throws if the layout declares go_basic_rl as
   * another type.
   */
  @NonNull
  public final LinearLayout goBasicRl;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView noDisturbTv;

  @NonNull
  public final RelativeLayout report;

  @NonNull
  public final SwitchView sbNoDisturb;

  @NonNull
  public final SwitchView sbTopChat;

  @NonNull
  public final RelativeLayout setBackgroundRl;

  /**
   * Private; every argument is a non-null view from bind. SwitchView and RelativeLayout parameters
   * repeat, so their order must match the call at the end of bind.
   */
  private ActivityChatInfoBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView avatar,
      @NonNull RelativeLayout chatHistoryEmpty, @NonNull RelativeLayout chatHistorySearch,
      @NonNull LinearLayout goBasicRl, @NonNull TextView name, @NonNull TextView noDisturbTv,
      @NonNull RelativeLayout report, @NonNull SwitchView sbNoDisturb,
      @NonNull SwitchView sbTopChat, @NonNull RelativeLayout setBackgroundRl) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.chatHistoryEmpty = chatHistoryEmpty;
    this.chatHistorySearch = chatHistorySearch;
    this.goBasicRl = goBasicRl;
    this.name = name;
    this.noDisturbTv = noDisturbTv;
    this.report = report;
    this.sbNoDisturb = sbNoDisturb;
    this.sbTopChat = sbTopChat;
    this.setBackgroundRl = setBackgroundRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root, which bind then casts.
    // Attachment, if requested, follows with addView on a parent that must be non-null.
    View root = inflater.inflate(R.layout.activity_chat_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so a missing view is reported by name.
    String missingId;
    missingId: {
      missingId = "avatar";
      CircleImageView avatar = (CircleImageView) rootView.findViewById(R.id.avatar);
      if (avatar == null) {
        break missingId;
      }

      missingId = "chatHistoryEmpty";
      RelativeLayout chatHistoryEmpty = (RelativeLayout) rootView.findViewById(R.id.chat_history_empty);
      if (chatHistoryEmpty == null) {
        break missingId;
      }

      missingId = "chatHistorySearch";
      RelativeLayout chatHistorySearch = (RelativeLayout) rootView.findViewById(R.id.chat_history_search);
      if (chatHistorySearch == null) {
        break missingId;
      }

      missingId = "goBasicRl";
      LinearLayout goBasicRl = (LinearLayout) rootView.findViewById(R.id.go_basic_rl);
      if (goBasicRl == null) {
        break missingId;
      }

      missingId = "name";
      // The name recorded above is the field name; here it matches the resource ID name, unlike
      // fields such as noDisturbTv, whose ID is no_disturb_tv.
      TextView name = (TextView) rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      missingId = "noDisturbTv";
      TextView noDisturbTv = (TextView) rootView.findViewById(R.id.no_disturb_tv);
      if (noDisturbTv == null) {
        break missingId;
      }

      missingId = "report";
      RelativeLayout report = (RelativeLayout) rootView.findViewById(R.id.report);
      if (report == null) {
        break missingId;
      }

      missingId = "sbNoDisturb";
      // The two toggles are looked up separately by sb_no_disturb and sb_top_chat; a missing first
      // one stops the search before sbTopChat is checked.
      SwitchView sbNoDisturb = (SwitchView) rootView.findViewById(R.id.sb_no_disturb);
      if (sbNoDisturb == null) {
        break missingId;
      }

      missingId = "sbTopChat";
      SwitchView sbTopChat = (SwitchView) rootView.findViewById(R.id.sb_top_chat);
      if (sbTopChat == null) {
        break missingId;
      }

      missingId = "setBackgroundRl";
      RelativeLayout setBackgroundRl = (RelativeLayout) rootView.findViewById(R.id.set_background_rl);
      if (setBackgroundRl == null) {
        break missingId;
      }

      // Runs only after all ten checks pass, with the top view cast to LinearLayout.
      return new ActivityChatInfoBinding((LinearLayout) rootView, avatar, chatHistoryEmpty,
          chatHistorySearch, goBasicRl, name, noDisturbTv, report, sbNoDisturb, sbTopChat,
          setBackgroundRl);
    }
    // For example, if every view up to report is found but sbNoDisturb is not, the message ends in
    // "sbNoDisturb".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
