/*
 * Gives typed access to the chat video preview layout: a FrameLayout root holding a
 * JCVideoViewbyXuan player along with image views, a seek bar, two TextViews, a ProgressBar and a
 * FrameLayout for controls. inflate creates the tree and delegates to bind. bind resolves all ten
 * children in a fixed order and constructs the binding only when every one is found, so a returned
 * instance has no null fields. The first absent view stops the search and is reported by name in a
 * NullPointerException.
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

public final class ActivityChatVideoPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backTiny;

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

  @NonNull
  public final FrameLayout rlControl;

  @NonNull
  public final TextView total;

  @NonNull
  public final JCVideoViewbyXuan xVideo;

  /**
   * Private, so bind is the only path that creates an instance, and only after every lookup has
   * succeeded.
   */
  private ActivityChatVideoPreviewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backTiny, @NonNull SeekBar bottomSeekProgress, @NonNull TextView current,
      @NonNull ImageView fullscreen, @NonNull ImageView ivStart, @NonNull ImageView ivThumb,
      @NonNull ProgressBar loading, @NonNull FrameLayout rlControl, @NonNull TextView total,
      @NonNull JCVideoViewbyXuan xVideo) {
    this.rootView = rootView;
    this.backTiny = backTiny;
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
  public static ActivityChatVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to generate layout params from. The root's
    // layout_ attributes are therefore not applied until some container supplies its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that attachment happens in one place, addView, and only when asked.
    // Passing attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.activity_chat_video_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatVideoPreviewBinding bind(@NonNull View rootView) {
    String missingId;
    // The labeled block lets every failed lookup leave through one shared throw. The missingId
    // that was assigned last identifies which view was absent.
    missingView: {
      missingId = "backTiny";
      ImageView backTiny = rootView.findViewById(R.id.back_tiny);
      if (backTiny == null) {
        break missingView;
      }

      missingId = "bottomSeekProgress";
      SeekBar bottomSeekProgress = rootView.findViewById(R.id.bottom_seek_progress);
      if (bottomSeekProgress == null) {
        break missingView;
      }

      missingId = "current";
      TextView current = rootView.findViewById(R.id.current);
      if (current == null) {
        break missingView;
      }

      missingId = "fullscreen";
      ImageView fullscreen = rootView.findViewById(R.id.fullscreen);
      if (fullscreen == null) {
        break missingView;
      }

      missingId = "ivStart";
      ImageView ivStart = rootView.findViewById(R.id.iv_start);
      if (ivStart == null) {
        break missingView;
      }

      missingId = "ivThumb";
      ImageView ivThumb = rootView.findViewById(R.id.iv_thumb);
      if (ivThumb == null) {
        break missingView;
      }

      missingId = "loading";
      ProgressBar loading = rootView.findViewById(R.id.loading);
      if (loading == null) {
        break missingView;
      }

      missingId = "rlControl";
      FrameLayout rlControl = rootView.findViewById(R.id.rl_control);
      if (rlControl == null) {
        break missingView;
      }

      missingId = "total";
      TextView total = rootView.findViewById(R.id.total);
      if (total == null) {
        break missingView;
      }

      missingId = "xVideo";
      // The message uses the field name, not the resource name. An absent R.id.x_video is reported
      // as "xVideo", and R.id.back_tiny as "backTiny".
      JCVideoViewbyXuan xVideo = rootView.findViewById(R.id.x_video);
      if (xVideo == null) {
        break missingView;
      }

      // The root must be a FrameLayout; any other root type throws ClassCastException here, after
      // all children were found.
      return new ActivityChatVideoPreviewBinding((FrameLayout) rootView, backTiny,
          bottomSeekProgress, current, fullscreen, ivStart, ivThumb, loading, rlControl, total,
          xVideo);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
