/*
 * Wraps the alumni_face_view resource in an object with typed references to its LinearLayout root
 * and three descendants. The inflate overloads build the tree and delegate to bind, which resolves
 * the three children in order and builds the instance only when none is missing.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.edu.eduapp.R;
import com.google.android.material.tabs.TabLayout;

public final class AlumniFaceViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lyEmotion;

  @NonNull
  public final TabLayout tabDots;

  @NonNull
  public final ViewPager viewPager;

  private AlumniFaceViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lyEmotion,
      @NonNull TabLayout tabDots, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.lyEmotion = lyEmotion;
    this.tabDots = tabDots;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlumniFaceViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlumniFaceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alumni_face_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlumniFaceViewBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first so a missing view can be named in the exception.
    String missingId;
    missingId: {
      missingId = "lyEmotion";
      // The resource ID is ly_emotion while the name recorded for the error is lyEmotion, so a
      // failure message names the Java field rather than the XML ID; the same holds for view_pager
      // below.
      LinearLayout lyEmotion = rootView.findViewById(R.id.ly_emotion);
      if (lyEmotion == null) {
        break missingId;
      }

      missingId = "tabDots";
      TabLayout tabDots = rootView.findViewById(R.id.tabDots);
      if (tabDots == null) {
        break missingId;
      }

      missingId = "viewPager";
      ViewPager viewPager = rootView.findViewById(R.id.view_pager);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a root of any other type throws
      // ClassCastException here even though every child was found.
      return new AlumniFaceViewBinding((LinearLayout) rootView, lyEmotion, tabDots, viewPager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
