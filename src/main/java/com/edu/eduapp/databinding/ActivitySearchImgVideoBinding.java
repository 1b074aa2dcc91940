/*
 * Binds the activity_search_img_video layout to a BaseLoadingView and a RecyclerView under a
 * LinearLayout root. Inflating goes through bind, which checks loadingView first and then the
 * RecyclerView, returning a binding only when both are present.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.edu.eduapp.base.BaseLoadingView;

public final class ActivitySearchImgVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseLoadingView loadingView;

  /**
   * Field for the child with resource ID s_image_video_rcy. Error messages use this field name
   * instead of that ID.
   */
  @NonNull
  public final RecyclerView sImageVideoRcy;

  private ActivitySearchImgVideoBinding(@NonNull LinearLayout rootView,
      @NonNull BaseLoadingView loadingView, @NonNull RecyclerView sImageVideoRcy) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.sImageVideoRcy = sImageVideoRcy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchImgVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchImgVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search_img_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchImgVideoBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    String id;
    missingId: {
      BaseLoadingView loadingView = rootView.findViewById(R.id.loadingView);
      if (loadingView == null) {
        id = "loadingView";
        break missingId;
      }

      RecyclerView sImageVideoRcy = rootView.findViewById(R.id.s_image_video_rcy);
      if (sImageVideoRcy == null) {
        id = "sImageVideoRcy";
        break missingId;
      }

      return new ActivitySearchImgVideoBinding((LinearLayout) rootView, loadingView,
          sImageVideoRcy);
    }
    // id names exactly one child. If loadingView is missing, the method stops there, even when
    // s_image_video_rcy is also absent.
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
