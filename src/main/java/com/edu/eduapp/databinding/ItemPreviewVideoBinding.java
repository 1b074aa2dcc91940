/*
 * Binds the video preview item, a FrameLayout root that contains a JCVideoViewbyXuan and its
 * controls: a seek bar, two text views, start and fullscreen images, a thumbnail, a progress bar
 * and a control container. inflate produces the tree, and bind resolves all nine views in
 * field-name order, throwing at the first one that is absent. Callers therefore get every control
 * as a non-null final field and can drive it without further null checks.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;

import fm.jiecao.jcvideoplayer_lib.JCVideoViewbyXuan;

public final class ItemPreviewVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SeekBar bottomSeekProgress;

  @NonNull
  public final TextView current;

  @NonNull
  public final ImageView fullscreen;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final ProgressBar loading;

  /**
   * Declared as a FrameLayout, so the view under R.id.rl_control must be a FrameLayout or a
   * subclass for bind's cast to succeed.
   */
  @NonNull
  public final FrameLayout rlControl;

  @NonNull
  public final TextView total;

  /**
   * Typed to the library's video view class; bind casts the R.id.x_video view to it.
   */
  @NonNull
  public final JCVideoViewbyXuan xVideo;

  private ItemPreviewVideoBinding(@NonNull FrameLayout rootView,
      @NonNull SeekBar bottomSeekProgress, @NonNull TextView current, @NonNull ImageView fullscreen,
      @NonNull ImageView ivStart, @NonNull ImageView ivThumb, @NonNull ProgressBar loading,
      @NonNull FrameLayout rlControl, @NonNull TextView total, @NonNull JCVideoViewbyXuan xVideo) {
    this.rootView = rootView;
    this.bottomSeekProgress = bottomSeekProgress;
    this.current = current;
    this.fullscreen = fullscreen;
    this.ivStart = ivStart;
    this.ivThumb = ivThumb;
    this.loading = loading;
    this.rlControl = rlControl;
    this.total = total;
    this.xVideo = xVideo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreviewVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreviewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent with attachToParent true fails at addView; with a parent, attachment is
    // deferred so the root, not the parent, is bound.
    View root = inflater.inflate(R.layout.item_preview_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreviewVideoBinding bind(@NonNull View rootView) {
    // The name of each view is recorded before its lookup so the first missing one is reported.
    String missingId;
    missingId: {
      missingId = "bottomSeekProgress";
      // Looked up first, so if several controls are missing the message names bottomSeekProgress.
      SeekBar bottomSeekProgress = (SeekBar) rootView.findViewById(R.id.bottom_seek_progress);
      if (bottomSeekProgress == null) {
        break missingId;
      }

      missingId = "current";
      TextView current = (TextView) rootView.findViewById(R.id.current);
      if (current == null) {
        break missingId;
      }

      missingId = "fullscreen";
      ImageView fullscreen = (ImageView) rootView.findViewById(R.id.fullscreen);
      if (fullscreen == null) {
        break missingId;
      }

      missingId = "ivStart";
      ImageView ivStart = (ImageView) rootView.findViewById(R.id.iv_start);
      if (ivStart == null) {
        break missingId;
      }

      missingId = "ivThumb";
      ImageView ivThumb = (ImageView) rootView.findViewById(R.id.iv_thumb);
      if (ivThumb == null) {
        break missingId;
      }

      missingId = "loading";
      ProgressBar loading = (ProgressBar) rootView.findViewById(R.id.loading);
      if (loading == null) {
        break missingId;
      }

      missingId = "rlControl";
      FrameLayout rlControl = (FrameLayout) rootView.findViewById(R.id.rl_control);
      if (rlControl == null) {
        break missingId;
      }

      missingId = "total";
      TextView total = (TextView) rootView.findViewById(R.id.total);
      if (total == null) {
        break missingId;
      }

      missingId = "xVideo";
      // Checked last; a missing R.id.x_video produces 'Missing required view with ID: xVideo' only
      // when the eight views before it were all found.
      JCVideoViewbyXuan xVideo = (JCVideoViewbyXuan) rootView.findViewById(R.id.x_video);
      if (xVideo == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the root cast to FrameLayout fails with
      // ClassCastException for any other root class.
      return new ItemPreviewVideoBinding((FrameLayout) rootView, bottomSeekProgress, current,
          fullscreen, ivStart, ivThumb, loading, rlControl, total, xVideo);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
