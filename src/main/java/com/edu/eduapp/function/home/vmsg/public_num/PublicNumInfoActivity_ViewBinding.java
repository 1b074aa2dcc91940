/*
 * Binds the activity's fourteen view fields to the views with matching ids, and clears them all on
 * unbind.
 */
package com.edu.eduapp.function.home.vmsg.public_num;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ch.ielse.view.SwitchView;

import com.edu.eduapp.R;

public class PublicNumInfoActivity_ViewBinding implements Unbinder {
    private PublicNumInfoActivity target;

    /**
     * Uses the window's decor view as the root, so the ids are looked up across the whole window.
     */
    public PublicNumInfoActivity_ViewBinding(PublicNumInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * findRequiredViewAsType fails with an exception naming the field if the id is missing or the
     * view has a different type.
     */
    public PublicNumInfoActivity_ViewBinding(PublicNumInfoActivity target, View source) {
        this.target = target;

        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mIvBack'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTvTitle'", TextView.class);
        target.mIvMore = Utils.findRequiredViewAsType(source, R.id.img_right2, "field 'mIvMore'", ImageView.class);
        target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
        target.mIvType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'mIvType'", ImageView.class);
        target.mTvMainBody = Utils.findRequiredViewAsType(source, R.id.tv_main_body, "field 'mTvMainBody'", TextView.class);
        target.mTvBrief = Utils.findRequiredViewAsType(source, R.id.tv_brief, "field 'mTvBrief'", TextView.class);
        target.mFlTopChat = Utils.findRequiredViewAsType(source, R.id.fl_top_chat, "field 'mFlTopChat'", FrameLayout.class);
        target.mSvTopChat = Utils.findRequiredViewAsType(source, R.id.sb_top_chat, "field 'mSvTopChat'", SwitchView.class);
        target.mFlNotify = Utils.findRequiredViewAsType(source, R.id.fl_notify, "field 'mFlNotify'", FrameLayout.class);
        target.mSvNoDisTurb = Utils.findRequiredViewAsType(source, R.id.sb_no_disturb, "field 'mSvNoDisTurb'", SwitchView.class);
        target.mTvAddOrRemove = Utils.findRequiredViewAsType(source, R.id.tv_add_or_remove, "field 'mTvAddOrRemove'", TextView.class);
    }

    /**
     * After the first call target is null, so a second call throws IllegalStateException. The
     * fields are nulled so the activity no longer holds the views.
     */
    @Override
    public void unbind() {
        PublicNumInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvBack = null;
        target.mTvTitle = null;
        target.mIvMore = null;
        target.mIvAvatar = null;
        target.mTvName = null;
        target.mTvType = null;
        target.mIvType = null;
        target.mTvMainBody = null;
        target.mTvBrief = null;
        target.mFlTopChat = null;
        target.mSvTopChat = null;
        target.mFlNotify = null;
        target.mSvNoDisTurb = null;
        target.mTvAddOrRemove = null;
    }
}
