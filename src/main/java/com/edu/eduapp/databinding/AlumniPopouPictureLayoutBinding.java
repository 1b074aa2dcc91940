/*
 * Wraps the alumni_popou_picture_layout tree, a LinearLayout root with three LinearLayouts, a
 * plain View and a TextView, in one object of final fields. inflate builds the tree and hands its
 * root to bind; bind checks the five ids in the order ScanQR, cancel, dividing, forward, saveFile
 * and throws on the first miss, so no partly filled binding is ever returned.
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

public final class AlumniPopouPictureLayoutBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, unlike the public child fields.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * 二维码
     */
    @NonNull
    public final LinearLayout ScanQR;

    /**
     * 取消
     */
    @NonNull
    public final LinearLayout cancel;

    /**
     * 分割线
     */
    @NonNull
    public final View dividing;

    /**
     * 转发
     */
    @NonNull
    public final LinearLayout forward;

    /**
     * 保存相册
     */
    @NonNull
    public final TextView saveFile;

    /**
     * Private, so every instance comes from bind after all five children were found.
     */
    private AlumniPopouPictureLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout ScanQR, @NonNull LinearLayout cancel, @NonNull View dividing,
            @NonNull LinearLayout forward, @NonNull TextView saveFile) {
        this.rootView = rootView;
        this.ScanQR = ScanQR;
        this.cancel = cancel;
        this.dividing = dividing;
        this.forward = forward;
        this.saveFile = saveFile;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlumniPopouPictureLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlumniPopouPictureLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only for layout parameters; attachToRoot false makes inflate return
        // this layout's own root, which bind then casts to LinearLayout.
        View root = inflater.inflate(R.layout.alumni_popou_picture_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlumniPopouPictureLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the name of the first view that is not found.
        String missingId;
        missing: {
            missingId = "ScanQR";
            LinearLayout ScanQR = rootView.findViewById(R.id.ScanQR);
            if (ScanQR == null) {
                break missing;
            }

            missingId = "cancel";
            LinearLayout cancel = rootView.findViewById(R.id.cancel);
            if (cancel == null) {
                break missing;
            }

            missingId = "dividing";
            // Looked up as a plain View, so any view type under this id satisfies the check.
            View dividing = rootView.findViewById(R.id.dividing);
            if (dividing == null) {
                break missing;
            }

            missingId = "forward";
            LinearLayout forward = rootView.findViewById(R.id.forward);
            if (forward == null) {
                break missing;
            }

            missingId = "saveFile";
            TextView saveFile = rootView.findViewById(R.id.saveFile);
            if (saveFile == null) {
                break missing;
            }

            // Casting after the lookups means a missing child is reported before a root of another
            // type would fail the LinearLayout cast.
            return new AlumniPopouPictureLayoutBinding((LinearLayout) rootView, ScanQR, cancel,
                    dividing, forward, saveFile);
        }
        // Example: ScanQR and cancel found but dividing absent gives "Missing required view with
        // ID: dividing".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
