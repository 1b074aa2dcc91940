/*
 * Binds an empty-data layout: a LinearLayout root that holds a TextView field named Tips and a
 * nested LinearLayout. The two inflate overloads both end in bind, which requires both children
 * and otherwise throws an exception naming the first one absent.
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

/**
 * 暂无数据
 */
public final class ItemMyServiceNoDataBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The field name starts with a capital letter and is matched by R.id.Tips; the missingId
     * string "Tips" uses the same spelling, so change all three together when renaming.
     */
    @NonNull
    public final TextView Tips;

    /**
     * Separate from rootView; bind resolves it through R.id.ll_empty_data within the root's
     * subtree.
     */
    @NonNull
    public final LinearLayout llEmptyData;

    private ItemMyServiceNoDataBinding(@NonNull LinearLayout rootView, @NonNull TextView Tips,
                                       @NonNull LinearLayout llEmptyData) {
        this.rootView = rootView;
        this.Tips = Tips;
        this.llEmptyData = llEmptyData;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMyServiceNoDataBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns an unattached root, so the caller must add getRoot() to a container before it
        // can be seen.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMyServiceNoDataBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view the layout root rather than the parent, and the
        // parent only provides layout params.
        View root = inflater.inflate(R.layout.item_my_service_no_data, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException at this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMyServiceNoDataBinding bind(@NonNull View rootView) {
        // Look up each required view in turn; the first one missing is reported by name.
        String missingId;
        missingId:
        {
            missingId = "Tips";
            TextView Tips = rootView.findViewById(R.id.Tips);
            if (Tips == null) {
                break missingId;
            }

            missingId = "llEmptyData";
            // Checked only after Tips was found; if ll_empty_data is missing, the error names
            // "llEmptyData".
            LinearLayout llEmptyData = rootView.findViewById(R.id.ll_empty_data);
            if (llEmptyData == null) {
                break missingId;
            }

            // The cast assumes a LinearLayout root; another root class throws ClassCastException
            // even when both children exist.
            return new ItemMyServiceNoDataBinding((LinearLayout) rootView, Tips, llEmptyData);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
