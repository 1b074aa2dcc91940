/*
 * Binds the activity_login layout, giving typed fields for eleven views under a LinearLayout root,
 * among them a QMUIAlphaButton, an EditText, a CircleImageView and a ScrollView. Both inflate
 * overloads end in bind, which looks each view up by id in declaration order. bind throws
 * NullPointerException naming the first absent view, so a binding exists only when the whole
 * layout matched. All fields are final and set once by the private constructor, so a re-inflated
 * layout needs a new binding.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.edu.eduapp.widget.CircleImageView;
import com.qmuiteam.qmui.alpha.QMUIAlphaButton;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIAlphaButton accountLogin;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView doubt;

  @NonNull
  public final EditText editAccount;

  @NonNull
  public final CircleImageView head;

  @NonNull
  public final ImageView imgReadStatus;

  @NonNull
  public final TextView otherLogin;

  @NonNull
  public final LinearLayout otherLoginWay;

  @NonNull
  public final TextView readStatus;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout textLayout;

  /**
   * Parameter order matches the lookup order in bind. Swapping two arguments of the same type,
   * such as close and imgReadStatus, would compile but bind the wrong views.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIAlphaButton accountLogin, @NonNull ImageView close, @NonNull TextView doubt,
      @NonNull EditText editAccount, @NonNull CircleImageView head,
      @NonNull ImageView imgReadStatus, @NonNull TextView otherLogin,
      @NonNull LinearLayout otherLoginWay, @NonNull TextView readStatus,
      @NonNull ScrollView scrollView, @NonNull LinearLayout textLayout) {
    this.rootView = rootView;
    this.accountLogin = accountLogin;
    this.close = close;
    this.doubt = doubt;
    this.editAccount = editAccount;
    this.head = head;
    this.imgReadStatus = imgReadStatus;
    this.otherLogin = otherLogin;
    this.otherLoginWay = otherLoginWay;
    this.readStatus = readStatus;
    this.scrollView = scrollView;
    this.textLayout = textLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root keeps default layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot. Attaching, when asked, is done by the addView below,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Labeled block used as an early exit: any null result breaks out with missingId naming that
    // view. If editAccount is absent, accountLogin, close and doubt pass, and the message is
    // "Missing required view with ID: editAccount".
    missingId: {
      id = R.id.accountLogin;
      missingId = "accountLogin";
      // The result is assigned to the declared type, so a view with this id but another class
      // fails with ClassCastException rather than the missing-view message.
      QMUIAlphaButton accountLogin = rootView.findViewById(id);
      if (accountLogin == null) {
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

      id = R.id.editAccount;
      missingId = "editAccount";
      EditText editAccount = rootView.findViewById(id);
      if (editAccount == null) {
        break missingId;
      }

      id = R.id.head;
      missingId = "head";
      CircleImageView head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.imgReadStatus;
      missingId = "imgReadStatus";
      ImageView imgReadStatus = rootView.findViewById(id);
      if (imgReadStatus == null) {
        break missingId;
      }

      id = R.id.otherLogin;
      missingId = "otherLogin";
      TextView otherLogin = rootView.findViewById(id);
      if (otherLogin == null) {
        break missingId;
      }

      id = R.id.otherLoginWay;
      missingId = "otherLoginWay";
      LinearLayout otherLoginWay = rootView.findViewById(id);
      if (otherLoginWay == null) {
        break missingId;
      }

      id = R.id.readStatus;
      missingId = "readStatus";
      TextView readStatus = rootView.findViewById(id);
      if (readStatus == null) {
        break missingId;
      }

      id = R.id.scrollView;
      missingId = "scrollView";
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textLayout;
      missingId = "textLayout";
      LinearLayout textLayout = rootView.findViewById(id);
      if (textLayout == null) {
        break missingId;
      }

      // Requires rootView itself to be a LinearLayout; any other root throws ClassCastException
      // after all lookups succeed.
      return new ActivityLoginBinding((LinearLayout) rootView, accountLogin, close, doubt,
          editAccount, head, imgReadStatus, otherLogin, otherLoginWay, readStatus, scrollView,
          textLayout);
    }
    // Only reachable through a break, so missingId is always set by then.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
