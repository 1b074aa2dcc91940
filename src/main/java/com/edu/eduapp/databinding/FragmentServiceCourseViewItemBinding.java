/*
 * Holds typed references to the views of the fragment_service_course_view_item layout, whose root
 * must be a LinearLayout holding five TextViews and a QMUIRoundButton. Either inflate overload
 * creates the view tree and hands it to bind. bind looks up each child by ID and builds the object
 * through the private constructor, and it can also be called directly on a tree inflated
 * elsewhere. All references are fixed at construction, so one instance stays tied to one view tree
 * and must be rebuilt if the layout is inflated again.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class FragmentServiceCourseViewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ke;

  @NonNull
  public final TextView keAddress;

  @NonNull
  public final TextView keCount;

  @NonNull
  public final TextView keName;

  @NonNull
  public final TextView keTeacher;

  @NonNull
  public final QMUIRoundButton line;

  private FragmentServiceCourseViewItemBinding(@NonNull LinearLayout rootView, @NonNull TextView ke,
      @NonNull TextView keAddress, @NonNull TextView keCount, @NonNull TextView keName,
      @NonNull TextView keTeacher, @NonNull QMUIRoundButton line) {
    this.rootView = rootView;
    this.ke = ke;
    this.keAddress = keAddress;
    this.keCount = keCount;
    this.keName = keName;
    this.keTeacher = keTeacher;
    this.line = line;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceCourseViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceCourseViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater apply the parent's layout params
    // without attaching. The attach then happens by hand, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_service_course_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceCourseViewItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    String missingId;
    // Each lookup records its ID name before searching, so the first null breaks out with
    // missingId naming that view. For example, if keCount is absent, ke and keAddress are found,
    // the break fires at keCount, and the exception reads "Missing required view with ID:
    // keCount".
    missingId: {
      missingId = "ke";
      TextView ke = rootView.findViewById(R.id.ke);
      if (ke == null) {
        break missingId;
      }

      missingId = "keAddress";
      TextView keAddress = rootView.findViewById(R.id.keAddress);
      if (keAddress == null) {
        break missingId;
      }

      missingId = "keCount";
      TextView keCount = rootView.findViewById(R.id.keCount);
      if (keCount == null) {
        break missingId;
      }

      missingId = "keName";
      TextView keName = rootView.findViewById(R.id.keName);
      if (keName == null) {
        break missingId;
      }

      missingId = "keTeacher";
      TextView keTeacher = rootView.findViewById(R.id.keTeacher);
      if (keTeacher == null) {
        break missingId;
      }

      missingId = "line";
      QMUIRoundButton line = rootView.findViewById(R.id.line);
      if (line == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout. Any other root type fails here
      // with a ClassCastException rather than the missing-ID error.
      return new FragmentServiceCourseViewItemBinding((LinearLayout) rootView, ke, keAddress,
          keCount, keName, keTeacher, line);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
