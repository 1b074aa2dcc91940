/*
 * Binds the item_main_service_my layout: a QMUIConstraintLayout container with a CircleSelectView,
 * a BetterGesturesRecyclerView, a serviceCenter image, a title and an empty-state LinearLayout.
 * inflate builds the tree and hands it to bind. bind resolves the five ids in declaration order
 * and constructs the binding only if none is missing. Otherwise it throws, naming the first absent
 * view.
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

import com.edu.eduapp.R;
import com.edu.eduapp.base.custom.BetterGesturesRecyclerView;
import com.edu.eduapp.base.custom.CircleSelectView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

/**
 * 我的服务容器
 */
public final class ItemMainServiceMyBinding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final CircleSelectView circleSelectView;

  /**
   * This field is typed as the app's BetterGesturesRecyclerView rather than a plain RecyclerView.
   * The layout must declare that class or a subclass, or bind fails at its cast.
   */
  @NonNull
  public final BetterGesturesRecyclerView myUseService;

  @NonNull
  public final ImageView serviceCenter;

  @NonNull
  public final TextView serviceTitle;

  @NonNull
  public final LinearLayout userItemEmpty;

  private ItemMainServiceMyBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull CircleSelectView circleSelectView,
      @NonNull BetterGesturesRecyclerView myUseService, @NonNull ImageView serviceCenter,
      @NonNull TextView serviceTitle, @NonNull LinearLayout userItemEmpty) {
    this.rootView = rootView;
    this.circleSelectView = circleSelectView;
    this.myUseService = myUseService;
    this.serviceCenter = serviceCenter;
    this.serviceTitle = serviceTitle;
    this.userItemEmpty = userItemEmpty;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainServiceMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainServiceMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params without attaching it. addView below attaches it,
    // and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.item_main_service_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainServiceMyBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    // The checks run circleSelectView, myUseService, serviceCenter, serviceTitle, then
    // userItemEmpty. Only the first missing one is reported, since the block is left at that
    // break.
    missingId: {
      id = R.id.circleSelectView;
      missingName = "circleSelectView";
      CircleSelectView circleSelectView = (CircleSelectView) rootView.findViewById(id);
      if (circleSelectView == null) {
        break missingId;
      }

      id = R.id.myUseService;
      missingName = "myUseService";
      BetterGesturesRecyclerView myUseService = (BetterGesturesRecyclerView) rootView.findViewById(id);
      if (myUseService == null) {
        break missingId;
      }

      id = R.id.serviceCenter;
      missingName = "serviceCenter";
      ImageView serviceCenter = (ImageView) rootView.findViewById(id);
      if (serviceCenter == null) {
        break missingId;
      }

      id = R.id.serviceTitle;
      missingName = "serviceTitle";
      TextView serviceTitle = (TextView) rootView.findViewById(id);
      if (serviceTitle == null) {
        break missingId;
      }

      id = R.id.user_item_empty;
      // The message uses userItemEmpty, not the XML id user_item_empty, so search the layout for
      // the underscore form when this fails.
      missingName = "userItemEmpty";
      LinearLayout userItemEmpty = (LinearLayout) rootView.findViewById(id);
      if (userItemEmpty == null) {
        break missingId;
      }

      // A root that is not a QMUIConstraintLayout throws ClassCastException here.
      return new ItemMainServiceMyBinding((QMUIConstraintLayout) rootView, circleSelectView,
          myUseService, serviceCenter, serviceTitle, userItemEmpty);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
