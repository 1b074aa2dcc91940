/*
 * Binds the eight child views of the activity_pwlogin layout to typed final fields: TextViews, an
 * EditText, a QMUIAlphaButton and a CircleImageView. Both inflate overloads build the layout and
 * pass the root to bind. bind resolves each child by ID in a fixed order and throws on the first
 * one that is missing. The private constructor then stores every result, so a returned instance
 * never holds a null field.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.edu.eduapp.widget.CircleImageView;
import com.qmuiteam.qmui.alpha.QMUIAlphaButton;

public final class ActivityPwloginBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top element must be of that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView account;

  @NonNull
  public final QMUIAlphaButton accountLogin;

  @NonNull
  public final TextView close;

  @NonNull
  public final TextView doubt;

  @NonNull
  public final EditText editPassword;

  @NonNull
  public final TextView forgetPassword;

  @NonNull
  public final CircleImageView head;

  @NonNull
  public final TextView otherSwitch;

  private ActivityPwloginBinding(@NonNull LinearLayout rootView, @NonNull TextView account,
      @NonNull QMUIAlphaButton accountLogin, @NonNull TextView close, @NonNull TextView doubt,
      @NonNull EditText editPassword, @NonNull TextView forgetPassword,
      @NonNull CircleImageView head, @NonNull TextView otherSwitch) {
    this.rootView = rootView;
    this.account = account;
    this.accountLogin = accountLogin;
    this.close = close;
    this.doubt = doubt;
    this.editPassword = editPassword;
    this.forgetPassword = forgetPassword;
    this.head = head;
    this.otherSwitch = otherSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPwloginBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is neither attached nor given container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPwloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, so the parent only shapes layout parameters; attachment, if
    // requested, happens next.
    View root = inflater.inflate(R.layout.activity_pwlogin, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPwloginBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by name.
    int id;
    String missingId;
    // Any break out of this labeled block skips the constructor and lands on the throw after it.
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

      id = R.id.close;
      missingId = "close";
      TextView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.doubt;
      missingId = "doubt";
      TextView doubt = rootView.findViewById(id);
      if (doubt == null) {
        break missingId;
      }

      id = R.id.editPassword;
      missingId = "editPassword";
      // findViewById returns the type of the variable it is assigned to. A view with this ID but
      // another type throws ClassCastException before the null check is reached.
      EditText editPassword = rootView.findViewById(id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.forgetPassword;
      missingId = "forgetPassword";
      TextView forgetPassword = rootView.findViewById(id);
      if (forgetPassword == null) {
        break missingId;
      }

      id = R.id.head;
      missingId = "head";
      CircleImageView head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.otherSwitch;
      missingId = "otherSwitch";
      TextView otherSwitch = rootView.findViewById(id);
      if (otherSwitch == null) {
        break missingId;
      }

      // Only reached when all eight lookups found a view.
      return new ActivityPwloginBinding((LinearLayout) rootView, account, accountLogin, close,
          doubt, editPassword, forgetPassword, head, otherSwitch);
    }
    // For example, if doubt is missing, the message ends in "doubt" and the lookups after it are
    // skipped.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
