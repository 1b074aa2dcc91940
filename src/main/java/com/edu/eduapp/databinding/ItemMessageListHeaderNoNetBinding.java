/*
 * Binds a header layout with a LinearLayout root and one nested LinearLayout found by ID. Both
 * inflate overloads end in bind, which either returns a complete binding or throws an exception
 * naming the missing view.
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
 * 没有网络提示，用于消息列表的头部
 */
public final class ItemMessageListHeaderNoNetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Resolved through R.id.netErrorL, whose resource name is spelled exactly like the field,
     * unlike most IDs in this package.
     */
    @NonNull
    public final LinearLayout netErrorL;

    private ItemMessageListHeaderNoNetBinding(@NonNull LinearLayout rootView,
                                              @NonNull LinearLayout netErrorL) {
        this.rootView = rootView;
        this.netErrorL = netErrorL;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMessageListHeaderNoNetBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflater has no container to build layout params from, so any layout_
        // attributes on the root element take effect only after the caller adds the view
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMessageListHeaderNoNetBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded to the inflater; inflating with true would return the
        // parent instead of this layout's root, and bind would then cast the wrong view.
        View root = inflater.inflate(R.layout.item_message_list_header_no_net, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMessageListHeaderNoNetBinding bind(@NonNull View rootView) {
        // Look up each required view in turn; the first one missing is reported by name.
        String missingId;
        missingId:
        {
            missingId = "netErrorL";
            LinearLayout netErrorL = rootView.findViewById(R.id.netErrorL);
            if (netErrorL == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout; anything else throws
            // ClassCastException before a binding exists.
            return new ItemMessageListHeaderNoNetBinding((LinearLayout) rootView, netErrorL);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
