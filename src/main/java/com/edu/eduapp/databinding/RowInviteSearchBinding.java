/*
 * Gives typed access to the row_invite_search layout, so callers reach its seven child views
 * through final fields instead of repeated lookups. Either inflate overload builds the view tree
 * and passes it to bind. bind finds each child by id and hands them all to the private
 * constructor. getRoot then returns the outer LinearLayout, and the binding never changes after
 * construction.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.edu.eduapp.widget.CircleImageView;

public final class RowInviteSearchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox cbSelectLeft;

    @NonNull
    public final CircleImageView ivHead;

    @NonNull
    public final ImageView ivType;

    @NonNull
    public final LinearLayout llRelationship;

    @NonNull
    public final TextView tvClassTake;

    @NonNull
    public final TextView tvInformation;

    @NonNull
    public final TextView tvName;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private RowInviteSearchBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbSelectLeft,
            @NonNull CircleImageView ivHead, @NonNull ImageView ivType,
            @NonNull LinearLayout llRelationship, @NonNull TextView tvClassTake,
            @NonNull TextView tvInformation, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.cbSelectLeft = cbSelectLeft;
        this.ivHead = ivHead;
        this.ivType = ivType;
        this.llRelationship = llRelationship;
        this.tvClassTake = tvClassTake;
        this.tvInformation = tvInformation;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the inflater cannot build parent-specific layout params for the
     * root, and the row is returned unattached.
     */
    @NonNull
    public static RowInviteSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowInviteSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always passes false and attaches by hand below. A non-null parent still lets
        // the inflater apply the root's layout params.
        View root = inflater.inflate(R.layout.row_invite_search, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowInviteSearchBinding bind(@NonNull View rootView) {
        // id and name are set before each lookup, so after a failed lookup they still describe the
        // view that was missing.
        int id;
        String name;
        // A failed lookup breaks out of this labeled block to the throw; finishing the block
        // normally means all seven views were found. Lookups run in a fixed order, so only the
        // first absent view is reported: with iv_type missing, the message ends in "ivType".
        missingId: {
            id = R.id.cb_select_left;
            name = "cbSelectLeft";
            CheckBox cbSelectLeft = rootView.findViewById(id);
            if (cbSelectLeft == null) {
                break missingId;
            }

            id = R.id.iv_head;
            name = "ivHead";
            CircleImageView ivHead = rootView.findViewById(id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.iv_type;
            name = "ivType";
            ImageView ivType = rootView.findViewById(id);
            if (ivType == null) {
                break missingId;
            }

            id = R.id.ll_relationship;
            name = "llRelationship";
            LinearLayout llRelationship = rootView.findViewById(id);
            if (llRelationship == null) {
                break missingId;
            }

            id = R.id.tv_class_take;
            name = "tvClassTake";
            TextView tvClassTake = rootView.findViewById(id);
            if (tvClassTake == null) {
                break missingId;
            }

            id = R.id.tv_information;
            name = "tvInformation";
            TextView tvInformation = rootView.findViewById(id);
            if (tvInformation == null) {
                break missingId;
            }

            id = R.id.tv_name;
            name = "tvName";
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout; any other root type fails here with
            // ClassCastException.
            return new RowInviteSearchBinding((LinearLayout) rootView, cbSelectLeft, ivHead, ivType,
                    llRelationship, tvClassTake, tvInformation, tvName);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
