/*
 * Binds the item_all_service_list layout to a RecyclerView and a title TextView inside a
 * LinearLayout root. Both inflate overloads route through bind, which finds recyclerview and then
 * titleName under the root. It constructs the binding only if both exist, so the public fields are
 * non-null on any instance.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;

public final class ItemAllServiceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView titleName;

  private ItemAllServiceListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerview, @NonNull TextView titleName) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.titleName = titleName;
  }

  /**
   * Returns the root typed as LinearLayout, the type bind casts to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllServiceListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the returned root is detached and lacks parent-supplied layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllServiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the list item root itself; attachment is handled
    // explicitly after it.
    View root = inflater.inflate(R.layout.item_all_service_list, parent, false);
    if (attachToParent) {
      // Assumes parent is non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllServiceListBinding bind(@NonNull View rootView) {
    // Looks up each child view in order and reports the first one that is missing.
    int id;
    String missingId;
    // Any absent child sets missingId and breaks here, so the return below is reached only when
    // both views are found.
    missingId: {
      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        missingId = "recyclerview";
        break missingId;
      }

      id = R.id.titleName;
      TextView titleName = rootView.findViewById(id);
      if (titleName == null) {
        missingId = "titleName";
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemAllServiceListBinding((LinearLayout) rootView, recyclerview, titleName);
    }
    // For example, when recyclerview is present but titleName is not, the message is "Missing
    // required view with ID: titleName".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
