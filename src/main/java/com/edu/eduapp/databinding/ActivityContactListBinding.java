/*
 * Binds the contact list layout, a LinearLayout root holding twelve views. These include a
 * Material AppBarLayout, two QMUIRoundLinearLayouts, a KDTabLayout, a SearchLayout and an androidx
 * ViewPager, along with ImageViews, plain LinearLayouts and TextViews. inflate produces the tree
 * and passes it to bind. bind finds each child by resource ID in a fixed order and builds the
 * binding only when all twelve exist, so every field of a returned instance is non-null. A missing
 * child stops bind at once with a NullPointerException that carries the field name.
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
import androidx.viewpager.widget.ViewPager;

import com.edu.eduapp.R;
import com.edu.eduapp.base.custom.SearchLayout;
import com.edu.eduapp.widget.kdtablayout.KDTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public final class ActivityContactListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addFriend;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout blackList;

  @NonNull
  public final QMUIRoundLinearLayout friendsStatus;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView msgNum;

  @NonNull
  public final LinearLayout newFriends;

  @NonNull
  public final QMUIRoundLinearLayout organization;

  @NonNull
  public final SearchLayout searchText;

  @NonNull
  public final KDTabLayout tabLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private; the only caller is bind, which has already null-checked every argument.
   */
  private ActivityContactListBinding(@NonNull LinearLayout rootView, @NonNull ImageView addFriend,
      @NonNull AppBarLayout appBar, @NonNull LinearLayout blackList,
      @NonNull QMUIRoundLinearLayout friendsStatus, @NonNull ImageView imgBack,
      @NonNull TextView msgNum, @NonNull LinearLayout newFriends,
      @NonNull QMUIRoundLinearLayout organization, @NonNull SearchLayout searchText,
      @NonNull KDTabLayout tabLayout, @NonNull TextView title, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.addFriend = addFriend;
    this.appBar = appBar;
    this.blackList = blackList;
    this.friendsStatus = friendsStatus;
    this.imgBack = imgBack;
    this.msgNum = msgNum;
    this.newFriends = newFriends;
    this.organization = organization;
    this.searchText = searchText;
    this.tabLayout = tabLayout;
    this.title = title;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root is detached and has no
    // layout params from a container. The caller must add it to a hierarchy or use it as content
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the parent only supplies layout params, and addView below attaches the
    // root when requested. That step needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_contact_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactListBinding bind(@NonNull View rootView) {
    String missingId;
    // Each missingId names the field, which can differ from the resource name. An absent
    // R.id.img_back is reported as "imgBack", and R.id.msg_num as "msgNum".
    missingView: {
      missingId = "addFriend";
      ImageView addFriend = rootView.findViewById(R.id.addFriend);
      if (addFriend == null) {
        break missingView;
      }

      missingId = "appBar";
      AppBarLayout appBar = rootView.findViewById(R.id.appBar);
      if (appBar == null) {
        break missingView;
      }

      missingId = "blackList";
      LinearLayout blackList = rootView.findViewById(R.id.blackList);
      if (blackList == null) {
        break missingView;
      }

      missingId = "friendsStatus";
      QMUIRoundLinearLayout friendsStatus = rootView.findViewById(R.id.friendsStatus);
      if (friendsStatus == null) {
        break missingView;
      }

      missingId = "imgBack";
      ImageView imgBack = rootView.findViewById(R.id.img_back);
      if (imgBack == null) {
        break missingView;
      }

      missingId = "msgNum";
      TextView msgNum = rootView.findViewById(R.id.msg_num);
      if (msgNum == null) {
        break missingView;
      }

      missingId = "newFriends";
      LinearLayout newFriends = rootView.findViewById(R.id.newFriends);
      if (newFriends == null) {
        break missingView;
      }

      missingId = "organization";
      QMUIRoundLinearLayout organization = rootView.findViewById(R.id.organization);
      if (organization == null) {
        break missingView;
      }

      missingId = "searchText";
      SearchLayout searchText = rootView.findViewById(R.id.searchText);
      if (searchText == null) {
        break missingView;
      }

      missingId = "tabLayout";
      KDTabLayout tabLayout = rootView.findViewById(R.id.tabLayout);
      if (tabLayout == null) {
        break missingView;
      }

      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingView;
      }

      missingId = "viewPager";
      // The field type is the androidx ViewPager, not ViewPager2. If the layout tag changes type,
      // the implicit cast on this assignment throws ClassCastException before the null check runs.
      ViewPager viewPager = rootView.findViewById(R.id.viewPager);
      if (viewPager == null) {
        break missingView;
      }

      // Reached only when all twelve lookups succeeded; the root must be a LinearLayout or the
      // cast throws.
      return new ActivityContactListBinding((LinearLayout) rootView, addFriend, appBar, blackList,
          friendsStatus, imgBack, msgNum, newFriends, organization, searchText, tabLayout, title,
          viewPager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
