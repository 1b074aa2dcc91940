/*
 * Holds typed references to the "other" contact item: a LinearLayout root with a CheckBox and two
 * TextViews. Both inflate overloads build the tree from R.layout.item_contact_other and pass it to
 * bind. bind finds the three children by id in order, then calls the private constructor. The
 * first child it cannot find stops the search and is named in a NullPointerException.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;

public final class ItemContactOtherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.cb_select_left. It is the first child checked, so if it is absent the
   * exception names "cbSelectLeft" whatever else is missing.
   */
  @NonNull
  public final CheckBox cbSelectLeft;

  @NonNull
  public final TextView tvOtherName;

  @NonNull
  public final TextView tvSubordinate;

  /**
   * Private constructor used only by bind. It assigns each final field once.
   */
  private ItemContactOtherBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbSelectLeft,
      @NonNull TextView tvOtherName, @NonNull TextView tvSubordinate) {
    this.rootView = rootView;
    this.cbSelectLeft = cbSelectLeft;
    this.tvOtherName = tvOtherName;
    this.tvSubordinate = tvSubordinate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. addView below does so when asked, and it needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_contact_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactOtherBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its field name.
    int id;
    String missingId;
    missingId: {
      id = R.id.cb_select_left;
      CheckBox cbSelectLeft = rootView.findViewById(id);
      if (cbSelectLeft == null) {
        missingId = "cbSelectLeft";
        break missingId;
      }

      id = R.id.tv_other_name;
      TextView tvOtherName = rootView.findViewById(id);
      if (tvOtherName == null) {
        missingId = "tvOtherName";
        break missingId;
      }

      // Checked last, after cbSelectLeft and tvOtherName have been found.
      id = R.id.tv_subordinate;
      TextView tvSubordinate = rootView.findViewById(id);
      if (tvSubordinate == null) {
        missingId = "tvSubordinate";
        break missingId;
      }

      // Reached only if all three views exist. The root must be a LinearLayout, or the cast throws
      // ClassCastException.
      return new ItemContactOtherBinding((LinearLayout) rootView, cbSelectLeft, tvOtherName,
          tvSubordinate);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
