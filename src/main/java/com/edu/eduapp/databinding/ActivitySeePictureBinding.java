/*
 * Binds the activity_see_picture layout, whose root is a FrameLayout holding a page label and a
 * sliding pager. inflate builds the tree and passes the root to bind, which finds both children by
 * ID, the page label first. A missing view stops bind with an exception naming it, so a returned
 * binding always has both fields set.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.edu.eduapp.widget.SlideViewPager;

public final class ActivitySeePictureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView page;

  @NonNull
  public final SlideViewPager viewPager;

  private ActivitySeePictureBinding(@NonNull FrameLayout rootView, @NonNull TextView page,
      @NonNull SlideViewPager viewPager) {
    this.rootView = rootView;
    this.page = page;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // The root is typed FrameLayout here, unlike the LinearLayout roots of the other layouts.
    return rootView;
  }

  @NonNull
  public static ActivitySeePictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; the following addView does it, so the returned
    // root is the layout root in both cases.
    View root = inflater.inflate(R.layout.activity_see_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeePictureBinding bind(@NonNull View rootView) {
    String missingId;
    // A failed lookup breaks out with missingId set and falls to the throw; if both are found, the
    // return inside exits first.
    missingId: {
      missingId = "page";
      TextView page = rootView.findViewById(R.id.page);
      if (page == null) {
        break missingId;
      }

      missingId = "viewPager";
      SlideViewPager viewPager = rootView.findViewById(R.id.viewPager);
      if (viewPager == null) {
        break missingId;
      }

      // Casting to FrameLayout assumes the layout's root element is one; any other type throws
      // ClassCastException.
      return new ActivitySeePictureBinding((FrameLayout) rootView, page, viewPager);
    }
    // Example: if page is missing, the message ends in "page" and viewPager is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
