/*
 * Binds the activity_read_status layout's loading view, RecyclerView and KDTabLayout to final
 * fields. inflate builds the layout and passes its root to bind. bind resolves the three IDs in
 * order and throws on the first one that is missing. getRoot returns the LinearLayout root
 * unchanged.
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
import com.edu.eduapp.base.BaseLoadingView;
import com.edu.eduapp.widget.kdtablayout.KDTabLayout;

public final class ActivityReadStatusBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so any other root type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseLoadingView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final KDTabLayout tabLayout;

  private ActivityReadStatusBinding(@NonNull LinearLayout rootView,
      @NonNull BaseLoadingView loadingView, @NonNull RecyclerView recyclerView,
      @NonNull KDTabLayout tabLayout) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReadStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReadStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, so the parent only shapes layout parameters; addView below
    // attaches the root when asked.
    View root = inflater.inflate(R.layout.activity_read_status, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReadStatusBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by name.
    int id;
    String missingId;
    // A break from this labeled block skips the return and reaches the throw naming the missing
    // view.
    missingId: {
      id = R.id.loadingView;
      missingId = "loadingView";
      BaseLoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      missingId = "tabLayout";
      KDTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded.
      return new ActivityReadStatusBinding((LinearLayout) rootView, loadingView, recyclerView,
          tabLayout);
    }
    // For example, if recyclerView is absent, loadingView was already found, the message ends in
    // "recyclerView", and tabLayout is never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
