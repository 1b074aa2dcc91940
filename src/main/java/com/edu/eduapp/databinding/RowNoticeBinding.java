/*
 * Binds the row_notice layout, exposing its avatar CircleImageView and three TextViews (content,
 * name and time) as non-null final fields. Either inflate overload creates the tree and delegates
 * to bind. bind looks up the four ids in a fixed order and fails with the first one that is
 * absent. getRoot returns the outer LinearLayout the row was built from.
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
import com.edu.eduapp.widget.CircleImageView;

public final class RowNoticeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CircleImageView avatarIv;

    @NonNull
    public final TextView contentTv;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final TextView timeTv;

    /**
     * Private, so construction goes through bind, which guarantees each argument is non-null.
     */
    private RowNoticeBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView avatarIv,
            @NonNull TextView contentTv, @NonNull TextView nameTv, @NonNull TextView timeTv) {
        this.rootView = rootView;
        this.avatarIv = avatarIv;
        this.contentTv = contentTv;
        this.nameTv = nameTv;
        this.timeTv = timeTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the row is created detached and without parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowNoticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, and attachment happens by hand below. That path
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.row_notice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowNoticeBinding bind(@NonNull View rootView) {
        // These locals track the view currently being looked up, so the exception text matches the
        // first failed lookup.
        int id;
        String name;
        // Breaking from this block skips the return and reaches the throw. For example, with
        // time_tv absent but the other three present, name is "timeTv" when the exception is
        // built.
        missingId: {
            id = R.id.avatar_iv;
            name = "avatarIv";
            CircleImageView avatarIv = rootView.findViewById(id);
            if (avatarIv == null) {
                break missingId;
            }

            id = R.id.content_tv;
            name = "contentTv";
            TextView contentTv = rootView.findViewById(id);
            if (contentTv == null) {
                break missingId;
            }

            id = R.id.name_tv;
            name = "nameTv";
            TextView nameTv = rootView.findViewById(id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.time_tv;
            name = "timeTv";
            TextView timeTv = rootView.findViewById(id);
            if (timeTv == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the given root is not a LinearLayout.
            return new RowNoticeBinding((LinearLayout) rootView, avatarIv, contentTv, nameTv,
                    timeTv);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
