/*
 * Holds references to the twenty-four child views of the main_fragment_user layout and to its
 * LinearLayout root, so callers can reach them without their own lookups. Instances come only from
 * the static factories. inflate builds the view tree and passes its root to bind, and bind can
 * also be called on a tree inflated elsewhere. bind resolves every view by resource ID in a fixed
 * order and hands them to the private constructor, so any instance that exists has all fields set
 * to non-null views. The fields are final, so a binding keeps pointing at the same views for its
 * whole life.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;

/**
 * This class contains references to the views in the layout file, allowing code
 * to access them without the use of {@code findViewById}.
 */
public final class MainFragmentUserBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the very view passed to bind, narrowed to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is set once by bind, from findViewById on the root with the matching
   * R.id. Its declared type is the cast bind applies, so a layout view of an incompatible class
   * makes bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout aboutApp;

  @NonNull
  public final TextView account;

  @NonNull
  public final LinearLayout accountSafe;

  @NonNull
  public final LinearLayout alumniCircle;

  @NonNull
  public final TextView alumniCircleName;

  @NonNull
  public final LinearLayout clear;

  @NonNull
  public final LinearLayout contact;

  @NonNull
  public final LinearLayout debugPage;

  @NonNull
  public final QMUIRadiusImageView headPortrait;

  @NonNull
  public final LinearLayout helper;

  @NonNull
  public final QMUIRoundRelativeLayout idCard;

  @NonNull
  public final QMUIRoundButton idCardBtn;

  @NonNull
  public final LinearLayout invoice;

  @NonNull
  public final LinearLayout newUser;

  @NonNull
  public final LinearLayout openCas;

  @NonNull
  public final TextView orgName;

  @NonNull
  public final TextView organization;

  @NonNull
  public final LinearLayout organizationLayout;

  @NonNull
  public final TextView provName;

  @NonNull
  public final LinearLayout pushSetting;

  @NonNull
  public final TextView userAccount;

  @NonNull
  public final LinearLayout userInfo;

  @NonNull
  public final TextView userName;

  @NonNull
  public final QMUIRoundButton userStatus;

  /**
   * Private so that only bind creates instances; it stores the views without checks and relies on
   * bind to have rejected nulls. Many parameters share a type, so the argument order in bind must
   * match exactly, or a swapped pair would compile yet point a field at the wrong view.
   */
  private MainFragmentUserBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout aboutApp,
      @NonNull TextView account, @NonNull LinearLayout accountSafe,
      @NonNull LinearLayout alumniCircle, @NonNull TextView alumniCircleName,
      @NonNull LinearLayout clear, @NonNull LinearLayout contact, @NonNull LinearLayout debugPage,
      @NonNull QMUIRadiusImageView headPortrait, @NonNull LinearLayout helper,
      @NonNull QMUIRoundRelativeLayout idCard, @NonNull QMUIRoundButton idCardBtn,
      @NonNull LinearLayout invoice, @NonNull LinearLayout newUser, @NonNull LinearLayout openCas,
      @NonNull TextView orgName, @NonNull TextView organization,
      @NonNull LinearLayout organizationLayout, @NonNull TextView provName,
      @NonNull LinearLayout pushSetting, @NonNull TextView userAccount,
      @NonNull LinearLayout userInfo, @NonNull TextView userName,
      @NonNull QMUIRoundButton userStatus) {
    this.rootView = rootView;
    this.aboutApp = aboutApp;
    this.account = account;
    this.accountSafe = accountSafe;
    this.alumniCircle = alumniCircle;
    this.alumniCircleName = alumniCircleName;
    this.clear = clear;
    this.contact = contact;
    this.debugPage = debugPage;
    this.headPortrait = headPortrait;
    this.helper = helper;
    this.idCard = idCard;
    this.idCardBtn = idCardBtn;
    this.invoice = invoice;
    this.newUser = newUser;
    this.openCas = openCas;
    this.orgName = orgName;
    this.organization = organization;
    this.organizationLayout = organizationLayout;
    this.provName = provName;
    this.pushSetting = pushSetting;
    this.userAccount = userAccount;
    this.userInfo = userInfo;
    this.userName = userName;
    this.userStatus = userStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The narrowed return type lets callers use LinearLayout methods without a cast.
    return rootView;
  }

  @NonNull
  public static MainFragmentUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root-level layout params are dropped and nothing is attached,
    // so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root. Attaching
    // is always deferred to the next step, so bind receives the layout's own root in both cases.
    View root = inflater.inflate(R.layout.main_fragment_user, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentUserBinding bind(@NonNull View rootView) {
    // Each lookup records its view name so a missing view can be reported after the block.
    String id;
    // Any failed lookup breaks out of this labeled block to the throw after it; reaching the
    // return means all twenty-four lookups found a view.
    missingId: {
      id = "aboutApp";
      // findViewById searches rootView and its descendants for the ID; the cast assumes the view
      // found is a LinearLayout.
      LinearLayout aboutApp = (LinearLayout) rootView.findViewById(R.id.aboutApp);
      if (aboutApp == null) {
        break missingId;
      }

      // Example: if aboutApp is found but no view has R.id.account, id holds "account" when the
      // block is left and the exception reads "Missing required view with ID: account". The views
      // after it are never looked up, so only the first missing view in this order is reported.
      id = "account";
      TextView account = (TextView) rootView.findViewById(R.id.account);
      if (account == null) {
        break missingId;
      }

      id = "accountSafe";
      LinearLayout accountSafe = (LinearLayout) rootView.findViewById(R.id.accountSafe);
      if (accountSafe == null) {
        break missingId;
      }

      id = "alumniCircle";
      LinearLayout alumniCircle = (LinearLayout) rootView.findViewById(R.id.alumniCircle);
      if (alumniCircle == null) {
        break missingId;
      }

      id = "alumniCircleName";
      TextView alumniCircleName = (TextView) rootView.findViewById(R.id.alumniCircleName);
      if (alumniCircleName == null) {
        break missingId;
      }

      id = "clear";
      LinearLayout clear = (LinearLayout) rootView.findViewById(R.id.clear);
      if (clear == null) {
        break missingId;
      }

      id = "contact";
      LinearLayout contact = (LinearLayout) rootView.findViewById(R.id.contact);
      if (contact == null) {
        break missingId;
      }

      id = "debugPage";
      LinearLayout debugPage = (LinearLayout) rootView.findViewById(R.id.debugPage);
      if (debugPage == null) {
        break missingId;
      }

      id = "headPortrait";
      QMUIRadiusImageView headPortrait = (QMUIRadiusImageView) rootView.findViewById(R.id.headPortrait);
      if (headPortrait == null) {
        break missingId;
      }

      id = "helper";
      LinearLayout helper = (LinearLayout) rootView.findViewById(R.id.helper);
      if (helper == null) {
        break missingId;
      }

      id = "idCard";
      QMUIRoundRelativeLayout idCard = (QMUIRoundRelativeLayout) rootView.findViewById(R.id.idCard);
      if (idCard == null) {
        break missingId;
      }

      id = "idCardBtn";
      QMUIRoundButton idCardBtn = (QMUIRoundButton) rootView.findViewById(R.id.idCardBtn);
      if (idCardBtn == null) {
        break missingId;
      }

      id = "invoice";
      LinearLayout invoice = (LinearLayout) rootView.findViewById(R.id.invoice);
      if (invoice == null) {
        break missingId;
      }

      id = "newUser";
      LinearLayout newUser = (LinearLayout) rootView.findViewById(R.id.newUser);
      if (newUser == null) {
        break missingId;
      }

      id = "openCas";
      LinearLayout openCas = (LinearLayout) rootView.findViewById(R.id.openCas);
      if (openCas == null) {
        break missingId;
      }

      id = "orgName";
      TextView orgName = (TextView) rootView.findViewById(R.id.orgName);
      if (orgName == null) {
        break missingId;
      }

      id = "organization";
      TextView organization = (TextView) rootView.findViewById(R.id.organization);
      if (organization == null) {
        break missingId;
      }

      id = "organizationLayout";
      LinearLayout organizationLayout = (LinearLayout) rootView.findViewById(R.id.organizationLayout);
      if (organizationLayout == null) {
        break missingId;
      }

      id = "provName";
      TextView provName = (TextView) rootView.findViewById(R.id.provName);
      if (provName == null) {
        break missingId;
      }

      id = "pushSetting";
      LinearLayout pushSetting = (LinearLayout) rootView.findViewById(R.id.pushSetting);
      if (pushSetting == null) {
        break missingId;
      }

      id = "userAccount";
      TextView userAccount = (TextView) rootView.findViewById(R.id.userAccount);
      if (userAccount == null) {
        break missingId;
      }

      id = "userInfo";
      LinearLayout userInfo = (LinearLayout) rootView.findViewById(R.id.userInfo);
      if (userInfo == null) {
        break missingId;
      }

      id = "userName";
      TextView userName = (TextView) rootView.findViewById(R.id.userName);
      if (userName == null) {
        break missingId;
      }

      id = "userStatus";
      QMUIRoundButton userStatus = (QMUIRoundButton) rootView.findViewById(R.id.userStatus);
      if (userStatus == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here, so a root of another class passes every lookup
      // and then fails with ClassCastException.
      return new MainFragmentUserBinding((LinearLayout) rootView, aboutApp, account, accountSafe,
          alumniCircle, alumniCircleName, clear, contact, debugPage, headPortrait, helper, idCard,
          idCardBtn, invoice, newUser, openCas, orgName, organization, organizationLayout, provName,
          pushSetting, userAccount, userInfo, userName, userStatus);
    }
    // Only reached through a break, so id always names the lookup that returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
