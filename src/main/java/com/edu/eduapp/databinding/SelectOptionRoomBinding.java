/*
 * Holds typed references to the views of the select_option_room layout: a LinearLayout root with
 * the cancel, select and title text views, an optionspicker container and a WheelView. Both
 * inflate overloads create the view tree and pass its root to bind. bind looks up each child by ID
 * and builds the instance. The fields are final, so one instance stays tied to one inflated tree.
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

import com.contrarywind.view.WheelView;
import com.edu.eduapp.R;

public final class SelectOptionRoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final WheelView options1;

  @NonNull
  public final LinearLayout optionspicker;

  @NonNull
  public final TextView select;

  @NonNull
  public final TextView title;

  private SelectOptionRoomBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull WheelView options1, @NonNull LinearLayout optionspicker, @NonNull TextView select,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.options1 = options1;
    this.optionspicker = optionspicker;
    this.select = select;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectOptionRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectOptionRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the inflater only uses parent to build layout params
    // and the explicit addView below does the attaching. If attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.select_option_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectOptionRoomBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is missing.
    String missingId;
    missingId: {
      missingId = "cancel";
      TextView cancel = rootView.findViewById(R.id.cancel);
      if (cancel == null) {
        break missingId;
      }

      missingId = "options1";
      WheelView options1 = rootView.findViewById(R.id.options1);
      if (options1 == null) {
        break missingId;
      }

      missingId = "optionspicker";
      LinearLayout optionspicker = rootView.findViewById(R.id.optionspicker);
      if (optionspicker == null) {
        break missingId;
      }

      missingId = "select";
      TextView select = rootView.findViewById(R.id.select);
      if (select == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view. The cast throws ClassCastException if the
      // root passed in is not a LinearLayout.
      return new SelectOptionRoomBinding((LinearLayout) rootView, cancel, options1, optionspicker,
          select, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
