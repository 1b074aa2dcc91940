/*
 * Binds item_main_service_daiban, a QMUILinearLayout holding a QMUIFloatLayout, a RecyclerView and
 * an included loading layout. The included part is not stored as a View. Instead bind finds its
 * root by R.id.loadingView and passes it to ItemMainServiceDaibanLoadingBinding.bind, so callers
 * reach its children through that nested binding. Lookups run floatLayout, then loadingView, then
 * recyclerView, and the first absent id ends binding with a NullPointerException.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;

public final class ItemMainServiceDaibanBinding implements ViewBinding {
  @NonNull
  private final QMUILinearLayout rootView;

  @NonNull
  public final QMUIFloatLayout floatLayout;

  /**
   * A nested binding rather than a View; its getRoot gives the included view itself.
   */
  @NonNull
  public final ItemMainServiceDaibanLoadingBinding loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  private ItemMainServiceDaibanBinding(@NonNull QMUILinearLayout rootView,
      @NonNull QMUIFloatLayout floatLayout, @NonNull ItemMainServiceDaibanLoadingBinding loadingView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.floatLayout = floatLayout;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainServiceDaibanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainServiceDaibanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_main_service_daiban, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainServiceDaibanBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "floatLayout";
      QMUIFloatLayout floatLayout = rootView.findViewById(R.id.floatLayout);
      if (floatLayout == null) {
        break missingId;
      }

      missingId = "loadingView";
      // Looked up as a bare View, since the included root's class is set by the other layout and
      // not by this one.
      View loadingView = rootView.findViewById(R.id.loadingView);
      if (loadingView == null) {
        break missingId;
      }
      // Runs before recyclerView is looked up, so an exception from the nested bind surfaces
      // first, even if recyclerView is also missing.
      ItemMainServiceDaibanLoadingBinding binding_loadingView = ItemMainServiceDaibanLoadingBinding.bind(loadingView);

      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      // Passes the nested binding rather than the raw view. The root must be a QMUILinearLayout
      // for the cast.
      return new ItemMainServiceDaibanBinding((QMUILinearLayout) rootView, floatLayout,
          binding_loadingView, recyclerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
