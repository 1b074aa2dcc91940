/*
 * Binds the alumni_circle_main_my_layout tree to typed fields, including a header image and frame,
 * a back image, title text, three QMUI image buttons, a MoveRootView, a message count, a
 * KDTabLayout with its container, and a ViewPager. inflate produces the tree and passes its root
 * to bind. bind resolves thirteen children by ID in a fixed order and only constructs the holder
 * when every one is found. As a result the holder's public references are never null, and getRoot
 * returns the LinearLayout handed to bind.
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
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

/**
 * Instances come only from bind, via the private constructor, and every field is final and
 * assigned once there.
 */
public final class AlumniCircleMainMyLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout alumniLayout;

    @NonNull
    public final ImageView header;

    @NonNull
    public final FrameLayout headerView;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final QMUIAlphaImageButton moreTitle;

    @NonNull
    public final MoveRootView moveRootView;

    @NonNull
    public final QMUIAlphaImageButton newMessage;

    @NonNull
    public final TextView newMessageNum;

    @NonNull
    public final QMUIAlphaImageButton searchInfo;

    @NonNull
    public final KDTabLayout tabLayout;

    @NonNull
    public final LinearLayout tabLayoutGroup;

    @NonNull
    public final TextView title;

    @NonNull
    public final ViewPager viewPager;

    private AlumniCircleMainMyLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout alumniLayout, @NonNull ImageView header,
            @NonNull FrameLayout headerView, @NonNull ImageView imgBack,
            @NonNull QMUIAlphaImageButton moreTitle, @NonNull MoveRootView moveRootView,
            @NonNull QMUIAlphaImageButton newMessage, @NonNull TextView newMessageNum,
            @NonNull QMUIAlphaImageButton searchInfo, @NonNull KDTabLayout tabLayout,
            @NonNull LinearLayout tabLayoutGroup, @NonNull TextView title,
            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.alumniLayout = alumniLayout;
        this.header = header;
        this.headerView = headerView;
        this.imgBack = imgBack;
        this.moreTitle = moreTitle;
        this.moveRootView = moveRootView;
        this.newMessage = newMessage;
        this.newMessageNum = newMessageNum;
        this.searchInfo = searchInfo;
        this.tabLayout = tabLayout;
        this.tabLayoutGroup = tabLayoutGroup;
        this.title = title;
        this.viewPager = viewPager;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlumniCircleMainMyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so no parent supplies layout parameters and the
        // result is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlumniCircleMainMyLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the return value as the layout's own root, and adding it to
        // parent, when requested, follows.
        View root = inflater.inflate(R.layout.alumni_circle_main_my_layout, parent, false);
        if (attachToParent) {
            // parent must be non-null here, since attachToParent being true dereferences it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlumniCircleMainMyLayoutBinding bind(@NonNull View rootView) {
        // Holds the name of the view being looked up so a missing one can be reported.
        String missingId;
        // Each lookup sets missingId before searching, so a break leaves it naming the first
        // absent view and skips both the later lookups and the constructor. For instance, if
        // header is missing, alumniLayout has already been found, nothing after header is
        // searched, and the exception ends in "header".
        missingId:
        {
            missingId = "alumniLayout";
            LinearLayout alumniLayout = rootView.findViewById(R.id.alumniLayout);
            if (alumniLayout == null) {
                break missingId;
            }

            missingId = "header";
            ImageView header = rootView.findViewById(R.id.header);
            if (header == null) {
                break missingId;
            }

            missingId = "headerView";
            FrameLayout headerView = rootView.findViewById(R.id.headerView);
            if (headerView == null) {
                break missingId;
            }

            // The reported name is the field name "imgBack", while the lookup uses the resource ID
            // img_back, so an error for this view reads "Missing required view with ID: imgBack".
            missingId = "imgBack";
            ImageView imgBack = rootView.findViewById(R.id.img_back);
            if (imgBack == null) {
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

            missingId = "searchInfo";
            QMUIAlphaImageButton searchInfo = rootView.findViewById(R.id.searchInfo);
            if (searchInfo == null) {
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

            missingId = "title";
            TextView title = rootView.findViewById(R.id.title);
            if (title == null) {
                break missingId;
            }

            missingId = "viewPager";
            ViewPager viewPager = rootView.findViewById(R.id.viewPager);
            if (viewPager == null) {
                break missingId;
            }

            // Casting the root to LinearLayout throws ClassCastException if the layout's root is
            // of another type.
            return new AlumniCircleMainMyLayoutBinding((LinearLayout) rootView, alumniLayout, header,
                    headerView, imgBack, moreTitle, moveRootView, newMessage, newMessageNum,
                    searchInfo, tabLayout, tabLayoutGroup, title, viewPager);
        }
        // Only reachable by a break out of the labelled block above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
