/*
 * Binds the alumni_circle_main_layout tree to typed fields: a title, an app bar, three QMUI image
 * buttons, a MoveRootView, message indicators, a KDTabLayout with its container and frame, and a
 * ViewPager. inflate creates the tree from the layout resource and hands the root to bind. bind
 * resolves the fourteen children by ID in a fixed order and builds the holder only when all are
 * found. A holder therefore never carries a null child reference, and getRoot returns the same
 * LinearLayout that bind received.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.edu.eduapp.R;
import com.edu.eduapp.app_widget.MoveRootView;
import com.edu.eduapp.widget.kdtablayout.KDTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

/**
 * Each public field is final and set once in the private constructor, so the references stay fixed
 * for the life of the holder. Instances come only from bind, either directly or through inflate.
 */
public final class AlumniCircleMainLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout alumniLayout;

    @NonNull
    public final TextView alumniTitle;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final QMUIAlphaImageButton moreTitle;

    @NonNull
    public final MoveRootView moveRootView;

    @NonNull
    public final QMUIAlphaImageButton newMessage;

    @NonNull
    public final TextView newMessageNum;

    @NonNull
    public final TextView newMessageNumTab;

    @NonNull
    public final ImageView newMessageTab;

    @NonNull
    public final QMUIAlphaImageButton searchInfo;

    @NonNull
    public final FrameLayout tabFrameLayout;

    @NonNull
    public final KDTabLayout tabLayout;

    @NonNull
    public final LinearLayout tabLayoutGroup;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Private so that construction goes through bind, where every argument has already been
     * checked for null.
     */
    private AlumniCircleMainLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout alumniLayout, @NonNull TextView alumniTitle,
            @NonNull AppBarLayout appBarLayout, @NonNull QMUIAlphaImageButton moreTitle,
            @NonNull MoveRootView moveRootView, @NonNull QMUIAlphaImageButton newMessage,
            @NonNull TextView newMessageNum, @NonNull TextView newMessageNumTab,
            @NonNull ImageView newMessageTab, @NonNull QMUIAlphaImageButton searchInfo,
            @NonNull FrameLayout tabFrameLayout, @NonNull KDTabLayout tabLayout,
            @NonNull LinearLayout tabLayoutGroup, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.alumniLayout = alumniLayout;
        this.alumniTitle = alumniTitle;
        this.appBarLayout = appBarLayout;
        this.moreTitle = moreTitle;
        this.moveRootView = moveRootView;
        this.newMessage = newMessage;
        this.newMessageNum = newMessageNum;
        this.newMessageNumTab = newMessageNumTab;
        this.newMessageTab = newMessageTab;
        this.searchInfo = searchInfo;
        this.tabFrameLayout = tabFrameLayout;
        this.tabLayout = tabLayout;
        this.tabLayoutGroup = tabLayoutGroup;
        this.viewPager = viewPager;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlumniCircleMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating without a parent: the root gets no parent-derived layout
        // parameters and is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlumniCircleMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false so that the inflater returns the layout's own root
        // rather than the parent. Attaching, when asked, happens by hand next.
        View root = inflater.inflate(R.layout.alumni_circle_main_layout, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlumniCircleMainLayoutBinding bind(@NonNull View rootView) {
        // Holds the name of the view being looked up so a missing one can be reported.
        String missingId;
        // Lookups run in declaration order and stop at the first absent view. The break skips
        // every later lookup and the constructor, landing on the throw with missingId naming that
        // view. For example, if alumniLayout, alumniTitle and appBarLayout resolve but moreTitle
        // does not, the exception reads "Missing required view with ID: moreTitle", and
        // moveRootView through viewPager are never searched.
        missingId:
        {
            missingId = "alumniLayout";
            // findViewById searches the root and all its descendants, so these views may sit at
            // any depth in the tree.
            LinearLayout alumniLayout = rootView.findViewById(R.id.alumniLayout);
            if (alumniLayout == null) {
                break missingId;
            }

            missingId = "alumniTitle";
            TextView alumniTitle = rootView.findViewById(R.id.alumniTitle);
            if (alumniTitle == null) {
                break missingId;
            }

            missingId = "appBarLayout";
            AppBarLayout appBarLayout = rootView.findViewById(R.id.appBarLayout);
            if (appBarLayout == null) {
                break missingId;
            }

            missingId = "moreTitle";
            QMUIAlphaImageButton moreTitle = rootView.findViewById(R.id.moreTitle);
            if (moreTitle == null) {
                break missingId;
            }

            missingId = "moveRootView";
            MoveRootView moveRootView = rootView.findViewById(R.id.moveRootView);
            if (moveRootView == null) {
                break missingId;
            }

            missingId = "newMessage";
            QMUIAlphaImageButton newMessage = rootView.findViewById(R.id.newMessage);
            if (newMessage == null) {
                break missingId;
            }

            missingId = "newMessageNum";
            TextView newMessageNum = rootView.findViewById(R.id.newMessageNum);
            if (newMessageNum == null) {
                break missingId;
            }

            missingId = "newMessageNumTab";
            TextView newMessageNumTab = rootView.findViewById(R.id.newMessageNumTab);
            if (newMessageNumTab == null) {
                break missingId;
            }

            missingId = "newMessageTab";
            ImageView newMessageTab = rootView.findViewById(R.id.newMessageTab);
            if (newMessageTab == null) {
                break missingId;
            }

            missingId = "searchInfo";
            QMUIAlphaImageButton searchInfo = rootView.findViewById(R.id.searchInfo);
            if (searchInfo == null) {
                break missingId;
            }

            missingId = "tabFrameLayout";
            FrameLayout tabFrameLayout = rootView.findViewById(R.id.tabFrameLayout);
            if (tabFrameLayout == null) {
                break missingId;
            }

            missingId = "tabLayout";
            KDTabLayout tabLayout = rootView.findViewById(R.id.tabLayout);
            if (tabLayout == null) {
                break missingId;
            }

            missingId = "tabLayoutGroup";
            LinearLayout tabLayoutGroup = rootView.findViewById(R.id.tabLayoutGroup);
            if (tabLayoutGroup == null) {
                break missingId;
            }

            missingId = "viewPager";
            ViewPager viewPager = rootView.findViewById(R.id.viewPager);
            if (viewPager == null) {
                break missingId;
            }

            // The root is cast to LinearLayout here, so a root of any other type throws
            // ClassCastException even when all children were found.
            return new AlumniCircleMainLayoutBinding((LinearLayout) rootView, alumniLayout,
                    alumniTitle, appBarLayout, moreTitle, moveRootView, newMessage, newMessageNum,
                    newMessageNumTab, newMessageTab, searchInfo, tabFrameLayout, tabLayout,
                    tabLayoutGroup, viewPager);
        }
        // Reached only through a break, and the message carries the name assigned to missingId
        // just before the failed lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
