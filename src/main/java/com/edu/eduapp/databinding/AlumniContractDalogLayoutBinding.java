/*
 * Binds the alumni_contract_dalog_layout layout, exposing two TextViews, agree and content, beside
 * the root LinearLayout. inflate produces the tree, and bind looks agree up first, then content.
 * It throws a NullPointerException naming the first one absent, and a holder is only built when
 * both are found.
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

public final class AlumniContractDalogLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView agree;

    @NonNull
    public final TextView content;

    private AlumniContractDalogLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull TextView agree, @NonNull TextView content) {
        this.rootView = rootView;
        this.agree = agree;
        this.content = content;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlumniContractDalogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlumniContractDalogLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root. When attachToParent is
        // true the root is added to parent by hand, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.alumni_contract_dalog_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlumniContractDalogLayoutBinding bind(@NonNull View rootView) {
        // Holds the name of the view being looked up so a missing one can be reported.
        String missingId;
        // If agree is missing, the search stops there, the message ends in "agree" and content is
        // never looked up. If only content is missing, the message ends in "content".
        missingId:
        {
            missingId = "agree";
            TextView agree = rootView.findViewById(R.id.agree);
            if (agree == null) {
                break missingId;
            }

            missingId = "content";
            TextView content = rootView.findViewById(R.id.content);
            if (content == null) {
                break missingId;
            }

            return new AlumniContractDalogLayoutBinding((LinearLayout) rootView, agree, content);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
