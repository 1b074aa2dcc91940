/*
 * Binds the view_voice_anim layout, a RelativeLayout containing a RelativeLayout flLeft, a
 * FrameLayout flSeek, two ImageViews, an XSeekBar and two TextViews. inflate builds the tree and
 * hands it to bind, which resolves all seven IDs from the root before building the holder. Because
 * findViewById searches the whole subtree, views nested inside flLeft or flSeek are found from
 * rootView directly. A holder is returned only when all seven are present; otherwise the first
 * missing one is reported by name.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.edu.eduapp.xmpp.audio_x.XSeekBar;

public final class ViewVoiceAnimBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Although its name suggests a frame, this field is typed RelativeLayout and must match the
   * layout element with ID fl_left.
   */
  @NonNull
  public final RelativeLayout flLeft;

  @NonNull
  public final FrameLayout flSeek;

  @NonNull
  public final ImageView voiceAnimIvLeft;

  @NonNull
  public final ImageView voiceAnimIvRight;

  @NonNull
  public final XSeekBar voiceSeekbar;

  @NonNull
  public final TextView voiceTimeTvLeft;

  @NonNull
  public final TextView voiceTimeTvRight;

  private ViewVoiceAnimBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout flLeft,
      @NonNull FrameLayout flSeek, @NonNull ImageView voiceAnimIvLeft,
      @NonNull ImageView voiceAnimIvRight, @NonNull XSeekBar voiceSeekbar,
      @NonNull TextView voiceTimeTvLeft, @NonNull TextView voiceTimeTvRight) {
    this.rootView = rootView;
    this.flLeft = flLeft;
    this.flSeek = flSeek;
    this.voiceAnimIvLeft = voiceAnimIvLeft;
    this.voiceAnimIvRight = voiceAnimIvRight;
    this.voiceSeekbar = voiceSeekbar;
    this.voiceTimeTvLeft = voiceTimeTvLeft;
    this.voiceTimeTvRight = voiceTimeTvRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVoiceAnimBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVoiceAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays false here so the layout root, not the parent, is returned and handed to
    // bind.
    View root = inflater.inflate(R.layout.view_voice_anim, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVoiceAnimBinding bind(@NonNull View rootView) {
    int id;
    String name;
    // Lookups go flLeft, flSeek, voiceAnimIvLeft, voiceAnimIvRight, voiceSeekbar, voiceTimeTvLeft,
    // voiceTimeTvRight. If voiceSeekbar is absent, the four before it succeed, the block exits,
    // and the message names voiceSeekbar, without checking the two text views.
    missingId: {
      id = R.id.fl_left;
      name = "flLeft";
      RelativeLayout flLeft = rootView.findViewById(id);
      if (flLeft == null) {
        break missingId;
      }

      id = R.id.fl_seek;
      name = "flSeek";
      FrameLayout flSeek = rootView.findViewById(id);
      if (flSeek == null) {
        break missingId;
      }

      id = R.id.voice_anim_iv_left;
      name = "voiceAnimIvLeft";
      ImageView voiceAnimIvLeft = rootView.findViewById(id);
      if (voiceAnimIvLeft == null) {
        break missingId;
      }

      id = R.id.voice_anim_iv_right;
      name = "voiceAnimIvRight";
      ImageView voiceAnimIvRight = rootView.findViewById(id);
      if (voiceAnimIvRight == null) {
        break missingId;
      }

      id = R.id.voice_seekbar;
      name = "voiceSeekbar";
      // The view with ID voice_seekbar must be an XSeekBar or a subclass; any other type throws
      // ClassCastException at this assignment.
      XSeekBar voiceSeekbar = rootView.findViewById(id);
      if (voiceSeekbar == null) {
        break missingId;
      }

      id = R.id.voice_time_tv_left;
      name = "voiceTimeTvLeft";
      TextView voiceTimeTvLeft = rootView.findViewById(id);
      if (voiceTimeTvLeft == null) {
        break missingId;
      }

      id = R.id.voice_time_tv_right;
      name = "voiceTimeTvRight";
      TextView voiceTimeTvRight = rootView.findViewById(id);
      if (voiceTimeTvRight == null) {
        break missingId;
      }

      // All seven fields are non-null at this point; the root cast needs the top element to be a
      // RelativeLayout.
      return new ViewVoiceAnimBinding((RelativeLayout) rootView, flLeft, flSeek, voiceAnimIvLeft,
          voiceAnimIvRight, voiceSeekbar, voiceTimeTvLeft, voiceTimeTvRight);
    }
    // Only a break reaches here, so id and name describe the single view whose lookup returned
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
