/*
 * Binds the item_adapter_lookheader layout to six typed views: two ImageViews and four TextViews
 * under a LinearLayout root. Both inflate overloads call bind after inflating, and bind searches
 * the root for each child in field order. It constructs the binding only when all six are found,
 * so every public field is non-null after construction. Callers read the fields directly and use
 * getRoot to place or reuse the whole header.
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

public final class ItemAdapterLookheaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dept;

  @NonNull
  public final TextView joinOrSub;

  @NonNull
  public final TextView subContent;

  @NonNull
  public final ImageView subIcon;

  @NonNull
  public final TextView subMain;

  @NonNull
  public final TextView subName;

  private ItemAdapterLookheaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView dept,
      @NonNull TextView joinOrSub, @NonNull TextView subContent, @NonNull ImageView subIcon,
      @NonNull TextView subMain, @NonNull TextView subName) {
    this.rootView = rootView;
    this.dept = dept;
    this.joinOrSub = joinOrSub;
    this.subContent = subContent;
    this.subIcon = subIcon;
    this.subMain = subMain;
    this.subName = subName;
  }

  /**
   * Exposes the root as a LinearLayout, the same type bind casts it to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterLookheaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, giving a detached root without parent-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterLookheaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the header's own root, not the parent; a
    // non-null parent still shapes its layout parameters.
    View root = inflater.inflate(R.layout.item_adapter_lookheader, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise addView is called on
      // null and throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterLookheaderBinding bind(@NonNull View rootView) {
    // Looks up each child view in order and reports the first one that is missing.
    int id;
    String missingId;
    // The search stops at the first gap: if both subIcon and subName are absent, only subIcon is
    // named, because the later lookups never run.
    missingId: {
      id = R.id.dept;
      ImageView dept = rootView.findViewById(id);
      if (dept == null) {
        missingId = "dept";
        break missingId;
      }

      id = R.id.joinOrSub;
      TextView joinOrSub = rootView.findViewById(id);
      if (joinOrSub == null) {
        missingId = "joinOrSub";
        break missingId;
      }

      id = R.id.subContent;
      TextView subContent = rootView.findViewById(id);
      if (subContent == null) {
        missingId = "subContent";
        break missingId;
      }

      id = R.id.subIcon;
      ImageView subIcon = rootView.findViewById(id);
      if (subIcon == null) {
        missingId = "subIcon";
        break missingId;
      }

      id = R.id.subMain;
      TextView subMain = rootView.findViewById(id);
      if (subMain == null) {
        missingId = "subMain";
        break missingId;
      }

      id = R.id.subName;
      TextView subName = rootView.findViewById(id);
      if (subName == null) {
        missingId = "subName";
        break missingId;
      }

      // The root must be a LinearLayout for this cast; any other type throws ClassCastException.
      return new ItemAdapterLookheaderBinding((LinearLayout) rootView, dept, joinOrSub, subContent,
          subIcon, subMain, subName);
    }
    // Only a break reaches this throw, so missingId always holds the field name of the absent
    // child, e.g. "Missing required view with ID: joinOrSub".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
