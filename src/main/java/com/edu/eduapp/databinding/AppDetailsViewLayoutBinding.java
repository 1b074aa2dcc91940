/*
 * Binds the app_details_view_layout tree, whose root is a RecyclerView, to final fields. bind
 * looks up recyclerview by id and throws if it is absent; inflate creates the tree and calls bind.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;

public final class AppDetailsViewLayoutBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    /**
     * findViewById also checks the view it is called on, so this may be the root itself when the
     * root carries this id.
     */
    @NonNull
    public final RecyclerView recyclerview;

    private AppDetailsViewLayoutBinding(@NonNull RecyclerView rootView,
            @NonNull RecyclerView recyclerview) {
        this.rootView = rootView;
        this.recyclerview = recyclerview;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static AppDetailsViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppDetailsViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false so that bind gets the RecyclerView root, not the parent.
        View root = inflater.inflate(R.layout.app_details_view_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppDetailsViewLayoutBinding bind(@NonNull View rootView) {
        int id = R.id.recyclerview;
        RecyclerView recyclerview = rootView.findViewById(id);
        if (recyclerview == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("recyclerview"));
        }

        // Casting to RecyclerView requires the layout's root to be one; any other root type fails
        // here with ClassCastException.
        return new AppDetailsViewLayoutBinding((RecyclerView) rootView, recyclerview);
    }
}
