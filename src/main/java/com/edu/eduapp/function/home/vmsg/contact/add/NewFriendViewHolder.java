/*
 * Row holder for the new-friend message list. It looks up its views once in the constructor, and
 * setData fills them from a NewFriendMessage. Every row shows the sender's nickname, avatar and a
 * friendly send time. The info text and the two buttons depend on the message's state code. The
 * agree and ignore buttons are public fields that code holding the holder can reach.
 */
package com.edu.eduapp.function.home.vmsg.contact.add;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.edu.eduapp.LogUtil;
import com.edu.eduapp.R;
import com.edu.eduapp.utils.TimeUtil;
import com.edu.eduapp.xmpp.bean.message.NewFriendMessage;
import com.edu.eduapp.xmpp.xmpp.helper.AvatarHelper;

public class NewFriendViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * Taken from the item view, so string resources resolve in that view's context.
     */
    private Context context;

    public ImageView mIvHead;
    private TextView mTvName;
    private TextView mTvInfo;
    private TextView mTvTime;
    public Button mBtnAgree;
    public Button mBtnIgnore;

    public NewFriendViewHolder(View itemView) {
        super(itemView);
        this.context = itemView.getContext();
        mIvHead = (ImageView) itemView.findViewById(R.id.iv_head);
        mTvName = (TextView) itemView.findViewById(R.id.tv_name);
        mTvInfo = (TextView) itemView.findViewById(R.id.tv_information);
        mTvTime = (TextView) itemView.findViewById(R.id.tv_time);
        mBtnAgree = (Button) itemView.findViewById(R.id.btn_agree);
        mBtnIgnore = (Button) itemView.findViewById(R.id.btn_ignore);
    }

    public void setData(NewFriendMessage message) {
        int state = message.getState();
        LogUtil.e(NewFriendViewHolder.class, state + "");
        // Both buttons are hidden first because holders are reused, and only state 11 shows them
        // again. A row reused from a pending request therefore does not keep its buttons.
        // INVISIBLE keeps their space in the layout.
        mBtnAgree.setVisibility(View.INVISIBLE);
        mBtnIgnore.setVisibility(View.INVISIBLE);
        mTvTime.setText(TimeUtil.getFriendlyTimeDesc(message.getTimeSend()));
        mTvName.setText(message.getNickName());
        AvatarHelper.getInstance().displayAvatar(message.getNickName(), message.getUserId(), mIvHead, true);
        state = message.getState();
        // States with no case here leave mTvInfo unchanged.
        switch (state) {
            case 10://等待验证
                String tip = context.getString(R.string.wait_confirm);
                mTvInfo.setText(tip);
                break;
            // State 11 is an incoming request and is the only state that offers agree and ignore.
            case 11://同意按钮
                tip = message.getNickName() + context.getString(R.string.want_to_add_you);
                mTvInfo.setText(tip);
                // 同意或拒绝
                mBtnAgree.setVisibility(View.VISIBLE);
                mBtnIgnore.setVisibility(View.VISIBLE);
                break;
            // State 12 falls through to 13, so both show the already-friends text.
            case 12:
            case 13://已经是好友
                mTvInfo.setText(context.getString(R.string.is_friend));
                break;
            case 16:// 取消关注
                tip = context.getString(R.string.cancel_attention) + message.getNickName();
                mTvInfo.setText(tip);
                break;
            case 22:// 关注公众号成功
                // Here the nickname is a format argument of the string resource, while state 16
                // appends it after the resource text.
                tip = context.getString(R.string.attention_public_num_success, message.getNickName());
                mTvInfo.setText(tip);
                break;
        }
    }

    @Override
    public void onClick(View v) {

    }
}
