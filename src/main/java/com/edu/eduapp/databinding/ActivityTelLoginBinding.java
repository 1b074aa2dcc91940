/*
 * Binds the tel login layout, whose LinearLayout root holds seven required views. These include a
 * QMUIAlphaButton from the QMUI library and a CircleImageView, plus text views and a close image.
 * The inflate overloads create the tree and delegate to bind. bind checks the views one by one and
 * either returns a fully populated instance or throws naming the first view it could not find. The
 * public fields are final, so each instance stays tied to the views found when it was built.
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

public final class ActivityTelLoginBinding implements ViewBinding {
  /**
   * Returned by getRoot and set from the cast that bind applies to its argument.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountKey;

  @NonNull
  public final QMUIAlphaButton accountLogin;

  @NonNull
  public final TextView changeLogin;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView doubt;

  @NonNull
  public final TextView editTel;

  @NonNull
  public final CircleImageView head;

  /**
   * Called only by bind after all seven views were found, so no argument is null.
   */
  private ActivityTelLoginBinding(@NonNull LinearLayout rootView, @NonNull TextView accountKey,
      @NonNull QMUIAlphaButton accountLogin, @NonNull TextView changeLogin,
      @NonNull ImageView close, @NonNull TextView doubt, @NonNull TextView editTel,
      @NonNull CircleImageView head) {
    this.rootView = rootView;
    this.accountKey = accountKey;
    this.accountLogin = accountLogin;
    this.changeLogin = changeLogin;
    this.close = close;
    this.doubt = doubt;
    this.editTel = editTel;
    this.head = head;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTelLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTelLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; attachment happens only in the addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_tel_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTelLoginBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    // Lookup order follows the field order below, and missingName always names the view being
    // searched. For example, a layout without doubt lets accountKey through close succeed, skips
    // editTel and head, and throws with doubt in the message.
    missingId: {
      id = R.id.accountKey;
      missingName = "accountKey";
      TextView accountKey = rootView.findViewById(id);
      if (accountKey == null) {
        break missingId;
      }

      id = R.id.accountLogin;
      missingName = "accountLogin";
      QMUIAlphaButton accountLogin = rootView.findViewById(id);
      if (accountLogin == null) {
        break missingId;
      }

      id = R.id.changeLogin;
      missingName = "changeLogin";
      TextView changeLogin = rootView.findViewById(id);
      if (changeLogin == null) {
        break missingId;
      }

      id = R.id.close;
      missingName = "close";
      // The close view here is looked up by R.id.close within this root only, so a view with the
      // same ID in another layout does not affect it.
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.doubt;
      missingName = "doubt";
      TextView doubt = rootView.findViewById(id);
      if (doubt == null) {
        break missingId;
      }

      id = R.id.editTel;
      missingName = "editTel";
      TextView editTel = rootView.findViewById(id);
      if (editTel == null) {
        break missingId;
      }

      id = R.id.head;
      missingName = "head";
      CircleImageView head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      // Builds the instance only after the seventh lookup, head, has succeeded.
      return new ActivityTelLoginBinding((LinearLayout) rootView, accountKey, accountLogin,
          changeLogin, close, doubt, editTel, head);
    }
    // The message holds the name in missingName, not the numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
