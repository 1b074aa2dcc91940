/*
 * Gives typed access to the views of the activity_user_center layout. Inflating creates the view
 * tree without attaching it, then optionally adds it to a parent. bind resolves each required view
 * by ID in a fixed order and stores it in a final public field. A missing view or a root that is
 * not a LinearLayout ends binding with an exception, so no partly filled binding is ever returned.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 个人中心
 */
public final class ActivityUserCenterBinding implements ViewBinding {
    /**
     * This field stays private and is reachable only through getRoot, and it is the same object
     * that was passed to bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final SmartRefreshLayout smartRefresh;

    @NonNull
    public final TextView title;

    private ActivityUserCenterBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
            @NonNull RecyclerView recyclerview, @NonNull SmartRefreshLayout smartRefresh,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.recyclerview = recyclerview;
        this.smartRefresh = smartRefresh;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUserCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUserCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters at this point. Attaching happens separately
        // below, so bind always gets the layout root. attachToParent true with a null parent fails
        // at addView.
        View root = inflater.inflate(R.layout.activity_user_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUserCenterBinding bind(@NonNull View rootView) {
        // The first missing view stops the lookup and its field name is reported.
        String missingId;
        missingId: {
            missingId = "imgBack";
            // The message uses the Java field name, not the resource name, so a missing
            // R.id.img_back is reported as "imgBack".
            ImageView imgBack = rootView.findViewById(R.id.img_back);
            if (imgBack == null) {
                break missingId;
            }

            missingId = "recyclerview";
            RecyclerView recyclerview = rootView.findViewById(R.id.recyclerview);
            if (recyclerview == null) {
                break missingId;
            }

            missingId = "smartRefresh";
            SmartRefreshLayout smartRefresh = rootView.findViewById(R.id.smartRefresh);
            if (smartRefresh == null) {
                break missingId;
            }

            missingId = "title";
            TextView title = rootView.findViewById(R.id.title);
            if (title == null) {
                break missingId;
            }

            // The cast assumes the layout's top-level element is a LinearLayout. Any other root
            // type throws ClassCastException after all four views were found.
            return new ActivityUserCenterBinding((LinearLayout) rootView, imgBack, recyclerview,
                    smartRefresh, title);
        }
        // The code reaches this throw only through a break, and missingId then holds the name set
        // just before the failed lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
