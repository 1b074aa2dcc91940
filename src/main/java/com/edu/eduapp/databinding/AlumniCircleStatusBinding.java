/*
 * Binds the alumni_circle_status layout: the root LinearLayout and one TextView, tips. inflate
 * builds the tree and passes it to bind, which throws a NullPointerException naming "tips" if that
 * view cannot be found, so a built holder always has both references.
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

public final class AlumniCircleStatusBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tips;

    private AlumniCircleStatusBinding(@NonNull LinearLayout rootView, @NonNull TextView tips) {
        this.rootView = rootView;
        this.tips = tips;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlumniCircleStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlumniCircleStatusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets it shape the root's layout parameters
        // without attaching it. Attaching is done below only when asked, and then parent must be
        // non-null.
        View root = inflater.inflate(R.layout.alumni_circle_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlumniCircleStatusBinding bind(@NonNull View rootView) {
        // Holds the name of the view being looked up so a missing one can be reported.
        String missingId;
        // With a single lookup, a break here always leaves missingId as "tips", giving the message
        // "Missing required view with ID: tips".
        missingId:
        {
            missingId = "tips";
            TextView tips = rootView.findViewById(R.id.tips);
            if (tips == null) {
                break missingId;
            }

            return new AlumniCircleStatusBinding((LinearLayout) rootView, tips);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
