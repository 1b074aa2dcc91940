/*
 * Wraps the row_meeting_invite layout, exposing its cb_select_left CheckBox and its itemLayout
 * LinearLayout as final fields. inflate builds the tree and passes it to bind, which checks both
 * ids in order before constructing the object.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;

public final class RowMeetingInviteBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox cbSelectLeft;

    @NonNull
    public final LinearLayout itemLayout;

    private RowMeetingInviteBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbSelectLeft,
            @NonNull LinearLayout itemLayout) {
        this.rootView = rootView;
        this.cbSelectLeft = cbSelectLeft;
        this.itemLayout = itemLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowMeetingInviteBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attachment, so the caller must add getRoot to a container
        // later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowMeetingInviteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is never delegated to the inflater; a true attachToParent with a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.row_meeting_invite, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowMeetingInviteBinding bind(@NonNull View rootView) {
        int id;
        String name;
        // A missing view breaks to the throw with name still set to that view. For example, a
        // layout without itemLayout yields "Missing required view with ID: itemLayout".
        missingId: {
            id = R.id.cb_select_left;
            name = "cbSelectLeft";
            CheckBox cbSelectLeft = rootView.findViewById(id);
            if (cbSelectLeft == null) {
                break missingId;
            }

            id = R.id.itemLayout;
            name = "itemLayout";
            LinearLayout itemLayout = rootView.findViewById(id);
            if (itemLayout == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws.
            return new RowMeetingInviteBinding((LinearLayout) rootView, cbSelectLeft, itemLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
