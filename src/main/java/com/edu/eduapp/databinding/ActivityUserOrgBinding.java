/*
 * Gives typed access to the activity_user_org layout, whose only required view is an included
 * title section. inflate builds the tree, optionally adds it to a parent, and then calls bind.
 * bind finds the title view by ID, wraps it in a PublicTitleLayoutBinding and stores that nested
 * binding with the LinearLayout root.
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

/**
 * 组织信息
 */
public final class ActivityUserOrgBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This field holds a nested binding rather than a view, so the title's child views are reached
     * through its fields.
     */
    @NonNull
    public final PublicTitleLayoutBinding titleLayout;

    private ActivityUserOrgBinding(@NonNull LinearLayout rootView,
            @NonNull PublicTitleLayoutBinding titleLayout) {
        this.rootView = rootView;
        this.titleLayout = titleLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUserOrgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUserOrgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters during inflation. A true attachToParent
        // with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_user_org, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUserOrgBinding bind(@NonNull View rootView) {
        // The first missing view stops the lookup and its field name is reported.
        String missingId;
        missingId: {
            missingId = "titleLayout";
            // Only the ID's presence is checked here. If it is missing, the message reads "Missing
            // required view with ID: titleLayout".
            View titleLayout = rootView.findViewById(R.id.titleLayout);
            if (titleLayout == null) {
                break missingId;
            }
            // Any exception thrown while binding the nested title layout leaves this method
            // without creating an ActivityUserOrgBinding.
            PublicTitleLayoutBinding binding_titleLayout = PublicTitleLayoutBinding.bind(titleLayout);

            // The cast requires the top-level element to be a LinearLayout, otherwise a
            // ClassCastException is thrown after the title was bound.
            return new ActivityUserOrgBinding((LinearLayout) rootView, binding_titleLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
