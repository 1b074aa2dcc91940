/*
 * Binds the alumni_picture_layout tree, a FrameLayout root with two ImageViews, to final fields.
 * Callers use inflate to create the tree or bind to wrap one that already exists; either way bind
 * looks up delect first, then imageView, and fails before construction if either is absent.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;

/**
 * 图片布局
 */
public final class AlumniPictureLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * 删除
     */
    @NonNull
    public final ImageView delect;

    /**
     * 图标
     */
    @NonNull
    public final ImageView imageView;

    private AlumniPictureLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView delect,
            @NonNull ImageView imageView) {
        this.rootView = rootView;
        this.delect = delect;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlumniPictureLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing no parent and no attaching, so the inflated root gets no layout
        // parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlumniPictureLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.alumni_picture_layout, parent, false);
        if (attachToParent) {
            // Adding happens before bind, but bind still searches only root, since root and not
            // parent is passed on.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlumniPictureLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the name of the first view that is not found.
        String missingId;
        missing: {
            missingId = "delect";
            ImageView delect = rootView.findViewById(R.id.delect);
            if (delect == null) {
                break missing;
            }

            missingId = "imageView";
            ImageView imageView = rootView.findViewById(R.id.imageView);
            if (imageView == null) {
                break missing;
            }

            return new AlumniPictureLayoutBinding((FrameLayout) rootView, delect, imageView);
        }
        // Example: when delect is present but imageView is not, the message ends with imageView;
        // when delect is absent, imageView is never searched for.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
