/*
 * Binds the item_account_safe_login layout to typed references: an ImageView and a TextView under
 * a QMUILinearLayout root. Both inflate overloads end in bind, which finds each child by id and
 * passes it to the private constructor. As a result, an instance only exists once every child has
 * been found under that root, and callers then read the public fields or getRoot.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class ItemAccountSafeLoginBinding implements ViewBinding {
  @NonNull
  private final QMUILinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView loginWayName;

  private ItemAccountSafeLoginBinding(@NonNull QMUILinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView loginWayName) {
    this.rootView = rootView;
    this.icon = icon;
    this.loginWayName = loginWayName;
  }

  /**
   * Overrides ViewBinding.getRoot with the concrete QMUILinearLayout type, so callers can use that
   * layout's own methods without casting.
   */
  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountSafeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the inflated root detached and without layout parameters from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountSafeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than the parent,
    // which bind needs. A non-null parent still supplies layout parameters, and attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.item_account_safe_login, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so parent must be non-null in that case or addView
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountSafeLoginBinding bind(@NonNull View rootView) {
    // Looks up each child view in order and reports the first one that is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        missingId = "icon";
        break missingId;
      }

      id = R.id.loginWayName;
      TextView loginWayName = rootView.findViewById(id);
      if (loginWayName == null) {
        missingId = "loginWayName";
        break missingId;
      }

      // The cast requires the bound view to be a QMUILinearLayout; any other root type throws
      // ClassCastException.
      return new ItemAccountSafeLoginBinding((QMUILinearLayout) rootView, icon, loginWayName);
    }
    // Reached only through a break, so missingId is always set; a layout lacking the icon child
    // gives "Missing required view with ID: icon".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
