/*
 * Gives typed access to a menu text item, made of a LinearLayout root and one TextView found by
 * ID. Either inflate overload reads the layout and hands the tree to bind, so both paths share the
 * same lookup and the same failure behaviour.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;

public final class ItemMenuTextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvItemNumber;

    private ItemMenuTextBinding(@NonNull LinearLayout rootView, @NonNull TextView tvItemNumber) {
        this.rootView = rootView;
        this.tvItemNumber = tvItemNumber;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMenuTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Always passes a null parent and false, so the returned root is attached nowhere and the
        // caller must add getRoot() to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMenuTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // With a non-null parent the inflater uses it only to create layout params for the root;
        // attaching is left to the next step so that it can be skipped.
        View root = inflater.inflate(R.layout.item_menu_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMenuTextBinding bind(@NonNull View rootView) {
        // Look up each required view in turn; the first one missing is reported by name.
        String missingId;
        missingId:
        {
            missingId = "tvItemNumber";
            // findViewById searches the root and all of its descendants, so a matching TextView
            // nested at any depth satisfies the lookup.
            TextView tvItemNumber = rootView.findViewById(R.id.tv_item_number);
            if (tvItemNumber == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout; any other root type throws
            // ClassCastException.
            return new ItemMenuTextBinding((LinearLayout) rootView, tvItemNumber);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
