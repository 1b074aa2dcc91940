/*
 * Holds the LinearLayout root of the empty_voice_search_layout layout, plus a LinearLayout and a
 * YuYinView found beneath it. Construction is private and reached only from bind, which the
 * inflate methods call after inflating, so a built instance has both children.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.edu.eduapp.function.home.vservice.search.YuYinView;

public final class EmptyVoiceSearchLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout voice;

  /**
   * Typed as YuYinView; the cast in bind fails if the view under R.id.yuYinView is of another
   * class.
   */
  @NonNull
  public final YuYinView yuYinView;

  private EmptyVoiceSearchLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout voice, @NonNull YuYinView yuYinView) {
    this.rootView = rootView;
    this.voice = voice;
    this.yuYinView = yuYinView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyVoiceSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back unattached and without parent-based layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyVoiceSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does so only on request and needs a non-null
    // parent in that case.
    View root = inflater.inflate(R.layout.empty_voice_search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyVoiceSearchLayoutBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // voice is checked before yuYinView, so if both are missing the message names voice.
    missingId: {
      missingId = "voice";
      LinearLayout voice = (LinearLayout) rootView.findViewById(R.id.voice);
      if (voice == null) {
        break missingId;
      }

      missingId = "yuYinView";
      YuYinView yuYinView = (YuYinView) rootView.findViewById(R.id.yuYinView);
      if (yuYinView == null) {
        break missingId;
      }

      return new EmptyVoiceSearchLayoutBinding((LinearLayout) rootView, voice, yuYinView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
