/*
 * Wraps the item_main_service_daiban_item_more layout, whose root is itself a TextView. The
 * binding holds no children, so getRoot is the only way to reach that view.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;

/**
 * 代办的更多ITEM布局
 */
public final class ItemMainServiceDaibanItemMoreBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemMainServiceDaibanItemMoreBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainServiceDaibanItemMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainServiceDaibanItemMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so that the parent only shapes its layout params.
    // addView then attaches it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_main_service_daiban_item_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainServiceDaibanItemMoreBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout's root element to be a TextView or a subclass; any other type
    // throws ClassCastException.
    return new ItemMainServiceDaibanItemMoreBinding((TextView) rootView);
  }
}
