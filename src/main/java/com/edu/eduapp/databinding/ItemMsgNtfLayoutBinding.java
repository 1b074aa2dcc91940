/*
 * Binds a notification item layout with a LinearLayout root to nine typed children: five
 * TextViews, three ImageViews and one FrameLayout. inflate creates the tree and forwards it to
 * bind. bind searches for each child in alphabetical field order, from content through time, and
 * builds the binding only once all nine are present. The lookup stops at the first missing ID, so
 * later children are never searched after an earlier one fails.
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

import com.edu.eduapp.R;

/**
 * 公众号通知消息
 */
public final class ItemMsgNtfLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView content;

    @NonNull
    public final TextView delete;

    @NonNull
    public final TextView dyContent;

    /**
     * This is itself a view group, and its children are not bound here; code that fills it has to
     * look them up or add them itself.
     */
    @NonNull
    public final FrameLayout dynamic;

    @NonNull
    public final ImageView headPortrait;

    @NonNull
    public final ImageView mpType;

    @NonNull
    public final TextView name;

    @NonNull
    public final ImageView picture;

    @NonNull
    public final TextView time;

    /**
     * The parameters follow the same alphabetical order as the fields, so bind must pass its
     * locals in exactly this order; five of them are TextViews, so a swap would still compile.
     */
    private ItemMsgNtfLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
                                    @NonNull TextView delete, @NonNull TextView dyContent,
                                    @NonNull FrameLayout dynamic, @NonNull ImageView headPortrait,
                                    @NonNull ImageView mpType, @NonNull TextView name,
                                    @NonNull ImageView picture, @NonNull TextView time) {
        this.rootView = rootView;
        this.content = content;
        this.delete = delete;
        this.dyContent = dyContent;
        this.dynamic = dynamic;
        this.headPortrait = headPortrait;
        this.mpType = mpType;
        this.name = name;
        this.picture = picture;
        this.time = time;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMsgNtfLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root is returned unattached and without params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMsgNtfLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to create layout params, and passing false makes the call return
        // the layout root, which bind casts.
        View root = inflater.inflate(R.layout.item_msg_ntf_layout, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMsgNtfLayoutBinding bind(@NonNull View rootView) {
        // Look up each required view in turn; the first one missing is reported by name.
        String missingId;
        missingId:
        {
            missingId = "content";
            TextView content = rootView.findViewById(R.id.content);
            if (content == null) {
                break missingId;
            }

            missingId = "delete";
            TextView delete = rootView.findViewById(R.id.delete);
            if (delete == null) {
                break missingId;
            }

            missingId = "dyContent";
            TextView dyContent = rootView.findViewById(R.id.dyContent);
            if (dyContent == null) {
                break missingId;
            }

            missingId = "dynamic";
            // findViewById infers FrameLayout from this assignment, so a view of another class
            // under R.id.dynamic throws ClassCastException here rather than producing null.
            FrameLayout dynamic = rootView.findViewById(R.id.dynamic);
            if (dynamic == null) {
                break missingId;
            }

            missingId = "headPortrait";
            // This lookup searches only this root's subtree, so the same ID used in other layouts
            // does not interfere.
            ImageView headPortrait = rootView.findViewById(R.id.headPortrait);
            if (headPortrait == null) {
                break missingId;
            }

            missingId = "mpType";
            ImageView mpType = rootView.findViewById(R.id.mpType);
            if (mpType == null) {
                break missingId;
            }

            missingId = "name";
            TextView name = rootView.findViewById(R.id.name);
            if (name == null) {
                break missingId;
            }

            missingId = "picture";
            ImageView picture = rootView.findViewById(R.id.picture);
            if (picture == null) {
                break missingId;
            }

            missingId = "time";
            TextView time = rootView.findViewById(R.id.time);
            if (time == null) {
                break missingId;
            }

            // The root cast to LinearLayout happens only here, after all nine lookups, so a wrong
            // root type is reported only once every child has been found.
            return new ItemMsgNtfLayoutBinding((LinearLayout) rootView, content, delete, dyContent,
                    dynamic, headPortrait, mpType, name, picture, time);
        }
        // If both picture and time are missing, only "picture" is reported, because its check
        // comes first.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
