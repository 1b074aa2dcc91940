/*
 * Binds the item_main_service_my_re layout: a QMUILinearLayout root with a RecyclerView
 * myUseService and a serviceTitle text. bind checks myUseService first, then serviceTitle, and
 * throws naming whichever is missing first. inflate only builds the tree and delegates to bind.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

/**
 * 我的
 */
public final class ItemMainServiceMyReBinding implements ViewBinding {
  @NonNull
  private final QMUILinearLayout rootView;

  /**
   * Declared as RecyclerView, so any RecyclerView subclass in the layout passes the cast.
   */
  @NonNull
  public final RecyclerView myUseService;

  @NonNull
  public final TextView serviceTitle;

  private ItemMainServiceMyReBinding(@NonNull QMUILinearLayout rootView,
      @NonNull RecyclerView myUseService, @NonNull TextView serviceTitle) {
    this.rootView = rootView;
    this.myUseService = myUseService;
    this.serviceTitle = serviceTitle;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainServiceMyReBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainServiceMyReBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent shape the layout params. addView then
    // attaches the root only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_main_service_my_re, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainServiceMyReBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    missingId: {
      id = R.id.myUseService;
      missingName = "myUseService";
      RecyclerView myUseService = (RecyclerView) rootView.findViewById(id);
      if (myUseService == null) {
        break missingId;
      }

      id = R.id.serviceTitle;
      missingName = "serviceTitle";
      TextView serviceTitle = (TextView) rootView.findViewById(id);
      if (serviceTitle == null) {
        break missingId;
      }

      // The root must be a QMUILinearLayout, or this cast throws ClassCastException.
      return new ItemMainServiceMyReBinding((QMUILinearLayout) rootView, myUseService,
          serviceTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
