/*
 * Connects an ItemHolder's four view fields to views found by id in a row, and clears them again
 * on unbind. The constructor must run first, and unbind may run only once.
 */
package com.edu.eduapp.function.home.vmsg.room;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.eduapp.R;
import com.edu.eduapp.widget.CircleImageView;

public class ProhibitActivity$ProhibitAdapter$ItemHolder_ViewBinding implements Unbinder {
    private ProhibitActivity.ProhibitAdapter.ItemHolder target;

    /**
     * Each lookup throws, naming the field, if source lacks the id or the view has another type,
     * so the row layout must contain all four ids.
     */
    public ProhibitActivity$ProhibitAdapter$ItemHolder_ViewBinding(ProhibitActivity.ProhibitAdapter.ItemHolder target, View source) {
        this.target = target;

        target.headPortrait = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'headPortrait'", CircleImageView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'userName'", TextView.class);
        target.information = Utils.findRequiredViewAsType(source, R.id.tv_information, "field 'information'", TextView.class);
        target.relationship = Utils.findRequiredViewAsType(source, R.id.ll_relationship, "field 'relationship'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ProhibitActivity.ProhibitAdapter.ItemHolder target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headPortrait = null;
        target.userName = null;
        target.information = null;
        target.relationship = null;
    }
}
