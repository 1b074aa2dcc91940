/*
 * Gives typed access to the views of the activity_webview_layout layout, which holds a WVJBWebView
 * together with title, progress and bottom views. inflate builds the tree, optionally adds it to a
 * parent and hands the root to bind. bind looks up eight views by ID in a fixed order and then
 * builds the immutable binding. The first missing view causes a NullPointerException naming it,
 * and a root that is not a LinearLayout causes a ClassCastException.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.edu.eduapp.base.webview.WVJBWebView;

public final class ActivityWebviewLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Like every public field, this one is final and set once by the constructor that bind calls.
     */
    @NonNull
    public final ImageView goBack;

    @NonNull
    public final ImageView iconBottom;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView textBottom;

    @NonNull
    public final TextView title;

    @NonNull
    public final ImageView titleClose;

    /**
     * Here titleLayout is a plain FrameLayout found by ID. It is not a nested
     * PublicTitleLayoutBinding as in the user info and organisation bindings.
     */
    @NonNull
    public final FrameLayout titleLayout;

    /**
     * The field has the project's WVJBWebView type, so bind fails with ClassCastException if a
     * view with this ID has another type.
     */
    @NonNull
    public final WVJBWebView webView;

    private ActivityWebviewLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView goBack,
            @NonNull ImageView iconBottom, @NonNull ProgressBar progressBar,
            @NonNull TextView textBottom, @NonNull TextView title, @NonNull ImageView titleClose,
            @NonNull FrameLayout titleLayout, @NonNull WVJBWebView webView) {
        this.rootView = rootView;
        this.goBack = goBack;
        this.iconBottom = iconBottom;
        this.progressBar = progressBar;
        this.textBottom = textBottom;
        this.title = title;
        this.titleClose = titleClose;
        this.titleLayout = titleLayout;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWebviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with no attaching leaves the root for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so bind gets its own root. The separate addView call
        // runs only on request and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_webview_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWebviewLayoutBinding bind(@NonNull View rootView) {
        // The first missing view stops the lookup and its field name is reported.
        String missingId;
        // Lookups follow the field order. If goBack and webView are both absent, only "goBack" is
        // reported.
        missingId: {
            missingId = "goBack";
            ImageView goBack = rootView.findViewById(R.id.goBack);
            if (goBack == null) {
                break missingId;
            }

            missingId = "iconBottom";
            ImageView iconBottom = rootView.findViewById(R.id.iconBottom);
            if (iconBottom == null) {
                break missingId;
            }

            missingId = "progressBar";
            ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
            if (progressBar == null) {
                break missingId;
            }

            missingId = "textBottom";
            TextView textBottom = rootView.findViewById(R.id.textBottom);
            if (textBottom == null) {
                break missingId;
            }

            missingId = "title";
            TextView title = rootView.findViewById(R.id.title);
            if (title == null) {
                break missingId;
            }

            missingId = "titleClose";
            // The resource ID title_close is reported as "titleClose" if it is missing.
            ImageView titleClose = rootView.findViewById(R.id.title_close);
            if (titleClose == null) {
                break missingId;
            }

            missingId = "titleLayout";
            FrameLayout titleLayout = rootView.findViewById(R.id.titleLayout);
            if (titleLayout == null) {
                break missingId;
            }

            missingId = "webView";
            WVJBWebView webView = rootView.findViewById(R.id.webView);
            if (webView == null) {
                break missingId;
            }

            // The constructor has several ImageView and TextView parameters in a row, so the
            // argument order here must match it exactly.
            return new ActivityWebviewLayoutBinding((LinearLayout) rootView, goBack, iconBottom,
                    progressBar, textBottom, title, titleClose, titleLayout, webView);
        }
        // The code reaches this throw only through a break, and missingId then holds the name of
        // the failed lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
