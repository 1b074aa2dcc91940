/*
 * Binds the activity_twice_pwactivity layout: a LinearLayout root with a QMUIAlphaButton, an
 * EditText, a QMUIRadiusImageView, a back image and two text views. The inflate overloads build
 * the tree and pass it to bind. bind checks the six views in a fixed order and throws a
 * NullPointerException naming the first absent one. Instances are created only by bind, so every
 * public field holds a found view.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaButton;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class ActivityTwicePwactivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIAlphaButton accountLogin;

  @NonNull
  public final EditText editPassword;

  @NonNull
  public final QMUIRadiusImageView head;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView keyId;

  @NonNull
  public final TextView title;

  /**
   * Called from bind once all six views have been found.
   */
  private ActivityTwicePwactivityBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIAlphaButton accountLogin, @NonNull EditText editPassword,
      @NonNull QMUIRadiusImageView head, @NonNull ImageView imgBack, @NonNull TextView keyId,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.accountLogin = accountLogin;
    this.editPassword = editPassword;
    this.head = head;
    this.imgBack = imgBack;
    this.keyId = keyId;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTwicePwactivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachment off.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTwicePwactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done only by the addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_twice_pwactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTwicePwactivityBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    // Each missingName assignment precedes its lookup, so the throw after the block reports the
    // first view that was not found. For example, if head is missing, accountLogin and
    // editPassword were found and the last three are skipped.
    missingId: {
      id = R.id.accountLogin;
      missingName = "accountLogin";
      QMUIAlphaButton accountLogin = rootView.findViewById(id);
      if (accountLogin == null) {
        break missingId;
      }

      id = R.id.editPassword;
      missingName = "editPassword";
      EditText editPassword = rootView.findViewById(id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.head;
      missingName = "head";
      QMUIRadiusImageView head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.img_back;
      // The reported name is the field name imgBack, while the lookup uses the resource name
      // img_back.
      missingName = "imgBack";
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.keyId;
      missingName = "keyId";
      TextView keyId = rootView.findViewById(id);
      if (keyId == null) {
        break missingId;
      }

      id = R.id.title;
      missingName = "title";
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityTwicePwactivityBinding((LinearLayout) rootView, accountLogin, editPassword,
          head, imgBack, keyId, title);
    }
    // Only one name is reported, even if several views are missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
