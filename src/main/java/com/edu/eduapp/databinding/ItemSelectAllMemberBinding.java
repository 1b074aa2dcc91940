/*
 * Wraps the item_select_all_member layout, whose LinearLayout root holds one required text view
 * exposed as everyoneTv. inflate produces the layout's top view and passes it to bind, which looks
 * up that child and builds the binding only when it is found. If it is absent, bind throws a
 * NullPointerException naming the field.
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

/**
 * A view binding for the item_select_all_member.xml layout file.
 */
public final class ItemSelectAllMemberBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The "everyone_tv" ID field.
   */
  @NonNull
  public final TextView everyoneTv;

  private ItemSelectAllMemberBinding(@NonNull LinearLayout rootView,
      @NonNull TextView everyoneTv) {
    this.rootView = rootView;
    this.everyoneTv = everyoneTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectAllMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectAllMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout root itself rather than the parent; when attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_select_all_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectAllMemberBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so a failed lookup reports the missing view.
    String missingId;
    missingId: {
      missingId = "everyoneTv";
      // There is only one lookup, so a failure always reports everyoneTv.
      TextView everyoneTv = rootView.findViewById(R.id.everyone_tv);
      if (everyoneTv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ItemSelectAllMemberBinding((LinearLayout) rootView, everyoneTv);
    }
    // Names the field, not the resource ID: an absent everyone_tv gives "Missing required view
    // with ID: everyoneTv".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
