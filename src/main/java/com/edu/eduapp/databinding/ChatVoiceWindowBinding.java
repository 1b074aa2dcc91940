/*
 * Binds the chat_voice_window layout, rooted at a FrameLayout, to six typed view fields. inflate
 * builds the hierarchy, optionally adds it to a parent, then hands the root to bind. bind finds
 * the child views in declaration order and stops at the first one that is missing, so a broken
 * layout fails once, at bind time, instead of later on a null field.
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

public final class ChatVoiceWindowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView microphoneImageView;

  @NonNull
  public final ImageView microphoneLevelImageView;

  @NonNull
  public final LinearLayout microphoneLl;

  @NonNull
  public final ImageView rubishVoice;

  @NonNull
  public final TextView voiceSeconds;

  @NonNull
  public final TextView voiceTip;

  /**
   * Private, so every instance comes from bind with all six views already confirmed non-null.
   */
  private ChatVoiceWindowBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView microphoneImageView, @NonNull ImageView microphoneLevelImageView,
      @NonNull LinearLayout microphoneLl, @NonNull ImageView rubishVoice,
      @NonNull TextView voiceSeconds, @NonNull TextView voiceTip) {
    this.rootView = rootView;
    this.microphoneImageView = microphoneImageView;
    this.microphoneLevelImageView = microphoneLevelImageView;
    this.microphoneLl = microphoneLl;
    this.rubishVoice = rubishVoice;
    this.voiceSeconds = voiceSeconds;
    this.voiceTip = voiceTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatVoiceWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is left unattached and without parent layout params; the caller places it, for
    // example in a popup or dialog.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatVoiceWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root itself; attaching, when
    // requested, happens separately below.
    View root = inflater.inflate(R.layout.chat_voice_window, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatVoiceWindowBinding bind(@NonNull View rootView) {
    // Holds the field name of the first view that could not be found.
    String missingId;
    // Each lookup sets missingId before it searches, so a break always reports the view that
    // failed, not an earlier one.
    missingId: {
      missingId = "microphoneImageView";
      ImageView microphoneImageView = rootView.findViewById(R.id.microphone_image_view);
      if (microphoneImageView == null) {
        break missingId;
      }

      missingId = "microphoneLevelImageView";
      ImageView microphoneLevelImageView = rootView.findViewById(R.id.microphone_level_image_view);
      if (microphoneLevelImageView == null) {
        break missingId;
      }

      missingId = "microphoneLl";
      LinearLayout microphoneLl = rootView.findViewById(R.id.microphone_ll);
      if (microphoneLl == null) {
        break missingId;
      }

      missingId = "rubishVoice";
      ImageView rubishVoice = rootView.findViewById(R.id.rubish_voice);
      if (rubishVoice == null) {
        break missingId;
      }

      missingId = "voiceSeconds";
      TextView voiceSeconds = rootView.findViewById(R.id.voice_seconds);
      if (voiceSeconds == null) {
        break missingId;
      }

      missingId = "voiceTip";
      TextView voiceTip = rootView.findViewById(R.id.voice_tip);
      if (voiceTip == null) {
        break missingId;
      }

      // ClassCastException here means the view passed to bind is not a FrameLayout.
      return new ChatVoiceWindowBinding((FrameLayout) rootView, microphoneImageView,
          microphoneLevelImageView, microphoneLl, rubishVoice, voiceSeconds, voiceTip);
    }
    // If voice_tip were missing, for example, the message would end in voiceTip, because the five
    // earlier lookups succeeded and missingId was last set to that field name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
