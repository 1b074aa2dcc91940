/*
 * Binds the item_all_service_my_list layout to a RecyclerView and a title TextView under a
 * LinearLayout root. Both inflate overloads pass the new root to bind. bind resolves recyclerview,
 * then titleName, and constructs the binding only if both are present. The fields are then set
 * once and stay final.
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

public final class ItemAllServiceMyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView titleName;

  private ItemAllServiceMyListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerview, @NonNull TextView titleName) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.titleName = titleName;
  }

  /**
   * Returns the root as a LinearLayout, matching the cast performed in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllServiceMyListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllServiceMyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the item root; a supplied parent only shapes
    // its layout parameters.
    View root = inflater.inflate(R.layout.item_all_service_my_list, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllServiceMyListBinding bind(@NonNull View rootView) {
    // Looks up each child view in order and reports the first one that is missing.
    int id;
    String missingId;
    // A missing child breaks out of this block to the throw, bypassing construction entirely.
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

      // Any root type other than LinearLayout throws ClassCastException at this cast.
      return new ItemAllServiceMyListBinding((LinearLayout) rootView, recyclerview, titleName);
    }
    // A layout lacking recyclerview reports "Missing required view with ID: recyclerview" and
    // never checks titleName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
