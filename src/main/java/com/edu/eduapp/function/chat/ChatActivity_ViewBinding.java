/*
 * Connects the chat layout to ChatActivity. Each required view is looked up by id and stored on
 * the activity, and the back, info and close-reply views send clicks to the activity's onClick.
 * The three clickable views are also kept here so that unbind can detach their listeners after
 * clearing the activity's fields. unbind may run only once per binder.
 */
package com.edu.eduapp.function.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.eduapp.R;
import com.edu.eduapp.widget.ChatBottomView;
import com.edu.eduapp.widget.ChatContentView;

/**
 * Butter Knife binder for ChatActivity: looks up the @BindView views by id and wires the @OnClick views
 * to their methods through debouncing listeners; unbind clears both.
 */
public class ChatActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and that is how a second unbind is detected.
     */
    private ChatActivity target;

    /**
     * Kept only so unbind can remove the click listener attached below.
     */
    private View imgBackView;
    private View imgRight2View;
    private View closeReplayView;

    @UiThread
    public ChatActivity_ViewBinding(ChatActivity target) {
        // Binding against the decor view searches the whole window, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChatActivity_ViewBinding(final ChatActivity target, View source) {
        this.target = target;

        View view;
        // Throws with this description if the id is missing from the layout. A layout change that
        // drops the view therefore fails here instead of leaving a null field to fail later.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'mIvBack' and method 'onClick'");
        target.mIvBack = Utils.castView(view, R.id.img_back, "field 'mIvBack'", ImageView.class);
        imgBackView = view;
        // The debouncing listener drops a quick repeat tap, so one double tap does not run onClick
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTvTitle'", TextView.class);
        target.mTvSubTitle = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'mTvSubTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_right2, "field 'mIvInfo' and method 'onClick'");
        target.mIvInfo = Utils.castView(view, R.id.img_right2, "field 'mIvInfo'", ImageView.class);
        imgRight2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mChatContentView = Utils.findRequiredViewAsType(source, R.id.chat_content_view, "field 'mChatContentView'", ChatContentView.class);
        target.mChatBottomView = Utils.findRequiredViewAsType(source, R.id.chat_bottom_view, "field 'mChatBottomView'", ChatBottomView.class);
        target.replayView = Utils.findRequiredViewAsType(source, R.id.replayView, "field 'replayView'", LinearLayout.class);
        target.replayName = Utils.findRequiredViewAsType(source, R.id.replayName, "field 'replayName'", TextView.class);
        target.replayContent = Utils.findRequiredViewAsType(source, R.id.replayContent, "field 'replayContent'", TextView.class);
        target.mIvChatBg = Utils.findRequiredViewAsType(source, R.id.chat_bg, "field 'mIvChatBg'", ImageView.class);
        // closeReplay has no field on the activity; only its listener is bound.
        view = Utils.findRequiredView(source, R.id.closeReplay, "method 'onClick'");
        closeReplayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ChatActivity target = this.target;
        // Stops a second call, because the target reference is already gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvBack = null;
        target.mTvTitle = null;
        target.mTvSubTitle = null;
        target.mIvInfo = null;
        target.mChatContentView = null;
        target.mChatBottomView = null;
        target.replayView = null;
        target.replayName = null;
        target.replayContent = null;
        target.mIvChatBg = null;

        // Removing the listeners drops the anonymous classes' hold on the activity.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        imgRight2View.setOnClickListener(null);
        imgRight2View = null;
        closeReplayView.setOnClickListener(null);
        closeReplayView = null;
    }
}
