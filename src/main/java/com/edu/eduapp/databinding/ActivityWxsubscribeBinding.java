/*
 * Gives typed access to the views of the activity_wxsubscribe layout. inflate creates the tree,
 * attaches it only when asked and then calls bind. bind finds four views by ID, checking each for
 * null in order, and then builds an immutable binding around the LinearLayout root. A missing view
 * ends binding with a NullPointerException that names it.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;

/**
 * 公众号二维码页面
 */
public final class ActivityWxsubscribeBinding implements ViewBinding {
    /**
     * getRoot returns this field, which is the same view passed to bind after a cast to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * All four public fields are final and non-null once bind returns.
     */
    @NonNull
    public final TextView bottomTips;

    @NonNull
    public final ImageView qrImage;

    @NonNull
    public final Button savePicture;

    @NonNull
    public final TextView topTips;

    private ActivityWxsubscribeBinding(@NonNull LinearLayout rootView,
            @NonNull TextView bottomTips, @NonNull ImageView qrImage, @NonNull Button savePicture,
            @NonNull TextView topTips) {
        this.rootView = rootView;
        this.bottomTips = bottomTips;
        this.qrImage = qrImage;
        this.savePicture = savePicture;
        this.topTips = topTips;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWxsubscribeBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload gives the root no parent, so the caller must attach it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWxsubscribeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Because inflation never attaches, bind receives this layout's root. When attachToParent
        // is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.activity_wxsubscribe, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWxsubscribeBinding bind(@NonNull View rootView) {
        // The first missing view stops the lookup and its field name is reported.
        String missingId;
        missingId: {
            missingId = "bottomTips";
            // Several resource IDs use underscores, such as bottom_tips, qr_image and top_tips.
            // Failures report the camel-case field name, for example "bottomTips".
            TextView bottomTips = rootView.findViewById(R.id.bottom_tips);
            if (bottomTips == null) {
                break missingId;
            }

            missingId = "qrImage";
            ImageView qrImage = rootView.findViewById(R.id.qr_image);
            if (qrImage == null) {
                break missingId;
            }

            missingId = "savePicture";
            Button savePicture = rootView.findViewById(R.id.savePicture);
            if (savePicture == null) {
                break missingId;
            }

            missingId = "topTips";
            TextView topTips = rootView.findViewById(R.id.top_tips);
            if (topTips == null) {
                break missingId;
            }

            // The code reaches this constructor only after all four lookups return non-null. The
            // cast fails if the root is not a LinearLayout.
            return new ActivityWxsubscribeBinding((LinearLayout) rootView, bottomTips, qrImage,
                    savePicture, topTips);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
