/*
 * Binds the create confirmation layout: a FrameLayout root with a Button, an EditText, a
 * CircleImageView and an ImageView. inflate creates the tree and delegates to bind. bind looks up
 * the four children in order and returns a binding only when all are found; otherwise it throws a
 * NullPointerException naming the first one missing.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.edu.eduapp.widget.CircleImageView;

public final class ActivityCreateConfirmBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnCreate;

  @NonNull
  public final EditText etName;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView setHeader;

  /**
   * Private, so instances exist only after bind has found all four views.
   */
  private ActivityCreateConfirmBinding(@NonNull FrameLayout rootView, @NonNull Button btnCreate,
      @NonNull EditText etName, @NonNull CircleImageView ivAvatar, @NonNull ImageView setHeader) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.etName = etName;
    this.ivAvatar = ivAvatar;
    this.setHeader = setHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView attaches the root separately and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_create_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateConfirmBinding bind(@NonNull View rootView) {
    String missingId;
    missingView: {
      missingId = "btnCreate";
      // Reported by its field name: an absent R.id.btn_create yields "Missing required view with
      // ID: btnCreate".
      Button btnCreate = rootView.findViewById(R.id.btn_create);
      if (btnCreate == null) {
        break missingView;
      }

      missingId = "etName";
      EditText etName = rootView.findViewById(R.id.et_name);
      if (etName == null) {
        break missingView;
      }

      missingId = "ivAvatar";
      // CircleImageView is a project widget. A view with this ID but another class throws
      // ClassCastException from the implicit cast, not the missing-view exception.
      CircleImageView ivAvatar = rootView.findViewById(R.id.iv_avatar);
      if (ivAvatar == null) {
        break missingView;
      }

      missingId = "setHeader";
      ImageView setHeader = rootView.findViewById(R.id.setHeader);
      if (setHeader == null) {
        break missingView;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ActivityCreateConfirmBinding((FrameLayout) rootView, btnCreate, etName, ivAvatar,
          setHeader);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
