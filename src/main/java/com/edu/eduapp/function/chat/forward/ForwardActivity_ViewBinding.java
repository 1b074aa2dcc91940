/*
 * Binds the forward screen's title, back button, group-creation and group-choice labels, list and
 * loading view by id into the activity's fields. unbind nulls all of them so the activity no
 * longer holds the views.
 */
package com.edu.eduapp.function.chat.forward;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.eduapp.R;
import com.edu.eduapp.base.BaseLoadingView;

public class ForwardActivity_ViewBinding implements Unbinder {
    private ForwardActivity target;

    @UiThread
    public ForwardActivity_ViewBinding(ForwardActivity target) {
        // Uses the window's decor view as the search root, so the layout must already be set on
        // the activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForwardActivity_ViewBinding(ForwardActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an error naming the field in the given string when the
        // id is absent or the view is of another type.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTvTitle'", TextView.class);
        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mIvBack'", ImageView.class);
        target.mTvCreateGroupChat = Utils.findRequiredViewAsType(source, R.id.tv_create_group_chat, "field 'mTvCreateGroupChat'", TextView.class);
        target.mTvChooseGroup = Utils.findRequiredViewAsType(source, R.id.tv_choose_group, "field 'mTvChooseGroup'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", BaseLoadingView.class);
    }

    @Override
    public void unbind() {
        ForwardActivity target = this.target;
        // A second unbind throws because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mIvBack = null;
        target.mTvCreateGroupChat = null;
        target.mTvChooseGroup = null;
        target.mRecyclerView = null;
        target.loadingView = null;
    }
}
