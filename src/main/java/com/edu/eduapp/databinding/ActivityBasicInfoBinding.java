/*
 * Wraps the basic info screen layout, exposing its buttons, text fields, phone rows, float layout
 * and included title bar as fields. inflate builds the layout, attaches it by hand only if asked,
 * and passes the root to bind. bind looks up nineteen required children in field order and turns
 * the included title view into its own binding. It then casts the root to LinearLayout and builds
 * the instance. Lookups stop at the first absent child, which is reported by field name in a
 * NullPointerException. Nothing is stored between calls, and each bind call builds a fresh
 * instance.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class ActivityBasicInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRoundButton addFriend;

  @NonNull
  public final LinearLayout allBtn;

  @NonNull
  public final TextView content;

  @NonNull
  public final LinearLayout deptNameLayout;

  @NonNull
  public final QMUIFloatLayout flowLayout;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView positionContent;

  @NonNull
  public final LinearLayout positionLayout;

  @NonNull
  public final TextView roleContent;

  @NonNull
  public final TextView roleTitle;

  @NonNull
  public final QMUIRoundButton sendMsg;

  @NonNull
  public final TextView spareTelephone;

  @NonNull
  public final LinearLayout tel1;

  @NonNull
  public final LinearLayout tel2;

  @NonNull
  public final TextView titleBM;

  /**
   * This is a binding of the included image-title layout, so the title's children are reached
   * through it and not as plain views.
   */
  @NonNull
  public final PublicTitleImgBinding titleLayout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTelephone;

  @NonNull
  public final TextView userStatus;

  /**
   * The constructor is private and takes every view already resolved, so the fields are set once
   * and no field stays null.
   */
  private ActivityBasicInfoBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRoundButton addFriend, @NonNull LinearLayout allBtn, @NonNull TextView content,
      @NonNull LinearLayout deptNameLayout, @NonNull QMUIFloatLayout flowLayout,
      @NonNull ImageView ivHead, @NonNull TextView positionContent,
      @NonNull LinearLayout positionLayout, @NonNull TextView roleContent,
      @NonNull TextView roleTitle, @NonNull QMUIRoundButton sendMsg,
      @NonNull TextView spareTelephone, @NonNull LinearLayout tel1, @NonNull LinearLayout tel2,
      @NonNull TextView titleBM, @NonNull PublicTitleImgBinding titleLayout,
      @NonNull TextView tvName, @NonNull TextView tvTelephone, @NonNull TextView userStatus) {
    this.rootView = rootView;
    this.addFriend = addFriend;
    this.allBtn = allBtn;
    this.content = content;
    this.deptNameLayout = deptNameLayout;
    this.flowLayout = flowLayout;
    this.ivHead = ivHead;
    this.positionContent = positionContent;
    this.positionLayout = positionLayout;
    this.roleContent = roleContent;
    this.roleTitle = roleTitle;
    this.sendMsg = sendMsg;
    this.spareTelephone = spareTelephone;
    this.tel1 = tel1;
    this.tel2 = tel2;
    this.titleBM = titleBM;
    this.titleLayout = titleLayout;
    this.tvName = tvName;
    this.tvTelephone = tvTelephone;
    this.userStatus = userStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBasicInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as the three-argument form with no parent: the root gets no container
    // layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBasicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; the manual addView below keeps the returned
    // binding rooted at the inflated view. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_basic_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBasicInfoBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its field name.
    int id;
    String missingName;
    // Lookups run in declaration order and stop at the first null, so the reported name depends on
    // order. If both flowLayout and tel2 are absent, the message names flowLayout.
    missingId: {
      id = R.id.addFriend;
      QMUIRoundButton addFriend = rootView.findViewById(id);
      if (addFriend == null) {
        missingName = "addFriend";
        break missingId;
      }

      id = R.id.allBtn;
      LinearLayout allBtn = rootView.findViewById(id);
      if (allBtn == null) {
        missingName = "allBtn";
        break missingId;
      }

      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        missingName = "content";
        break missingId;
      }

      id = R.id.deptNameLayout;
      LinearLayout deptNameLayout = rootView.findViewById(id);
      if (deptNameLayout == null) {
        missingName = "deptNameLayout";
        break missingId;
      }

      id = R.id.flowLayout;
      QMUIFloatLayout flowLayout = rootView.findViewById(id);
      if (flowLayout == null) {
        missingName = "flowLayout";
        break missingId;
      }

      // Several IDs use underscores while the reported names are camel case. If iv_head is absent,
      // the message reads "Missing required view with ID: ivHead".
      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        missingName = "ivHead";
        break missingId;
      }

      id = R.id.positionContent;
      TextView positionContent = rootView.findViewById(id);
      if (positionContent == null) {
        missingName = "positionContent";
        break missingId;
      }

      id = R.id.positionLayout;
      LinearLayout positionLayout = rootView.findViewById(id);
      if (positionLayout == null) {
        missingName = "positionLayout";
        break missingId;
      }

      id = R.id.roleContent;
      TextView roleContent = rootView.findViewById(id);
      if (roleContent == null) {
        missingName = "roleContent";
        break missingId;
      }

      id = R.id.roleTitle;
      TextView roleTitle = rootView.findViewById(id);
      if (roleTitle == null) {
        missingName = "roleTitle";
        break missingId;
      }

      id = R.id.sendMsg;
      QMUIRoundButton sendMsg = rootView.findViewById(id);
      if (sendMsg == null) {
        missingName = "sendMsg";
        break missingId;
      }

      id = R.id.spareTelephone;
      TextView spareTelephone = rootView.findViewById(id);
      if (spareTelephone == null) {
        missingName = "spareTelephone";
        break missingId;
      }

      id = R.id.tel1;
      LinearLayout tel1 = rootView.findViewById(id);
      if (tel1 == null) {
        missingName = "tel1";
        break missingId;
      }

      id = R.id.tel2;
      LinearLayout tel2 = rootView.findViewById(id);
      if (tel2 == null) {
        missingName = "tel2";
        break missingId;
      }

      id = R.id.titleBM;
      TextView titleBM = rootView.findViewById(id);
      if (titleBM == null) {
        missingName = "titleBM";
        break missingId;
      }

      id = R.id.titleLayout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        missingName = "titleLayout";
        break missingId;
      }
      // The nested binding is built here, before tv_name, tv_telephone and userStatus are checked.
      // A later missing view still throws, and this nested binding is then discarded.
      PublicTitleImgBinding binding_titleLayout = PublicTitleImgBinding.bind(titleLayout);

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        missingName = "tvName";
        break missingId;
      }

      id = R.id.tv_telephone;
      TextView tvTelephone = rootView.findViewById(id);
      if (tvTelephone == null) {
        missingName = "tvTelephone";
        break missingId;
      }

      id = R.id.userStatus;
      TextView userStatus = rootView.findViewById(id);
      if (userStatus == null) {
        missingName = "userStatus";
        break missingId;
      }

      // The nested title binding is passed in place of the raw title view, and the root must be a
      // LinearLayout for the cast to succeed.
      return new ActivityBasicInfoBinding((LinearLayout) rootView, addFriend, allBtn, content,
          deptNameLayout, flowLayout, ivHead, positionContent, positionLayout, roleContent,
          roleTitle, sendMsg, spareTelephone, tel1, tel2, titleBM, binding_titleLayout, tvName,
          tvTelephone, userStatus);
    }
    // This line runs only after a break, and each break assigns missingName, so the message always
    // carries a field name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
