/*
 * Binds the ten child views of the activity_qrgroup layout to typed final fields, including three
 * LinearLayouts and a CheckBox. Both inflate overloads build the layout and pass its root to bind.
 * bind searches the hierarchy for each ID in a fixed order. It stops with an exception naming the
 * first view it cannot find; otherwise it passes every result to the private constructor.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.edu.eduapp.widget.CircleImageView;

public final class ActivityQrgroupBinding implements ViewBinding {
  /**
   * The root must be a LinearLayout, because bind casts the view it receives to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final LinearLayout goBasicRl;

  @NonNull
  public final LinearLayout groupNotice;

  @NonNull
  public final TextView groupNotify;

  @NonNull
  public final CheckBox joinGroup;

  @NonNull
  public final LinearLayout llRoomMember;

  @NonNull
  public final TextView lookMember;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView tvAllNotify;

  @NonNull
  public final TextView tvRoomNumber;

  /**
   * Private, so bind is the only caller, and bind calls it only after every lookup succeeded; the
   * fields are therefore never null.
   */
  private ActivityQrgroupBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView avatar,
      @NonNull LinearLayout goBasicRl, @NonNull LinearLayout groupNotice,
      @NonNull TextView groupNotify, @NonNull CheckBox joinGroup,
      @NonNull LinearLayout llRoomMember, @NonNull TextView lookMember, @NonNull TextView name,
      @NonNull TextView tvAllNotify, @NonNull TextView tvRoomNumber) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.goBasicRl = goBasicRl;
    this.groupNotice = groupNotice;
    this.groupNotify = groupNotify;
    this.joinGroup = joinGroup;
    this.llRoomMember = llRoomMember;
    this.lookMember = lookMember;
    this.name = name;
    this.tvAllNotify = tvAllNotify;
    this.tvRoomNumber = tvRoomNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrgroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout parameters and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrgroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, so the parent only supplies layout parameters; attachment is
    // done by addView below.
    View root = inflater.inflate(R.layout.activity_qrgroup, parent, false);
    // A null parent together with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrgroupBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by name.
    int id;
    String missingId;
    // Each failed lookup breaks out of this labeled block to the throw; only the return inside it
    // avoids the exception.
    missingId: {
      id = R.id.avatar;
      missingId = "avatar";
      CircleImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.go_basic_rl;
      missingId = "goBasicRl";
      LinearLayout goBasicRl = rootView.findViewById(id);
      if (goBasicRl == null) {
        break missingId;
      }

      id = R.id.groupNotice;
      missingId = "groupNotice";
      LinearLayout groupNotice = rootView.findViewById(id);
      if (groupNotice == null) {
        break missingId;
      }

      id = R.id.groupNotify;
      missingId = "groupNotify";
      TextView groupNotify = rootView.findViewById(id);
      if (groupNotify == null) {
        break missingId;
      }

      id = R.id.joinGroup;
      missingId = "joinGroup";
      // Assigning to a CheckBox means a view with this ID but another type fails with
      // ClassCastException rather than reaching the null check.
      CheckBox joinGroup = rootView.findViewById(id);
      if (joinGroup == null) {
        break missingId;
      }

      id = R.id.ll_room_member;
      missingId = "llRoomMember";
      LinearLayout llRoomMember = rootView.findViewById(id);
      if (llRoomMember == null) {
        break missingId;
      }

      id = R.id.lookMember;
      missingId = "lookMember";
      TextView lookMember = rootView.findViewById(id);
      if (lookMember == null) {
        break missingId;
      }

      id = R.id.name;
      missingId = "name";
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_all_notify;
      missingId = "tvAllNotify";
      TextView tvAllNotify = rootView.findViewById(id);
      if (tvAllNotify == null) {
        break missingId;
      }

      id = R.id.tv_room_number;
      missingId = "tvRoomNumber";
      TextView tvRoomNumber = rootView.findViewById(id);
      if (tvRoomNumber == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view.
      return new ActivityQrgroupBinding((LinearLayout) rootView, avatar, goBasicRl, groupNotice,
          groupNotify, joinGroup, llRoomMember, lookMember, name, tvAllNotify, tvRoomNumber);
    }
    // For example, if lookMember is absent, avatar through llRoomMember have been found, the
    // message ends in "lookMember", and name, tvAllNotify and tvRoomNumber are never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
