/*
 * Binds the chat_voice_window_record layout, rooted at a FrameLayout, to four views, one of which
 * is the app's own VoiceLinView. Callers inflate through either inflate overload, which funnels
 * into bind, or call bind on an existing root. bind resolves the views in order and throws on the
 * first one it cannot find.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.edu.eduapp.base.custom.VoiceLinView;

public final class ChatVoiceWindowRecordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView time;

  @NonNull
  public final VoiceLinView voiceLinView;

  @NonNull
  public final TextView voiceSeconds;

  @NonNull
  public final TextView voiceTip;

  private ChatVoiceWindowRecordBinding(@NonNull FrameLayout rootView, @NonNull TextView time,
      @NonNull VoiceLinView voiceLinView, @NonNull TextView voiceSeconds,
      @NonNull TextView voiceTip) {
    this.rootView = rootView;
    this.time = time;
    this.voiceLinView = voiceLinView;
    this.voiceSeconds = voiceSeconds;
    this.voiceTip = voiceTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatVoiceWindowRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatVoiceWindowRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root, which bind needs to cast to
    // FrameLayout.
    View root = inflater.inflate(R.layout.chat_voice_window_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatVoiceWindowRecordBinding bind(@NonNull View rootView) {
    // Holds the field name of the first view that could not be found.
    String missingId;
    // The labeled block lets every lookup share the single throw below; missingId holds the
    // current field name at each break.
    missingId: {
      missingId = "time";
      TextView time = rootView.findViewById(R.id.time);
      if (time == null) {
        break missingId;
      }

      missingId = "voiceLinView";
      // findViewById is generic, so the cast to VoiceLinView happens at this assignment. If a view
      // with this id has another class, a ClassCastException is thrown rather than a break.
      VoiceLinView voiceLinView = rootView.findViewById(R.id.voiceLinView);
      if (voiceLinView == null) {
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

      // Reached only when all four views were found; the root cast then requires a FrameLayout.
      return new ChatVoiceWindowRecordBinding((FrameLayout) rootView, time, voiceLinView,
          voiceSeconds, voiceTip);
    }
    // For example, a missing R.id.time gives the message ending in time, and the later lookups
    // never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
