/*
 * Binds the voice call dialing layout, a FrameLayout root with one circular avatar image, to typed
 * fields. Both inflate overloads build the view tree and pass it to bind. bind looks up the avatar
 * by ID and constructs the binding only after it is found. A tree without the avatar ends in an
 * exception that names the missing field.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.edu.eduapp.widget.CircleImageView;

/**
 * 拨打语音通话界面
 */
public final class ItemMeetingDialCallBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CircleImageView imgAvatar;

    private ItemMeetingDialCallBinding(@NonNull FrameLayout rootView,
                                       @NonNull CircleImageView imgAvatar) {
        this.rootView = rootView;
        this.imgAvatar = imgAvatar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMeetingDialCallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMeetingDialCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_meeting_dial_call, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it directly;
        // inflate(inflater, null, true) throws NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMeetingDialCallBinding bind(@NonNull View rootView) {
        // Look up each required view in turn; the first one missing is reported by name.
        String missingId;
        missingId:
        {
            missingId = "imgAvatar";
            CircleImageView imgAvatar = rootView.findViewById(R.id.img_avatar);
            if (imgAvatar == null) {
                break missingId;
            }

            // The root is cast without a check, so a layout whose root is not a FrameLayout throws
            // ClassCastException.
            return new ItemMeetingDialCallBinding((FrameLayout) rootView, imgAvatar);
        }
        // Reached only through break, so missingId always holds the name set just before the
        // failed lookup, here "imgAvatar".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
