/*
 * Wraps the calling screen layout, exposing a FrameLayout container, two image views and a spacer
 * view as fields. inflate builds the layout and passes the root to bind. bind looks up the four
 * children in field order and casts the root to RelativeLayout. It throws a NullPointerException
 * naming the first child it cannot find.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;

public final class ActivityCallingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout jitsiView;

  @NonNull
  public final ImageView openFloating;

  /**
   * This is typed as plain View, so any view class under this ID satisfies the lookup.
   */
  @NonNull
  public final View vCutoutHolder;

  @NonNull
  public final ImageView ysqIv;

  private ActivityCallingBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout jitsiView, @NonNull ImageView openFloating,
      @NonNull View vCutoutHolder, @NonNull ImageView ysqIv) {
    this.rootView = rootView;
    this.jitsiView = jitsiView;
    this.openFloating = openFloating;
    this.vCutoutHolder = vCutoutHolder;
    this.ysqIv = ysqIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is true the root is added
    // by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_calling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallingBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its field name.
    int id;
    String missingName;
    missingId: {
      id = R.id.jitsi_view;
      FrameLayout jitsiView = rootView.findViewById(id);
      if (jitsiView == null) {
        missingName = "jitsiView";
        break missingId;
      }

      id = R.id.open_floating;
      ImageView openFloating = rootView.findViewById(id);
      if (openFloating == null) {
        missingName = "openFloating";
        break missingId;
      }

      // Because the lookup target is View, this check fails only when the ID is absent, never
      // because of the view's class.
      id = R.id.vCutoutHolder;
      View vCutoutHolder = rootView.findViewById(id);
      if (vCutoutHolder == null) {
        missingName = "vCutoutHolder";
        break missingId;
      }

      id = R.id.ysq_iv;
      ImageView ysqIv = rootView.findViewById(id);
      if (ysqIv == null) {
        missingName = "ysqIv";
        break missingId;
      }

      // Unlike most of the screens here, the root must be a RelativeLayout; any other root type
      // throws ClassCastException at this cast.
      return new ActivityCallingBinding((RelativeLayout) rootView, jitsiView, openFloating,
          vCutoutHolder, ysqIv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
