/*
 * Connects QRGroupActivity's annotated fields and its click handler to the views of its layout.
 * The constructor looks up each view by ID from the given root and stores it on the activity. It
 * also sends clicks on the four clickable views to the activity's single onClick, which switches
 * on the view ID. unbind reverses this, clearing the activity's view fields and the click
 * listeners, and may run only once.
 */
package com.edu.eduapp.function.home.service;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.eduapp.R;
import com.edu.eduapp.widget.CircleImageView;

public class QRGroupActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; that null is what makes a second unbind call throw.
     */
    private QRGroupActivity target;

    /**
     * Kept only so unbind can remove the listeners they carry; img_back, lookMember and
     * tv_all_notify have no field on the activity itself.
     */
    private View joinGroupView;
    private View imgBackView;
    private View lookMemberView;
    private View tvAllNotifyView;

    public QRGroupActivity_ViewBinding(QRGroupActivity activity) {
        // Binds against the window's decor view, so each ID is searched for across the whole
        // activity window.
        this(activity, activity.getWindow().getDecorView());
    }

    public QRGroupActivity_ViewBinding(QRGroupActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field when the ID is missing or
        // the view has another type, so the layout must contain every one of these views.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", CircleImageView.class);
        target.groupNotify = Utils.findRequiredViewAsType(source, R.id.groupNotify, "field 'groupNotify'", TextView.class);
        target.mLlRoomMember = Utils.findRequiredViewAsType(source, R.id.ll_room_member, "field 'mLlRoomMember'", LinearLayout.class);
        target.roomNumber = Utils.findRequiredViewAsType(source, R.id.tv_room_number, "field 'roomNumber'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.joinGroup, "field 'joinGroup' and method 'onClick'");
        target.joinGroup = Utils.castView(view, R.id.joinGroup, "field 'joinGroup'", CheckBox.class);
        joinGroupView = view;
        // DebouncingOnClickListener ignores a click that comes right after one it has just
        // handled, which helps keep a fast double tap from starting joinRoom twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.groupNotice = Utils.findRequiredViewAsType(source, R.id.groupNotice, "field 'groupNotice'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
        imgBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lookMember, "method 'onClick'");
        lookMemberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_all_notify, "method 'onClick'");
        tvAllNotifyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        QRGroupActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.name = null;
        target.avatar = null;
        target.groupNotify = null;
        target.mLlRoomMember = null;
        target.roomNumber = null;
        target.joinGroup = null;
        target.groupNotice = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // back into the released activity.
        joinGroupView.setOnClickListener(null);
        joinGroupView = null;
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        lookMemberView.setOnClickListener(null);
        lookMemberView = null;
        tvAllNotifyView.setOnClickListener(null);
        tvAllNotifyView = null;
    }
}
