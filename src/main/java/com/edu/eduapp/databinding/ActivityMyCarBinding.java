/*
 * Binds the activity_my_car layout: a LinearLayout root containing a RecyclerView and an included
 * title bar. The title bar is not stored as a plain view. It is wrapped in its own
 * PublicTitleLayoutBinding, so callers reach its children through titleLayout's fields. inflate
 * builds the tree and delegates to bind, which resolves the list first and the title bar second.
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

public final class ActivityMyCarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * A nested holder, built by PublicTitleLayoutBinding.bind from the view found under
   * R.id.titleLayout.
   */
  @NonNull
  public final PublicTitleLayoutBinding titleLayout;

  private ActivityMyCarBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerview, @NonNull PublicTitleLayoutBinding titleLayout) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCarBinding bind(@NonNull View rootView) {
    // Field name of the first required view that is not found
    String missingId;
    missingId: {
      missingId = "recyclerview";
      RecyclerView recyclerview = rootView.findViewById(R.id.recyclerview);
      if (recyclerview == null) {
        break missingId;
      }

      missingId = "titleLayout";
      // Looked up as a plain View because only its presence is checked here. Typing its children
      // is left to the nested bind.
      View titleLayout = rootView.findViewById(R.id.titleLayout);
      if (titleLayout == null) {
        break missingId;
      }
      // Runs only once the view is known to exist. An exception thrown inside the nested bind is
      // not caught here and propagates to the caller.
      PublicTitleLayoutBinding binding_titleLayout = PublicTitleLayoutBinding.bind(titleLayout);

      return new ActivityMyCarBinding((LinearLayout) rootView, recyclerview, binding_titleLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
