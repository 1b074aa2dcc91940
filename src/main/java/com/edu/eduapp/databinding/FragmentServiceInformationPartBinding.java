/*
 * Binds the fragment_service_information_part layout, a LinearLayout root with a TextView
 * flowTitle and a RecyclerView. bind checks flowTitle and then recyclerView, throwing a
 * NullPointerException with the first absent ID. Otherwise it returns a binding whose references
 * never change afterwards.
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

public final class FragmentServiceInformationPartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView flowTitle;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentServiceInformationPartBinding(@NonNull LinearLayout rootView,
      @NonNull TextView flowTitle, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.flowTitle = flowTitle;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceInformationPartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceInformationPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens through addView below, which
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_service_information_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceInformationPartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    String missingId;
    // missingId is reassigned before each lookup, so the break carries the name of the view that
    // just failed. For example, a missing recyclerView reports "recyclerView".
    missingId: {
      missingId = "flowTitle";
      TextView flowTitle = rootView.findViewById(R.id.flowTitle);
      if (flowTitle == null) {
        break missingId;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new FragmentServiceInformationPartBinding((LinearLayout) rootView, flowTitle,
          recyclerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
