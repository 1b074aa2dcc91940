/*
 * Binds item_main_service_course, rooted at a QMUILinearLayout and holding a MyKDTabLayout, a
 * ViewPager and two TextViews. bind checks the four ids in field order and reports the first
 * missing one in a NullPointerException. Otherwise it returns a binding whose fields are all
 * non-null. The tab layout and the pager are only referenced side by side; nothing here connects
 * them or sets a pager adapter.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.edu.eduapp.R;
import com.edu.eduapp.widget.kdtablayout.MyKDTabLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class ItemMainServiceCourseBinding implements ViewBinding {
  /**
   * getRoot returns this as a QMUILinearLayout, so callers can use that class's methods without
   * casting.
   */
  @NonNull
  private final QMUILinearLayout rootView;

  @NonNull
  public final MyKDTabLayout courseTabLayout;

  @NonNull
  public final ViewPager courseViewPager;

  @NonNull
  public final TextView flowTitle;

  @NonNull
  public final TextView lookMoreInfo;

  private ItemMainServiceCourseBinding(@NonNull QMUILinearLayout rootView,
      @NonNull MyKDTabLayout courseTabLayout, @NonNull ViewPager courseViewPager,
      @NonNull TextView flowTitle, @NonNull TextView lookMoreInfo) {
    this.rootView = rootView;
    this.courseTabLayout = courseTabLayout;
    this.courseViewPager = courseViewPager;
    this.flowTitle = flowTitle;
    this.lookMoreInfo = lookMoreInfo;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainServiceCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no container; callers that need the root in a ViewGroup must add it
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainServiceCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. The parent still lets it build layout
    // params, and the addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_main_service_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainServiceCourseBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // Order decides the report. If courseViewPager and lookMoreInfo are both absent, the message
      // names "courseViewPager", and the two lookups after it never run.
      missingId = "courseTabLayout";
      MyKDTabLayout courseTabLayout = rootView.findViewById(R.id.courseTabLayout);
      if (courseTabLayout == null) {
        break missingId;
      }

      missingId = "courseViewPager";
      ViewPager courseViewPager = rootView.findViewById(R.id.courseViewPager);
      if (courseViewPager == null) {
        break missingId;
      }

      missingId = "flowTitle";
      TextView flowTitle = rootView.findViewById(R.id.flowTitle);
      if (flowTitle == null) {
        break missingId;
      }

      missingId = "lookMoreInfo";
      TextView lookMoreInfo = rootView.findViewById(R.id.lookMoreInfo);
      if (lookMoreInfo == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a QMUILinearLayout; a plain LinearLayout
      // root would throw ClassCastException.
      return new ItemMainServiceCourseBinding((QMUILinearLayout) rootView, courseTabLayout,
          courseViewPager, flowTitle, lookMoreInfo);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
