/*
 * Binds the row_search_all_head layout, whose root is a TextView rather than a container. inflate
 * creates the view and passes it to bind. bind then requires tv_chat_type to be found before
 * wrapping it.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;

public final class RowSearchAllHeadBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvChatType;

    private RowSearchAllHeadBinding(@NonNull TextView rootView, @NonNull TextView tvChatType) {
        this.rootView = rootView;
        this.tvChatType = tvChatType;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static RowSearchAllHeadBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached view with no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowSearchAllHeadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; a true attachToParent requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.row_search_all_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowSearchAllHeadBinding bind(@NonNull View rootView) {
        int id;
        String name;
        // A TextView has no children, so findViewById can only match the root itself. The lookup
        // succeeds only when the root carries the tv_chat_type id, and then both fields refer to
        // the same TextView. Otherwise the throw names "tvChatType".
        missingId: {
            id = R.id.tv_chat_type;
            name = "tvChatType";
            TextView tvChatType = rootView.findViewById(id);
            if (tvChatType == null) {
                break missingId;
            }

            // The cast requires the root to be a TextView.
            return new RowSearchAllHeadBinding((TextView) rootView, tvChatType);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
