/*
 * Gives typed access to the views of the activity_video_recorder2 layout, whose root is a
 * FrameLayout. inflate creates the view tree detached, attaches it only on request, and then calls
 * bind. bind finds three views by ID in a fixed order and throws NullPointerException naming the
 * first missing one, so a returned binding always has every field set.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.edu.eduapp.R;
import com.edu.eduapp.widget.CustomTabLayout;

/**
 * Instances exist only through bind, because the constructor is private.
 */
public final class ActivityVideoRecorder2Binding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CustomTabLayout tabLayout;

    /**
     * This field is typed as a plain View, so only the base View API is available without a cast.
     */
    @NonNull
    public final View vCutoutHolder;

    @NonNull
    public final ViewPager vpVideo;

    private ActivityVideoRecorder2Binding(@NonNull FrameLayout rootView,
            @NonNull CustomTabLayout tabLayout, @NonNull View vCutoutHolder,
            @NonNull ViewPager vpVideo) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.vCutoutHolder = vCutoutHolder;
        this.vpVideo = vpVideo;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVideoRecorder2Binding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given here, so the root is left detached and without parent layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVideoRecorder2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is kept out of inflate, so bind always receives this layout's own root.
        // Requesting attachment with a null parent throws at addView.
        View root = inflater.inflate(R.layout.activity_video_recorder2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVideoRecorder2Binding bind(@NonNull View rootView) {
        // The first missing view stops the lookup and its field name is reported.
        String missingId;
        missingId: {
            missingId = "tabLayout";
            CustomTabLayout tabLayout = rootView.findViewById(R.id.tabLayout);
            if (tabLayout == null) {
                break missingId;
            }

            missingId = "vCutoutHolder";
            View vCutoutHolder = rootView.findViewById(R.id.vCutoutHolder);
            if (vCutoutHolder == null) {
                break missingId;
            }

            missingId = "vpVideo";
            // The resource ID vp_video is reported under the field name "vpVideo" if it is
            // missing.
            ViewPager vpVideo = rootView.findViewById(R.id.vp_video);
            if (vpVideo == null) {
                break missingId;
            }

            // Unlike most layouts in this package, the root is cast to FrameLayout. A root of any
            // other type throws ClassCastException.
            return new ActivityVideoRecorder2Binding((FrameLayout) rootView, tabLayout,
                    vCutoutHolder, vpVideo);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
