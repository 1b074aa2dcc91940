/*
 * Binds the fragment_service_course_loading layout, which exposes only its LinearLayout root.
 * inflate builds the tree from the resource and passes its root to bind, which wraps it without
 * any child lookups.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;

public final class FragmentServiceCourseLoadingBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   private FragmentServiceCourseLoadingBinding(@NonNull LinearLayout rootView) {
     this.rootView = rootView;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static FragmentServiceCourseLoadingBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentServiceCourseLoadingBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // parent only supplies layout params. When attachToParent is true, parent must be non-null
     // for addView.
     View root = inflater.inflate(R.layout.fragment_service_course_loading, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static FragmentServiceCourseLoadingBinding bind(@NonNull View rootView) {
     // @NonNull is not enforced at runtime, so this explicit check makes a null root fail here
     // with the message "rootView" instead of producing a binding with no root.
     if (rootView == null) {
       throw new NullPointerException("rootView");
     }

     // The only other requirement is the root's class: a root that is not a LinearLayout makes
     // this cast throw ClassCastException.
     return new FragmentServiceCourseLoadingBinding((LinearLayout) rootView);
   }
}
