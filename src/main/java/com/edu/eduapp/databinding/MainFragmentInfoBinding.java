/*
 * Binds the main_fragment_info layout, a LinearLayout root with eleven looked-up children, among
 * them an AppBarLayout, a KDTabLayout, a ViewPager, a BaseLoadingView and a MergerStatus. Code
 * builds it with inflate, which creates the tree and hands it to bind, or calls bind on an
 * existing tree. bind resolves each child by resource ID in a fixed order and constructs the
 * binding only after all eleven are found, so every public field is non-null. The fields are final
 * and hold the views themselves.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.edu.eduapp.R;
import com.edu.eduapp.base.BaseLoadingView;
import com.edu.eduapp.widget.MergerStatus;
import com.edu.eduapp.widget.kdtablayout.KDTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

public final class MainFragmentInfoBinding implements ViewBinding {
  /**
   * Held privately and returned through getRoot, typed as LinearLayout to match the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final BaseLoadingView loadingView;

  @NonNull
  public final MergerStatus mergerStatus;

  @NonNull
  public final QMUIAlphaImageButton moreTitle;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final ImageView searchZx;

  @NonNull
  public final LinearLayout tabGroup;

  @NonNull
  public final LinearLayout tabGroupLayout;

  @NonNull
  public final KDTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private MainFragmentInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView hintText,
      @NonNull BaseLoadingView loadingView, @NonNull MergerStatus mergerStatus,
      @NonNull QMUIAlphaImageButton moreTitle, @NonNull LinearLayout searchLayout,
      @NonNull ImageView searchZx, @NonNull LinearLayout tabGroup,
      @NonNull LinearLayout tabGroupLayout, @NonNull KDTabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.hintText = hintText;
    this.loadingView = loadingView;
    this.mergerStatus = mergerStatus;
    this.moreTitle = moreTitle;
    this.searchLayout = searchLayout;
    this.searchZx = searchZx;
    this.tabGroup = tabGroup;
    this.tabGroupLayout = tabGroupLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is created detached, with no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Passing parent still lets the inflater generate the
    // root's layout params, and the call returns the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.main_fragment_info, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentInfoBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each step records the resource ID and a name before calling findViewById, which searches the
    // root and all its descendants. A null result breaks out of the block to the throw, so only
    // the first missing view is reported.
    missingId: {
      id = R.id.appBarLayout;
      missingId = "appBarLayout";
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.hintText;
      missingId = "hintText";
      TextView hintText = rootView.findViewById(id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.loadingView;
      missingId = "loadingView";
      BaseLoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.mergerStatus;
      missingId = "mergerStatus";
      MergerStatus mergerStatus = rootView.findViewById(id);
      if (mergerStatus == null) {
        break missingId;
      }

      id = R.id.moreTitle;
      missingId = "moreTitle";
      QMUIAlphaImageButton moreTitle = rootView.findViewById(id);
      if (moreTitle == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      missingId = "searchLayout";
      LinearLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      // The recorded name is the camel-case field name, so a missing search_zx view is reported as
      // "Missing required view with ID: searchZx".
      id = R.id.search_zx;
      missingId = "searchZx";
      ImageView searchZx = rootView.findViewById(id);
      if (searchZx == null) {
        break missingId;
      }

      id = R.id.tabGroup;
      missingId = "tabGroup";
      LinearLayout tabGroup = rootView.findViewById(id);
      if (tabGroup == null) {
        break missingId;
      }

      id = R.id.tabGroupLayout;
      missingId = "tabGroupLayout";
      LinearLayout tabGroupLayout = rootView.findViewById(id);
      if (tabGroupLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      missingId = "tabLayout";
      KDTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      missingId = "viewPager";
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only once all eleven lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new MainFragmentInfoBinding((LinearLayout) rootView, appBarLayout, hintText,
          loadingView, mergerStatus, moreTitle, searchLayout, searchZx, tabGroup, tabGroupLayout,
          tabLayout, viewPager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
