/*
 * Binds a ProhibitHolder to its six row views by id: the four profile views plus the mute label
 * and the remove button. The ids differ from ItemHolder's, so it works only on a layout that has
 * all six, and unbind may run only once.
 */
package com.edu.eduapp.function.home.vmsg.room;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.eduapp.R;
import com.edu.eduapp.widget.CircleImageView;

public class ProhibitActivity$ProhibitAdapter$ProhibitHolder_ViewBinding implements Unbinder {
    private ProhibitActivity.ProhibitAdapter.ProhibitHolder target;

    /**
     * A missing id or a view of the wrong type throws here, and the message names the field.
     */
    public ProhibitActivity$ProhibitAdapter$ProhibitHolder_ViewBinding(ProhibitActivity.ProhibitAdapter.ProhibitHolder target, View source) {
        this.target = target;

        target.headPortrait = Utils.findRequiredViewAsType(source, R.id.headPortrait, "field 'headPortrait'", CircleImageView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
        target.information = Utils.findRequiredViewAsType(source, R.id.information, "field 'information'", TextView.class);
        target.relationship = Utils.findRequiredViewAsType(source, R.id.relationship, "field 'relationship'", LinearLayout.class);
        target.prohibit = Utils.findRequiredViewAsType(source, R.id.prohibit, "field 'prohibit'", TextView.class);
        target.remove = Utils.findRequiredViewAsType(source, R.id.remove, "field 'remove'", TextView.class);
    }

    @Override
    public void unbind() {
        ProhibitActivity.ProhibitAdapter.ProhibitHolder target = this.target;
        // Clearing this.target first makes any later unbind call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the six fields drops the holder's references to the row views.
        target.headPortrait = null;
        target.userName = null;
        target.information = null;
        target.relationship = null;
        target.prohibit = null;
        target.remove = null;
    }
}
