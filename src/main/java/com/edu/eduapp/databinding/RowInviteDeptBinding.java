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

/**
 * A view binding class for the layout {@code row_invite_dept.xml}.
 *
 * <p>This class provides compile-time binding of views in the layout. The variable names in the
 * class provide access to any view in the layout that has an ID. While blank IDs are omitted
 * from the class, there may be views in the layout that cannot be bound to variables that do not
 * have an ID associated with them.
 */
public final class RowInviteDeptBinding implements ViewBinding {
  /**
   * The root is a LinearLayout; getRoot() returns this same instance every time.
   */
  @NonNull private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSelectLeft;

  @NonNull
  public final TextView tvOtherName;

  @NonNull
  public final TextView tvSubordinate;

  private RowInviteDeptBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbSelectLeft,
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
  public static RowInviteDeptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowInviteDeptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The row is attached below only if requested, and
    // then parent must not be null.
    View root = inflater.inflate(R.layout.row_invite_dept, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowInviteDeptBinding bind(@NonNull View rootView) {
    // Names the view being looked up, so a failure reports cbSelectLeft, tvOtherName, or
    // tvSubordinate, the first that is missing.
    String missingId;
    missingId: {
      missingId = "cbSelectLeft";
      // cb_select_left must be a CheckBox in the layout, or this cast throws.
      CheckBox cbSelectLeft = (CheckBox) rootView.findViewById(R.id.cb_select_left);
      if (cbSelectLeft == null) {
        break missingId;
      }

      missingId = "tvOtherName";
      TextView tvOtherName = (TextView) rootView.findViewById(R.id.tv_other_name);
      if (tvOtherName == null) {
        break missingId;
      }

      missingId = "tvSubordinate";
      TextView tvSubordinate = (TextView) rootView.findViewById(R.id.tv_subordinate);
      if (tvSubordinate == null) {
        break missingId;
      }

      // The root must be a LinearLayout. All three children are non-null here.
      return new RowInviteDeptBinding((LinearLayout) rootView, cbSelectLeft, tvOtherName,
          tvSubordinate);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
