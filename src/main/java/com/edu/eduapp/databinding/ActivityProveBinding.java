/*
 * Binds the activity_prove layout, which groups text views for account, organization, user and
 * usage details, image views for a portrait, bar code and QR code, several containers, a loading
 * view and an included title bar. inflate turns the layout resource into a root view and hands it
 * to bind. bind resolves all twenty-four children by id in field order, wrapping the title view in
 * a nested PublicTitleLayoutBinding. It either throws a NullPointerException naming the first
 * absent view or builds the instance through the private constructor.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.edu.eduapp.base.BaseLoadingView;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public final class ActivityProveBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to LinearLayout, so a different root type in the
   * layout fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountId;

  @NonNull
  public final TextView accountTitle;

  @NonNull
  public final ImageView barCode;

  @NonNull
  public final LinearLayout barCodeLayout;

  @NonNull
  public final ImageView headPortrait;

  @NonNull
  public final BaseLoadingView loading;

  /**
   * This field and tipLayout and userInfo use QMUI library classes. bind casts to these exact
   * types, so changing a view's class in the layout means changing the field type to match.
   */
  @NonNull
  public final QMUIAlphaTextView lookBarCode;

  @NonNull
  public final FrameLayout lookPhoto;

  @NonNull
  public final LinearLayout orgLayout;

  @NonNull
  public final TextView organization;

  @NonNull
  public final TextView organizationTitle;

  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final LinearLayout refreshCode;

  @NonNull
  public final TextView refreshTime;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final QMUIRoundLinearLayout tipLayout;

  /**
   * A nested binding rather than a view; the title bar's children are reached through it.
   */
  @NonNull
  public final PublicTitleLayoutBinding titleLayout;

  @NonNull
  public final TextView uploadView;

  @NonNull
  public final TextView useContent;

  @NonNull
  public final TextView useInfo;

  @NonNull
  public final QMUIRoundLinearLayout userInfo;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userStatus;

  @NonNull
  public final TextView userXb;

  /**
   * Receives the root and the twenty-four resolved children in field order, with the title bar
   * already wrapped as a binding, and only stores them.
   */
  private ActivityProveBinding(@NonNull LinearLayout rootView, @NonNull TextView accountId,
      @NonNull TextView accountTitle, @NonNull ImageView barCode,
      @NonNull LinearLayout barCodeLayout, @NonNull ImageView headPortrait,
      @NonNull BaseLoadingView loading, @NonNull QMUIAlphaTextView lookBarCode,
      @NonNull FrameLayout lookPhoto, @NonNull LinearLayout orgLayout,
      @NonNull TextView organization, @NonNull TextView organizationTitle, @NonNull ImageView qrCode,
      @NonNull LinearLayout refreshCode, @NonNull TextView refreshTime, @NonNull TextView timeTv,
      @NonNull QMUIRoundLinearLayout tipLayout, @NonNull PublicTitleLayoutBinding titleLayout,
      @NonNull TextView uploadView, @NonNull TextView useContent, @NonNull TextView useInfo,
      @NonNull QMUIRoundLinearLayout userInfo, @NonNull TextView userName,
      @NonNull TextView userStatus, @NonNull TextView userXb) {
    this.rootView = rootView;
    this.accountId = accountId;
    this.accountTitle = accountTitle;
    this.barCode = barCode;
    this.barCodeLayout = barCodeLayout;
    this.headPortrait = headPortrait;
    this.loading = loading;
    this.lookBarCode = lookBarCode;
    this.lookPhoto = lookPhoto;
    this.orgLayout = orgLayout;
    this.organization = organization;
    this.organizationTitle = organizationTitle;
    this.qrCode = qrCode;
    this.refreshCode = refreshCode;
    this.refreshTime = refreshTime;
    this.timeTv = timeTv;
    this.tipLayout = tipLayout;
    this.titleLayout = titleLayout;
    this.uploadView = uploadView;
    this.useContent = useContent;
    this.useInfo = useInfo;
    this.userInfo = userInfo;
    this.userName = userName;
    this.userStatus = userStatus;
    this.userXb = userXb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProveBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root keeps no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout's own root, which bind requires. A true
    // attachToParent then calls addView on the parent, so the parent must be non-null in that
    // case.
    View root = inflater.inflate(R.layout.activity_prove, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProveBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the field name of the view that was not found.
    int id;
    String missingId;
    // Each step sets id and missingId before its lookup, so a break reports the step that failed.
    // For example, if every view up to orgLayout is present but organization is absent, the
    // message is "Missing required view with ID: organization", and the later views are never
    // searched.
    missingId: {
      id = R.id.accountId;
      missingId = "accountId";
      TextView accountId = (TextView) rootView.findViewById(id);
      if (accountId == null) {
        break missingId;
      }

      id = R.id.accountTitle;
      missingId = "accountTitle";
      TextView accountTitle = (TextView) rootView.findViewById(id);
      if (accountTitle == null) {
        break missingId;
      }

      id = R.id.barCode;
      missingId = "barCode";
      ImageView barCode = (ImageView) rootView.findViewById(id);
      if (barCode == null) {
        break missingId;
      }

      id = R.id.barCodeLayout;
      missingId = "barCodeLayout";
      LinearLayout barCodeLayout = (LinearLayout) rootView.findViewById(id);
      if (barCodeLayout == null) {
        break missingId;
      }

      id = R.id.headPortrait;
      missingId = "headPortrait";
      ImageView headPortrait = (ImageView) rootView.findViewById(id);
      if (headPortrait == null) {
        break missingId;
      }

      id = R.id.loading;
      missingId = "loading";
      BaseLoadingView loading = (BaseLoadingView) rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.lookBarCode;
      missingId = "lookBarCode";
      QMUIAlphaTextView lookBarCode = (QMUIAlphaTextView) rootView.findViewById(id);
      if (lookBarCode == null) {
        break missingId;
      }

      id = R.id.lookPhoto;
      missingId = "lookPhoto";
      FrameLayout lookPhoto = (FrameLayout) rootView.findViewById(id);
      if (lookPhoto == null) {
        break missingId;
      }

      id = R.id.orgLayout;
      missingId = "orgLayout";
      LinearLayout orgLayout = (LinearLayout) rootView.findViewById(id);
      if (orgLayout == null) {
        break missingId;
      }

      id = R.id.organization;
      missingId = "organization";
      TextView organization = (TextView) rootView.findViewById(id);
      if (organization == null) {
        break missingId;
      }

      id = R.id.organizationTitle;
      missingId = "organizationTitle";
      TextView organizationTitle = (TextView) rootView.findViewById(id);
      if (organizationTitle == null) {
        break missingId;
      }

      id = R.id.qrCode;
      missingId = "qrCode";
      ImageView qrCode = (ImageView) rootView.findViewById(id);
      if (qrCode == null) {
        break missingId;
      }

      id = R.id.refreshCode;
      missingId = "refreshCode";
      LinearLayout refreshCode = (LinearLayout) rootView.findViewById(id);
      if (refreshCode == null) {
        break missingId;
      }

      id = R.id.refreshTime;
      missingId = "refreshTime";
      TextView refreshTime = (TextView) rootView.findViewById(id);
      if (refreshTime == null) {
        break missingId;
      }

      // The layout id time_tv differs from the field name timeTv. missingId carries the field
      // name, so an error here reads "timeTv".
      id = R.id.time_tv;
      missingId = "timeTv";
      TextView timeTv = (TextView) rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.tipLayout;
      missingId = "tipLayout";
      QMUIRoundLinearLayout tipLayout = (QMUIRoundLinearLayout) rootView.findViewById(id);
      if (tipLayout == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      missingId = "titleLayout";
      // Fetched as a plain View without a cast, because it is handed to
      // PublicTitleLayoutBinding.bind and not stored directly.
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // Runs before uploadView and the remaining views are looked up, so anything thrown from the
      // nested bind surfaces ahead of their checks.
      PublicTitleLayoutBinding binding_titleLayout = PublicTitleLayoutBinding.bind(titleLayout);

      id = R.id.uploadView;
      missingId = "uploadView";
      TextView uploadView = (TextView) rootView.findViewById(id);
      if (uploadView == null) {
        break missingId;
      }

      id = R.id.useContent;
      missingId = "useContent";
      TextView useContent = (TextView) rootView.findViewById(id);
      if (useContent == null) {
        break missingId;
      }

      id = R.id.useInfo;
      missingId = "useInfo";
      TextView useInfo = (TextView) rootView.findViewById(id);
      if (useInfo == null) {
        break missingId;
      }

      id = R.id.userInfo;
      missingId = "userInfo";
      QMUIRoundLinearLayout userInfo = (QMUIRoundLinearLayout) rootView.findViewById(id);
      if (userInfo == null) {
        break missingId;
      }

      id = R.id.userName;
      missingId = "userName";
      TextView userName = (TextView) rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userStatus;
      missingId = "userStatus";
      TextView userStatus = (TextView) rootView.findViewById(id);
      if (userStatus == null) {
        break missingId;
      }

      id = R.id.userXb;
      missingId = "userXb";
      TextView userXb = (TextView) rootView.findViewById(id);
      if (userXb == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Many neighbours share the
      // TextView type, so a swap would still compile but bind the wrong views.
      return new ActivityProveBinding((LinearLayout) rootView, accountId, accountTitle, barCode,
          barCodeLayout, headPortrait, loading, lookBarCode, lookPhoto, orgLayout, organization,
          organizationTitle, qrCode, refreshCode, refreshTime, timeTv, tipLayout, binding_titleLayout,
          uploadView, useContent, useInfo, userInfo, userName, userStatus, userXb);
    }
    // Reachable only through a break, so missingId names the view whose lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
