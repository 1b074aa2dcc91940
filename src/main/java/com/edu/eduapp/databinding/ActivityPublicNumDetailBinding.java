/*
 * Binds the activity_public_num_detail layout, exposing a RecyclerView and a SideBarLayout under a
 * LinearLayout root. inflate creates the root and passes it to bind. bind finds both children by
 * id and throws a NullPointerException naming the first one missing, or otherwise returns the
 * binding.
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
import com.edu.eduapp.widget.sidebar.SideBarLayout;

public final class ActivityPublicNumDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SideBarLayout sidebarLayout;

  private ActivityPublicNumDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SideBarLayout sidebarLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.sidebarLayout = sidebarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublicNumDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublicNumDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the inflated root for bind. A true attachToParent calls
    // addView next and so needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_public_num_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublicNumDetailBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the field name of the view that was not found.
    int id;
    String missingId;
    // If recyclerView is found but sidebarLayout is not, missingId stays "sidebarLayout", and the
    // message reads "Missing required view with ID: sidebarLayout".
    missingId: {
      id = R.id.recyclerView;
      missingId = "recyclerView";
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sidebarLayout;
      missingId = "sidebarLayout";
      SideBarLayout sidebarLayout = (SideBarLayout) rootView.findViewById(id);
      if (sidebarLayout == null) {
        break missingId;
      }

      // Both children were checked non-null above. The root cast requires a LinearLayout at the
      // top of the layout.
      return new ActivityPublicNumDetailBinding((LinearLayout) rootView, recyclerView,
          sidebarLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
