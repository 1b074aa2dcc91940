/*
 * Binds the organization entry layout, a LinearLayout holding a text view, an image view and a
 * nested LinearLayout, into one object with those three as final fields. inflate creates the tree
 * and hands it to bind, which checks each view in turn and throws on the first one absent.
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

public final class ItemOrganizationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind casts the R.id.ivName view to TextView, so any view under that ID that is not a TextView
   * fails with ClassCastException.
   */
  @NonNull
  public final TextView ivName;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final LinearLayout newFriends;

  private ItemOrganizationItemBinding(@NonNull LinearLayout rootView, @NonNull TextView ivName,
      @NonNull ImageView ivPicture, @NonNull LinearLayout newFriends) {
    this.rootView = rootView;
    this.ivName = ivName;
    this.ivPicture = ivPicture;
    this.newFriends = newFriends;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrganizationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment; the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrganizationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_organization_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrganizationItemBinding bind(@NonNull View rootView) {
    // The name of each view is recorded before its lookup so the first missing one is reported.
    String missingId;
    missingId: {
      missingId = "ivName";
      TextView ivName = (TextView) rootView.findViewById(R.id.ivName);
      if (ivName == null) {
        break missingId;
      }

      missingId = "ivPicture";
      ImageView ivPicture = (ImageView) rootView.findViewById(R.id.ivPicture);
      if (ivPicture == null) {
        break missingId;
      }

      missingId = "newFriends";
      // Looked up anywhere below the root, so the nested layout need not be a direct child.
      LinearLayout newFriends = (LinearLayout) rootView.findViewById(R.id.newFriends);
      if (newFriends == null) {
        break missingId;
      }

      return new ItemOrganizationItemBinding((LinearLayout) rootView, ivName, ivPicture,
          newFriends);
    }
    // Reached only via break; e.g. a missing R.id.ivPicture produces 'Missing required view with
    // ID: ivPicture'.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
