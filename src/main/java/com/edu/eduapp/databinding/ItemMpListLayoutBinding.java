/*
 * Holds typed references to a list item layout with a LinearLayout root, two ImageViews and one
 * TextView. inflate produces the view tree, and bind resolves the three children in declaration
 * order. The binding is constructed only after all three children are found. The ID names
 * headPortrait, mpType and name also appear in ItemMsgNtfLayoutBinding, but every lookup is scoped
 * to the given root's subtree.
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
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;

/**
 * 公众号列表
 */
public final class ItemMpListLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView headPortrait;

    @NonNull
    public final ImageView mpType;

    @NonNull
    public final TextView name;

    /**
     * Private, so bind is the only way to create an instance, and the non-null guarantee on each
     * field rests on its checks.
     */
    private ItemMpListLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView headPortrait,
                                    @NonNull ImageView mpType, @NonNull TextView name) {
        this.rootView = rootView;
        this.headPortrait = headPortrait;
        this.mpType = mpType;
        this.name = name;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMpListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and no attaching; getRoot() has to be added to a
        // container by the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMpListLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_mp_list_layout, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true; a null parent throws
            // NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMpListLayoutBinding bind(@NonNull View rootView) {
        // Look up each required view in turn; the first one missing is reported by name.
        String missingId;
        missingId:
        {
            missingId = "headPortrait";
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
            // If several descendants share R.id.name, findViewById returns the first match its
            // search reaches, which is not necessarily the one intended.
            TextView name = rootView.findViewById(R.id.name);
            if (name == null) {
                break missingId;
            }

            // Reached only when all three lookups succeeded; the root cast to LinearLayout is the
            // last check that can fail.
            return new ItemMpListLayoutBinding((LinearLayout) rootView, headPortrait, mpType, name);
        }
        // For example, a layout that lacks mpType produces "Missing required view with ID:
        // mpType", and name is never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
