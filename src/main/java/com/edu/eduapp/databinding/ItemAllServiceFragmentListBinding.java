/*
 * Binds the item_all_service_fragment_list layout to a title TextView and a RecyclerView under a
 * LinearLayout root. Either inflate overload inflates the layout and calls bind. bind resolves
 * flowTitle, then recyclerView, and constructs the binding only when both are found. The caller
 * then configures the RecyclerView and title through the public fields.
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

public final class ItemAllServiceFragmentListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView flowTitle;

  @NonNull
  public final RecyclerView recyclerView;

  private ItemAllServiceFragmentListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView flowTitle, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.flowTitle = flowTitle;
    this.recyclerView = recyclerView;
  }

  /**
   * Narrows getRoot's return type to LinearLayout, matching the cast in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllServiceFragmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllServiceFragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the item's own root because attachToRoot is false; the parent, when
    // given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.item_all_service_fragment_list, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllServiceFragmentListBinding bind(@NonNull View rootView) {
    // Looks up each child view in order and reports the first one that is missing.
    int id;
    String missingId;
    // The labeled block lets a missing view break straight to the throw, skipping construction.
    missingId: {
      id = R.id.flowTitle;
      TextView flowTitle = rootView.findViewById(id);
      if (flowTitle == null) {
        missingId = "flowTitle";
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        missingId = "recyclerView";
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ItemAllServiceFragmentListBinding((LinearLayout) rootView, flowTitle, recyclerView);
    }
    // A layout without flowTitle yields "Missing required view with ID: flowTitle", and
    // recyclerView is never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
