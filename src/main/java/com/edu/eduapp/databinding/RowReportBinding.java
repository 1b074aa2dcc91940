/*
 * Binds the row_report layout, exposing its single report_tv TextView alongside the outer
 * LinearLayout returned by getRoot. inflate creates the tree and passes it to bind, which fails if
 * report_tv cannot be found.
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

public final class RowReportBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView reportTv;

    private RowReportBinding(@NonNull LinearLayout rootView, @NonNull TextView reportTv) {
        this.rootView = rootView;
        this.reportTv = reportTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowReportBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached row with no parent, so no parent-derived layout params apply.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached; a true attachToParent then calls addView on parent, which
        // must be non-null.
        View root = inflater.inflate(R.layout.row_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowReportBinding bind(@NonNull View rootView) {
        int id;
        String name;
        // With only one view, the labeled block either returns the binding or falls through to the
        // throw naming "reportTv".
        missingId: {
            id = R.id.report_tv;
            name = "reportTv";
            TextView reportTv = rootView.findViewById(id);
            if (reportTv == null) {
                break missingId;
            }

            // The cast requires the root view to be a LinearLayout.
            return new RowReportBinding((LinearLayout) rootView, reportTv);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
