/*
 * Gives typed access to the row_invite_user_info layout, whose seven child ids and field names
 * match those of RowInviteSearchBinding. inflate creates the view tree, and bind resolves every
 * child by id before the private constructor stores them. The resulting object is immutable and
 * tied to one inflated row, whose outer LinearLayout getRoot returns.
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

public final class RowInviteUserInfoBinding implements ViewBinding {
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
     * Reachable only through bind, so every stored view has already been found.
     */
    private RowInviteUserInfoBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbSelectLeft,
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

    @NonNull
    public static RowInviteUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attachment, the row keeps no parent-derived layout params
        // until someone adds it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowInviteUserInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; false is passed so the same tree can go to bind whether or
        // not the caller attaches it.
        View root = inflater.inflate(R.layout.row_invite_user_info, parent, false);
        // Attaching requires a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowInviteUserInfoBinding bind(@NonNull View rootView) {
        // Both locals record the current lookup so the exception after the block can name the view
        // that failed.
        int id;
        String name;
        // Each null result jumps past the return to the throw, so the throw runs only when a view
        // is missing. Order matters: if both tv_class_take and tv_name are absent, only
        // "tvClassTake" is reported, because it is checked first.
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

            // The root must itself be a LinearLayout, or this cast throws ClassCastException even
            // though every child was found.
            return new RowInviteUserInfoBinding((LinearLayout) rootView, cbSelectLeft, ivHead,
                    ivType, llRelationship, tvClassTake, tvInformation, tvName);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
