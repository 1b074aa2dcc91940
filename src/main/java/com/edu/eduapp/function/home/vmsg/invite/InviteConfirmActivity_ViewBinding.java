/*
 * Binds the invite confirmation screen's views to the fields of an InviteConfirmActivity and
 * releases them later. The one-argument constructor looks up views under the activity window's
 * decor view, and the two-argument constructor does the same against any root view. unbind nulls
 * each field the constructor set and can run only once per binding.
 */
package com.edu.eduapp.function.home.vmsg.invite;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.eduapp.R;

public class InviteConfirmActivity_ViewBinding implements Unbinder {
    private InviteConfirmActivity target;

    /**
     * Each lookup below is required, so this works only once the window's content actually holds
     * these ids.
     */
    public InviteConfirmActivity_ViewBinding(InviteConfirmActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public InviteConfirmActivity_ViewBinding(InviteConfirmActivity target, View source) {
        this.target = target;

        // A required lookup throws, naming the field, if the id is missing or the view has another
        // type. Removing or retyping any of these ids in the layout therefore fails the whole
        // screen when it binds.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTvTitle'", TextView.class);
        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mIvBack'", ImageView.class);
        target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'mBtnConfirm'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
        target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
        target.mTvReason = Utils.findRequiredViewAsType(source, R.id.tv_invite_reason, "field 'mTvReason'", TextView.class);
        target.mTvInviteDept = Utils.findRequiredViewAsType(source, R.id.tv_invite_dept, "field 'mTvInviteDept'", TextView.class);
        target.mLlInviteReason = Utils.findRequiredViewAsType(source, R.id.ll_invite_reason, "field 'mLlInviteReason'", LinearLayout.class);
        target.mLlInviteDept = Utils.findRequiredViewAsType(source, R.id.ll_invite_dept, "field 'mLlInviteDept'", LinearLayout.class);
        target.mTvInviteUser = Utils.findRequiredViewAsType(source, R.id.tv_invite_user, "field 'mTvInviteUser'", TextView.class);
    }

    @Override
    public void unbind() {
        InviteConfirmActivity target = this.target;
        // A second unbind throws rather than doing nothing, so callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding is marked spent before the fields are cleared, so a call made part-way
        // through still counts as the one allowed unbind.
        this.target = null;

        target.mTvTitle = null;
        target.mIvBack = null;
        target.mBtnConfirm = null;
        target.mRecyclerView = null;
        target.mIvAvatar = null;
        target.mTvDesc = null;
        target.mTvReason = null;
        target.mTvInviteDept = null;
        target.mLlInviteReason = null;
        target.mLlInviteDept = null;
        target.mTvInviteUser = null;
    }
}
