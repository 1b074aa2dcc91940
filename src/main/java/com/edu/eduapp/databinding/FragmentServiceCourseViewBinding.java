/*
 * Binds the fragment_service_course_view layout, whose root is a RecyclerView, to one child field,
 * recyclerView. inflate builds the tree from the resource and passes its root to bind. bind looks
 * up the recyclerView ID, throws when it is absent, and otherwise calls the private constructor.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;

public final class FragmentServiceCourseViewBinding implements ViewBinding {
   @NonNull
   private final RecyclerView rootView;

   @NonNull
   public final RecyclerView recyclerView;

   private FragmentServiceCourseViewBinding(@NonNull RecyclerView rootView,
       @NonNull RecyclerView recyclerView) {
     this.rootView = rootView;
     this.recyclerView = recyclerView;
   }

   @Override
   @NonNull
   public RecyclerView getRoot() {
     return rootView;
   }

   @NonNull
   public static FragmentServiceCourseViewBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentServiceCourseViewBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // parent only supplies layout params. attachToParent true needs a non-null parent for the
     // addView below.
     View root = inflater.inflate(R.layout.fragment_service_course_view, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static FragmentServiceCourseViewBinding bind(@NonNull View rootView) {
     // findViewById checks rootView itself before its children. If the root carries this ID,
     // recyclerView and rootView end up as the same RecyclerView.
     RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
     if (recyclerView == null) {
       // With a single lookup, the name is passed directly instead of through a labeled block,
       // giving "Missing required view with ID: recyclerView".
       throw new NullPointerException("Missing required view with ID: ".concat("recyclerView"));
     }

     // The root must be a RecyclerView, or this cast throws ClassCastException.
     return new FragmentServiceCourseViewBinding((RecyclerView) rootView, recyclerView);
   }
}
