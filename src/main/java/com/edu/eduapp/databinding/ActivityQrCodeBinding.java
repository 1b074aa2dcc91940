/*
 * Binds the activity_qr_code layout's children to final fields, much like the other bindings. One
 * field differs: it holds a nested binding, built by passing the found titleLayout view to
 * PublicTitleLayoutBinding.bind. inflate builds the layout and calls bind. bind checks each ID in
 * order and throws on the first child that is missing, then hands all results to the private
 * constructor.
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
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class ActivityQrCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRadiusImageView ivAvatar;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final QMUIAlphaTextView reset;

  @NonNull
  public final QMUIAlphaTextView save;

  @NonNull
  public final QMUIAlphaTextView scan;

  /**
   * Holds a nested binding object for the titleLayout child, not the child view itself.
   */
  @NonNull
  public final PublicTitleLayoutBinding titleLayout;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvName;

  private ActivityQrCodeBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRadiusImageView ivAvatar, @NonNull ImageView ivQrCode,
      @NonNull QMUIAlphaTextView reset, @NonNull QMUIAlphaTextView save,
      @NonNull QMUIAlphaTextView scan, @NonNull PublicTitleLayoutBinding titleLayout,
      @NonNull TextView tvAccount, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivQrCode = ivQrCode;
    this.reset = reset;
    this.save = save;
    this.scan = scan;
    this.titleLayout = titleLayout;
    this.tvAccount = tvAccount;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false, so a parent only provides layout parameters; addView below
    // handles attachment.
    View root = inflater.inflate(R.layout.activity_qr_code, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrCodeBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by name.
    int id;
    String missingId;
    // A break from this labeled block jumps past the return to the throw that names the missing
    // view.
    missingId: {
      id = R.id.iv_avatar;
      missingId = "ivAvatar";
      QMUIRadiusImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      missingId = "ivQrCode";
      ImageView ivQrCode = rootView.findViewById(id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.reset;
      missingId = "reset";
      QMUIAlphaTextView reset = rootView.findViewById(id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.save;
      missingId = "save";
      QMUIAlphaTextView save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      id = R.id.scan;
      missingId = "scan";
      QMUIAlphaTextView scan = rootView.findViewById(id);
      if (scan == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      missingId = "titleLayout";
      // Looked up as a plain View because only its presence is checked here; its children are
      // resolved by the nested bind.
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null. How it handles a
      // missing child of its own is up to that call, not the throw below.
      PublicTitleLayoutBinding binding_titleLayout = PublicTitleLayoutBinding.bind(titleLayout);

      id = R.id.tv_account;
      missingId = "tvAccount";
      TextView tvAccount = rootView.findViewById(id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      missingId = "tvName";
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when every lookup and the nested bind returned normally.
      return new ActivityQrCodeBinding((LinearLayout) rootView, ivAvatar, ivQrCode, reset, save,
          scan, binding_titleLayout, tvAccount, tvName);
    }
    // For example, if save is missing, the message ends in "save"; scan, titleLayout and the rest
    // are not searched, and the nested bind never runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
