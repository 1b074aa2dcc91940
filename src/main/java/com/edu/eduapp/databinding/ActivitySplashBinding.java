/*
 * Binds the splash layout: a LinearLayout root and one required ImageView named background. The
 * inflate overloads create the tree from R.layout.activity_splash and pass it to bind, which
 * checks for background before building the instance.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView background;

  private ActivitySplashBinding(@NonNull LinearLayout rootView, @NonNull ImageView background) {
    this.rootView = rootView;
    this.background = background;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so the returned root has no layout parameters taken from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    missingId: {
      id = R.id.background;
      missingName = "background";
      ImageView background = rootView.findViewById(id);
      // If the image view is absent, control skips the return and reaches the throw, whose message
      // ends with background.
      if (background == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a root of another type throws
      // ClassCastException.
      return new ActivitySplashBinding((LinearLayout) rootView, background);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
