/*
 * Binds the fragment_service_content_main layout, whose root is a FrameLayout, to fifteen typed
 * view fields. The inflate overloads build the tree from the layout resource and pass its root to
 * bind. bind looks up each child by ID in a fixed order and stops at the first missing one with a
 * NullPointerException naming it. Only when all fifteen are present does it call the private
 * constructor. The fields are final, so the binding always refers to the views of the one tree it
 * was created for.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.edu.eduapp.base.custom.BitmapImageView;
import com.edu.eduapp.widget.smart.MyServiceFooterView;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.robinhood.ticker.TickerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentServiceContentMainBinding implements ViewBinding {
   /**
    * Root of the bound tree, exposed only through getRoot.
    */
   @NonNull
   private final FrameLayout rootView;

   @NonNull
   public final QMUIAlphaImageButton QRCode;

   @NonNull
   public final TickerView SystemDay;

   @NonNull
   public final TextView SystemDayText;

   @NonNull
   public final TickerView SystemMonth;

   @NonNull
   public final TextView SystemMonthText;

   @NonNull
   public final TextView SystemWeek;

   @NonNull
   public final BitmapImageView bannerBG;

   @NonNull
   public final MyServiceFooterView myFooter;

   @NonNull
   public final RecyclerView recyclerView;

   @NonNull
   public final QMUIAlphaImageButton search;

   @NonNull
   public final LinearLayout serviceLayout;

   @NonNull
   public final TextView serviceTitle;

   @NonNull
   public final TickerView serviceWeek;

   @NonNull
   public final SmartRefreshLayout smartRefresh;

   @NonNull
   public final LinearLayout titleService;

   /**
    * Private, so every instance comes from bind with views already checked for null.
    */
   private FragmentServiceContentMainBinding(@NonNull FrameLayout rootView,
       @NonNull QMUIAlphaImageButton QRCode, @NonNull TickerView SystemDay,
       @NonNull TextView SystemDayText, @NonNull TickerView SystemMonth,
       @NonNull TextView SystemMonthText, @NonNull TextView SystemWeek,
       @NonNull BitmapImageView bannerBG, @NonNull MyServiceFooterView myFooter,
       @NonNull RecyclerView recyclerView, @NonNull QMUIAlphaImageButton search,
       @NonNull LinearLayout serviceLayout, @NonNull TextView serviceTitle,
       @NonNull TickerView serviceWeek, @NonNull SmartRefreshLayout smartRefresh,
       @NonNull LinearLayout titleService) {
     this.rootView = rootView;
     this.QRCode = QRCode;
     this.SystemDay = SystemDay;
     this.SystemDayText = SystemDayText;
     this.SystemMonth = SystemMonth;
     this.SystemMonthText = SystemMonthText;
     this.SystemWeek = SystemWeek;
     this.bannerBG = bannerBG;
     this.myFooter = myFooter;
     this.recyclerView = recyclerView;
     this.search = search;
     this.serviceLayout = serviceLayout;
     this.serviceTitle = serviceTitle;
     this.serviceWeek = serviceWeek;
     this.smartRefresh = smartRefresh;
     this.titleService = titleService;
   }

   @Override
   @NonNull
   public FrameLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static FragmentServiceContentMainBinding inflate(@NonNull LayoutInflater inflater) {
     // Without a parent, the root receives no layout params from a container and stays unattached
     // until the caller adds it somewhere.
     return inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentServiceContentMainBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // parent is passed only for building the root's layout params. attachToParent is handled
     // separately below, so the value returned is the layout root rather than the parent.
     View root = inflater.inflate(R.layout.fragment_service_content_main, parent, false);
     // attachToParent set to true requires a non-null parent, because addView is called on it.
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static FragmentServiceContentMainBinding bind(@NonNull View rootView) {
     // Each lookup records the field name reported if that view is missing.
     String missingId;
     // Each failed check breaks out of this block to the throw, skipping the constructor call. The
     // order of lookups decides which name is reported: if both SystemWeek and search are absent,
     // SystemWeek is named because it is checked first.
     missingId: {
       missingId = "QRCode";
       // The reported string is the field name, which in this layout also matches the resource ID
       // name, e.g. "QRCode".
       QMUIAlphaImageButton QRCode = rootView.findViewById(R.id.QRCode);
       if (QRCode == null) {
         break missingId;
       }

       missingId = "SystemDay";
       // Assigning the findViewById result to TickerView inserts a cast, so a view of a different
       // class under this ID throws ClassCastException instead of being reported as missing.
       TickerView SystemDay = rootView.findViewById(R.id.SystemDay);
       if (SystemDay == null) {
         break missingId;
       }

       missingId = "SystemDayText";
       TextView SystemDayText = rootView.findViewById(R.id.SystemDayText);
       if (SystemDayText == null) {
         break missingId;
       }

       missingId = "SystemMonth";
       TickerView SystemMonth = rootView.findViewById(R.id.SystemMonth);
       if (SystemMonth == null) {
         break missingId;
       }

       missingId = "SystemMonthText";
       TextView SystemMonthText = rootView.findViewById(R.id.SystemMonthText);
       if (SystemMonthText == null) {
         break missingId;
       }

       missingId = "SystemWeek";
       TextView SystemWeek = rootView.findViewById(R.id.SystemWeek);
       if (SystemWeek == null) {
         break missingId;
       }

       missingId = "bannerBG";
       BitmapImageView bannerBG = rootView.findViewById(R.id.bannerBG);
       if (bannerBG == null) {
         break missingId;
       }

       missingId = "myFooter";
       MyServiceFooterView myFooter = rootView.findViewById(R.id.myFooter);
       if (myFooter == null) {
         break missingId;
       }

       missingId = "recyclerView";
       // The search covers only rootView and its descendants, so the same recyclerView ID used in
       // other layouts does not interfere with this lookup.
       RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
       if (recyclerView == null) {
         break missingId;
       }

       missingId = "search";
       QMUIAlphaImageButton search = rootView.findViewById(R.id.search);
       if (search == null) {
         break missingId;
       }

       missingId = "serviceLayout";
       LinearLayout serviceLayout = rootView.findViewById(R.id.serviceLayout);
       if (serviceLayout == null) {
         break missingId;
       }

       missingId = "serviceTitle";
       TextView serviceTitle = rootView.findViewById(R.id.serviceTitle);
       if (serviceTitle == null) {
         break missingId;
       }

       missingId = "serviceWeek";
       TickerView serviceWeek = rootView.findViewById(R.id.serviceWeek);
       if (serviceWeek == null) {
         break missingId;
       }

       missingId = "smartRefresh";
       // findViewById checks rootView itself as well as its children, so the match may be any view
       // in the tree carrying this ID.
       SmartRefreshLayout smartRefresh = rootView.findViewById(R.id.smartRefresh);
       if (smartRefresh == null) {
         break missingId;
       }

       missingId = "titleService";
       LinearLayout titleService = rootView.findViewById(R.id.titleService);
       if (titleService == null) {
         break missingId;
       }

       // Reached only when all fifteen lookups returned views. rootView must be a FrameLayout, or
       // this cast throws ClassCastException.
       return new FragmentServiceContentMainBinding((FrameLayout) rootView, QRCode, SystemDay,
           SystemDayText, SystemMonth, SystemMonthText, SystemWeek, bannerBG, myFooter, recyclerView,
           search, serviceLayout, serviceTitle, serviceWeek, smartRefresh, titleService);
     }
     // Reached only by a break, with missingId holding the first missing field name, e.g. "Missing
     // required view with ID: titleService".
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
