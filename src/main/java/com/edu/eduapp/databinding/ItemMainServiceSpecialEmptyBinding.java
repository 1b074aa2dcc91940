/*
 * Binds the item_main_service_special_empty layout: a LinearLayout root with one child
 * LinearLayout found by the id banner. The id name is shared with the Banner in the non-empty
 * layout. Here, though, the view is a LinearLayout, so code using both bindings cannot treat the
 * two banner fields as the same type.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;

/**
 *  专享服务容器(空)
 */
public final class ItemMainServiceSpecialEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout banner;

  private ItemMainServiceSpecialEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainServiceSpecialEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainServiceSpecialEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params during inflation. addView attaches the root when asked,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_main_service_special_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainServiceSpecialEmptyBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    missingId: {
      id = R.id.banner;
      missingName = "banner";
      LinearLayout banner = (LinearLayout) rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      // Both the root and banner must be LinearLayout; another root type throws
      // ClassCastException.
      return new ItemMainServiceSpecialEmptyBinding((LinearLayout) rootView, banner);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
