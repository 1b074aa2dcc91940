/*
 * Binds the app_desktop_1 tree, a LinearLayout root containing a GridView, to a final field.
 * inflate creates the tree and calls bind, which finds gridView or throws before anything is
 * built.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;

public final class AppDesktop1Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final GridView gridView;

    /**
     * Private, so instances exist only through bind after the GridView was found.
     */
    private AppDesktop1Binding(@NonNull LinearLayout rootView, @NonNull GridView gridView) {
        this.rootView = rootView;
        this.gridView = gridView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppDesktop1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppDesktop1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the return value the new root, which bind casts to
        // LinearLayout.
        View root = inflater.inflate(R.layout.app_desktop_1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppDesktop1Binding bind(@NonNull View rootView) {
        int id = R.id.gridView;
        GridView gridView = rootView.findViewById(id);
        if (gridView == null) {
            // With a single view the missing name is fixed, so no labeled block is needed to track
            // it.
            throw new NullPointerException("Missing required view with ID: ".concat("gridView"));
        }

        return new AppDesktop1Binding((LinearLayout) rootView, gridView);
    }
}
