/*
 * Binds item_main_service_course_loading, whose root is the app's ShimmerLayout and whose four
 * children, view1 to view4, are typed as plain View. bind requires each id, checks them in numeric
 * order, and throws naming the first one absent. Because the fields are bare Views, the binding
 * offers only generic View operations on them, such as visibility or sizing.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.edu.eduapp.widget.ShimmerLayout;

public final class ItemMainServiceCourseLoadingBinding implements ViewBinding {
  @NonNull
  private final ShimmerLayout rootView;

  /**
   * Typed as View, so the assignment from findViewById accepts any view class under this id
   * without a ClassCastException; the same holds for view2 to view4.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  private ItemMainServiceCourseLoadingBinding(@NonNull ShimmerLayout rootView,
      @NonNull View view1, @NonNull View view2, @NonNull View view3, @NonNull View view4) {
    this.rootView = rootView;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ShimmerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainServiceCourseLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: no container layout params, and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainServiceCourseLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only controls the addView below, which requires a non-null parent; the
    // inflater itself never attaches.
    View root = inflater.inflate(R.layout.item_main_service_course_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainServiceCourseLoadingBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // missingId tracks the current lookup. With view3 absent, the throw reads "Missing required
      // view with ID: view3", and view4 is never searched.
      missingId = "view1";
      View view1 = rootView.findViewById(R.id.view1);
      if (view1 == null) {
        break missingId;
      }

      missingId = "view2";
      View view2 = rootView.findViewById(R.id.view2);
      if (view2 == null) {
        break missingId;
      }

      missingId = "view3";
      View view3 = rootView.findViewById(R.id.view3);
      if (view3 == null) {
        break missingId;
      }

      missingId = "view4";
      View view4 = rootView.findViewById(R.id.view4);
      if (view4 == null) {
        break missingId;
      }

      // Only the root is cast here, and it must be a ShimmerLayout.
      return new ItemMainServiceCourseLoadingBinding((ShimmerLayout) rootView, view1, view2, view3,
          view4);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
