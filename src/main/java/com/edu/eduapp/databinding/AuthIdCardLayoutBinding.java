/*
 * Holds the views of the auth_id_card_layout tree, three TextViews and a BaseButton under a
 * LinearLayout root. inflate creates the tree and calls bind, which checks againAuth, define,
 * userIdCard and userName in that order and throws on the first that is absent; otherwise all four
 * references go into the private constructor.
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
 * 身份证信息
 */
public final class AuthIdCardLayoutBinding implements ViewBinding {
    /**
     * The view given to bind, cast to LinearLayout; getRoot returns it unchanged.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * 再次认证
     */
    @NonNull
    public final TextView againAuth;

    /**
     * 确定
     */
    @NonNull
    public final BaseButton define;

    /**
     * 身份证号
     */
    @NonNull
    public final TextView userIdCard;

    /**
     * 名字
     */
    @NonNull
    public final TextView userName;

    /**
     * Private, so each instance comes from bind after all four lookups returned non-null.
     */
    private AuthIdCardLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView againAuth,
            @NonNull BaseButton define, @NonNull TextView userIdCard, @NonNull TextView userName) {
        this.rootView = rootView;
        this.againAuth = againAuth;
        this.define = define;
        this.userIdCard = userIdCard;
        this.userName = userName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AuthIdCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): the root is not attached and gets no
        // parent layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AuthIdCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view this layout's root; the parent is used only
        // for layout parameters.
        View root = inflater.inflate(R.layout.auth_id_card_layout, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AuthIdCardLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the name of the first view that is not found.
        String missingId;
        missing: {
            missingId = "againAuth";
            TextView againAuth = rootView.findViewById(R.id.againAuth);
            if (againAuth == null) {
                break missing;
            }

            missingId = "define";
            BaseButton define = rootView.findViewById(R.id.define);
            if (define == null) {
                break missing;
            }

            missingId = "userIdCard";
            TextView userIdCard = rootView.findViewById(R.id.userIdCard);
            if (userIdCard == null) {
                break missing;
            }

            missingId = "userName";
            TextView userName = rootView.findViewById(R.id.userName);
            if (userName == null) {
                break missing;
            }

            // The LinearLayout cast comes after the lookups, so a missing child is reported before
            // a root of another type fails.
            return new AuthIdCardLayoutBinding((LinearLayout) rootView, againAuth, define,
                    userIdCard, userName);
        }
        // Example: againAuth and define found but userIdCard absent gives "Missing required view
        // with ID: userIdCard".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
