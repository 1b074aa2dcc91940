/*
 * Collects the views of the activity_room_qr_code layout into one immutable object. The inflate
 * overloads inflate the layout and pass its root to bind. bind looks up each view in alphabetical
 * field order, wraps the title bar in a nested PublicTitleLayoutBinding, and throws a
 * NullPointerException naming the first absent view.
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
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class ActivityRoomQrCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout cardView;

  @NonNull
  public final QMUIRadiusImageView ivAvatar;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final QMUIAlphaTextView save;

  /**
   * Holds a nested binding rather than a view, so the title bar's own children are reached through
   * it.
   */
  @NonNull
  public final PublicTitleLayoutBinding titleLayout;

  @NonNull
  public final TextView tvName;

  private ActivityRoomQrCodeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout cardView, @NonNull QMUIRadiusImageView ivAvatar,
      @NonNull ImageView ivQrCode, @NonNull QMUIAlphaTextView save,
      @NonNull PublicTitleLayoutBinding titleLayout, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivAvatar = ivAvatar;
    this.ivQrCode = ivQrCode;
    this.save = save;
    this.titleLayout = titleLayout;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoomQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoomQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so layout parameters fit that parent and bind
    // still gets this layout's root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_room_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoomQrCodeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by name.
    int id;
    String missingId;
    missingId: {
      id = R.id.cardView;
      FrameLayout cardView = rootView.findViewById(id);
      if (cardView == null) {
        missingId = "cardView";
        break missingId;
      }

      id = R.id.iv_avatar;
      QMUIRadiusImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        missingId = "ivAvatar";
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = rootView.findViewById(id);
      if (ivQrCode == null) {
        missingId = "ivQrCode";
        break missingId;
      }

      id = R.id.save;
      QMUIAlphaTextView save = rootView.findViewById(id);
      if (save == null) {
        missingId = "save";
        break missingId;
      }

      // Fetched as a plain View because it is only passed on to PublicTitleLayoutBinding.bind.
      id = R.id.titleLayout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        missingId = "titleLayout";
        break missingId;
      }
      // The nested bind runs before tv_name is checked. So if tv_name is missing, the title bar
      // has already been bound when the exception for tvName is thrown.
      PublicTitleLayoutBinding binding_titleLayout = PublicTitleLayoutBinding.bind(titleLayout);

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        missingId = "tvName";
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivityRoomQrCodeBinding((LinearLayout) rootView, cardView, ivAvatar, ivQrCode,
          save, binding_titleLayout, tvName);
    }
    // For example, a missing R.id.iv_qr_code gives "Missing required view with ID: ivQrCode", and
    // save, titleLayout and tvName are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
