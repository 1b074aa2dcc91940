/*
 * Holds direct references to the six views of the activity_face_login layout so callers can use
 * them without their own lookups. Either inflate overload produces a view tree and passes it to
 * bind. bind resolves each required view in a fixed order and builds the instance only when all
 * six exist; otherwise it throws, naming the first absent one. The fields are final and set once
 * by the private constructor, so every instance that exists is fully populated.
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

public final class ActivityFaceLoginBinding implements ViewBinding {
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

  private ActivityFaceLoginBinding(@NonNull LinearLayout rootView, @NonNull TextView account,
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
  public static ActivityFaceLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the parent is used only for layout parameters, and the
    // manual addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_face_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaceLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its binding name; a missing view leaves the block to the error below.
    int id;
    String missingId;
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

      // Reached only after all six lookups succeed; the cast requires the layout's root to be a
      // LinearLayout, or it throws ClassCastException.
      return new ActivityFaceLoginBinding((LinearLayout) rootView, account, accountLogin,
          changeLoginWay, close, doubt, headPortrait);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
