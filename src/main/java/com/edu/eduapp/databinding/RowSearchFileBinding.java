/*
 * Wraps the row_search_file layout, exposing its seven child views as final fields: four
 * TextViews, an ImageView, a nested LinearLayout and a CircleImageView. Either inflate overload
 * creates the tree and calls bind. bind looks up every id in alphabetical field order before the
 * private constructor stores the views. getRoot returns the outer LinearLayout of the row.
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
import com.edu.eduapp.widget.CircleImageView;

public final class RowSearchFileBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView abstractBottomTv;

    @NonNull
    public final ImageView abstractLeftIv;

    @NonNull
    public final LinearLayout abstractLl;

    @NonNull
    public final TextView abstractTopTv;

    @NonNull
    public final CircleImageView avatarIv;

    @NonNull
    public final TextView dateTv;

    @NonNull
    public final TextView nameTv;

    /**
     * Private, so every argument comes from bind, which has already rejected a null result for
     * each view.
     */
    private RowSearchFileBinding(@NonNull LinearLayout rootView, @NonNull TextView abstractBottomTv,
            @NonNull ImageView abstractLeftIv, @NonNull LinearLayout abstractLl,
            @NonNull TextView abstractTopTv, @NonNull CircleImageView avatarIv,
            @NonNull TextView dateTv, @NonNull TextView nameTv) {
        this.rootView = rootView;
        this.abstractBottomTv = abstractBottomTv;
        this.abstractLeftIv = abstractLeftIv;
        this.abstractLl = abstractLl;
        this.abstractTopTv = abstractTopTv;
        this.avatarIv = avatarIv;
        this.dateTv = dateTv;
        this.nameTv = nameTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowSearchFileBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the row is built detached and without parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowSearchFileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets false so attachment is handled below. If attachToParent is true while
        // parent is null, addView throws.
        View root = inflater.inflate(R.layout.row_search_file, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowSearchFileBinding bind(@NonNull View rootView) {
        // id and name always describe the lookup in progress, so a failure reports the right view.
        int id;
        String name;
        // Each failed lookup breaks to the throw after the block, and a complete pass returns
        // instead. Because abstract_bottom_tv is checked first, a layout missing both it and
        // name_tv reports only "abstractBottomTv".
        missingId: {
            id = R.id.abstract_bottom_tv;
            name = "abstractBottomTv";
            TextView abstractBottomTv = rootView.findViewById(id);
            if (abstractBottomTv == null) {
                break missingId;
            }

            id = R.id.abstract_left_iv;
            name = "abstractLeftIv";
            ImageView abstractLeftIv = rootView.findViewById(id);
            if (abstractLeftIv == null) {
                break missingId;
            }

            id = R.id.abstract_ll;
            name = "abstractLl";
            LinearLayout abstractLl = rootView.findViewById(id);
            if (abstractLl == null) {
                break missingId;
            }

            id = R.id.abstract_top_tv;
            name = "abstractTopTv";
            TextView abstractTopTv = rootView.findViewById(id);
            if (abstractTopTv == null) {
                break missingId;
            }

            id = R.id.avatar_iv;
            name = "avatarIv";
            CircleImageView avatarIv = rootView.findViewById(id);
            if (avatarIv == null) {
                break missingId;
            }

            id = R.id.date_tv;
            name = "dateTv";
            TextView dateTv = rootView.findViewById(id);
            if (dateTv == null) {
                break missingId;
            }

            id = R.id.name_tv;
            name = "nameTv";
            TextView nameTv = rootView.findViewById(id);
            if (nameTv == null) {
                break missingId;
            }

            // The cast assumes a LinearLayout root; any other root type throws ClassCastException
            // here.
            return new RowSearchFileBinding((LinearLayout) rootView, abstractBottomTv,
                    abstractLeftIv, abstractLl, abstractTopTv, avatarIv, dateTv, nameTv);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
