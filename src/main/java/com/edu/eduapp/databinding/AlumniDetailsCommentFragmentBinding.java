/*
 * Binds the alumni_details_comment_fragment layout, whose root is a SmartRefreshLayout, exposing a
 * RecyclerView named recyclerview and a SmartRefreshLayout reference named smartRefresh. inflate
 * builds the tree and bind resolves both by ID, throwing a NullPointerException naming the first
 * absent one. The holder is therefore only built with both present.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class AlumniDetailsCommentFragmentBinding implements ViewBinding {
    @NonNull
    private final SmartRefreshLayout rootView;

    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final SmartRefreshLayout smartRefresh;

    private AlumniDetailsCommentFragmentBinding(@NonNull SmartRefreshLayout rootView,
            @NonNull RecyclerView recyclerview, @NonNull SmartRefreshLayout smartRefresh) {
        this.rootView = rootView;
        this.recyclerview = recyclerview;
        this.smartRefresh = smartRefresh;
    }

    @NonNull
    @Override
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlumniDetailsCommentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlumniDetailsCommentFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the call returns the layout root. Attaching happens below only
        // on request, and then needs parent to be non-null.
        View root = inflater.inflate(R.layout.alumni_details_comment_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlumniDetailsCommentFragmentBinding bind(@NonNull View rootView) {
        // Holds the name of the view being looked up so a missing one can be reported.
        String missingId;
        missingId:
        {
            missingId = "recyclerview";
            RecyclerView recyclerview = rootView.findViewById(R.id.recyclerview);
            if (recyclerview == null) {
                break missingId;
            }

            missingId = "smartRefresh";
            // findViewById also checks the root view itself, so this lookup succeeds when the root
            // carries the smartRefresh ID. In that case the field and getRoot refer to the same
            // view.
            SmartRefreshLayout smartRefresh = rootView.findViewById(R.id.smartRefresh);
            if (smartRefresh == null) {
                break missingId;
            }

            // The root must be a SmartRefreshLayout, or this cast throws ClassCastException.
            return new AlumniDetailsCommentFragmentBinding((SmartRefreshLayout) rootView, recyclerview,
                    smartRefresh);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
