/*
 * Binds the item_all_service_list_edit layout to two ImageViews, a TextView and a ShapeTextView
 * under a LinearLayout root. Both inflate overloads feed the inflated root into bind. bind looks
 * up editStatus, servcieIcon, servcieName and status in that order and builds the binding only
 * when all four exist. Callers then read the fields; none is null on a constructed instance.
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
import com.hjq.shape.view.ShapeTextView;

public final class ItemAllServiceListEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView editStatus;

  @NonNull
  public final ImageView servcieIcon;

  @NonNull
  public final TextView servcieName;

  @NonNull
  public final ShapeTextView status;

  private ItemAllServiceListEditBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView editStatus, @NonNull ImageView servcieIcon, @NonNull TextView servcieName,
      @NonNull ShapeTextView status) {
    this.rootView = rootView;
    this.editStatus = editStatus;
    this.servcieIcon = servcieIcon;
    this.servcieName = servcieName;
    this.status = status;
  }

  /**
   * Declares the LinearLayout type for the root instead of View, so no cast is needed by callers.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllServiceListEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllServiceListEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, inflate returns this item's root rather than the parent,
    // which is what bind must receive.
    View root = inflater.inflate(R.layout.item_all_service_list_edit, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since addView runs whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllServiceListEditBinding bind(@NonNull View rootView) {
    // Looks up each child view in order and reports the first one that is missing.
    int id;
    String missingId;
    // On the first absent child, the break exits this block with missingId set; later lookups are
    // skipped.
    missingId: {
      id = R.id.editStatus;
      ImageView editStatus = rootView.findViewById(id);
      if (editStatus == null) {
        missingId = "editStatus";
        break missingId;
      }

      id = R.id.servcieIcon;
      ImageView servcieIcon = rootView.findViewById(id);
      if (servcieIcon == null) {
        missingId = "servcieIcon";
        break missingId;
      }

      id = R.id.servcieName;
      TextView servcieName = rootView.findViewById(id);
      if (servcieName == null) {
        missingId = "servcieName";
        break missingId;
      }

      // status is looked up as a ShapeTextView; the assignment relies on the view with this id
      // being of that type.
      id = R.id.status;
      ShapeTextView status = rootView.findViewById(id);
      if (status == null) {
        missingId = "status";
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ItemAllServiceListEditBinding((LinearLayout) rootView, editStatus, servcieIcon,
          servcieName, status);
    }
    // If servcieIcon is absent, the message is "Missing required view with ID: servcieIcon", even
    // when later children are also missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
