/*
 * Holds typed references to the views of one list-item layout: its root LinearLayout, two inner
 * LinearLayouts and a RecyclerView. Both inflate overloads build the view tree and pass it to
 * bind, which looks up each child by ID and returns a filled binding, or throws naming the first
 * view it could not find.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;

public final class ItemAlumniMainListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final RecyclerView recyclerview;

  private ItemAlumniMainListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout commentLayout, @NonNull LinearLayout itemLayout,
      @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.commentLayout = commentLayout;
    this.itemLayout = itemLayout;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlumniMainListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlumniMainListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the call returns its own root, which bind needs; parent
    // only lends layout params, and with attachToParent true it must be non-null because the root
    // is then added to it.
    View root = inflater.inflate(R.layout.item_alumni_main_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlumniMainListBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is set before each lookup, so breaking out of the block leaves the name of the
    // view that came back null; if itemLayout is absent, the message ends with itemLayout.
    missingId: {
      missingId = "commentLayout";
      LinearLayout commentLayout = (LinearLayout) rootView.findViewById(R.id.commentLayout);
      if (commentLayout == null) {
        break missingId;
      }

      missingId = "itemLayout";
      LinearLayout itemLayout = (LinearLayout) rootView.findViewById(R.id.itemLayout);
      if (itemLayout == null) {
        break missingId;
      }

      missingId = "recyclerview";
      RecyclerView recyclerview = (RecyclerView) rootView.findViewById(R.id.recyclerview);
      if (recyclerview == null) {
        break missingId;
      }

      return new ItemAlumniMainListBinding((LinearLayout) rootView, commentLayout, itemLayout,
          recyclerview);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
