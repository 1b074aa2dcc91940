/*
 * Binds the two children of the activity_record layout, an ImageView and a LinearLayout, to final
 * fields. Unlike the other bindings, the root here is a FrameLayout. inflate builds the layout and
 * calls bind, which looks up both IDs in order and throws on the first one that is missing.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;

public final class ActivityRecordBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the root to that type; a different root type fails
   * with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView finishPage;

  @NonNull
  public final LinearLayout record;

  private ActivityRecordBinding(@NonNull FrameLayout rootView, @NonNull ImageView finishPage,
      @NonNull LinearLayout record) {
    this.rootView = rootView;
    this.finishPage = finishPage;
    this.record = record;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false, so the parent only supplies layout parameters; addView below
    // handles attachment.
    View root = inflater.inflate(R.layout.activity_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by name.
    int id;
    String missingId;
    // A failed lookup breaks out of this labeled block to the throw after it.
    missingId: {
      id = R.id.finishPage;
      missingId = "finishPage";
      ImageView finishPage = rootView.findViewById(id);
      if (finishPage == null) {
        break missingId;
      }

      id = R.id.record;
      missingId = "record";
      LinearLayout record = rootView.findViewById(id);
      if (record == null) {
        break missingId;
      }

      // Reached only when both views were found; the cast here is to FrameLayout, not
      // LinearLayout.
      return new ActivityRecordBinding((FrameLayout) rootView, finishPage, record);
    }
    // For example, with finishPage missing, the message ends in "finishPage" and record is never
    // looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
