/*
 * Binds the search_room_member_item layout, exposing its delete TextView and the outer
 * LinearLayout returned by getRoot. inflate builds the tree and passes it to bind, which throws if
 * the delete id cannot be found.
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

public final class SearchRoomMemberItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView delete;

    private SearchRoomMemberItemBinding(@NonNull LinearLayout rootView, @NonNull TextView delete) {
        this.rootView = rootView;
        this.delete = delete;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchRoomMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached row with no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchRoomMemberItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done by hand after unattached inflation, so a true attachToParent needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.search_room_member_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchRoomMemberItemBinding bind(@NonNull View rootView) {
        int id;
        String name;
        // The only lookup either succeeds and returns, or breaks to the throw with the message
        // "Missing required view with ID: delete".
        missingId: {
            id = R.id.delete;
            name = "delete";
            TextView delete = rootView.findViewById(id);
            if (delete == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new SearchRoomMemberItemBinding((LinearLayout) rootView, delete);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
