/*
 * Binds the fragment_service_course layout, whose root is a LinearLayout, to four typed fields.
 * inflate builds the tree from the layout resource and passes its root to bind. bind finds
 * courseTabLayout, courseViewPager, flowTitle and lookMoreInfo by ID in that order. It throws on
 * the first one missing and otherwise calls the private constructor, so a binding always holds all
 * four views.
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
import androidx.viewpager.widget.ViewPager;

import com.edu.eduapp.R;
import com.edu.eduapp.widget.kdtablayout.MyKDTabLayout;

public final class FragmentServiceCourseBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final MyKDTabLayout courseTabLayout;

   @NonNull
   public final ViewPager courseViewPager;

   @NonNull
   public final TextView flowTitle;

   @NonNull
   public final TextView lookMoreInfo;

   private FragmentServiceCourseBinding(@NonNull LinearLayout rootView,
       @NonNull MyKDTabLayout courseTabLayout, @NonNull ViewPager courseViewPager,
       @NonNull TextView flowTitle, @NonNull TextView lookMoreInfo) {
     this.rootView = rootView;
     this.courseTabLayout = courseTabLayout;
     this.courseViewPager = courseViewPager;
     this.flowTitle = flowTitle;
     this.lookMoreInfo = lookMoreInfo;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static FragmentServiceCourseBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentServiceCourseBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // parent only supplies layout params. Attaching is done below, and only when attachToParent
     // is true, which then requires a non-null parent.
     View root = inflater.inflate(R.layout.fragment_service_course, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static FragmentServiceCourseBinding bind(@NonNull View rootView) {
     // Each lookup records the field name reported if that view is missing.
     String missingId;
     // The labeled block routes any failed lookup to the throw below. If courseViewPager and
     // flowTitle are both absent, courseViewPager is named because it is checked first.
     missingId: {
       missingId = "courseTabLayout";
       // A view with this ID that is not a MyKDTabLayout throws ClassCastException at this
       // assignment rather than reaching the null check.
       MyKDTabLayout courseTabLayout = rootView.findViewById(R.id.courseTabLayout);
       if (courseTabLayout == null) {
         break missingId;
       }

       missingId = "courseViewPager";
       ViewPager courseViewPager = rootView.findViewById(R.id.courseViewPager);
       if (courseViewPager == null) {
         break missingId;
       }

       missingId = "flowTitle";
       TextView flowTitle = rootView.findViewById(R.id.flowTitle);
       if (flowTitle == null) {
         break missingId;
       }

       missingId = "lookMoreInfo";
       TextView lookMoreInfo = rootView.findViewById(R.id.lookMoreInfo);
       if (lookMoreInfo == null) {
         break missingId;
       }

       // Reached only when all four lookups succeed. The root must be a LinearLayout, or this cast
       // throws ClassCastException.
       return new FragmentServiceCourseBinding((LinearLayout) rootView, courseTabLayout,
           courseViewPager, flowTitle, lookMoreInfo);
     }
     // Reached only through a break, e.g. "Missing required view with ID: lookMoreInfo".
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
