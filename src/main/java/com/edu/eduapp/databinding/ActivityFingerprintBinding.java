/*
 * Wraps the activity_fingerprint layout, exposing its viewGroup FrameLayout and its LinearLayout
 * root. inflate builds the tree and delegates to bind, which either returns a filled instance or
 * throws when viewGroup cannot be found.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;

public final class ActivityFingerprintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout viewGroup;

  private ActivityFingerprintBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout viewGroup) {
    this.rootView = rootView;
    this.viewGroup = viewGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFingerprintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFingerprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only shapes layout parameters; the manual addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_fingerprint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFingerprintBinding bind(@NonNull View rootView) {
    // Each lookup records its binding name; a missing view leaves the block to the error below.
    int id;
    String missingId;
    missingId: {
      id = R.id.viewGroup;
      missingId = "viewGroup";
      FrameLayout viewGroup = rootView.findViewById(id);
      // With one required view the block needs no break. A null result skips the return and falls
      // through to the throw, where missingId already holds viewGroup.
      if (viewGroup != null) {
        // The cast requires the layout's root to be a LinearLayout, or this throws
        // ClassCastException.
        return new ActivityFingerprintBinding((LinearLayout) rootView, viewGroup);
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
