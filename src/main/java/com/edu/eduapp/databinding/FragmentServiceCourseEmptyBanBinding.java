/*
 * Binds the fragment_service_course_empty_ban layout to its LinearLayout root and two children,
 * msg and newCourse. inflate builds the tree from the resource and passes its root to bind, which
 * looks both children up by ID before calling the private constructor. bind checks only IDs and
 * the root's class, so it accepts any tree with a LinearLayout root and views under the msg and
 * newCourse IDs.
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

public final class FragmentServiceCourseEmptyBanBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final TextView msg;

   @NonNull
   public final LinearLayout newCourse;

   private FragmentServiceCourseEmptyBanBinding(@NonNull LinearLayout rootView,
       @NonNull TextView msg, @NonNull LinearLayout newCourse) {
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
   public static FragmentServiceCourseEmptyBanBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentServiceCourseEmptyBanBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // parent is used only for the root's layout params. attachToParent true needs a non-null
     // parent for the addView below.
     View root = inflater.inflate(R.layout.fragment_service_course_empty_ban, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static FragmentServiceCourseEmptyBanBinding bind(@NonNull View rootView) {
     // Each lookup records the field name reported if that view is missing.
     String missingId;
     // msg is checked before newCourse, so if both are absent the message names msg.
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
       return new FragmentServiceCourseEmptyBanBinding((LinearLayout) rootView, msg, newCourse);
     }
     // Reached only via a break, e.g. "Missing required view with ID: newCourse".
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
