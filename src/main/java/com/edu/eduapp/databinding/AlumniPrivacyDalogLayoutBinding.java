/*
 * Holds the views of the alumni_privacy_dalog_layout tree: two ShapeButtons, a MyWebView and a
 * TextView under a LinearLayout root. inflate creates the tree and delegates to bind, which
 * resolves agree, content, noAgree and title in that order, stops at the first id that is absent
 * and throws with its name; otherwise it builds the binding with all four references set.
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
import com.edu.eduapp.widget.MyWebView;
import com.hjq.shape.view.ShapeButton;

/**
 * 隐私协议
 */
public final class AlumniPrivacyDalogLayoutBinding implements ViewBinding {
    /**
     * Returned by getRoot typed as LinearLayout; it is the same view bind was given.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * 同意
     */
    @NonNull
    public final ShapeButton agree;

    /**
     * 内容
     */
    @NonNull
    public final MyWebView content;

    /**
     * 不同意
     */
    @NonNull
    public final ShapeButton noAgree;

    /**
     * 标题
     */
    @NonNull
    public final TextView title;

    private AlumniPrivacyDalogLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull ShapeButton agree, @NonNull MyWebView content, @NonNull ShapeButton noAgree,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.agree = agree;
        this.content = content;
        this.noAgree = noAgree;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlumniPrivacyDalogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the inflated root receives no layout parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlumniPrivacyDalogLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.alumni_privacy_dalog_layout, parent, false);
        // Precondition: when this is true, parent must not be null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlumniPrivacyDalogLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the name of the first view that is not found.
        String missingId;
        missing: {
            missingId = "agree";
            ShapeButton agree = rootView.findViewById(R.id.agree);
            if (agree == null) {
                break missing;
            }

            missingId = "content";
            // findViewById returns its generic type through an unchecked cast, so a view of
            // another class under this id fails with ClassCastException at this assignment rather
            // than at the null check.
            MyWebView content = rootView.findViewById(R.id.content);
            if (content == null) {
                break missing;
            }

            missingId = "noAgree";
            ShapeButton noAgree = rootView.findViewById(R.id.noAgree);
            if (noAgree == null) {
                break missing;
            }

            missingId = "title";
            TextView title = rootView.findViewById(R.id.title);
            if (title == null) {
                break missing;
            }

            // Reached only when all four lookups returned non-null.
            return new AlumniPrivacyDalogLayoutBinding((LinearLayout) rootView, agree, content,
                    noAgree, title);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
