/*
 * Binds the alumni_circle_status_network layout, exposing a status TextView, an errorPage
 * LinearLayout and a reloadAlumni TextView beside the root. inflate creates the tree and hands it
 * to bind. bind looks the three views up in order and throws a NullPointerException naming the
 * first absent one, so a holder is only built with all references present.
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

public final class AlumniCircleStatusNetworkBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView authStatus;

    @NonNull
    public final LinearLayout errorPage;

    @NonNull
    public final TextView reloadAlumni;

    private AlumniCircleStatusNetworkBinding(@NonNull LinearLayout rootView,
            @NonNull TextView authStatus, @NonNull LinearLayout errorPage,
            @NonNull TextView reloadAlumni) {
        this.rootView = rootView;
        this.authStatus = authStatus;
        this.errorPage = errorPage;
        this.reloadAlumni = reloadAlumni;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlumniCircleStatusNetworkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlumniCircleStatusNetworkBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the call returns the layout root itself, while a non-null
        // parent still supplies layout parameters.
        View root = inflater.inflate(R.layout.alumni_circle_status_network, parent, false);
        if (attachToParent) {
            // Requires parent to be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlumniCircleStatusNetworkBinding bind(@NonNull View rootView) {
        // Holds the name of the view being looked up so a missing one can be reported.
        String missingId;
        // A break skips the later lookups and the constructor. For example, if authStatus resolves
        // but errorPage does not, reloadAlumni is never searched and the message ends in
        // "errorPage".
        missingId:
        {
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

            missingId = "reloadAlumni";
            TextView reloadAlumni = rootView.findViewById(R.id.reloadAlumni);
            if (reloadAlumni == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new AlumniCircleStatusNetworkBinding((LinearLayout) rootView, authStatus, errorPage,
                    reloadAlumni);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
