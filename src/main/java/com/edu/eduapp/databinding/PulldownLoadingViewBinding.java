package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;

/**
 * A view binding class for the layout {@code pulldown_loading_view.xml}.
 *
 * <p>This class provides compile-time binding of views in the layout. The variable names in the
 * class provide access to any view in the layout that has an ID. While blank IDs are omitted
 * from the class, there may be views in the layout that cannot be bound to variables that do not
 * have an ID associated with them.
 */
public final class PulldownLoadingViewBinding implements ViewBinding {
  /**
   * The root here is a LinearLayout, not a FrameLayout. getRoot() returns this same instance.
   */
  @NonNull private final LinearLayout rootView;

  @NonNull
  public final ProgressBar pullToRefreshProgress;

  private PulldownLoadingViewBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar pullToRefreshProgress) {
    this.rootView = rootView;
    this.pullToRefreshProgress = pullToRefreshProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PulldownLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PulldownLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The root is attached below if requested, and a null
    // parent then throws.
    View root = inflater.inflate(R.layout.pulldown_loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PulldownLoadingViewBinding bind(@NonNull View rootView) {
    // With only one required view, the labeled-block pattern is not needed; a missing view throws
    // directly.
    ProgressBar pullToRefreshProgress =
        (ProgressBar) rootView.findViewById(R.id.pull_to_refresh_progress);
    if (pullToRefreshProgress == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat("pullToRefreshProgress"));
    }
    // Throws ClassCastException if the given root is not a LinearLayout.
    return new PulldownLoadingViewBinding((LinearLayout) rootView, pullToRefreshProgress);
  }
}
