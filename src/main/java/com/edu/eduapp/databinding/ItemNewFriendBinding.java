/*
 * Binds a list item layout: a LinearLayout root with two Buttons, a CircleImageView, an ImageView
 * and three TextViews. inflate reads the item layout and passes the root to bind. bind looks up
 * the seven children in field order and constructs the binding only when every one is present. A
 * binding therefore never exists with a null child, so code that holds one can use its fields
 * without null checks.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.edu.eduapp.widget.CircleImageView;

/**
 * 新的朋友列表Item
 */
public final class ItemNewFriendBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Only the view reference is held here; no click listener is set on btnAgree or btnIgnore by
     * this class.
     */
    @NonNull
    public final Button btnAgree;

    @NonNull
    public final Button btnIgnore;

    /**
     * Typed as the app's CircleImageView; if the layout declares a different view class under
     * iv_head, the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final CircleImageView ivHead;

    @NonNull
    public final ImageView ivType;

    @NonNull
    public final TextView tvInformation;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTime;

    /**
     * Two Buttons and three TextViews sit side by side in this parameter list. bind's argument
     * order is the only thing that stops btnAgree and btnIgnore, or tvInformation, tvName and
     * tvTime, from being swapped.
     */
    private ItemNewFriendBinding(@NonNull LinearLayout rootView, @NonNull Button btnAgree,
                                 @NonNull Button btnIgnore, @NonNull CircleImageView ivHead,
                                 @NonNull ImageView ivType, @NonNull TextView tvInformation,
                                 @NonNull TextView tvName, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.btnAgree = btnAgree;
        this.btnIgnore = btnIgnore;
        this.ivHead = ivHead;
        this.ivType = ivType;
        this.tvInformation = tvInformation;
        this.tvName = tvName;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNewFriendBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): no parent, so the root gets no container layout
        // params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNewFriendBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns this layout's root, which bind needs, rather than the
        // parent that attaching would return.
        View root = inflater.inflate(R.layout.item_new_friend, parent, false);
        if (attachToParent) {
            // Calling inflate(inflater, null, true) fails here with NullPointerException, since
            // parent is not checked first.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNewFriendBinding bind(@NonNull View rootView) {
        // Look up each required view in turn; the first one missing is reported by name.
        String missingId;
        missingId:
        {
            missingId = "btnAgree";
            Button btnAgree = rootView.findViewById(R.id.btn_agree);
            if (btnAgree == null) {
                break missingId;
            }

            missingId = "btnIgnore";
            Button btnIgnore = rootView.findViewById(R.id.btn_ignore);
            if (btnIgnore == null) {
                break missingId;
            }

            missingId = "ivHead";
            CircleImageView ivHead = rootView.findViewById(R.id.iv_head);
            if (ivHead == null) {
                break missingId;
            }

            missingId = "ivType";
            ImageView ivType = rootView.findViewById(R.id.iv_type);
            if (ivType == null) {
                break missingId;
            }

            missingId = "tvInformation";
            TextView tvInformation = rootView.findViewById(R.id.tv_information);
            if (tvInformation == null) {
                break missingId;
            }

            missingId = "tvName";
            TextView tvName = rootView.findViewById(R.id.tv_name);
            if (tvName == null) {
                break missingId;
            }

            missingId = "tvTime";
            TextView tvTime = rootView.findViewById(R.id.tv_time);
            if (tvTime == null) {
                break missingId;
            }

            // Reached only after all seven lookups succeed; the root cast to LinearLayout is the
            // final step that can fail.
            return new ItemNewFriendBinding((LinearLayout) rootView, btnAgree, btnIgnore, ivHead,
                    ivType, tvInformation, tvName, tvTime);
        }
        // For example, a layout that lacks tv_time produces "Missing required view with ID:
        // tvTime", and every earlier child has already been found.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
