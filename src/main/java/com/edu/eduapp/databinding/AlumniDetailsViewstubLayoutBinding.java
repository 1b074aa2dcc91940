/*
 * Wraps the view tree of the alumni_details_viewstub_layout resource in an object with typed,
 * final references to its LinearLayout root and six descendants. Either inflate overload builds
 * the tree and passes its root to bind, and bind can also be given a tree inflated by other means.
 * bind searches for each descendant by resource ID in a fixed order and calls the private
 * constructor only once all six are found, so a built instance never holds a null view.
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
import com.edu.eduapp.widget.kdtablayout.KDTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class AlumniDetailsViewstubLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final QMUIRoundButton detailsComment;

  @NonNull
  public final QMUIAlphaImageButton detailsForward;

  @NonNull
  public final QMUIAlphaImageButton detailsPraise;

  @NonNull
  public final KDTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private AlumniDetailsViewstubLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull QMUIRoundButton detailsComment,
      @NonNull QMUIAlphaImageButton detailsForward, @NonNull QMUIAlphaImageButton detailsPraise,
      @NonNull KDTabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.detailsComment = detailsComment;
    this.detailsForward = detailsForward;
    this.detailsPraise = detailsPraise;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlumniDetailsViewstubLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlumniDetailsViewstubLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always runs with attach set to false. The parent, when given, only supplies the
    // LayoutParams for the root's layout_* attributes, and the call returns the layout's own root
    // instead of the parent, which is the view bind expects. Attaching is then done by hand, so
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.alumni_details_viewstub_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlumniDetailsViewstubLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first so a missing view can be named in the exception.
    String missingId;
    // A null lookup breaks out of this block, skipping the return and landing on the throw with
    // missingId still naming that view. For example, if appBar and detailsComment are found but
    // detailsForward is not, the message ends in detailsForward and the last three views are never
    // searched.
    missingId: {
      missingId = "appBar";
      AppBarLayout appBar = rootView.findViewById(R.id.appBar);
      if (appBar == null) {
        break missingId;
      }

      missingId = "detailsComment";
      QMUIRoundButton detailsComment = rootView.findViewById(R.id.detailsComment);
      if (detailsComment == null) {
        break missingId;
      }

      missingId = "detailsForward";
      QMUIAlphaImageButton detailsForward = rootView.findViewById(R.id.detailsForward);
      if (detailsForward == null) {
        break missingId;
      }

      missingId = "detailsPraise";
      QMUIAlphaImageButton detailsPraise = rootView.findViewById(R.id.detailsPraise);
      if (detailsPraise == null) {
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

      return new AlumniDetailsViewstubLayoutBinding((LinearLayout) rootView, appBar,
          detailsComment, detailsForward, detailsPraise, tabLayout, viewPager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
