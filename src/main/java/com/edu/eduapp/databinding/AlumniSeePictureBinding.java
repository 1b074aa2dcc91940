/*
 * Binds the alumni_see_picture tree, a FrameLayout root with a ProgressBar, a ZoomImageView2 and
 * an inner FrameLayout, to final fields. Each inflate overload ends in bind, which checks
 * loadingAnim, picture and viewGroup in that order and throws naming the first absent one; the
 * binding is built only when all three are found.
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

import com.edu.eduapp.R;
import com.edu.eduapp.widget.ZoomImageView2;

/**
 * 查看图片
 */
public final class AlumniSeePictureBinding implements ViewBinding {
    /**
     * The exact view passed to bind, narrowed to FrameLayout and returned by getRoot.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * 加载动画
     */
    @NonNull
    public final ProgressBar loadingAnim;

    @NonNull
    public final ZoomImageView2 picture;

    /**
     * 背景
     */
    @NonNull
    public final FrameLayout viewGroup;

    private AlumniSeePictureBinding(@NonNull FrameLayout rootView,
            @NonNull ProgressBar loadingAnim, @NonNull ZoomImageView2 picture,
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
    public static AlumniSeePictureBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attaching; the caller adds the root to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlumniSeePictureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is this layout's root, which bind needs;
        // attaching happens below instead.
        View root = inflater.inflate(R.layout.alumni_see_picture, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlumniSeePictureBinding bind(@NonNull View rootView) {
        // Leaves the block with the name of the first view that is not found.
        String missingId;
        missing: {
            missingId = "loadingAnim";
            // findViewById searches the root and all its descendants, so the view may sit at any
            // depth.
            ProgressBar loadingAnim = rootView.findViewById(R.id.loadingAnim);
            if (loadingAnim == null) {
                break missing;
            }

            missingId = "picture";
            ZoomImageView2 picture = rootView.findViewById(R.id.picture);
            if (picture == null) {
                break missing;
            }

            missingId = "viewGroup";
            FrameLayout viewGroup = rootView.findViewById(R.id.viewGroup);
            if (viewGroup == null) {
                break missing;
            }

            return new AlumniSeePictureBinding((FrameLayout) rootView, loadingAnim, picture,
                    viewGroup);
        }
        // Example: loadingAnim and picture found but viewGroup absent gives "Missing required view
        // with ID: viewGroup".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
