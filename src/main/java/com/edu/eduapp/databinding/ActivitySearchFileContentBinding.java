/*
 * Binds the activity_search_file_content layout, whose only required child is a RecyclerView with
 * ID s_dest_content_rcy under a LinearLayout root. Both inflate overloads funnel into bind, and
 * bind returns a binding only once that child is found.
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

public final class ActivitySearchFileContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView sDestContentRcy;

  private ActivitySearchFileContentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView sDestContentRcy) {
    this.rootView = rootView;
    this.sDestContentRcy = sDestContentRcy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchFileContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchFileContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater apply the parent's layout params to the root
    // without attaching it.
    View root = inflater.inflate(R.layout.activity_search_file_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchFileContentBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    String id;
    missingId: {
      // The view is looked up by s_dest_content_rcy, but a miss is reported as sDestContentRcy,
      // the camel-case field name. When the error appears, search the layout for the snake-case
      // ID.
      RecyclerView sDestContentRcy = rootView.findViewById(R.id.s_dest_content_rcy);
      if (sDestContentRcy == null) {
        id = "sDestContentRcy";
        break missingId;
      }

      return new ActivitySearchFileContentBinding((LinearLayout) rootView, sDestContentRcy);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
