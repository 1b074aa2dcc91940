/*
 * Binds the main_fragment_msg layout, a LinearLayout root with eleven looked-up children. They
 * include an AppBarLayout, two QMUIAlphaImageButtons, a SmartRefreshLayout, a RecyclerView, a
 * BaseLoadingView, three LinearLayouts and two TextViews. inflate creates the tree and passes it
 * to bind, and bind can also be called on a tree inflated elsewhere. bind finds each child by ID
 * in a fixed order and throws a NullPointerException naming the first one missing. Otherwise it
 * hands all of them to the private constructor, so every field is non-null.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.edu.eduapp.base.BaseLoadingView;
import com.google.android.material.appbar.AppBarLayout;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class MainFragmentMsgBinding implements ViewBinding {
  /**
   * Held privately; getRoot returns it as a LinearLayout, the type bind casts to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIAlphaImageButton addFriend;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout contactList;

  @NonNull
  public final BaseLoadingView loadingView;

  @NonNull
  public final TextView msgNum;

  @NonNull
  public final LinearLayout netError;

  @NonNull
  public final LinearLayout publicNum;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final QMUIAlphaImageButton search;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvMsgStatus;

  private MainFragmentMsgBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIAlphaImageButton addFriend, @NonNull AppBarLayout appBar,
      @NonNull LinearLayout contactList, @NonNull BaseLoadingView loadingView,
      @NonNull TextView msgNum, @NonNull LinearLayout netError, @NonNull LinearLayout publicNum,
      @NonNull RecyclerView recyclerview, @NonNull QMUIAlphaImageButton search,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull TextView tvMsgStatus) {
    this.rootView = rootView;
    this.addFriend = addFriend;
    this.appBar = appBar;
    this.contactList = contactList;
    this.loadingView = loadingView;
    this.msgNum = msgNum;
    this.netError = netError;
    this.publicNum = publicNum;
    this.recyclerview = recyclerview;
    this.search = search;
    this.smartRefresh = smartRefresh;
    this.tvMsgStatus = tvMsgStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no layout params from a container until it is added
    // to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive the root's layout params
    // from it, while the returned view is still the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.main_fragment_msg, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentMsgBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // The labeled block gives every lookup a single exit: break skips the return and reaches the
    // throw, where missingId still names the view that was not found.
    missingId: {
      id = R.id.addFriend;
      missingId = "addFriend";
      QMUIAlphaImageButton addFriend = rootView.findViewById(id);
      if (addFriend == null) {
        break missingId;
      }

      id = R.id.appBar;
      missingId = "appBar";
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.contactList;
      missingId = "contactList";
      LinearLayout contactList = rootView.findViewById(id);
      if (contactList == null) {
        break missingId;
      }

      id = R.id.loadingView;
      missingId = "loadingView";
      BaseLoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      // The message uses the field name, not the resource name, so a missing msg_num is reported
      // as "msgNum"; likewise tv_msg_status is reported as "tvMsgStatus".
      id = R.id.msg_num;
      missingId = "msgNum";
      TextView msgNum = rootView.findViewById(id);
      if (msgNum == null) {
        break missingId;
      }

      id = R.id.netError;
      missingId = "netError";
      LinearLayout netError = rootView.findViewById(id);
      if (netError == null) {
        break missingId;
      }

      id = R.id.publicNum;
      missingId = "publicNum";
      LinearLayout publicNum = rootView.findViewById(id);
      if (publicNum == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      missingId = "recyclerview";
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.search;
      missingId = "search";
      QMUIAlphaImageButton search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      missingId = "smartRefresh";
      SmartRefreshLayout smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tv_msg_status;
      missingId = "tvMsgStatus";
      TextView tvMsgStatus = rootView.findViewById(id);
      if (tvMsgStatus == null) {
        break missingId;
      }

      // Reached only when all eleven lookups return views; the argument order must match the
      // constructor's parameter order.
      return new MainFragmentMsgBinding((LinearLayout) rootView, addFriend, appBar, contactList,
          loadingView, msgNum, netError, publicNum, recyclerview, search, smartRefresh,
          tvMsgStatus);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
