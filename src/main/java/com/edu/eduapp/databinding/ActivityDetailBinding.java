/*
 * Gives typed access to the views of the activity_detail layout, including two included
 * sub-layouts that are exposed as their own binding objects rather than as bare views. inflate
 * creates the tree and passes its root to bind. bind looks up each required view in a fixed order,
 * wrapping the two include roots with AlumniListItemHeadLayoutBinding.bind and
 * PublicTitleLayoutBinding.bind as it reaches them, and calls the private constructor only once
 * every lookup has succeeded. If a view is absent, bind throws a NullPointerException that names
 * it.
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
import com.edu.eduapp.base.BaseLoadingView;
import com.edu.eduapp.widget.kdtablayout.KDTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import pl.droidsonroids.gif.GifImageView;

/**
 * Every field is final, set once by the constructor and non-null, since bind throws instead of
 * building an object with a missing view.
 */
public final class ActivityDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a raw view: bind wraps the view found under alumniItem, so the views inside that included
   * layout are reached through this object's own fields.
   */
  @NonNull
  public final AlumniListItemHeadLayoutBinding alumniItem;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final QMUIRoundButton detailsComment;

  @NonNull
  public final QMUIAlphaImageButton detailsForward;

  @NonNull
  public final QMUIAlphaImageButton detailsPraise;

  @NonNull
  public final BaseLoadingView loadingView;

  @NonNull
  public final GifImageView praiseDetail;

  @NonNull
  public final KDTabLayout tabLayout;

  /**
   * Also a wrapper; the title bar's inner views are reached through this binding rather than by
   * looking them up from the root.
   */
  @NonNull
  public final PublicTitleLayoutBinding titleLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so instances come only from bind, which supplies found views and the two wrapper
   * bindings.
   */
  private ActivityDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AlumniListItemHeadLayoutBinding alumniItem, @NonNull AppBarLayout appBar,
      @NonNull QMUIRoundButton detailsComment, @NonNull QMUIAlphaImageButton detailsForward,
      @NonNull QMUIAlphaImageButton detailsPraise, @NonNull BaseLoadingView loadingView,
      @NonNull GifImageView praiseDetail, @NonNull KDTabLayout tabLayout,
      @NonNull PublicTitleLayoutBinding titleLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.alumniItem = alumniItem;
    this.appBar = appBar;
    this.detailsComment = detailsComment;
    this.detailsForward = detailsForward;
    this.detailsPraise = detailsPraise;
    this.loadingView = loadingView;
    this.praiseDetail = praiseDetail;
    this.tabLayout = tabLayout;
    this.titleLayout = titleLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the inflater returns the layout root that bind casts;
    // parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_detail, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailBinding bind(@NonNull View rootView) {
    // missingId holds the name of the view being looked up, reported if it is absent
    String missingId;
    // Ten lookups in a fixed order; the first one that fails breaks out of the block, skipping the
    // return, and the throw below reports it.
    missingId: {
      missingId = "alumniItem";
      View alumniItem = rootView.findViewById(R.id.alumniItem);
      if (alumniItem == null) {
        break missingId;
      }
      // The nested bind runs as soon as the include root is found and before appBar is looked up,
      // so anything it raises about its own contents comes out of this call ahead of any later
      // missing view here.
      AlumniListItemHeadLayoutBinding binding_alumniItem = AlumniListItemHeadLayoutBinding.bind(alumniItem);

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

      missingId = "loadingView";
      BaseLoadingView loadingView = rootView.findViewById(R.id.loadingView);
      if (loadingView == null) {
        break missingId;
      }

      missingId = "praiseDetail";
      GifImageView praiseDetail = rootView.findViewById(R.id.praiseDetail);
      if (praiseDetail == null) {
        break missingId;
      }

      missingId = "tabLayout";
      KDTabLayout tabLayout = rootView.findViewById(R.id.tabLayout);
      if (tabLayout == null) {
        break missingId;
      }

      missingId = "titleLayout";
      View titleLayout = rootView.findViewById(R.id.titleLayout);
      if (titleLayout == null) {
        break missingId;
      }
      // Runs between the tabLayout and viewPager checks, so the title bar's inner views are
      // resolved before viewPager is looked up.
      PublicTitleLayoutBinding binding_titleLayout = PublicTitleLayoutBinding.bind(titleLayout);

      missingId = "viewPager";
      ViewPager viewPager = rootView.findViewById(R.id.viewPager);
      if (viewPager == null) {
        break missingId;
      }

      // Receives the two wrapper bindings, not the raw include views; the cast requires the root
      // passed to bind to be a LinearLayout.
      return new ActivityDetailBinding((LinearLayout) rootView, binding_alumniItem, appBar,
          detailsComment, detailsForward, detailsPraise, loadingView, praiseDetail, tabLayout,
          binding_titleLayout, viewPager);
    }
    // Reached only through a break, so missingId names the first view, in lookup order, that was
    // not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
