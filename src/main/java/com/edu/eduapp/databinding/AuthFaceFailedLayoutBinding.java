/*
 * Holds typed references to the auth_face_failed_layout views: a BaseButton and two TextViews
 * under a LinearLayout root. inflate builds the tree and passes its root to bind, which resolves
 * backPage, errorInfo and finish in that order, throwing with the first missing id; a binding
 * exists only when all three were found.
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
import com.edu.eduapp.widget.BaseButton;

/**
 * 认证失败
 */
public final class AuthFaceFailedLayoutBinding implements ViewBinding {
    /**
     * Returned as is by getRoot; not public like the child fields.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * 返回
     */
    @NonNull
    public final BaseButton backPage;

    /**
     * 错误提示
     */
    @NonNull
    public final TextView errorInfo;

    /**
     * 立即认证
     */
    @NonNull
    public final TextView finish;

    private AuthFaceFailedLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull BaseButton backPage, @NonNull TextView errorInfo, @NonNull TextView finish) {
        this.rootView = rootView;
        this.backPage = backPage;
        this.errorInfo = errorInfo;
        this.finish = finish;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AuthFaceFailedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout parameters from a container and is
        // not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AuthFaceFailedLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout parameters only; attachToRoot false keeps the returned view this
        // layout's root for bind.
        View root = inflater.inflate(R.layout.auth_face_failed_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AuthFaceFailedLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the name of the first view that is not found.
        String missingId;
        missing: {
            missingId = "backPage";
            BaseButton backPage = rootView.findViewById(R.id.backPage);
            if (backPage == null) {
                break missing;
            }

            missingId = "errorInfo";
            TextView errorInfo = rootView.findViewById(R.id.errorInfo);
            if (errorInfo == null) {
                break missing;
            }

            missingId = "finish";
            TextView finish = rootView.findViewById(R.id.finish);
            if (finish == null) {
                break missing;
            }

            // All three lookups succeeded, so every constructor argument is non-null, matching the
            // field annotations.
            return new AuthFaceFailedLayoutBinding((LinearLayout) rootView, backPage, errorInfo,
                    finish);
        }
        // Example: backPage found but errorInfo absent gives "Missing required view with ID:
        // errorInfo", and finish is not searched.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
