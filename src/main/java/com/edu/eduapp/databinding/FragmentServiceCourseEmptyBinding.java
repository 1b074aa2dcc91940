/*
 * Binds the fragment_service_course_empty layout to its LinearLayout root and the two children msg
 * and newCourse. inflate builds the tree from the resource and passes its root to bind, which
 * looks up both children by ID and throws if either is absent. bind tests only IDs and the root
 * type, so any tree with a LinearLayout root holding views under these IDs is accepted.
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

public final class FragmentServiceCourseEmptyBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final TextView msg;

   @NonNull
   public final LinearLayout newCourse;

   private FragmentServiceCourseEmptyBinding(@NonNull LinearLayout rootView, @NonNull TextView msg,
       @NonNull LinearLayout newCourse) {
     this.rootView = rootView;
     this.msg = msg;
     this.newCourse = newCourse;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static FragmentServiceCourseEmptyBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentServiceCourseEmptyBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // parent only supplies layout params. When attachToParent is true, parent must be non-null,
     // since addView is called on it.
     View root = inflater.inflate(R.layout.fragment_service_course_empty, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static FragmentServiceCourseEmptyBinding bind(@NonNull View rootView) {
     // Each lookup records the field name reported if that view is missing.
     String missingId;
     // Lookups run msg first, then newCourse, so when both are absent the reported name is msg.
     missingId: {
       missingId = "msg";
       TextView msg = rootView.findViewById(R.id.msg);
       if (msg == null) {
         break missingId;
       }

       missingId = "newCourse";
       LinearLayout newCourse = rootView.findViewById(R.id.newCourse);
       if (newCourse == null) {
         break missingId;
       }

       // The root must be a LinearLayout, or this cast throws ClassCastException.
       return new FragmentServiceCourseEmptyBinding((LinearLayout) rootView, msg, newCourse);
     }
     // Reached only by a break, e.g. "Missing required view with ID: newCourse".
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
