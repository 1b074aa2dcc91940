/*
 * Gives typed access to the views of the activity_twice_sms layout, so code using the screen does
 * not repeat ID lookups. Both inflate overloads end in bind, which finds every required view under
 * the root and passes them to the private constructor, so a returned object never holds a null
 * field. A caller inflates the layout, hands getRoot() to the screen and then reads the public
 * fields. bind throws NullPointerException naming the first absent view, and a ClassCastException
 * if the root is not a LinearLayout.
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
import com.edu.eduapp.widget.VerificationView;

/**
 * 二次验证-手机获取短信认证
 */
public final class ActivityTwiceSmsBinding implements ViewBinding {
    /**
     * bind casts the root it was given to LinearLayout, so getRoot returns that same object.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final TextView tel;

    @NonNull
    public final TextView timeStat;

    @NonNull
    public final TextView title;

    @NonNull
    public final VerificationView verificationView;

    private ActivityTwiceSmsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
            @NonNull TextView tel, @NonNull TextView timeStat, @NonNull TextView title,
            @NonNull VerificationView verificationView) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.tel = tel;
        this.timeStat = timeStat;
        this.title = title;
        this.verificationView = verificationView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTwiceSmsBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with no attaching leaves the root detached and without any parent-derived
        // layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTwiceSmsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached, so the parent only supplies layout parameters
        // and bind receives the layout's own root rather than the parent. When attachToParent is
        // true, parent must be non-null or the addView call throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_twice_sms, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTwiceSmsBinding bind(@NonNull View rootView) {
        // The first missing view stops the lookup and its field name is reported.
        String missingId;
        // Lookups run in field order, so if both tel and title are absent the message names only
        // tel: "Missing required view with ID: tel".
        missingId: {
            missingId = "imgBack";
            ImageView imgBack = rootView.findViewById(R.id.img_back);
            if (imgBack == null) {
                break missingId;
            }

            missingId = "tel";
            TextView tel = rootView.findViewById(R.id.tel);
            if (tel == null) {
                break missingId;
            }

            missingId = "timeStat";
            TextView timeStat = rootView.findViewById(R.id.timeStat);
            if (timeStat == null) {
                break missingId;
            }

            missingId = "title";
            TextView title = rootView.findViewById(R.id.title);
            if (title == null) {
                break missingId;
            }

            missingId = "verificationView";
            VerificationView verificationView = rootView.findViewById(R.id.verificationView);
            if (verificationView == null) {
                break missingId;
            }

            // This line runs only when all five lookups succeed; every break skips it and falls
            // through to the throw.
            return new ActivityTwiceSmsBinding((LinearLayout) rootView, imgBack, tel, timeStat, title, verificationView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
