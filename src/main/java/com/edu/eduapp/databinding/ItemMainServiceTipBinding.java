/*
 * Wraps the inflated service tip layout, whose root is a QMUILinearLayout, and holds only that
 * root because the layout exposes no child views by ID. Callers either inflate through one of the
 * two overloads, both of which end in bind, or pass an existing view straight to bind.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

/**
 * 服务提示框
 */
public final class ItemMainServiceTipBinding implements ViewBinding {
    @NonNull
    private final QMUILinearLayout rootView;

    private ItemMainServiceTipBinding(@NonNull QMUILinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public QMUILinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMainServiceTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMainServiceTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToParent false lets the inflater build layout params from
        // parent without adding the view, and the method still returns the layout root instead of
        // the parent.
        View root = inflater.inflate(R.layout.item_main_service_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMainServiceTipBinding bind(@NonNull View rootView) {
        // The @NonNull annotation is not enforced at runtime, so a null view is rejected here
        // before the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemMainServiceTipBinding((QMUILinearLayout) rootView);
    }
}
