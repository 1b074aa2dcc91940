/*
 * Fills the annotated view fields of an InviteActivity from a view tree and clears them on unbind.
 * Each field is looked up by id and cast to its type; a missing or mismatched view fails at once,
 * and the field name appears in the error.
 */
package com.edu.eduapp.function.home.vmsg.invite;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.eduapp.R;

public class InviteActivity_ViewBinding implements Unbinder {
    private InviteActivity target;

    /**
     * With only the activity given, its window's decor view serves as the root for every lookup.
     */
    public InviteActivity_ViewBinding(InviteActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every field must be assigned here before initData or initView touch it, since both read
     * these views.
     */
    public InviteActivity_ViewBinding(InviteActivity target, View source) {
        this.target = target;

        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mIvBack'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTvTitle'", TextView.class);
        target.mTvSubTitle = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'mTvSubTitle'", TextView.class);
        target.Tips = Utils.findRequiredViewAsType(source, R.id.Tips, "field 'Tips'", TextView.class);
        target.emptyData = Utils.findRequiredViewAsType(source, R.id.ll_empty_data, "field 'emptyData'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.chooseLayout = Utils.findRequiredViewAsType(source, R.id.chooseLayout, "field 'chooseLayout'", FrameLayout.class);
        target.mCbChooseAll = Utils.findRequiredViewAsType(source, R.id.cb_choose_all, "field 'mCbChooseAll'", CheckBox.class);
        target.mBtnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'mBtnCommit'", Button.class);
        target.mLlCenter = Utils.findRequiredViewAsType(source, R.id.ll_center, "field 'mLlCenter'", LinearLayout.class);
        target.mTvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'mTvCenter'", TextView.class);
    }

    @Override
    public void unbind() {
        InviteActivity target = this.target;
        // The target is kept only until the first unbind, so a second call throws instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field is nulled so the activity holds no view references after unbinding.
        target.mIvBack = null;
        target.mTvTitle = null;
        target.mTvSubTitle = null;
        target.Tips = null;
        target.emptyData = null;
        target.recyclerView = null;
        target.chooseLayout = null;
        target.mCbChooseAll = null;
        target.mBtnCommit = null;
        target.mLlCenter = null;
        target.mTvCenter = null;
    }
}
