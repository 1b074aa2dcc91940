/*
 * Gives typed access to the dialog_look_repaly_voice resource: a LinearLayout root holding a
 * ReplayVoiceAnimView, an ImageView, a TextView and a nested LinearLayout. Inflating passes the
 * root to bind, which finds those four children by ID in a fixed order. bind throws on the first
 * missing one, so a returned instance has no null fields.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.edu.eduapp.xmpp.audio_x.ReplayVoiceAnimView;

public final class DialogLookRepalyVoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ReplayVoiceAnimView chatVoice;

  @NonNull
  public final ImageView closeReplay;

  @NonNull
  public final TextView replayName;

  @NonNull
  public final LinearLayout replayView;

  private DialogLookRepalyVoiceBinding(@NonNull LinearLayout rootView,
      @NonNull ReplayVoiceAnimView chatVoice, @NonNull ImageView closeReplay,
      @NonNull TextView replayName, @NonNull LinearLayout replayView) {
    this.rootView = rootView;
    this.chatVoice = chatVoice;
    this.closeReplay = closeReplay;
    this.replayName = replayName;
    this.replayView = replayView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLookRepalyVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLookRepalyVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lets the inflater build layout params for the root. attachToParent true requires
    // parent to be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.dialog_look_repaly_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLookRepalyVoiceBinding bind(@NonNull View rootView) {
    // Each lookup records the field name reported if its view is missing.
    String missingId;
    missingId: {
      missingId = "chatVoice";
      // The field is chatVoice but the resource ID is chat_voice, and a failure reports the field
      // name.
      ReplayVoiceAnimView chatVoice = rootView.findViewById(R.id.chat_voice);
      if (chatVoice == null) {
        break missingId;
      }

      missingId = "closeReplay";
      ImageView closeReplay = rootView.findViewById(R.id.closeReplay);
      if (closeReplay == null) {
        break missingId;
      }

      missingId = "replayName";
      TextView replayName = rootView.findViewById(R.id.replayName);
      if (replayName == null) {
        break missingId;
      }

      missingId = "replayView";
      LinearLayout replayView = rootView.findViewById(R.id.replayView);
      if (replayView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new DialogLookRepalyVoiceBinding((LinearLayout) rootView, chatVoice, closeReplay,
          replayName, replayView);
    }
    // For example, a missing closeReplay gives a message ending in "closeReplay"; chatVoice has
    // already been found and the later lookups are skipped.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
