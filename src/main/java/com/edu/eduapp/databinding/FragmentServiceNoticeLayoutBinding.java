/*
 * Binds the fragment_service_notice_layout layout, a ConstraintLayout root with two TextViews,
 * noticeText1 and noticeText2. Both inflate overloads end in bind, which checks the two IDs in
 * that order and throws a NullPointerException naming the first absent one. The
 * fragment_service_notice_loading binding has the same two fields and differs only in its root
 * type.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;

public final class FragmentServiceNoticeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView noticeText1;

  @NonNull
  public final TextView noticeText2;

  private FragmentServiceNoticeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView noticeText1, @NonNull TextView noticeText2) {
    this.rootView = rootView;
    this.noticeText1 = noticeText1;
    this.noticeText2 = noticeText2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params here. attachToParent true without a parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_service_notice_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceNoticeLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    String missingId;
    // If noticeText1 is missing, the search stops there, so noticeText2 is never checked and the
    // message names noticeText1.
    missingId: {
      missingId = "noticeText1";
      TextView noticeText1 = rootView.findViewById(R.id.noticeText1);
      if (noticeText1 == null) {
        break missingId;
      }

      missingId = "noticeText2";
      TextView noticeText2 = rootView.findViewById(R.id.noticeText2);
      if (noticeText2 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, else this cast throws ClassCastException.
      return new FragmentServiceNoticeLayoutBinding((ConstraintLayout) rootView, noticeText1,
          noticeText2);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
