/*
 * Binds the my_organization_item_select layout. Besides orgDame and orgPicture, it holds a
 * CheckBox, a divider view, an inner LinearLayout item and a nextDept TextView. inflate inflates
 * the layout and hands its root to bind, which finds all six views by ID and builds the binding,
 * so every public field refers to a view inside the same root.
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

/**
 * This class contains references to the views in the layout file, allowing code
 * to access them without the use of {@code findViewById}.
 */
public final class MyOrganizationItemSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  /**
   * divLine is typed as plain View, so any widget with that ID is accepted.
   */
  @NonNull
  public final View divLine;

  @NonNull
  public final LinearLayout item;

  @NonNull
  public final TextView nextDept;

  @NonNull
  public final TextView orgDame;

  @NonNull
  public final ImageView orgPicture;

  private MyOrganizationItemSelectBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkbox, @NonNull View divLine, @NonNull LinearLayout item,
      @NonNull TextView nextDept, @NonNull TextView orgDame, @NonNull ImageView orgPicture) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.divLine = divLine;
    this.item = item;
    this.nextDept = nextDept;
    this.orgDame = orgDame;
    this.orgPicture = orgPicture;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyOrganizationItemSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyOrganizationItemSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent feeds layout params to the inflater; attaching is a separate step and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.my_organization_item_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyOrganizationItemSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its view name so a missing view can be reported after the block.
    String id;
    // The six lookups run in the order checkbox, divLine, item, nextDept, orgDame, orgPicture. For
    // example, with no nextDept view the block exits with id "nextDept" and the last two are
    // skipped.
    missingId: {
      id = "checkbox";
      CheckBox checkbox = (CheckBox) rootView.findViewById(R.id.checkbox);
      if (checkbox == null) {
        break missingId;
      }

      id = "divLine";
      // No cast here, so this lookup can fail only by returning null.
      View divLine = rootView.findViewById(R.id.divLine);
      if (divLine == null) {
        break missingId;
      }

      id = "item";
      LinearLayout item = (LinearLayout) rootView.findViewById(R.id.item);
      if (item == null) {
        break missingId;
      }

      id = "nextDept";
      TextView nextDept = (TextView) rootView.findViewById(R.id.nextDept);
      if (nextDept == null) {
        break missingId;
      }

      id = "orgDame";
      TextView orgDame = (TextView) rootView.findViewById(R.id.orgDame);
      if (orgDame == null) {
        break missingId;
      }

      id = "orgPicture";
      ImageView orgPicture = (ImageView) rootView.findViewById(R.id.orgPicture);
      if (orgPicture == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. orgDame and nextDept are both
      // TextViews, so swapping them would compile yet bind the wrong views.
      return new MyOrganizationItemSelectBinding((LinearLayout) rootView, checkbox, divLine, item,
          nextDept, orgDame, orgPicture);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
