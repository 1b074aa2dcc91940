/*
 * Binds ChatInfoActivity's header, switches, setting rows, avatar and name views with ButterKnife
 * by looking each id up in the source view. It attaches no listeners, since the activity sets them
 * itself in initView. unbind clears every injected field, and calling it twice throws.
 */
package com.edu.eduapp.function.chat.info;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ch.ielse.view.SwitchView;

import com.edu.eduapp.R;
import com.edu.eduapp.widget.CircleImageView;

public class ChatInfoActivity_ViewBinding implements Unbinder {
    private ChatInfoActivity target;

    public ChatInfoActivity_ViewBinding(ChatInfoActivity target) {
        // Uses the window's decor view as the root, so all ten ids have to be inside the
        // activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup is required, so a missing id or a view of the wrong type fails here, naming the
     * field in the error message.
     */
    public ChatInfoActivity_ViewBinding(ChatInfoActivity target, View source) {
        this.target = target;

        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mIvBack'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTvTitle'", TextView.class);
        target.mSvTopChat = Utils.findRequiredViewAsType(source, R.id.sb_top_chat, "field 'mSvTopChat'", SwitchView.class);
        target.mSvNoDisturb = Utils.findRequiredViewAsType(source, R.id.sb_no_disturb, "field 'mSvNoDisturb'", SwitchView.class);
        target.mRlSearchChatHistory = Utils.findRequiredViewAsType(source, R.id.chat_history_search, "field 'mRlSearchChatHistory'", RelativeLayout.class);
        target.mRlCleanChatHistory = Utils.findRequiredViewAsType(source, R.id.chat_history_empty, "field 'mRlCleanChatHistory'", RelativeLayout.class);
        target.mRlSetBackground = Utils.findRequiredViewAsType(source, R.id.set_background_rl, "field 'mRlSetBackground'", RelativeLayout.class);
        target.report = Utils.findRequiredViewAsType(source, R.id.report, "field 'report'", RelativeLayout.class);
        target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mIvAvatar'", CircleImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mTvName'", TextView.class);
    }

    @Override
    public void unbind() {
        ChatInfoActivity target = this.target;
        // Clearing target first makes a second unbind fail instead of quietly nulling fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the activity's view fields are null, so any callback that runs
        // later must not touch them.
        target.mIvBack = null;
        target.mTvTitle = null;
        target.mSvTopChat = null;
        target.mSvNoDisturb = null;
        target.mRlSearchChatHistory = null;
        target.mRlCleanChatHistory = null;
        target.mRlSetBackground = null;
        target.report = null;
        target.mIvAvatar = null;
        target.mTvName = null;
    }
}
