/*
 * Lists a subscription account's profile header, its message items and an optional footer. Callers
 * build the list in order: refreshHeader or attentionData puts a header bean at index 0, then
 * noAttentionData, attentionAddData, init or setEmpty append messages or a footer. refreshStatus
 * assumes the header is still at index 0. The header reads the shared user field for its avatar,
 * type badge, texts and follow state, and its button calls the AdapterListener. Tapping a message
 * opens its link in a web view, or a detail screen when it has no link.
 */
package com.edu.eduapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.edu.eduapp.R;
import com.edu.eduapp.base.custom.RatioRoundImageView;
import com.edu.eduapp.function.chat.SeeMoreInfoActivity;
import com.edu.eduapp.function.other.WebViewActivity;
import com.edu.eduapp.http.bean.SeeMoreBean;
import com.edu.eduapp.http.bean.SubMsgListBean;
import com.edu.eduapp.utils.ToastUtil;
import com.edu.eduapp.xmpp.bean.User;
import com.edu.eduapp.xmpp.xmpp.helper.AvatarHelper;

import java.util.ArrayList;
import java.util.List;

public class LookSubAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type of the header row. FOOTER marks the footer row, and every other view type is bound
     * as a message.
     */
    private static final int HEARER = 100;
    private static final int FOOTER = 200;
    private Context context;
    private LayoutInflater inflater;
    private List<SubMsgListBean> data = new ArrayList<>();
    /**
     * Account shown by the header. It is set by refreshHeader and refreshStatus and is read on
     * each header bind and button click.
     */
    private User user;
    private AdapterListener listener;

    public LookSubAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Resets the list to only the header bean for this account and drops any messages.
     */
    public void refreshHeader(User user) {
        data.clear();
        this.user = user;
        SubMsgListBean bean = new SubMsgListBean();
        bean.viewType = HEARER;
        data.add(bean);
        notifyDataSetChanged();
    }

    /**
     * Rebinds only position 0, so the header must already be the first item.
     */
    public void refreshStatus(User user) {
        this.user = user;
        notifyItemChanged(0);
    }

    /**
     * Appends the messages and then one footer bean, keeping whatever the list already holds.
     */
    public void noAttentionData(List<SubMsgListBean> bean) {
        data.addAll(bean);
        SubMsgListBean msgListBean = new SubMsgListBean();
        msgListBean.viewType = FOOTER;
        data.add(msgListBean);
        notifyDataSetChanged();
    }

    /**
     * Rebuilds the list as the header followed by the given messages, with no footer.
     */
    public void attentionData(List<SubMsgListBean> bean) {
        data.clear();
        SubMsgListBean listBean = new SubMsgListBean();
        listBean.viewType = HEARER;
        data.add(listBean);
        data.addAll(bean);
        notifyDataSetChanged();
    }

    /**
     * Appends further messages after attentionData, for paging.
     */
    public void attentionAddData(List<SubMsgListBean> bean) {
        data.addAll(bean);
        notifyDataSetChanged();
    }

    /**
     * Appends a footer bean without clearing, so the header and any messages stay in place.
     */
    public void setEmpty() {
        SubMsgListBean msgListBean = new SubMsgListBean();
        msgListBean.viewType = FOOTER;
        data.add(msgListBean);
        notifyDataSetChanged();
    }

    public void init(List<SubMsgListBean> list) {
        data.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A content holder is built for every view type other than HEARER and FOOTER.
        if (viewType == HEARER) {
            View view = inflater.inflate(R.layout.item_adapter_lookheader, parent, false);
            return new HeaderHolder(view);
        }
        if (viewType == FOOTER) {
            View view = inflater.inflate(R.layout.item_adapter_lookfooter, parent, false);
            return new FooterHolder(view);
        }
        View view = inflater.inflate(R.layout.item_adapter_lookcontent, parent, false);
        return new ContentHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderHolder) {
            HeaderHolder holder1 = (HeaderHolder) holder;
            AvatarHelper.getInstance().subscribeAvatar(user.getUserId(), holder1.subIcon);
            // mpType 3, 4 and 5 each pick an account-type badge. Any other value leaves the badge
            // the recycled view already showed.
            switch (user.getMpType()) {
                case 3:
                    holder1.dept.setImageResource(R.drawable.edu_subscribe1);
                    break;
                case 4:
                    holder1.dept.setImageResource(R.drawable.edu_subscribe2);
                    break;
                case 5:
                    holder1.dept.setImageResource(R.drawable.edu_subscribe);
                    break;
                default:
                    break;
            }
            holder1.subName.setText(user.getNickName());
            holder1.subContent.setText(user.getDescription());
            holder1.subMain.setText(user.getAccountSubject());
            // Friend status 2 shows the join text. A missing friend record or any other status
            // shows the follow text, which matches the branch in HeaderHolder.onClick.
            if (user.getFriends() == null || user.getFriends().getStatus() != 2) {
                holder1.joinOrSub.setText(R.string.edu_attention_sub);
            } else {
                holder1.joinOrSub.setText(R.string.edu_join_subscribe);
            }
        } else if (holder instanceof ContentHolder) {
            ContentHolder contentHolder = (ContentHolder) holder;
            SubMsgListBean listBean = data.get(position);
            contentHolder.title.setText(listBean.getTitle());
            // An empty subtitle or image hides its view, and a present one sets it VISIBLE again,
            // because a recycled view may still be hidden from an earlier row.
            if (TextUtils.isEmpty(listBean.getSub())) {
                contentHolder.content.setVisibility(View.GONE);
            } else {
                contentHolder.content.setText(listBean.getSub());
                contentHolder.content.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(listBean.getImg())) {
                contentHolder.picture.setVisibility(View.GONE);
            } else {
                contentHolder.picture.setVisibility(View.VISIBLE);
                AvatarHelper.getInstance().displayUrl(listBean.getImg(), contentHolder.picture);
            }
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each bean carries its own viewType, which onCreateViewHolder uses to choose header,
        // footer or message.
        return data.get(position).viewType;
    }

    public class HeaderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.subIcon)
        ImageView subIcon;    //头像
        @BindView(R.id.dept)
        ImageView dept;     //用户类型
        @BindView(R.id.subName)
        TextView subName;   //用户名称
        @BindView(R.id.subContent)
        TextView subContent;//用户描述
        @BindView(R.id.subMain)
        TextView subMain;   //主体名称
        @BindView(R.id.joinOrSub)
        TextView joinOrSub; //是否关注

        HeaderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Uses the same friend-status test as the header text. Status 2 calls enter, and anything
         * else calls attention, each with the account's user id. Any exception ends in the
         * data-exception toast.
         */
        @OnClick(R.id.joinOrSub)
        public void onClick() {
            try {
                if (user.getFriends() == null || user.getFriends().getStatus() != 2) {
                    listener.attention(user.getUserId());
                } else {
                    listener.enter(user.getUserId());
                }
            } catch (Exception e) {
                ToastUtil.show(R.string.data_exception);
            }

        }
    }

    /**
     * The whole item view is clickable, not only the title or picture.
     */
    public class ContentHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.title)
        TextView title;     //标题
        @BindView(R.id.content)
        TextView content;   //正文
        @BindView(R.id.picture)
        RatioRoundImageView picture; //图片

        ContentHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            try {
                // With no URL, the message opens SeeMoreInfoActivity with a SeeMoreBean built from
                // its fields and subscribe type 4. With a URL, it opens WebViewActivity with the
                // title as the name extra.
                SubMsgListBean listBean = data.get(getAdapterPosition());
                if (TextUtils.isEmpty(listBean.getUrl())) {
                    SeeMoreBean moreBean = new SeeMoreBean();
                    moreBean.setInfoTitle(listBean.getTitle());
                    moreBean.setSubscribeName(listBean.getMpNme());
                    moreBean.setSubscribeIM(listBean.getMpId());
                    moreBean.setSubscribeType(4);
                    moreBean.setInfoTime(listBean.getTimeSend());
                    moreBean.setInfoUrl(listBean.getUrl());
                    moreBean.setInfoContent(listBean.getSub());
                    moreBean.setInfoPicture(listBean.getImg());
                    Intent intent = new Intent(context, SeeMoreInfoActivity.class);
                    intent.putExtra("infoBean", moreBean);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("name", listBean.getTitle());
                    intent.putExtra("url", listBean.getUrl());
                    context.startActivity(intent);
                }
            } catch (Exception e) {
                ToastUtil.show(R.string.data_exception);
            }
        }
    }

    /**
     * Shows the footer layout only. It has no fields and no click handling.
     */
    public class FooterHolder extends RecyclerView.ViewHolder {

        FooterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setAdapterListener(AdapterListener listener) {
        this.listener = listener;
    }

    /**
     * Implemented by the host. attention is called when the account's friend status is not 2 or
     * there is no friend record, and enter is called when the status is 2.
     */
    public interface AdapterListener {
        void attention(String userId);

        void enter(String userId);
    }
}
