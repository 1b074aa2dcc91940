/*
 * Binds the fragment_service_notice_loading layout, whose root is a ShimmerLayout wrapping two
 * TextViews, noticeText1 and noticeText2. inflate builds the tree and bind resolves both IDs in
 * order. On a failed lookup bind throws a NullPointerException with the first missing name;
 * otherwise it returns a binding whose getRoot yields the ShimmerLayout. The fields match the
 * fragment_service_notice_layout binding except for the root type.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.edu.eduapp.widget.ShimmerLayout;

public final class FragmentServiceNoticeLoadingBinding implements ViewBinding {
  @NonNull
  private final ShimmerLayout rootView;

  @NonNull
  public final TextView noticeText1;

  @NonNull
  public final TextView noticeText2;

  private FragmentServiceNoticeLoadingBinding(@NonNull ShimmerLayout rootView,
      @NonNull TextView noticeText1, @NonNull TextView noticeText2) {
    this.rootView = rootView;
    this.noticeText1 = noticeText1;
    this.noticeText2 = noticeText2;
  }

  @Override
  @NonNull
  public ShimmerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceNoticeLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceNoticeLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent, because attaching happens through addView
    // rather than through the inflater.
    View root = inflater.inflate(R.layout.fragment_service_notice_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceNoticeLoadingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    String missingId;
    // missingId is set before each lookup. For example, a tree containing only noticeText1 reports
    // "noticeText2".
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

      // A root that is not a ShimmerLayout fails this cast with ClassCastException.
      return new FragmentServiceNoticeLoadingBinding((ShimmerLayout) rootView, noticeText1,
          noticeText2);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
