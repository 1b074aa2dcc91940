/*
 * Binds the activity_login_out layout: six views, among them an account TextView, a
 * QMUIAlphaButton and a CircleImageView, under a LinearLayout root. inflate creates the tree, and
 * bind looks up each child in field order. bind returns a binding only when all six exist and
 * otherwise throws with the first missing name. The ids accountLogin, close and doubt also appear
 * in ActivityLoginBinding, and each binding resolves them only inside its own tree.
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
import com.edu.eduapp.widget.CircleImageView;
import com.qmuiteam.qmui.alpha.QMUIAlphaButton;

public final class ActivityLoginOutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView account;

  @NonNull
  public final QMUIAlphaButton accountLogin;

  @NonNull
  public final TextView changeLoginWay;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView doubt;

  @NonNull
  public final CircleImageView headPortrait;

  /**
   * Private; only bind constructs instances, after checking every view, so no field is ever null.
   */
  private ActivityLoginOutBinding(@NonNull LinearLayout rootView, @NonNull TextView account,
      @NonNull QMUIAlphaButton accountLogin, @NonNull TextView changeLoginWay,
      @NonNull ImageView close, @NonNull TextView doubt, @NonNull CircleImageView headPortrait) {
    this.rootView = rootView;
    this.account = account;
    this.accountLogin = accountLogin;
    this.changeLoginWay = changeLoginWay;
    this.close = close;
    this.doubt = doubt;
    this.headPortrait = headPortrait;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginOutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the returned root is detached and has no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. The root is attached by addView when attachToParent
    // is true, which throws on a null parent.
    View root = inflater.inflate(R.layout.activity_login_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginOutBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // If headPortrait is missing, all five earlier lookups pass and the message ends with
    // "headPortrait". If several views are missing, only the first in this order is reported.
    missingId: {
      id = R.id.account;
      missingId = "account";
      TextView account = rootView.findViewById(id);
      if (account == null) {
        break missingId;
      }

      id = R.id.accountLogin;
      missingId = "accountLogin";
      QMUIAlphaButton accountLogin = rootView.findViewById(id);
      if (accountLogin == null) {
        break missingId;
      }

      id = R.id.changeLoginWay;
      missingId = "changeLoginWay";
      TextView changeLoginWay = rootView.findViewById(id);
      if (changeLoginWay == null) {
        break missingId;
      }

      id = R.id.close;
      missingId = "close";
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.doubt;
      missingId = "doubt";
      TextView doubt = rootView.findViewById(id);
      if (doubt == null) {
        break missingId;
      }

      id = R.id.headPortrait;
      missingId = "headPortrait";
      CircleImageView headPortrait = rootView.findViewById(id);
      if (headPortrait == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise the cast throws ClassCastException.
      return new ActivityLoginOutBinding((LinearLayout) rootView, account, accountLogin,
          changeLoginWay, close, doubt, headPortrait);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
