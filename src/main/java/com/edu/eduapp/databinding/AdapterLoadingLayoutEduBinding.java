/*
 * Wraps the root LinearLayout of the adapter_loading_layout_edu layout, with no child views bound.
 * The one-argument inflate defers to the three-argument one, which inflates the layout, optionally
 * attaches it, and hands the root to bind to build the holder.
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

public final class AdapterLoadingLayoutEduBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private AdapterLoadingLayoutEduBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterLoadingLayoutEduBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterLoadingLayoutEduBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets a non-null parent supply layout parameters
        // for the root, and attaching is done separately below.
        View root = inflater.inflate(R.layout.adapter_loading_layout_edu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterLoadingLayoutEduBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the view passed in is not a LinearLayout.
        return new AdapterLoadingLayoutEduBinding((LinearLayout) rootView);
    }
}
