/*
 * Binds the auth_face_success_layout tree, a LinearLayout root with a BaseButton, an ImageView, a
 * FrameLayout and five TextViews, to final public fields. inflate creates the tree and calls bind,
 * which resolves eight ids in a fixed order from backPage to userXh and leaves the labeled block
 * on the first null, throwing with that id's name. The constructor is reached only when every
 * lookup succeeded, so each field of a returned binding is set and stays fixed.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.edu.eduapp.widget.BaseButton;

/**
 * 认证成功
 */
public final class AuthFaceSuccessLayoutBinding implements ViewBinding {
    /**
     * The view bind received, cast to LinearLayout; getRoot returns this object.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as BaseButton; a view of another class under this id fails the lookup's cast in bind.
     */
    @NonNull
    public final BaseButton backPage;

    /**
     * 头像
     */
    @NonNull
    public final ImageView header;

    /**
     * 头像布局
     */
    @NonNull
    public final FrameLayout headerLayout;

    /**
     * 用户身份证
     */
    @NonNull
    public final TextView userIdCard;

    /**
     * 用户身份
     */
    @NonNull
    public final TextView userIdentityName;

    /**
     * 考生号
     */
    @NonNull
    public final TextView userKsh;

    /**
     * 用户名
     */
    @NonNull
    public final TextView userName;

    /**
     * 学号
     */
    @NonNull
    public final TextView userXh;

    /**
     * Private and taking all eight children, so the only way to get an instance is bind or
     * inflate.
     */
    private AuthFaceSuccessLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull BaseButton backPage, @NonNull ImageView header,
            @NonNull FrameLayout headerLayout, @NonNull TextView userIdCard,
            @NonNull TextView userIdentityName, @NonNull TextView userKsh, @NonNull TextView userName,
            @NonNull TextView userXh) {
        this.rootView = rootView;
        this.backPage = backPage;
        this.header = header;
        this.headerLayout = headerLayout;
        this.userIdCard = userIdCard;
        this.userIdentityName = userIdentityName;
        this.userKsh = userKsh;
        this.userName = userName;
        this.userXh = userXh;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AuthFaceSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching: the caller must add getRoot to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AuthFaceSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return this layout's root, which bind needs; with true
        // it would return the parent.
        View root = inflater.inflate(R.layout.auth_face_success_layout, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AuthFaceSuccessLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the name of the first view that is not found.
        String missingId;
        missing: {
            missingId = "backPage";
            BaseButton backPage = rootView.findViewById(R.id.backPage);
            if (backPage == null) {
                break missing;
            }

            missingId = "header";
            ImageView header = rootView.findViewById(R.id.header);
            if (header == null) {
                break missing;
            }

            missingId = "headerLayout";
            // headerLayout and header are looked up separately from the same root, so their
            // nesting in the layout does not matter to bind.
            FrameLayout headerLayout = rootView.findViewById(R.id.headerLayout);
            if (headerLayout == null) {
                break missing;
            }

            missingId = "userIdCard";
            TextView userIdCard = rootView.findViewById(R.id.userIdCard);
            if (userIdCard == null) {
                break missing;
            }

            missingId = "userIdentityName";
            TextView userIdentityName = rootView.findViewById(R.id.userIdentityName);
            if (userIdentityName == null) {
                break missing;
            }

            missingId = "userKsh";
            TextView userKsh = rootView.findViewById(R.id.userKsh);
            if (userKsh == null) {
                break missing;
            }

            missingId = "userName";
            TextView userName = rootView.findViewById(R.id.userName);
            if (userName == null) {
                break missing;
            }

            missingId = "userXh";
            TextView userXh = rootView.findViewById(R.id.userXh);
            if (userXh == null) {
                break missing;
            }

            // The cast is deferred until all lookups pass, so a missing child is reported before a
            // wrong root type.
            return new AuthFaceSuccessLayoutBinding((LinearLayout) rootView, backPage, header,
                    headerLayout, userIdCard, userIdentityName, userKsh, userName, userXh);
        }
        // Example: the first five found but userKsh absent gives "Missing required view with ID:
        // userKsh"; userName and userXh are skipped.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
