/*
 * Exposes the views of the chat_location_list_item layout: a LinearLayout root holding a nested
 * LinearLayout, two text views and an ImageView. inflate always ends in bind. bind checks four
 * children in order and throws naming the first absent one, so a constructed instance never has a
 * null field.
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

public final class ChatLocationListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by the item ID inside the root. findViewById also checks the root itself, so this is the
   * root when the root carries that ID.
   */
  @NonNull
  public final LinearLayout item;

  @NonNull
  public final TextView locationDetails;

  @NonNull
  public final TextView locationName;

  @NonNull
  public final ImageView select;

  private ChatLocationListItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout item,
      @NonNull TextView locationDetails, @NonNull TextView locationName,
      @NonNull ImageView select) {
    this.rootView = rootView;
    this.item = item;
    this.locationDetails = locationDetails;
    this.locationName = locationName;
    this.select = select;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatLocationListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatLocationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. Attaching is done with addView only when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_location_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatLocationListItemBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.item;
      missingId = "item";
      LinearLayout item = rootView.findViewById(id);
      if (item == null) {
        break missingId;
      }

      id = R.id.locationDetails;
      missingId = "locationDetails";
      TextView locationDetails = rootView.findViewById(id);
      if (locationDetails == null) {
        break missingId;
      }

      id = R.id.locationName;
      missingId = "locationName";
      TextView locationName = rootView.findViewById(id);
      if (locationName == null) {
        break missingId;
      }

      id = R.id.select;
      missingId = "select";
      ImageView select = rootView.findViewById(id);
      if (select == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ChatLocationListItemBinding((LinearLayout) rootView, item, locationDetails,
          locationName, select);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
