/*
 * Gives typed access to the views of the adapter_loading_fail_layout_edu layout. inflate creates
 * the tree unattached, optionally adds it to a parent and passes the root to bind. bind checks
 * three views by ID in order and then wraps them with the LinearLayout root. If any view is
 * missing, bind throws a NullPointerException naming it, so no partial binding is returned.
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
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;

/**
 * 加载错误页面布局
 */
public final class AdapterLoadingFailLayoutEduBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This field is final and set once through the private constructor.
     */
    @NonNull
    public final TextView authStatus;

    /**
     * errorPage is a LinearLayout found by its own ID under the root, so it is a separate field
     * from rootView, which getRoot returns.
     */
    @NonNull
    public final LinearLayout errorPage;

    @NonNull
    public final QMUIAlphaTextView reload;

    private AdapterLoadingFailLayoutEduBinding(@NonNull LinearLayout rootView,
            @NonNull TextView authStatus, @NonNull LinearLayout errorPage,
            @NonNull QMUIAlphaTextView reload) {
        this.rootView = rootView;
        this.authStatus = authStatus;
        this.errorPage = errorPage;
        this.reload = reload;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterLoadingFailLayoutEduBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterLoadingFailLayoutEduBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, so the inflated root, not the parent, reaches bind. Passing
        // true together with a null parent fails at addView.
        View root = inflater.inflate(R.layout.adapter_loading_fail_layout_edu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterLoadingFailLayoutEduBinding bind(@NonNull View rootView) {
        // The first missing view stops the lookup and its field name is reported.
        String missingId;
        missingId: {
            missingId = "authStatus";
            TextView authStatus = rootView.findViewById(R.id.authStatus);
            if (authStatus == null) {
                break missingId;
            }

            missingId = "errorPage";
            LinearLayout errorPage = rootView.findViewById(R.id.errorPage);
            if (errorPage == null) {
                break missingId;
            }

            missingId = "reload";
            // The field has the QMUIAlphaTextView type, so a view with this ID of another type
            // causes a ClassCastException.
            QMUIAlphaTextView reload = rootView.findViewById(R.id.reload);
            if (reload == null) {
                break missingId;
            }

            // This line runs only after all three views were found. The root must be a
            // LinearLayout for the cast to succeed.
            return new AdapterLoadingFailLayoutEduBinding((LinearLayout) rootView, authStatus,
                    errorPage, reload);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
