/*
 * Binds the fragment_work layout, whose LinearLayout root holds two QMUI image buttons, a
 * MoveRootView, a KDTabLayout, a ViewPager and a title LinearLayout. Both inflate overloads
 * inflate the layout and pass the result to bind. bind resolves the six children by ID in
 * declaration order and returns an instance only if none is missing. The fields are final and set
 * once, so the binding reflects the hierarchy as it was when bind ran.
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
import com.edu.eduapp.app_widget.MoveRootView;
import com.edu.eduapp.widget.kdtablayout.KDTabLayout;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

public final class FragmentWorkBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to LinearLayout, so a root of a different type
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIAlphaImageButton moreTitle;

  @NonNull
  public final MoveRootView moveRootView;

  @NonNull
  public final QMUIAlphaImageButton refresh;

  @NonNull
  public final KDTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final LinearLayout zxTitle;

  private FragmentWorkBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIAlphaImageButton moreTitle, @NonNull MoveRootView moveRootView,
      @NonNull QMUIAlphaImageButton refresh, @NonNull KDTabLayout tabLayout,
      @NonNull ViewPager viewPager, @NonNull LinearLayout zxTitle) {
    this.rootView = rootView;
    this.moreTitle = moreTitle;
    this.moveRootView = moveRootView;
    this.refresh = refresh;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.zxTitle = zxTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only shapes the root's layout parameters; the inflater never attaches,
   * and addView below does so when asked, which needs a non-null parent.
   */
  @NonNull
  public static FragmentWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkBinding bind(@NonNull View rootView) {
    // Holds the name of the lookup in progress; for example, a layout lacking tabLayout passes the
    // first three checks and exits with a message ending in tabLayout, and viewPager and zxTitle
    // are never looked up.
    String missingId;
    missingId: {
      missingId = "moreTitle";
      QMUIAlphaImageButton moreTitle = rootView.findViewById(R.id.moreTitle);
      if (moreTitle == null) {
        break missingId;
      }

      missingId = "moveRootView";
      MoveRootView moveRootView = rootView.findViewById(R.id.moveRootView);
      if (moveRootView == null) {
        break missingId;
      }

      missingId = "refresh";
      QMUIAlphaImageButton refresh = rootView.findViewById(R.id.refresh);
      if (refresh == null) {
        break missingId;
      }

      missingId = "tabLayout";
      KDTabLayout tabLayout = rootView.findViewById(R.id.tabLayout);
      if (tabLayout == null) {
        break missingId;
      }

      missingId = "viewPager";
      ViewPager viewPager = rootView.findViewById(R.id.viewPager);
      if (viewPager == null) {
        break missingId;
      }

      missingId = "zxTitle";
      LinearLayout zxTitle = rootView.findViewById(R.id.zxTitle);
      if (zxTitle == null) {
        break missingId;
      }

      return new FragmentWorkBinding((LinearLayout) rootView, moreTitle, moveRootView, refresh,
          tabLayout, viewPager, zxTitle);
    }
    // Reached only through a break out of the labeled block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
