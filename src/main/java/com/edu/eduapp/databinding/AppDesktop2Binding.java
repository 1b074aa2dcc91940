/*
 * Binds the app_desktop_2 tree, a LinearLayout root with one TextView, to final fields. Both
 * inflate overloads route into bind, which requires noticeContent and throws NullPointerException
 * naming it if the lookup returns null.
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

public final class AppDesktop2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView noticeContent;

    private AppDesktop2Binding(@NonNull LinearLayout rootView, @NonNull TextView noticeContent) {
        this.rootView = rootView;
        this.noticeContent = noticeContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppDesktop2Binding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no container layout parameters and stays
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppDesktop2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.app_desktop_2, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if parent is null while attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppDesktop2Binding bind(@NonNull View rootView) {
        int id = R.id.noticeContent;
        TextView noticeContent = rootView.findViewById(id);
        if (noticeContent == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("noticeContent"));
        }

        // The LinearLayout cast runs only after noticeContent is found, so a missing child is
        // reported first.
        return new AppDesktop2Binding((LinearLayout) rootView, noticeContent);
    }
}
