/*
 * Binds one message list row, whose root is a SwipeLayout, to fourteen typed child views: a
 * FrameLayout, four ImageViews, a CircleImageView, a nested SwipeLayout, a LinearLayout and seven
 * TextViews. inflate reads the row layout and delegates to bind. bind resolves every child by
 * resource ID in field order before it calls the private constructor. Any missing child aborts the
 * whole bind, so a binding either holds every view or is never created.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daimajia.swipe.SwipeLayout;
import com.edu.eduapp.R;
import com.edu.eduapp.widget.CircleImageView;

public final class ItemMessageListBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; the cast in bind assumes the layout root really is
     * a SwipeLayout.
     */
    @NonNull
    private final com.daimajia.swipe.SwipeLayout rootView;

    @NonNull
    public final FrameLayout flMsgItem;

    @NonNull
    public final ImageView imgMsgCloseNotify;

    @NonNull
    public final CircleImageView imgMsgHead;

    @NonNull
    public final ImageView imgMsgTop;

    @NonNull
    public final ImageView imgMsgType;

    /**
     * Looked up by R.id.swipe_layout like any other child; because findViewById also checks the
     * view it is called on, this is the same object as rootView if the root itself carries that
     * ID.
     */
    @NonNull
    public final com.daimajia.swipe.SwipeLayout swipeLayout;

    @NonNull
    public final LinearLayout swipeMoreLayout;

    @NonNull
    public final TextView tips;

    @NonNull
    public final TextView tvMsgDelete;

    @NonNull
    public final TextView tvMsgLastContent;

    @NonNull
    public final TextView tvMsgNickName;

    @NonNull
    public final TextView tvMsgNum;

    @NonNull
    public final TextView tvMsgTime;

    @NonNull
    public final TextView tvMsgTop;

    /**
     * Only bind calls this, and only after every lookup has succeeded, so none of the fields can
     * be null.
     */
    private ItemMessageListBinding(@NonNull com.daimajia.swipe.SwipeLayout rootView,
                                   @NonNull FrameLayout flMsgItem, @NonNull ImageView imgMsgCloseNotify,
                                   @NonNull CircleImageView imgMsgHead, @NonNull ImageView imgMsgTop,
                                   @NonNull ImageView imgMsgType, @NonNull com.daimajia.swipe.SwipeLayout swipeLayout,
                                   @NonNull LinearLayout swipeMoreLayout, @NonNull TextView tips,
                                   @NonNull TextView tvMsgDelete, @NonNull TextView tvMsgLastContent,
                                   @NonNull TextView tvMsgNickName, @NonNull TextView tvMsgNum,
                                   @NonNull TextView tvMsgTime, @NonNull TextView tvMsgTop) {
        this.rootView = rootView;
        this.flMsgItem = flMsgItem;
        this.imgMsgCloseNotify = imgMsgCloseNotify;
        this.imgMsgHead = imgMsgHead;
        this.imgMsgTop = imgMsgTop;
        this.imgMsgType = imgMsgType;
        this.swipeLayout = swipeLayout;
        this.swipeMoreLayout = swipeMoreLayout;
        this.tips = tips;
        this.tvMsgDelete = tvMsgDelete;
        this.tvMsgLastContent = tvMsgLastContent;
        this.tvMsgNickName = tvMsgNickName;
        this.tvMsgNum = tvMsgNum;
        this.tvMsgTime = tvMsgTime;
        this.tvMsgTop = tvMsgTop;
    }

    @Override
    @NonNull
    public com.daimajia.swipe.SwipeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMessageListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMessageListBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the inflater return the row root rather than the
        // parent, which bind needs for its cast to SwipeLayout.
        View root = inflater.inflate(R.layout.item_message_list, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, otherwise this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMessageListBinding bind(@NonNull View rootView) {
        // Look up each required view in turn; the first one missing is reported by name.
        String missingId;
        missingId:
        {
            // Each lookup sets missingId before searching. If, for example, imgMsgHead is absent,
            // the block breaks with missingId "imgMsgHead" and none of the later IDs are searched.
            missingId = "flMsgItem";
            FrameLayout flMsgItem = rootView.findViewById(R.id.fl_msg_item);
            if (flMsgItem == null) {
                break missingId;
            }

            missingId = "imgMsgCloseNotify";
            ImageView imgMsgCloseNotify = rootView.findViewById(R.id.img_msg_close_notify);
            if (imgMsgCloseNotify == null) {
                break missingId;
            }

            missingId = "imgMsgHead";
            CircleImageView imgMsgHead = rootView.findViewById(R.id.img_msg_head);
            if (imgMsgHead == null) {
                break missingId;
            }

            missingId = "imgMsgTop";
            ImageView imgMsgTop = rootView.findViewById(R.id.img_msg_top);
            if (imgMsgTop == null) {
                break missingId;
            }

            missingId = "imgMsgType";
            ImageView imgMsgType = rootView.findViewById(R.id.img_msg_type);
            if (imgMsgType == null) {
                break missingId;
            }

            missingId = "swipeLayout";
            // findViewById infers its return type from this assignment, so a view of another class
            // under swipe_layout throws ClassCastException here rather than producing null.
            com.daimajia.swipe.SwipeLayout swipeLayout = rootView.findViewById(R.id.swipe_layout);
            if (swipeLayout == null) {
                break missingId;
            }

            missingId = "swipeMoreLayout";
            LinearLayout swipeMoreLayout = rootView.findViewById(R.id.swipe_more_layout);
            if (swipeMoreLayout == null) {
                break missingId;
            }

            missingId = "tips";
            TextView tips = rootView.findViewById(R.id.tips);
            if (tips == null) {
                break missingId;
            }

            missingId = "tvMsgDelete";
            TextView tvMsgDelete = rootView.findViewById(R.id.tv_msg_delete);
            if (tvMsgDelete == null) {
                break missingId;
            }

            missingId = "tvMsgLastContent";
            TextView tvMsgLastContent = rootView.findViewById(R.id.tv_msg_last_content);
            if (tvMsgLastContent == null) {
                break missingId;
            }

            missingId = "tvMsgNickName";
            TextView tvMsgNickName = rootView.findViewById(R.id.tv_msg_nick_name);
            if (tvMsgNickName == null) {
                break missingId;
            }

            missingId = "tvMsgNum";
            TextView tvMsgNum = rootView.findViewById(R.id.tv_msg_num);
            if (tvMsgNum == null) {
                break missingId;
            }

            missingId = "tvMsgTime";
            TextView tvMsgTime = rootView.findViewById(R.id.tv_msg_time);
            if (tvMsgTime == null) {
                break missingId;
            }

            missingId = "tvMsgTop";
            TextView tvMsgTop = rootView.findViewById(R.id.tv_msg_top);
            if (tvMsgTop == null) {
                break missingId;
            }

            // The argument order must match the constructor's parameter order. Seven of the
            // neighbours are TextViews, so swapping two of them would still compile but bind the
            // wrong views.
            return new ItemMessageListBinding((com.daimajia.swipe.SwipeLayout) rootView, flMsgItem,
                    imgMsgCloseNotify, imgMsgHead, imgMsgTop, imgMsgType, swipeLayout, swipeMoreLayout,
                    tips, tvMsgDelete, tvMsgLastContent, tvMsgNickName, tvMsgNum, tvMsgTime, tvMsgTop);
        }
        // The reported name is the Java field name, such as tvMsgDelete, not the resource name
        // tv_msg_delete, so search the layout for the snake_case form.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
