/*
 * Binds the alumni_chat_buttonview layout, exposing its root LinearLayout plus a ChatBottomViewPop
 * named editText and a FrameLayout named item. inflate builds the view tree and passes it to bind,
 * which looks both children up by ID and throws if either is absent, so any instance holds
 * non-null references to both.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.edu.eduapp.popupwindow.ChatBottomViewPop;

public final class AlumniChatButtonviewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ChatBottomViewPop editText;

    @NonNull
    public final FrameLayout item;

    private AlumniChatButtonviewBinding(@NonNull LinearLayout rootView,
            @NonNull ChatBottomViewPop editText, @NonNull FrameLayout item) {
        this.rootView = rootView;
        this.editText = editText;
        this.item = item;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlumniChatButtonviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlumniChatButtonviewBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null, since it receives the inflated
        // root on the next lines.
        View root = inflater.inflate(R.layout.alumni_chat_buttonview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlumniChatButtonviewBinding bind(@NonNull View rootView) {
        // Holds the name of the view being looked up so a missing one can be reported.
        String missingId;
        // The labelled block lets each failed lookup break straight to the throw, skipping the
        // constructor, and missingId then names the view that was absent. For example, if editText
        // is found but item is not, the message ends in "item".
        missingId:
        {
            missingId = "editText";
            ChatBottomViewPop editText = rootView.findViewById(R.id.editText);
            if (editText == null) {
                break missingId;
            }

            missingId = "item";
            FrameLayout item = rootView.findViewById(R.id.item);
            if (item == null) {
                break missingId;
            }

            return new AlumniChatButtonviewBinding((LinearLayout) rootView, editText, item);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
