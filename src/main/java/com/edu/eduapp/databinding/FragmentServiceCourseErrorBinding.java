/*
 * Binds the fragment_service_course_error layout to its LinearLayout root and two children, msg
 * and newCourse. inflate builds the tree from the resource and passes its root to bind, which
 * finds both children by ID before calling the private constructor. Only IDs and the root's class
 * are checked, so bind accepts any tree that has a LinearLayout root and views under these IDs.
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

public final class FragmentServiceCourseErrorBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final TextView msg;

   @NonNull
   public final LinearLayout newCourse;

   private FragmentServiceCourseErrorBinding(@NonNull LinearLayout rootView, @NonNull TextView msg,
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
   public static FragmentServiceCourseErrorBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentServiceCourseErrorBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // parent only supplies layout params. attachToParent true requires a non-null parent for the
     // addView below.
     View root = inflater.inflate(R.layout.fragment_service_course_error, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static FragmentServiceCourseErrorBinding bind(@NonNull View rootView) {
     // Each lookup records the field name reported if that view is missing.
     String missingId;
     // msg is checked first, so it is the name reported when both views are missing.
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

       // The root must be a LinearLayout; otherwise this cast throws ClassCastException.
       return new FragmentServiceCourseErrorBinding((LinearLayout) rootView, msg, newCourse);
     }
     // Reached only through a break, e.g. "Missing required view with ID: msg".
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
