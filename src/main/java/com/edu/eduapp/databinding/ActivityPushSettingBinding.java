/*
 * Binds the three views of the activity_push_setting layout, two TextViews and a ViewStub, to
 * final fields. inflate builds the layout and hands its root to bind. bind looks up each view in
 * order and throws on the first one that is missing. getRoot returns the LinearLayout root
 * unchanged.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;

public final class ActivityPushSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView explainText;

  /**
   * Holds the stub itself. Once the stub is inflated it removes itself from the hierarchy, so the
   * inflated content has to be reached through the view that inflation returns, not through this
   * field.
   */
  @NonNull
  public final ViewStub pushSetting;

  @NonNull
  public final TextView pushStatus;

  private ActivityPushSettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView explainText, @NonNull ViewStub pushSetting, @NonNull TextView pushStatus) {
    this.rootView = rootView;
    this.explainText = explainText;
    this.pushSetting = pushSetting;
    this.pushStatus = pushStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPushSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPushSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false, so the parent only supplies layout parameters; addView below
    // attaches the root when the caller asks for it.
    View root = inflater.inflate(R.layout.activity_push_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPushSettingBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by name.
    int id;
    String missingId;
    missingId: {
      id = R.id.explainText;
      missingId = "explainText";
      TextView explainText = rootView.findViewById(id);
      if (explainText == null) {
        break missingId;
      }

      id = R.id.pushSetting;
      missingId = "pushSetting";
      // An inflated stub is no longer in the hierarchy, so binding a view tree whose stub was
      // already inflated can end in the throw below, unless another view carries this ID.
      ViewStub pushSetting = rootView.findViewById(id);
      if (pushSetting == null) {
        break missingId;
      }

      id = R.id.pushStatus;
      missingId = "pushStatus";
      TextView pushStatus = rootView.findViewById(id);
      if (pushStatus == null) {
        break missingId;
      }

      return new ActivityPushSettingBinding((LinearLayout) rootView, explainText, pushSetting,
          pushStatus);
    }
    // For example, with pushSetting absent, the message ends in "pushSetting" and pushStatus is
    // never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
