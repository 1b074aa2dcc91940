/*
 * Holds typed references to the chat video preview item: a FrameLayout root plus ten child views,
 * namely a seek bar, two time texts, fullscreen and start images, two progress bars, a control
 * FrameLayout, a thumbnail image and a JCVideoViewbyXuan. Both inflate overloads build the view
 * tree from R.layout.item_chat_preview_video and pass it to bind. bind finds each child by id and
 * hands them all to the private constructor, so an instance exists only when every child was
 * found. Each field is final and set once, so callers read the fields directly once inflate or
 * bind returns.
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

public final class ItemChatPreviewVideoBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it is given to FrameLayout, so a root of any other
   * type fails there with ClassCastException.
   */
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
  public final ProgressBar loading;

  @NonNull
  public final ProgressBar loadingAnim;

  @NonNull
  public final FrameLayout rlControl;

  @NonNull
  public final ImageView thumbVideo;

  @NonNull
  public final TextView total;

  /**
   * Looked up last, under R.id.x_video, so its absence is reported only when the nine views before
   * it were all found.
   */
  @NonNull
  public final JCVideoViewbyXuan xVideo;

  /**
   * Private, so instances come only from bind. It stores its arguments without checking them.
   */
  private ItemChatPreviewVideoBinding(@NonNull FrameLayout rootView,
      @NonNull SeekBar bottomSeekProgress, @NonNull TextView current,
      @NonNull ImageView fullscreen, @NonNull ImageView ivStart, @NonNull ProgressBar loading,
      @NonNull ProgressBar loadingAnim, @NonNull FrameLayout rlControl,
      @NonNull ImageView thumbVideo, @NonNull TextView total,
      @NonNull JCVideoViewbyXuan xVideo) {
    this.rootView = rootView;
    this.bottomSeekProgress = bottomSeekProgress;
    this.current = current;
    this.fullscreen = fullscreen;
    this.ivStart = ivStart;
    this.loading = loading;
    this.loadingAnim = loadingAnim;
    this.rlControl = rlControl;
    this.thumbVideo = thumbVideo;
    this.total = total;
    this.xVideo = xVideo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatPreviewVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatPreviewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params suit it, but the inflater never attaches.
    // The addView below does that instead, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_chat_preview_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatPreviewVideoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its field name.
    int id;
    String missingId;
    missingId: {
      // The lookups run in this fixed order. For example, if R.id.rl_control is absent, the first
      // six views are found, then the throw reads "Missing required view with ID: rlControl", and
      // thumbVideo, total and xVideo are never looked up.
      id = R.id.bottom_seek_progress;
      SeekBar bottomSeekProgress = rootView.findViewById(id);
      if (bottomSeekProgress == null) {
        missingId = "bottomSeekProgress";
        break missingId;
      }

      id = R.id.current;
      TextView current = rootView.findViewById(id);
      if (current == null) {
        missingId = "current";
        break missingId;
      }

      id = R.id.fullscreen;
      ImageView fullscreen = rootView.findViewById(id);
      if (fullscreen == null) {
        missingId = "fullscreen";
        break missingId;
      }

      id = R.id.iv_start;
      ImageView ivStart = rootView.findViewById(id);
      if (ivStart == null) {
        missingId = "ivStart";
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
        missingId = "loading";
        break missingId;
      }

      id = R.id.loadingAnim;
      ProgressBar loadingAnim = rootView.findViewById(id);
      if (loadingAnim == null) {
        missingId = "loadingAnim";
        break missingId;
      }

      id = R.id.rl_control;
      FrameLayout rlControl = rootView.findViewById(id);
      if (rlControl == null) {
        missingId = "rlControl";
        break missingId;
      }

      id = R.id.thumbVideo;
      ImageView thumbVideo = rootView.findViewById(id);
      if (thumbVideo == null) {
        missingId = "thumbVideo";
        break missingId;
      }

      id = R.id.total;
      TextView total = rootView.findViewById(id);
      if (total == null) {
        missingId = "total";
        break missingId;
      }

      id = R.id.x_video;
      JCVideoViewbyXuan xVideo = rootView.findViewById(id);
      if (xVideo == null) {
        missingId = "xVideo";
        break missingId;
      }

      // Reached only when all ten lookups returned non-null.
      return new ItemChatPreviewVideoBinding((FrameLayout) rootView, bottomSeekProgress, current,
          fullscreen, ivStart, loading, loadingAnim, rlControl, thumbVideo, total, xVideo);
    }
    // Runs only after a break, so missingId is always set here. It holds the field name rather
    // than the resource name, for example "ivStart" rather than iv_start.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
