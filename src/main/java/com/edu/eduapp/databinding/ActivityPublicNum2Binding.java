/*
 * Binds the activity_public_num2 layout: a search bar, a KDTabLayout, an included title bar
 * exposed as a nested PublicTitleLayoutBinding, and a ViewPager. inflate produces the root and
 * calls bind, which looks up the four children in field order. The nested title binding is built
 * as soon as its view is found. bind then throws a NullPointerException naming the first missing
 * view, or else constructs the instance.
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
import com.edu.eduapp.base.custom.SearchLayout;
import com.edu.eduapp.widget.kdtablayout.KDTabLayout;

public final class ActivityPublicNum2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SearchLayout searchText;

  @NonNull
  public final KDTabLayout tabLayout;

  /**
   * Holds a nested binding made from the included title view, not the view itself.
   */
  @NonNull
  public final PublicTitleLayoutBinding titleLayout;

  /**
   * The androidx ViewPager. The cast in bind requires the layout to declare this class or a
   * subclass of it.
   */
  @NonNull
  public final ViewPager viewPager;

  private ActivityPublicNum2Binding(@NonNull LinearLayout rootView,
      @NonNull SearchLayout searchText, @NonNull KDTabLayout tabLayout,
      @NonNull PublicTitleLayoutBinding titleLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.searchText = searchText;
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
  public static ActivityPublicNum2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublicNum2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's root instead of the parent. Attaching is done
    // separately through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_public_num2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublicNum2Binding bind(@NonNull View rootView) {
    // Leaving the block early reports the field name of the view that was not found.
    int id;
    String missingId;
    missingId: {
      id = R.id.searchText;
      missingId = "searchText";
      SearchLayout searchText = (SearchLayout) rootView.findViewById(id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      missingId = "tabLayout";
      KDTabLayout tabLayout = (KDTabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      missingId = "titleLayout";
      // Kept as a plain View because it is only passed on to PublicTitleLayoutBinding.bind.
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // Built before viewPager is looked up, so anything thrown from the nested bind comes before
      // a missing viewPager could be reported.
      PublicTitleLayoutBinding binding_titleLayout = PublicTitleLayoutBinding.bind(titleLayout);

      id = R.id.viewPager;
      missingId = "viewPager";
      ViewPager viewPager = (ViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityPublicNum2Binding((LinearLayout) rootView, searchText, tabLayout,
          binding_titleLayout, viewPager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
