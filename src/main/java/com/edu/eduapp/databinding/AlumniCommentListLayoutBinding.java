/*
 * Binds the alumni_comment_list_layout layout: its root LinearLayout and a single TextView,
 * content. inflate builds the tree and passes it to bind, which throws a NullPointerException
 * naming "content" if that view is absent, so a built holder always has a non-null content.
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

public final class AlumniCommentListLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView content;

    private AlumniCommentListLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull TextView content) {
        this.rootView = rootView;
        this.content = content;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlumniCommentListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlumniCommentListLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the layout root, and a non-null parent only
        // supplies its layout parameters. The attach step below needs parent to be non-null.
        View root = inflater.inflate(R.layout.alumni_comment_list_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlumniCommentListLayoutBinding bind(@NonNull View rootView) {
        // Holds the name of the view being looked up so a missing one can be reported.
        String missingId;
        // Only one lookup runs, so a failure always reports "content". The break skips the
        // constructor and reaches the throw.
        missingId:
        {
            missingId = "content";
            TextView content = rootView.findViewById(R.id.content);
            if (content == null) {
                break missingId;
            }

            return new AlumniCommentListLayoutBinding((LinearLayout) rootView, content);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
