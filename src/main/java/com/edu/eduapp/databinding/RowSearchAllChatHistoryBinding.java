/*
 * Gives typed access to the row_search_all_chat_history layout and its six child views: a
 * CircleImageView, an ImageView and four TextViews. inflate builds the tree and delegates to bind.
 * bind resolves the ids in a fixed order and either constructs the binding or throws a
 * NullPointerException naming the first view it could not find. All fields are final, so one
 * binding serves one inflated row.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.edu.eduapp.widget.CircleImageView;

public final class RowSearchAllChatHistoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CircleImageView imgMsgHead;

    @NonNull
    public final ImageView imgMsgType;

    @NonNull
    public final TextView tvMsgLastContent;

    @NonNull
    public final TextView tvMsgNickName;

    @NonNull
    public final TextView tvMsgTime;

    @NonNull
    public final TextView tvWhoSend;

    /**
     * Private, so the only way to obtain a binding is through bind, after every view has been
     * checked.
     */
    private RowSearchAllChatHistoryBinding(@NonNull LinearLayout rootView,
            @NonNull CircleImageView imgMsgHead, @NonNull ImageView imgMsgType,
            @NonNull TextView tvMsgLastContent, @NonNull TextView tvMsgNickName,
            @NonNull TextView tvMsgTime, @NonNull TextView tvWhoSend) {
        this.rootView = rootView;
        this.imgMsgHead = imgMsgHead;
        this.imgMsgType = imgMsgType;
        this.tvMsgLastContent = tvMsgLastContent;
        this.tvMsgNickName = tvMsgNickName;
        this.tvMsgTime = tvMsgTime;
        this.tvWhoSend = tvWhoSend;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowSearchAllChatHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attachment, the returned row has no parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowSearchAllChatHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so one code path feeds bind; when attachToParent is true,
        // the parent must be non-null for addView.
        View root = inflater.inflate(R.layout.row_search_all_chat_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowSearchAllChatHistoryBinding bind(@NonNull View rootView) {
        // Reassigned before every lookup so the throw after the block reports the view whose
        // lookup returned null.
        int id;
        String name;
        // A null result breaks out to the throw, bypassing the return. Checks run from
        // img_msg_head to tv_who_send, so if img_msg_type and tv_msg_time are both absent, the
        // message names only "imgMsgType".
        missingId: {
            id = R.id.img_msg_head;
            name = "imgMsgHead";
            CircleImageView imgMsgHead = rootView.findViewById(id);
            if (imgMsgHead == null) {
                break missingId;
            }

            id = R.id.img_msg_type;
            name = "imgMsgType";
            ImageView imgMsgType = rootView.findViewById(id);
            if (imgMsgType == null) {
                break missingId;
            }

            id = R.id.tv_msg_last_content;
            name = "tvMsgLastContent";
            TextView tvMsgLastContent = rootView.findViewById(id);
            if (tvMsgLastContent == null) {
                break missingId;
            }

            id = R.id.tv_msg_nick_name;
            name = "tvMsgNickName";
            TextView tvMsgNickName = rootView.findViewById(id);
            if (tvMsgNickName == null) {
                break missingId;
            }

            id = R.id.tv_msg_time;
            name = "tvMsgTime";
            TextView tvMsgTime = rootView.findViewById(id);
            if (tvMsgTime == null) {
                break missingId;
            }

            id = R.id.tv_who_send;
            name = "tvWhoSend";
            TextView tvWhoSend = rootView.findViewById(id);
            if (tvWhoSend == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException after all
            // lookups have succeeded.
            return new RowSearchAllChatHistoryBinding((LinearLayout) rootView, imgMsgHead,
                    imgMsgType, tvMsgLastContent, tvMsgNickName, tvMsgTime, tvWhoSend);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
