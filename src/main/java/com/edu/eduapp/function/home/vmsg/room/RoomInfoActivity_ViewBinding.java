/*
 * Connects RoomInfoActivity to its views. The constructor assigns every view field from the
 * layout, casting each one to the field's type, and hooks the avatar up to headOnClick; unbind
 * later reverses all of it. One binding object serves one activity instance and may be unbound
 * only once, because unbind clears the stored target and a second call throws. The activity's
 * fields are written directly from this class, so they cannot be private.
 */
package com.edu.eduapp.function.home.vmsg.room;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.eduapp.R;
import ch.ielse.view.SwitchView;
import com.edu.eduapp.widget.CircleImageView;

/**
 * Butter Knife binder for RoomInfoActivity: looks up the @BindView views by id and wires the @OnClick views
 * to their methods through debouncing listeners; unbind clears both.
 */
public class RoomInfoActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; a null value marks the binding as already cleared.
     */
    private RoomInfoActivity target;

    /**
     * Kept only so that unbind can detach the click listener, because the activity's avatar field
     * is nulled separately.
     */
    private View avatarView;

    @UiThread
    public RoomInfoActivity_ViewBinding(RoomInfoActivity target) {
        // Uses the window's decor view as the search root, so every id below must exist somewhere
        // in the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RoomInfoActivity_ViewBinding(final RoomInfoActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view is not of the given class.
        // A layout change that drops or retypes one of these views therefore fails here, at
        // binding time, rather than later.
        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mIvBack'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTvTitle'", TextView.class);
        target.mTvRightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'mTvRightBtn'", TextView.class);
        // The avatar is first found without a type because the same view is both cast into
        // mIvAvatar and given the click listener; the description string names both uses for the
        // error message.
        view = Utils.findRequiredView(source, R.id.avatar, "field 'mIvAvatar' and method 'headOnClick'");
        target.mIvAvatar = Utils.castView(view, R.id.avatar, "field 'mIvAvatar'", CircleImageView.class);
        avatarView = view;
        // Butter Knife's debouncing listener ignores clicks that arrive before its re-enable step
        // has run on the main thread, so a fast double tap calls headOnClick once. The anonymous
        // listener keeps a reference to the activity through target until unbind removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.headOnClick();
            }
        });
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mTvName'", TextView.class);
        target.mIvChangeRoomName = Utils.findRequiredViewAsType(source, R.id.iv_change_room_name, "field 'mIvChangeRoomName'", ImageView.class);
        target.changeName = Utils.findRequiredViewAsType(source, R.id.changeName, "field 'changeName'", LinearLayout.class);
        target.mFlCard = Utils.findRequiredViewAsType(source, R.id.room_qrcode, "field 'mFlCard'", FrameLayout.class);
        target.mFlSearchHistory = Utils.findRequiredViewAsType(source, R.id.chat_history_search, "field 'mFlSearchHistory'", FrameLayout.class);
        target.mFlCleanHistory = Utils.findRequiredViewAsType(source, R.id.chat_history_empty, "field 'mFlCleanHistory'", FrameLayout.class);
        target.mTvManagerMember = Utils.findRequiredViewAsType(source, R.id.tv_manager_member, "field 'mTvManagerMember'", TextView.class);
        target.mTvRoomNumber = Utils.findRequiredViewAsType(source, R.id.tv_room_number, "field 'mTvRoomNumber'", TextView.class);
        target.mLlRoomMember = Utils.findRequiredViewAsType(source, R.id.ll_room_member, "field 'mLlRoomMember'", LinearLayout.class);
        target.mBtnDissolutionGroup = Utils.findRequiredViewAsType(source, R.id.btn_dissolution_group, "field 'mBtnDissolutionGroup'", Button.class);
        target.mSvTopChat = Utils.findRequiredViewAsType(source, R.id.sb_top_chat, "field 'mSvTopChat'", SwitchView.class);
        target.mSvNoDisturb = Utils.findRequiredViewAsType(source, R.id.sb_no_disturb, "field 'mSvNoDisturb'", SwitchView.class);
        target.mTvLastNotify = Utils.findRequiredViewAsType(source, R.id.tv_last_notify, "field 'mTvLastNotify'", TextView.class);
        target.mTvAllNotify = Utils.findRequiredViewAsType(source, R.id.tv_all_notify, "field 'mTvAllNotify'", TextView.class);
        target.mFlBanned = Utils.findRequiredViewAsType(source, R.id.banned_voice_rl, "field 'mFlBanned'", FrameLayout.class);
        target.mSvBannedAll = Utils.findRequiredViewAsType(source, R.id.sb_banned_all, "field 'mSvBannedAll'", SwitchView.class);
        target.mFlAllowOther = Utils.findRequiredViewAsType(source, R.id.allow_member_other, "field 'mFlAllowOther'", FrameLayout.class);
        target.mSvAllowOther = Utils.findRequiredViewAsType(source, R.id.sb_allow_member_other, "field 'mSvAllowOther'", SwitchView.class);
        target.mFlConfirm = Utils.findRequiredViewAsType(source, R.id.confirm_group_manager, "field 'mFlConfirm'", FrameLayout.class);
        target.mSvManagerConfirm = Utils.findRequiredViewAsType(source, R.id.sb_confirm_group_manager, "field 'mSvManagerConfirm'", SwitchView.class);
        target.mFlTransfer = Utils.findRequiredViewAsType(source, R.id.transfer_group_manager, "field 'mFlTransfer'", FrameLayout.class);
        target.mFlBannedAll = Utils.findRequiredViewAsType(source, R.id.banned_all_voice_rl, "field 'mFlBannedAll'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        RoomInfoActivity target = this.target;
        // A second unbind finds the target already null and throws IllegalStateException, so
        // callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the view fields, so the guard above trips on any later call.
        this.target = null;

        // Nulling every view field drops the activity's references to the view tree; any code that
        // reads these fields after unbind sees null.
        target.mIvBack = null;
        target.mTvTitle = null;
        target.mTvRightBtn = null;
        target.mIvAvatar = null;
        target.mTvName = null;
        target.mIvChangeRoomName = null;
        target.changeName = null;
        target.mFlCard = null;
        target.mFlSearchHistory = null;
        target.mFlCleanHistory = null;
        target.mTvManagerMember = null;
        target.mTvRoomNumber = null;
        target.mLlRoomMember = null;
        target.mBtnDissolutionGroup = null;
        target.mSvTopChat = null;
        target.mSvNoDisturb = null;
        target.mTvLastNotify = null;
        target.mTvAllNotify = null;
        target.mFlBanned = null;
        target.mSvBannedAll = null;
        target.mFlAllowOther = null;
        target.mSvAllowOther = null;
        target.mFlConfirm = null;
        target.mSvManagerConfirm = null;
        target.mFlTransfer = null;
        target.mFlBannedAll = null;

        // Removing the listener breaks the view's path back to the activity, which the anonymous
        // listener holds.
        avatarView.setOnClickListener(null);
        avatarView = null;
    }
}
