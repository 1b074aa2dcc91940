/*
 * Lists public accounts, each a Friend wrapped in a BaseSortModel, sorted by first letter. A
 * letter header is shown only on the first row of each letter group. EMPTY and EMPTY_SUB are
 * placeholder view types for the two empty states. A row tap opens the account's info page when
 * setType was called, and the chat screen otherwise. When showAttention is on, the follow button
 * hands follow or unfollow requests to AdapterListener. The host then calls cancel or attention to
 * flip that row's state and redraw it.
 */
package com.edu.eduapp.function.home.vmsg.public_num;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.edu.eduapp.R;
import com.edu.eduapp.adapter.EmptyHolderModel;
import com.edu.eduapp.adapter.EmptyViewHolder;
import com.edu.eduapp.event.CloseChatEvent;
import com.edu.eduapp.function.chat.ChatActivity;
import com.edu.eduapp.koltin.extend.ExtendKt;
import com.edu.eduapp.koltin.extend.ViewExtendKt;
import com.edu.eduapp.utils.sortlist.BaseSortModel;
import com.edu.eduapp.xmpp.bean.Friend;
import com.edu.eduapp.xmpp.bean.User;
import com.edu.eduapp.xmpp.xmpp.helper.AvatarHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PublicNumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int EMPTY = 1000;
    public static final int EMPTY_SUB = 1001;
    private List<BaseSortModel<Friend>> mSortFriends = new ArrayList<>();
    private Context mContext;
    private LayoutInflater inflater;
    private boolean isDeatil = false;
    private boolean showAttention = false;

    public PublicNumAdapter(Context mContext) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }

    public void setType() {
        this.isDeatil = true;
    }

    public void showAttention(boolean showAttention) {
        this.showAttention = showAttention;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so clearData and the setEmpty methods
     * later clear that same list.
     */
    public void setData(List<BaseSortModel<Friend>> contactBeans) {
        mSortFriends = contactBeans;
        notifyDataSetChanged();
    }

    public void clearData() {
        mSortFriends.clear();
        notifyDataSetChanged();
    }

    public void setEmptySub() {
        mSortFriends.clear();
        BaseSortModel<Friend> baseSortModel = new BaseSortModel<>();
        baseSortModel.setDataType(EMPTY_SUB);
        mSortFriends.add(baseSortModel);
        notifyDataSetChanged();
    }

    //默认没有数据
    public void setEmpty() {
        mSortFriends.clear();
        BaseSortModel<Friend> baseSortModel = new BaseSortModel<>();
        baseSortModel.setDataType(EMPTY);
        mSortFriends.add(baseSortModel);
        notifyDataSetChanged();
    }

    /**
     * Sets the Friend's type to 0 (not followed) and rebinds just this row, so its button switches
     * to the follow style; attention does the reverse with type 1.
     */
    public void cancel(int position) {
        mSortFriends.get(position).bean.setType(0);
        notifyItemChanged(position);
    }

    public void attention(int position) {
        mSortFriends.get(position).bean.setType(1);
        notifyItemChanged(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == EMPTY_SUB) {
            View view = inflater.inflate(R.layout.item_public_number_empty_sub, parent, false);
            view.setBackgroundResource(R.drawable.rounded_corners_background_8_bottom_white);

            return new EmptyViewHolder(view);
        }
        if (viewType == EMPTY) {
            View view = inflater.inflate(R.layout.empty_no_data_layout_model, parent, false);
            view.setBackgroundResource(R.drawable.rounded_corners_background_8_bottom_white);

            return new EmptyHolderModel(view);
        }
        View view;
        view = inflater.inflate(R.layout.item_public_number_new, parent, false);
        return new PublicNumViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        return mSortFriends.get(position).getDataType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseSortModel<Friend> baseSortModel = mSortFriends.get(position);
        if (holder instanceof PublicNumViewHolder) {
            PublicNumViewHolder friendViewHolder = (PublicNumViewHolder) holder;
            friendViewHolder.bindData(baseSortModel);
        }
    }

    @Override
    public int getItemCount() {
        return mSortFriends.size();
    }

    /**
     * Returns the character code of the row's first letter, not upper-cased; for example, "B"
     * gives 66.
     */
    public int getSectionForPosition(int pos) {
        return mSortFriends.get(pos).getFirstLetter().charAt(0);
    }

    /**
     * Scans from the top for the first row whose upper-cased first letter equals the section code,
     * and returns -1 if none matches. Rows "A", "A", "B" give 0 for 65 and 2 for 66.
     */
    public int getPositionForSection(int section) {
        int j;
        for (int i = 0; i < getItemCount(); i++) {
            String sortStr = mSortFriends.get(i).getFirstLetter();
            j = sortStr.toUpperCase().charAt(0);
            if (j == section) {
                return i;
            }
        }
        return -1;
    }

    private AdapterListener listener;

    public void setListener(AdapterListener listener) {
        this.listener = listener;
    }

    public interface AdapterListener {
        void cancelAttention(int position, String name, int isPublic, String jid);

        void attentionSub(int position, User user);
    }

    public class PublicNumViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        Button attentionBtn;
        ImageView mIvAvatar;
        ImageView mIvType;
        TextView mTvName;
        TextView letter;

        PublicNumViewHolder(View view) {
            super(view);
            attentionBtn = view.findViewById(R.id.attentionBtn);
            attentionBtn.setOnClickListener(this);
            mIvAvatar = view.findViewById(R.id.iv_avatar);
            mIvType = view.findViewById(R.id.iv_type);
            mTvName = view.findViewById(R.id.tv_name);
            letter = view.findViewById(R.id.letter);
            view.setOnClickListener(this);
        }

        public void bindData(BaseSortModel<Friend> baseSortModel) {
            AvatarHelper.getInstance().subscribeAvatar(baseSortModel.bean.getUserId(), mIvAvatar);
            mTvName.setText(TextUtils.isEmpty(baseSortModel.bean.getRemarkName()) ? baseSortModel.bean.getNickName() : baseSortModel.bean.getRemarkName());
            letter.setText(baseSortModel.firstLetter);
            // Only the last row gets the rounded-bottom background; the others use the theme's
            // default layout color, so the list's card shape closes at the end.
            if (getAdapterPosition() + 1 == mSortFriends.size()) {
                //最后一个item
                itemView.setBackgroundResource(R.drawable.rounded_corners_background_8_bottom_white);
            } else {
                itemView.setBackgroundColor(ViewExtendKt.getThemeAttrColor(mContext, R.attr.background_default_layout_color));
            }
            // Only mpType values 3, 4 and 5 set a type icon.
            switch (baseSortModel.bean.getMpType()) {
                case 3:
                    mIvType.setImageResource(R.drawable.edu_subscribe1);
                    break;
                case 4:
                    mIvType.setImageResource(R.drawable.edu_subscribe2);
                    break;
                case 5:
                    mIvType.setImageResource(R.drawable.edu_subscribe);
                    break;
            }
            // The header letter is shown only when this row is the first of its letter group. With
            // rows "A", "A", "B", row 1 finds group start 0 and hides its header, while row 2
            // finds start 2 and shows "B".
            int position = getAdapterPosition();

            int section = getSectionForPosition(position);
            int nextSection = getPositionForSection(section);
            if (position == nextSection) {
                letter.setVisibility(View.VISIBLE);
                letter.setText(mSortFriends.get(position).firstLetter);
            } else {
                letter.setVisibility(View.GONE);
            }
            if (showAttention) {
                attentionBtn.setVisibility(View.VISIBLE);
                // Type 1 means the account is followed: the button reads "已关注" in the accent
                // color; otherwise it reads "+ 关注" in white.
                if (baseSortModel.bean.getType() == 1) {
                    attentionBtn.setBackgroundResource(R.drawable.public_number_attention_select_yes);
                    attentionBtn.setText("已关注");
                    attentionBtn.setTextColor(ExtendKt.getColor(R.color.edu_public_number, mContext));
                } else {
                    attentionBtn.setBackgroundResource(R.drawable.public_number_attention_no);
                    attentionBtn.setText("+ 关注");
                    attentionBtn.setTextColor(ExtendKt.getColor(R.color.white, mContext));
                }

            } else {
                attentionBtn.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.attentionBtn) {
                Friend baseSortModel = mSortFriends.get(getAdapterPosition()).bean;
                String name = baseSortModel.getNickName();
                String jid = baseSortModel.getUserId();
                // For a followed account the listener gets the position, nickname, mpType (as the
                // isPublic argument) and user id. Otherwise a User is built from the Friend's
                // fields for attentionSub. Nothing happens when no listener is set.
                if (baseSortModel.getType() == 1) {
                    //取消关注
                    if (listener != null) {
                        listener.cancelAttention(getAdapterPosition(), name, baseSortModel.getMpType(), jid);
                    }
                } else {
                    //关注
                    if (listener != null) {
                        User user = new User();
                        user.setUserId(jid);
                        user.setNickName(name);
                        user.setMpType(baseSortModel.getMpType());
                        user.setAccountSubject(baseSortModel.getAccountSubject());
                        user.setDescription(baseSortModel.getDescription());
                        listener.attentionSub(getAdapterPosition(), user);
                    }
                }
            } else {
                Intent intent;
                // setType switches row taps from opening a chat to opening the account's info
                // page, which receives only the user id. The chat screen instead gets the whole
                // Friend as a Serializable extra, and a CloseChatEvent(0) is posted on EventBus
                // before it starts.
                if (isDeatil) {
                    intent = new Intent(mContext, PublicNumInfoActivity.class);
                    intent.putExtra("userId", mSortFriends.get(getAdapterPosition()).bean.getUserId());
                } else {
                    intent = new Intent(mContext, ChatActivity.class);
                    intent.putExtra("friend", (Serializable) mSortFriends.get(getAdapterPosition()).bean);
                    CloseChatEvent event = new CloseChatEvent(0);
                    EventBus.getDefault().post(event);
                }

                mContext.startActivity(intent);
            }
        }
    }
}
