/*
 * Gives typed, final references to the views of the alumni_phone_see_picture layout: a FrameLayout
 * root holding a ProgressBar, a SubsamplingScaleImageView and another FrameLayout. Both inflate
 * overloads end in bind, which finds each child by id in a fixed order and throws on the first one
 * that is absent, so a returned binding always has every field set.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.edu.eduapp.R;

public final class AlumniPhoneSeePictureBinding implements ViewBinding {
    /**
     * The same object that bind received, narrowed to FrameLayout; getRoot returns it unchanged.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ProgressBar loadingAnim;

    @NonNull
    public final SubsamplingScaleImageView picture;

    @NonNull
    public final FrameLayout viewGroup;

    private AlumniPhoneSeePictureBinding(@NonNull FrameLayout rootView,
            @NonNull ProgressBar loadingAnim, @NonNull SubsamplingScaleImageView picture,
            @NonNull FrameLayout viewGroup) {
        this.rootView = rootView;
        this.loadingAnim = loadingAnim;
        this.picture = picture;
        this.viewGroup = viewGroup;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlumniPhoneSeePictureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlumniPhoneSeePictureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the new root rather than the parent; the
        // parent only supplies layout parameters, and attaching is done separately below.
        View root = inflater.inflate(R.layout.alumni_phone_see_picture, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlumniPhoneSeePictureBinding bind(@NonNull View rootView) {
        // Leaves the block with the name of the first view that is not found.
        String missingId;
        missing: {
            missingId = "loadingAnim";
            ProgressBar loadingAnim = rootView.findViewById(R.id.loadingAnim);
            if (loadingAnim == null) {
                break missing;
            }

            missingId = "picture";
            SubsamplingScaleImageView picture = rootView.findViewById(R.id.picture);
            if (picture == null) {
                break missing;
            }

            missingId = "viewGroup";
            FrameLayout viewGroup = rootView.findViewById(R.id.viewGroup);
            if (viewGroup == null) {
                break missing;
            }

            // The root is cast only after every lookup succeeds, so a missing child is reported by
            // name before a non-FrameLayout root could raise ClassCastException.
            return new AlumniPhoneSeePictureBinding((FrameLayout) rootView, loadingAnim, picture,
                    viewGroup);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
