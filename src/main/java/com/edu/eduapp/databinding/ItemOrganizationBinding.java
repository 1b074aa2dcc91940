/*
 * Binds the organization item layout to one object. bind finds a checkbox, an image and two text
 * views under a LinearLayout root and returns them as final fields, or throws naming the first one
 * it could not find. The inflate overloads only produce the view tree and pass it to bind, so
 * every path to an instance goes through that same check.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;

public final class ItemOrganizationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbChoose;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView tvSubordinate;

  @NonNull
  public final TextView tvType;

  private ItemOrganizationBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbChoose,
      @NonNull ImageView ivType, @NonNull TextView tvSubordinate, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.cbChoose = cbChoose;
    this.ivType = ivType;
    this.tvSubordinate = tvSubordinate;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrganizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrganizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens after inflation through addView, so the returned root is always the
    // layout's own LinearLayout; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_organization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrganizationBinding bind(@NonNull View rootView) {
    // The name of each view is recorded before its lookup so the first missing one is reported.
    String missingId;
    missingId: {
      missingId = "cbChoose";
      // The reported name differs from the resource name: a layout lacking R.id.cb_choose yields a
      // message ending in 'cbChoose'.
      CheckBox cbChoose = (CheckBox) rootView.findViewById(R.id.cb_choose);
      if (cbChoose == null) {
        break missingId;
      }

      missingId = "ivType";
      ImageView ivType = (ImageView) rootView.findViewById(R.id.iv_type);
      if (ivType == null) {
        break missingId;
      }

      missingId = "tvSubordinate";
      TextView tvSubordinate = (TextView) rootView.findViewById(R.id.tv_subordinate);
      if (tvSubordinate == null) {
        break missingId;
      }

      missingId = "tvType";
      TextView tvType = (TextView) rootView.findViewById(R.id.tv_type);
      if (tvType == null) {
        break missingId;
      }

      // Only reached after all four lookups returned non-null, which is what lets every public
      // field be marked @NonNull.
      return new ItemOrganizationBinding((LinearLayout) rootView, cbChoose, ivType, tvSubordinate,
          tvType);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
