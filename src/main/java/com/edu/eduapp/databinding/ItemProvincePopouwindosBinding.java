/*
 * Binds a popup list item whose LinearLayout root holds one CheckBox, exposed as labelName. bind
 * checks for it and either returns the binding or throws.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;

public final class ItemProvincePopouwindosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Shares the labelName ID and field name with the popup label item, but here bind casts the view
   * to CheckBox, so a plain TextView under that ID raises ClassCastException.
   */
  @NonNull
  public final CheckBox labelName;

  private ItemProvincePopouwindosBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox labelName) {
    this.rootView = rootView;
    this.labelName = labelName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProvincePopouwindosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProvincePopouwindosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the item's own root; attaching,
    // when asked, is a separate addView that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_province_popouwindos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProvincePopouwindosBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "labelName";
      CheckBox labelName = (CheckBox) rootView.findViewById(R.id.labelName);
      if (labelName == null) {
        break missingId;
      }

      return new ItemProvincePopouwindosBinding((LinearLayout) rootView, labelName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
