/*
 * Binds the fragment_service_my_service layout, a LinearLayout root holding a CircleSelectView, a
 * BetterGesturesRecyclerView with ID myUseService, and a TextView serviceTitle. inflate produces
 * the tree and defers to bind, which looks up the three IDs in that order. The binding is built
 * only if all three are present. The first missing ID ends the search and is named in a
 * NullPointerException, so later IDs are never checked.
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
import com.edu.eduapp.base.custom.BetterGesturesRecyclerView;
import com.edu.eduapp.base.custom.CircleSelectView;

public final class FragmentServiceMyServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleSelectView circleSelectView;

  /**
   * The field takes its name from the layout ID myUseService, not from its type.
   */
  @NonNull
  public final BetterGesturesRecyclerView myUseService;

  @NonNull
  public final TextView serviceTitle;

  private FragmentServiceMyServiceBinding(@NonNull LinearLayout rootView,
      @NonNull CircleSelectView circleSelectView,
      @NonNull BetterGesturesRecyclerView myUseService, @NonNull TextView serviceTitle) {
    this.rootView = rootView;
    this.circleSelectView = circleSelectView;
    this.myUseService = myUseService;
    this.serviceTitle = serviceTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceMyServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceMyServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and attaching by hand means a null parent is legal only with
    // attachToParent false.
    View root = inflater.inflate(R.layout.fragment_service_my_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceMyServiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    String missingId;
    // For example, a tree lacking both myUseService and serviceTitle passes circleSelectView,
    // breaks at myUseService, and reports only that ID.
    missingId: {
      missingId = "circleSelectView";
      CircleSelectView circleSelectView = rootView.findViewById(R.id.circleSelectView);
      if (circleSelectView == null) {
        break missingId;
      }

      missingId = "myUseService";
      BetterGesturesRecyclerView myUseService = rootView.findViewById(R.id.myUseService);
      if (myUseService == null) {
        break missingId;
      }

      missingId = "serviceTitle";
      TextView serviceTitle = rootView.findViewById(R.id.serviceTitle);
      if (serviceTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentServiceMyServiceBinding((LinearLayout) rootView, circleSelectView,
          myUseService, serviceTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
