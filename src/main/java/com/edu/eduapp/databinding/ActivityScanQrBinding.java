/*
 * Collects the four required views of the activity_scan_qr layout, whose root is a FrameLayout,
 * into one immutable object. The inflate overloads inflate the layout and pass its root to bind.
 * bind finds each view by id and throws a NullPointerException naming the first one missing.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;

public final class ActivityScanQrBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, so getRoot returns a FrameLayout rather than a plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView imgRight;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout viewGroup;

  private ActivityScanQrBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgBack,
      @NonNull TextView imgRight, @NonNull TextView title, @NonNull FrameLayout viewGroup) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgRight = imgRight;
    this.title = title;
    this.viewGroup = viewGroup;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so bind gets this layout's root. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_scan_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanQrBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by name.
    int id;
    String missingId;
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        missingId = "imgBack";
        break missingId;
      }

      id = R.id.img_right;
      TextView imgRight = rootView.findViewById(id);
      if (imgRight == null) {
        missingId = "imgRight";
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        missingId = "title";
        break missingId;
      }

      id = R.id.viewGroup;
      FrameLayout viewGroup = rootView.findViewById(id);
      if (viewGroup == null) {
        missingId = "viewGroup";
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new ActivityScanQrBinding((FrameLayout) rootView, imgBack, imgRight, title, viewGroup);
    }
    // For example, a missing R.id.img_back gives "Missing required view with ID: imgBack".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
