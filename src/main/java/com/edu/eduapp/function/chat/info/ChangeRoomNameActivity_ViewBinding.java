/*
 * Binds ChangeRoomNameActivity's views with ButterKnife and routes the commit button's clicks to
 * its onClick. The constructor looks up each required view in the source tree and stores it in the
 * activity's fields. The commit view is kept here so that unbind can detach its listener and drop
 * every reference.
 */
package com.edu.eduapp.function.chat.info;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.eduapp.R;

public class ChangeRoomNameActivity_ViewBinding implements Unbinder {
    private ChangeRoomNameActivity target;

    /**
     * Holds the commit button between binding and unbind, because unbind has to remove the
     * listener that was set on it.
     */
    private View view7f0900de;

    public ChangeRoomNameActivity_ViewBinding(ChangeRoomNameActivity target) {
        // Binds against the window's decor view, so every id below must exist in the activity's
        // content.
        this(target, target.getWindow().getDecorView());
    }

    public ChangeRoomNameActivity_ViewBinding(final ChangeRoomNameActivity target, View source) {
        this.target = target;

        View view;
        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mIvBack'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTvTitle'", TextView.class);
        target.mEt = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'mEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
        view7f0900de = view;
        // DebouncingOnClickListener drops rapid repeat taps, so one burst of taps on commit
        // reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ChangeRoomNameActivity target = this.target;
        // A second unbind fails, because the target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvBack = null;
        target.mTvTitle = null;
        target.mEt = null;

        // The listener is removed before the reference is dropped, so the button no longer holds a
        // callback into the activity.
        view7f0900de.setOnClickListener(null);
        view7f0900de = null;
    }
}
