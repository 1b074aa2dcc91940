/*
 * Collects the views of the activity_room_info layout into one object with a public final field
 * for each of its 26 required views. The inflate overloads inflate the layout and pass the root to
 * bind. bind looks the views up one by one in alphabetical order of field name and throws a
 * NullPointerException naming the first absent view; if all are present, it passes them to the
 * private constructor. The outer LinearLayout is exposed through getRoot, and no field changes
 * after construction.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * Each field keeps pointing at the view bind found, even if that view is later removed from the
 * hierarchy, because references are fixed in the constructor.
 */
public final class ActivityRoomInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout allowMemberOther;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final FrameLayout bannedAllVoiceRl;

  @NonNull
  public final FrameLayout bannedVoiceRl;

  @NonNull
  public final Button btnDissolutionGroup;

  @NonNull
  public final LinearLayout changeName;

  @NonNull
  public final FrameLayout chatHistoryEmpty;

  @NonNull
  public final FrameLayout chatHistorySearch;

  @NonNull
  public final FrameLayout confirmGroupManager;

  @NonNull
  public final LinearLayout goBasicRl;

  @NonNull
  public final ImageView ivChangeRoomName;

  @NonNull
  public final LinearLayout llRoomMember;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView noDisturbTv;

  @NonNull
  public final TextView qrCodeTv;

  @NonNull
  public final FrameLayout roomQrcode;

  @NonNull
  public final SwitchView sbAllowMemberOther;

  @NonNull
  public final SwitchView sbBannedAll;

  @NonNull
  public final SwitchView sbConfirmGroupManager;

  @NonNull
  public final SwitchView sbNoDisturb;

  @NonNull
  public final SwitchView sbTopChat;

  @NonNull
  public final FrameLayout transferGroupManager;

  @NonNull
  public final TextView tvAllNotify;

  @NonNull
  public final TextView tvLastNotify;

  @NonNull
  public final TextView tvManagerMember;

  @NonNull
  public final TextView tvRoomNumber;

  /**
   * Arguments arrive in the same alphabetical order bind uses for its lookups. Each one is
   * assigned to the field of the same name.
   */
  private ActivityRoomInfoBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout allowMemberOther, @NonNull CircleImageView avatar,
      @NonNull FrameLayout bannedAllVoiceRl, @NonNull FrameLayout bannedVoiceRl,
      @NonNull Button btnDissolutionGroup, @NonNull LinearLayout changeName,
      @NonNull FrameLayout chatHistoryEmpty, @NonNull FrameLayout chatHistorySearch,
      @NonNull FrameLayout confirmGroupManager, @NonNull LinearLayout goBasicRl,
      @NonNull ImageView ivChangeRoomName, @NonNull LinearLayout llRoomMember,
      @NonNull TextView name, @NonNull TextView noDisturbTv, @NonNull TextView qrCodeTv,
      @NonNull FrameLayout roomQrcode, @NonNull SwitchView sbAllowMemberOther,
      @NonNull SwitchView sbBannedAll, @NonNull SwitchView sbConfirmGroupManager,
      @NonNull SwitchView sbNoDisturb, @NonNull SwitchView sbTopChat,
      @NonNull FrameLayout transferGroupManager, @NonNull TextView tvAllNotify,
      @NonNull TextView tvLastNotify, @NonNull TextView tvManagerMember,
      @NonNull TextView tvRoomNumber) {
    this.rootView = rootView;
    this.allowMemberOther = allowMemberOther;
    this.avatar = avatar;
    this.bannedAllVoiceRl = bannedAllVoiceRl;
    this.bannedVoiceRl = bannedVoiceRl;
    this.btnDissolutionGroup = btnDissolutionGroup;
    this.changeName = changeName;
    this.chatHistoryEmpty = chatHistoryEmpty;
    this.chatHistorySearch = chatHistorySearch;
    this.confirmGroupManager = confirmGroupManager;
    this.goBasicRl = goBasicRl;
    this.ivChangeRoomName = ivChangeRoomName;
    this.llRoomMember = llRoomMember;
    this.name = name;
    this.noDisturbTv = noDisturbTv;
    this.qrCodeTv = qrCodeTv;
    this.roomQrcode = roomQrcode;
    this.sbAllowMemberOther = sbAllowMemberOther;
    this.sbBannedAll = sbBannedAll;
    this.sbConfirmGroupManager = sbConfirmGroupManager;
    this.sbNoDisturb = sbNoDisturb;
    this.sbTopChat = sbTopChat;
    this.transferGroupManager = transferGroupManager;
    this.tvAllNotify = tvAllNotify;
    this.tvLastNotify = tvLastNotify;
    this.tvManagerMember = tvManagerMember;
    this.tvRoomNumber = tvRoomNumber;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers get the root without a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the root's layout_ attributes are dropped and the
   * caller must add the view somewhere itself.
   */
  @NonNull
  public static ActivityRoomInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoomInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater create layout parameters suited
    // to that parent. The returned value stays this layout's root; with attaching set to true, the
    // inflater would return the parent instead and bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_room_info, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoomInfoBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by name.
    int id;
    String missingId;
    // A failed lookup breaks out of this labelled block, so control skips the constructor and
    // reaches the throw. Because that throw can only be reached by a break, missingId is assigned
    // whenever it runs.
    missingId: {
      // Resource ids here are mostly snake_case, while the names stored in missingId are the
      // camelCase field names. For example, a missing R.id.allow_member_other is reported as
      // "allowMemberOther", so search the XML for the snake_case form.
      id = R.id.allow_member_other;
      // findViewById walks rootView and all its descendants and returns null when no view has the
      // id. The generic result is cast to the declared type, so a view of another class under this
      // id throws ClassCastException rather than the named exception.
      FrameLayout allowMemberOther = rootView.findViewById(id);
      if (allowMemberOther == null) {
        missingId = "allowMemberOther";
        break missingId;
      }

      id = R.id.avatar;
      CircleImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        missingId = "avatar";
        break missingId;
      }

      id = R.id.banned_all_voice_rl;
      FrameLayout bannedAllVoiceRl = rootView.findViewById(id);
      if (bannedAllVoiceRl == null) {
        missingId = "bannedAllVoiceRl";
        break missingId;
      }

      id = R.id.banned_voice_rl;
      FrameLayout bannedVoiceRl = rootView.findViewById(id);
      if (bannedVoiceRl == null) {
        missingId = "bannedVoiceRl";
        break missingId;
      }

      id = R.id.btn_dissolution_group;
      Button btnDissolutionGroup = rootView.findViewById(id);
      if (btnDissolutionGroup == null) {
        missingId = "btnDissolutionGroup";
        break missingId;
      }

      // This id is camelCase in the resources, unlike most of its neighbours, so here the reported
      // name and the XML id match.
      id = R.id.changeName;
      LinearLayout changeName = rootView.findViewById(id);
      if (changeName == null) {
        missingId = "changeName";
        break missingId;
      }

      id = R.id.chat_history_empty;
      FrameLayout chatHistoryEmpty = rootView.findViewById(id);
      if (chatHistoryEmpty == null) {
        missingId = "chatHistoryEmpty";
        break missingId;
      }

      id = R.id.chat_history_search;
      FrameLayout chatHistorySearch = rootView.findViewById(id);
      if (chatHistorySearch == null) {
        missingId = "chatHistorySearch";
        break missingId;
      }

      id = R.id.confirm_group_manager;
      FrameLayout confirmGroupManager = rootView.findViewById(id);
      if (confirmGroupManager == null) {
        missingId = "confirmGroupManager";
        break missingId;
      }

      id = R.id.go_basic_rl;
      LinearLayout goBasicRl = rootView.findViewById(id);
      if (goBasicRl == null) {
        missingId = "goBasicRl";
        break missingId;
      }

      id = R.id.iv_change_room_name;
      ImageView ivChangeRoomName = rootView.findViewById(id);
      if (ivChangeRoomName == null) {
        missingId = "ivChangeRoomName";
        break missingId;
      }

      id = R.id.ll_room_member;
      LinearLayout llRoomMember = rootView.findViewById(id);
      if (llRoomMember == null) {
        missingId = "llRoomMember";
        break missingId;
      }

      // If two descendants share an id, findViewById returns whichever its depth-first search
      // reaches first. Ids must therefore be unique within this layout for each field to hold the
      // intended view.
      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        missingId = "name";
        break missingId;
      }

      id = R.id.no_disturb_tv;
      TextView noDisturbTv = rootView.findViewById(id);
      if (noDisturbTv == null) {
        missingId = "noDisturbTv";
        break missingId;
      }

      id = R.id.qr_code_tv;
      TextView qrCodeTv = rootView.findViewById(id);
      if (qrCodeTv == null) {
        missingId = "qrCodeTv";
        break missingId;
      }

      id = R.id.room_qrcode;
      FrameLayout roomQrcode = rootView.findViewById(id);
      if (roomQrcode == null) {
        missingId = "roomQrcode";
        break missingId;
      }

      // Each of the five SwitchView lookups needs a view of exactly that class, or a subclass of
      // it, under the id. Otherwise the assignment fails with a cast error.
      id = R.id.sb_allow_member_other;
      SwitchView sbAllowMemberOther = rootView.findViewById(id);
      if (sbAllowMemberOther == null) {
        missingId = "sbAllowMemberOther";
        break missingId;
      }

      id = R.id.sb_banned_all;
      SwitchView sbBannedAll = rootView.findViewById(id);
      if (sbBannedAll == null) {
        missingId = "sbBannedAll";
        break missingId;
      }

      id = R.id.sb_confirm_group_manager;
      SwitchView sbConfirmGroupManager = rootView.findViewById(id);
      if (sbConfirmGroupManager == null) {
        missingId = "sbConfirmGroupManager";
        break missingId;
      }

      id = R.id.sb_no_disturb;
      SwitchView sbNoDisturb = rootView.findViewById(id);
      if (sbNoDisturb == null) {
        missingId = "sbNoDisturb";
        break missingId;
      }

      id = R.id.sb_top_chat;
      SwitchView sbTopChat = rootView.findViewById(id);
      if (sbTopChat == null) {
        missingId = "sbTopChat";
        break missingId;
      }

      id = R.id.transfer_group_manager;
      FrameLayout transferGroupManager = rootView.findViewById(id);
      if (transferGroupManager == null) {
        missingId = "transferGroupManager";
        break missingId;
      }

      id = R.id.tv_all_notify;
      TextView tvAllNotify = rootView.findViewById(id);
      if (tvAllNotify == null) {
        missingId = "tvAllNotify";
        break missingId;
      }

      id = R.id.tv_last_notify;
      TextView tvLastNotify = rootView.findViewById(id);
      if (tvLastNotify == null) {
        missingId = "tvLastNotify";
        break missingId;
      }

      id = R.id.tv_manager_member;
      TextView tvManagerMember = rootView.findViewById(id);
      if (tvManagerMember == null) {
        missingId = "tvManagerMember";
        break missingId;
      }

      id = R.id.tv_room_number;
      TextView tvRoomNumber = rootView.findViewById(id);
      if (tvRoomNumber == null) {
        missingId = "tvRoomNumber";
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root class throws
      // ClassCastException here, after all 26 lookups have passed.
      return new ActivityRoomInfoBinding((LinearLayout) rootView, allowMemberOther, avatar,
          bannedAllVoiceRl, bannedVoiceRl, btnDissolutionGroup, changeName, chatHistoryEmpty,
          chatHistorySearch, confirmGroupManager, goBasicRl, ivChangeRoomName, llRoomMember, name,
          noDisturbTv, qrCodeTv, roomQrcode, sbAllowMemberOther, sbBannedAll, sbConfirmGroupManager,
          sbNoDisturb, sbTopChat, transferGroupManager, tvAllNotify, tvLastNotify, tvManagerMember,
          tvRoomNumber);
    }
    // Only the first absent view is reported. For example, if both R.id.avatar and
    // R.id.sb_top_chat are missing, the message is "Missing required view with ID: avatar", and
    // the lookups after avatar never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
