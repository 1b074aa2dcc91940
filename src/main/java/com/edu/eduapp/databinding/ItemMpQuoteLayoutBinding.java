/*
 * Binds a quote item layout made of a LinearLayout root, a TextView named name and an ImageView
 * named radio. Callers inflate through either overload, both of which delegate to bind. bind
 * checks name first and then radio, and it builds the binding only when both exist.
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
 * 公众号引用消息item
 */
public final class ItemMpQuoteLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView name;

    @NonNull
    public final ImageView radio;

    /**
     * Private, so bind is the only way in, and the non-null guarantee on the fields rests on its
     * checks.
     */
    private ItemMpQuoteLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView name,
                                     @NonNull ImageView radio) {
        this.rootView = rootView;
        this.name = name;
        this.radio = radio;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMpQuoteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMpQuoteLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed to the inflater, because inflate with true returns the
        // parent; passing false keeps this layout's root as the returned view, and addView below
        // attaches it instead.
        View root = inflater.inflate(R.layout.item_mp_quote_layout, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMpQuoteLayoutBinding bind(@NonNull View rootView) {
        // Look up each required view in turn; the first one missing is reported by name.
        String missingId;
        missingId:
        {
            missingId = "name";
            TextView name = rootView.findViewById(R.id.name);
            if (name == null) {
                break missingId;
            }

            missingId = "radio";
            // Reached only when name was found; if radio is missing, the exception reports
            // "radio".
            ImageView radio = rootView.findViewById(R.id.radio);
            if (radio == null) {
                break missingId;
            }

            // The cast to LinearLayout runs after both lookups, so a wrong root type fails only
            // once both children have been found.
            return new ItemMpQuoteLayoutBinding((LinearLayout) rootView, name, radio);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
