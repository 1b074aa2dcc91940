/*
 * Binds the face collection layout: a LinearLayout root containing a camera FrameLayout, a
 * FaceAuthView, three ImageViews and a title TextView. inflate inflates the layout and hands the
 * root to bind. bind checks the six children in order and builds the binding only if all are
 * present; otherwise it throws a NullPointerException naming the first one missing.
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
import com.edu.eduapp.widget.face.FaceAuthView;

public final class ActivityCollectFaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout cameraLayout;

  @NonNull
  public final FaceAuthView faceView;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final ImageView switchCamera;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView titleLeft;

  /**
   * Private; callers reach it only through bind, which guarantees every argument is non-null.
   */
  private ActivityCollectFaceBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout cameraLayout, @NonNull FaceAuthView faceView,
      @NonNull ImageView previewImage, @NonNull ImageView switchCamera, @NonNull TextView title,
      @NonNull ImageView titleLeft) {
    this.rootView = rootView;
    this.cameraLayout = cameraLayout;
    this.faceView = faceView;
    this.previewImage = previewImage;
    this.switchCamera = switchCamera;
    this.title = title;
    this.titleLeft = titleLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. addView below attaches the root separately
    // and throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.activity_collect_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectFaceBinding bind(@NonNull View rootView) {
    String missingId;
    // Lookups run from cameraLayout to titleLeft, so only the first absent view is named. If both
    // faceView and title are absent, the message names faceView.
    missingView: {
      missingId = "cameraLayout";
      FrameLayout cameraLayout = rootView.findViewById(R.id.cameraLayout);
      if (cameraLayout == null) {
        break missingView;
      }

      missingId = "faceView";
      // FaceAuthView is a project widget. If the view with this ID has a different class, the
      // implicit cast on assignment throws ClassCastException instead of the missing-view
      // exception.
      FaceAuthView faceView = rootView.findViewById(R.id.faceView);
      if (faceView == null) {
        break missingView;
      }

      missingId = "previewImage";
      ImageView previewImage = rootView.findViewById(R.id.previewImage);
      if (previewImage == null) {
        break missingView;
      }

      missingId = "switchCamera";
      ImageView switchCamera = rootView.findViewById(R.id.switchCamera);
      if (switchCamera == null) {
        break missingView;
      }

      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingView;
      }

      missingId = "titleLeft";
      ImageView titleLeft = rootView.findViewById(R.id.titleLeft);
      if (titleLeft == null) {
        break missingView;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityCollectFaceBinding((LinearLayout) rootView, cameraLayout, faceView,
          previewImage, switchCamera, title, titleLeft);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
