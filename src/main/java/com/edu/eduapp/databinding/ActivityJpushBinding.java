/*
 * Binds the activity_jpush layout: a FrameLayout root with two TextViews, a BannerNoticeIndicator
 * and a ViewPager2. inflate builds the tree and calls bind, which looks the four children up in
 * the order close, indicator, pushTitle, viewPager. It returns a binding only when all four exist.
 * The fields are final, so each inflation needs its own binding.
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
import androidx.viewpager2.widget.ViewPager2;

import com.edu.eduapp.R;
import com.edu.eduapp.widget.BannerNoticeIndicator;

/**
 * Unlike the LinearLayout-rooted bindings beside it, this one's getRoot returns FrameLayout, so
 * callers get that type without casting.
 */
public final class ActivityJpushBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView close;

  @NonNull
  public final BannerNoticeIndicator indicator;

  @NonNull
  public final TextView pushTitle;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityJpushBinding(@NonNull FrameLayout rootView, @NonNull TextView close,
      @NonNull BannerNoticeIndicator indicator, @NonNull TextView pushTitle,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.close = close;
    this.indicator = indicator;
    this.pushTitle = pushTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJpushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJpushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the parent is used only for layout parameters and the
    // root is never attached twice.
    View root = inflater.inflate(R.layout.activity_jpush, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJpushBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // The first null lookup breaks out here with missingId set to that view's name. For example, a
    // missing pushTitle after close and indicator were found gives "Missing required view with ID:
    // pushTitle".
    missingId: {
      id = R.id.close;
      missingId = "close";
      TextView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.indicator;
      missingId = "indicator";
      BannerNoticeIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.pushTitle;
      missingId = "pushTitle";
      TextView pushTitle = rootView.findViewById(id);
      if (pushTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      missingId = "viewPager";
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Casting to FrameLayout ties this binding to a layout whose root is a FrameLayout; any
      // other root type throws ClassCastException.
      return new ActivityJpushBinding((FrameLayout) rootView, close, indicator, pushTitle,
          viewPager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
