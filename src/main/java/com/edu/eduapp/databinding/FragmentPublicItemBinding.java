/*
 * Binds the fragment_public_item layout, whose root is a SmartRefreshLayout, to typed fields.
 * inflate builds the tree from the resource and passes its root to bind. bind finds recyclerView,
 * sidebarLayout and smartRefresh by ID before calling the private constructor, so a binding exists
 * only when all three views were found.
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
import com.edu.eduapp.widget.sidebar.SideBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentPublicItemBinding implements ViewBinding {
   @NonNull
   private final SmartRefreshLayout rootView;

   @NonNull
   public final RecyclerView recyclerView;

   @NonNull
   public final SideBarLayout sidebarLayout;

   @NonNull
   public final SmartRefreshLayout smartRefresh;

   private FragmentPublicItemBinding(@NonNull SmartRefreshLayout rootView,
       @NonNull RecyclerView recyclerView, @NonNull SideBarLayout sidebarLayout,
       @NonNull SmartRefreshLayout smartRefresh) {
     this.rootView = rootView;
     this.recyclerView = recyclerView;
     this.sidebarLayout = sidebarLayout;
     this.smartRefresh = smartRefresh;
   }

   @Override
   @NonNull
   public SmartRefreshLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static FragmentPublicItemBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentPublicItemBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // parent only supplies layout params here. The root is attached separately, and only when
     // attachToParent is true, which then needs a non-null parent.
     View root = inflater.inflate(R.layout.fragment_public_item, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static FragmentPublicItemBinding bind(@NonNull View rootView) {
     // Each lookup records the field name reported if that view is missing.
     String missingId;
     // Lookups run in field order, so when both recyclerView and sidebarLayout are absent the
     // message names recyclerView.
     missingId: {
       missingId = "recyclerView";
       RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
       if (recyclerView == null) {
         break missingId;
       }

       missingId = "sidebarLayout";
       SideBarLayout sidebarLayout = rootView.findViewById(R.id.sidebarLayout);
       if (sidebarLayout == null) {
         break missingId;
       }

       missingId = "smartRefresh";
       // findViewById also checks rootView itself. If the root carries the smartRefresh ID, this
       // field and rootView refer to the same SmartRefreshLayout.
       SmartRefreshLayout smartRefresh = rootView.findViewById(R.id.smartRefresh);
       if (smartRefresh == null) {
         break missingId;
       }

       // The root must be a SmartRefreshLayout; any other root type makes this cast throw
       // ClassCastException.
       return new FragmentPublicItemBinding((SmartRefreshLayout) rootView, recyclerView,
           sidebarLayout, smartRefresh);
     }
     // Reached only via a break, e.g. "Missing required view with ID: sidebarLayout" when that
     // view is the first one missing.
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
