/*
 * Binds an item layout rooted at a LinearLayout that holds a QMUIAlphaImageButton, a
 * QMUIRoundButton and two TextViews. Both inflate overloads go through the
 * item_urgent_contact__layout resource and end in bind. bind resolves the four views by ID in a
 * fixed order and calls the private constructor only after all are found, so a returned binding
 * never has a null field.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class ItemUrgentContactLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIAlphaImageButton delete;

  @NonNull
  public final TextView name;

  @NonNull
  public final QMUIRoundButton relationship;

  @NonNull
  public final TextView tel;

  private ItemUrgentContactLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIAlphaImageButton delete, @NonNull TextView name,
      @NonNull QMUIRoundButton relationship, @NonNull TextView tel) {
    this.rootView = rootView;
    this.delete = delete;
    this.name = name;
    this.relationship = relationship;
    this.tel = tel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUrgentContactLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUrgentContactLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the item's own root for bind; when attachToParent is true, the
    // parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.item_urgent_contact__layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUrgentContactLayoutBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // The lookups run delete, name, relationship, tel, and the first one that comes back null ends
    // the block; a missing tel view gives "Missing required view with ID: tel", while a missing
    // delete view stops the search before name is looked up.
    missingId: {
      missingId = "delete";
      QMUIAlphaImageButton delete = rootView.findViewById(R.id.delete);
      if (delete == null) {
        break missingId;
      }

      missingId = "name";
      TextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      missingId = "relationship";
      QMUIRoundButton relationship = rootView.findViewById(R.id.relationship);
      if (relationship == null) {
        break missingId;
      }

      missingId = "tel";
      TextView tel = rootView.findViewById(R.id.tel);
      if (tel == null) {
        break missingId;
      }

      // ClassCastException results here if the root is not a LinearLayout.
      return new ItemUrgentContactLayoutBinding((LinearLayout) rootView, delete, name,
          relationship, tel);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
