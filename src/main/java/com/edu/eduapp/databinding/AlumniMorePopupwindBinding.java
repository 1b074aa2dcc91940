/*
 * Wraps the alumni_more_popupwind resource, whose root is a FrameLayout, in an object holding that
 * root and three LinearLayout descendants. The inflate overloads create the tree and hand it to
 * bind, which looks up delete, report and viewLayout in that order and throws on the first absent
 * one.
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

public final class AlumniMorePopupwindBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout delete;

  @NonNull
  public final LinearLayout report;

  @NonNull
  public final LinearLayout viewLayout;

  private AlumniMorePopupwindBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout delete,
      @NonNull LinearLayout report, @NonNull LinearLayout viewLayout) {
    this.rootView = rootView;
    this.delete = delete;
    this.report = report;
    this.viewLayout = viewLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlumniMorePopupwindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlumniMorePopupwindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's LayoutParams. With the one-argument overload
    // there is none, so layout_* attributes on the root are ignored.
    View root = inflater.inflate(R.layout.alumni_more_popupwind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlumniMorePopupwindBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first so a missing view can be named in the exception.
    String missingId;
    missingId: {
      missingId = "delete";
      LinearLayout delete = rootView.findViewById(R.id.delete);
      if (delete == null) {
        break missingId;
      }

      missingId = "report";
      LinearLayout report = rootView.findViewById(R.id.report);
      if (report == null) {
        break missingId;
      }

      missingId = "viewLayout";
      LinearLayout viewLayout = rootView.findViewById(R.id.viewLayout);
      if (viewLayout == null) {
        break missingId;
      }

      // The three children share the LinearLayout type, so the compiler cannot catch a swapped
      // argument; the order here must stay delete, report, viewLayout.
      return new AlumniMorePopupwindBinding((FrameLayout) rootView, delete, report, viewLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
