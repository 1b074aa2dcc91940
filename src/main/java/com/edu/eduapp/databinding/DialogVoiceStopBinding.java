/*
 * Binds dialog_voice_stop, a layout with a FrameLayout root and no child views referenced by id.
 * The binding only carries that root, reached through inflate or bind.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;

public final class DialogVoiceStopBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private DialogVoiceStopBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVoiceStopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVoiceStopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes the root's layout params; addView below needs parent non-null when attaching.
    View root = inflater.inflate(R.layout.dialog_voice_stop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVoiceStopBinding bind(@NonNull View rootView) {
    // There are no child lookups here to fail on a null root. Casting null to FrameLayout
    // succeeds, so without this check a null root would be stored silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogVoiceStopBinding((FrameLayout) rootView);
  }
}
