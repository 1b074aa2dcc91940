/*
 * Feeds a RecyclerView with hotspot items and with the marker rows that stand in for them while
 * loading or when nothing matches. The one backing list holds either real items or a single marker
 * row set by loading, setEmpty, setSearchEmpty or setEmptySub. getItemViewType turns each row's
 * hotType into a layout, splitting content rows by whether an image URL is present.
 * onCreateViewHolder inflates that layout, and onBindViewHolder fills the two content holders.
 * Tapping a row opens it in a web or detail screen and records its message id so the title is
 * drawn as visited. For the official account source, the tap also reports the message as read and
 * lowers the friend's unread count.
 */
package com.edu.eduapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.edu.eduapp.R;
import com.edu.eduapp.function.chat.SeeMoreInfoActivity;
import com.edu.eduapp.function.home.service.LookSubscribeActivity;
import com.edu.eduapp.function.home.vmsg.public_num.PublicNumActivity;
import com.edu.eduapp.function.other.WebViewActivity;
import com.edu.eduapp.http.bean.HotPointBean;
import com.edu.eduapp.http.bean.SeeMoreBean;
import com.edu.eduapp.koltin.TalkingTools;
import com.edu.eduapp.koltin.extend.ViewExtendKt;
import com.edu.eduapp.utils.NetworkUtils;
import com.edu.eduapp.utils.TimeUtil;
import com.edu.eduapp.utils.share_data.UserSPUtil;
import com.edu.eduapp.xmpp.bean.Friend;
import com.edu.eduapp.xmpp.bean.message.ChatMessage;
import com.edu.eduapp.xmpp.broadcast.MsgBroadcast;
import com.edu.eduapp.xmpp.db.dao.ChatMessageDao;
import com.edu.eduapp.xmpp.db.dao.FriendDao;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.util.ArrayList;
import java.util.List;

public class HotAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    /**
     * Compared with the string OFFICIAL_ACCOUNT. Holder constructors read it to decide whether bm
     * takes clicks, and onClick reads it to decide whether to report a read, so set it before rows
     * are created.
     */
    private String SOURCE_TYPE;
    private final List<HotPointBean> data;
    /**
     * Message ids of rows opened through this adapter; titles whose id is here get the fixed
     * visited color. Ids are only ever added, never removed by clear or initData.
     */
    private final List<String> click = new ArrayList<>();

    /**
     * When non-empty, titles show each match highlighted instead of the visited coloring, and the
     * search-empty row quotes this text.
     */
    private String searchText;

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    /**
     * Replaces the rows without notifying the RecyclerView, so the caller has to refresh it
     * afterwards.
     */
    public void setData(List<HotPointBean> data) {
        this.data.clear();
        this.data.addAll(data);
    }

    public void setSOURCE_TYPE(String SOURCE_TYPE) {
        this.SOURCE_TYPE = SOURCE_TYPE;
    }

    public String getmLoginNickName() {
        return mLoginNickName;
    }

    public void setLoginNickName(String mLoginNickName) {
        this.mLoginNickName = mLoginNickName;
    }

    /**
     * Sent as fromUserName in the broadcast built by sendReadMsg.
     */
    public String mLoginNickName;
    /**
     * Owner id for the message and friend lookups in sendReadMsg, so it must be set before any
     * official account row is tapped.
     */
    private String mLoginUserId;

    public void setLoginUserId(String mLoginUserId) {
        this.mLoginUserId = mLoginUserId;
    }

    /**
     * Starts with one LOADING row, so a progress bar shows until initData or another state method
     * replaces it.
     */
    public HotAdapter(Context context) {
        this.context = context;
        data = new ArrayList<>();
        HotPointBean content = new HotPointBean();
        content.setHotType(HotContent.LOADING);
        data.add(content);
    }

    /**
     * 加载中
     */
    public void loading() {
        data.clear();
        HotPointBean content = new HotPointBean();
        content.setHotType(HotContent.LOADING);
        data.add(content);
        notifyDataSetChanged();
    }

    /**
     * Unlike setEmpty, this leaves zero rows, so no placeholder is drawn.
     */
    public void setEmptyView() {
        data.clear();
        notifyDataSetChanged();
    }

    /**
     * 空白页
     */
    public void setEmpty() {
        data.clear();
        HotPointBean content = new HotPointBean();
        content.setHotType(HotContent.EMPTY);
        data.add(content);
        notifyDataSetChanged();
    }

    /**
     * 空白页
     */
    public void setSearchEmpty() {
        data.clear();
        HotPointBean content = new HotPointBean();
        // The literal -4002 has no constant in HotContent; onCreateViewHolder tests the same
        // literal to pick the search-empty layout.
        content.setHotType(-4002);
        data.add(content);
        notifyDataSetChanged();
    }

    /**
     * 空白页
     */
    public void setEmptySub() {
        data.clear();
        HotPointBean content = new HotPointBean();
        content.setHotType(HotContent.EMPTY_SUB);
        data.add(content);
        notifyDataSetChanged();
    }

    /**
     * 清除数据
     */
    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    /**
     * 获取热点资讯数据
     */
    public void initData(List<HotPointBean> hotlist) {
        // A null or empty result becomes the EMPTY placeholder row rather than a blank list.
        if (null == hotlist || hotlist.isEmpty()) {
            setEmpty();
        } else {
            data.clear();
            data.addAll(hotlist);
            notifyDataSetChanged();
        }

    }

    /**
     * 加载更多data
     */
    public void addData(List<HotPointBean> hotlist) {
        // Appends after the current rows, including any placeholder row still present, and redraws
        // the whole list rather than only the inserted range.
        data.addAll(hotlist);
        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list, so changes made through it reach the adapter without any
     * notification.
     */
    public List<HotPointBean> getData() {
        return data;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: a row of hotType -1000 (CONTENT) with a null or empty img yields -3000
        // (CONTENT_NO_IMAGE), and with an image URL it stays -1000. Any other hotType is returned
        // unchanged.
        if (data.get(position).getHotType() == HotContent.CONTENT) {
            if (!TextUtils.isEmpty(data.get(position).getImg())) {
                return HotContent.CONTENT;
            } else {
                return HotContent.CONTENT_NO_IMAGE;
            }
        }
        return data.get(position).getHotType();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Each marker type gets its own layout. Any type not matched below, CONTENT included,
        // falls through to the image layout at the end.
        if (viewType == HotContent.EMPTY) {
            View errorView = LayoutInflater.from(context).inflate(R.layout.empty_no_zx_layout, parent, false);
            return new EmptyZXViewHolder(errorView);
        }
        if (viewType == -4002) {
            View errorView = LayoutInflater.from(context).inflate(R.layout.empty_no_data_search_alumni_layout, parent, false);
            return new EmptyHolderSearch(errorView);
        }
        if (viewType == HotContent.EMPTY_SUB) {
            View errorView = LayoutInflater.from(context).inflate(R.layout.empty_no_sub_layout, parent, false);
            return new AttentionViewHolder(errorView);
        }
        if (viewType == HotContent.LOADING) {
            View errorView = LayoutInflater.from(context).inflate(R.layout.service_loading_progress_bar, parent, false);
            // The loading row needs no binding, so a bare anonymous holder is enough.
            // onBindViewHolder leaves it untouched because it matches none of the instanceof
            // checks.
            return new RecyclerView.ViewHolder(errorView) {
            };
        }
        if (viewType == HotContent.CONTENT_NO_IMAGE) {
            View errorView = LayoutInflater.from(context).inflate(R.layout.item_service_hotspot_content_no_img, parent, false);
            return new HotspotHolder(errorView);
        }

        View errorView = LayoutInflater.from(context).inflate(R.layout.item_service_hotspot_content, parent, false);
        return new ImgHotspotHolder(errorView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ImgHotspotHolder) {
            ImgHotspotHolder holder1 = (ImgHotspotHolder) holder;
            HotPointBean bean = data.get(position);
            if (TextUtils.isEmpty(searchText)) {
                holder1.title.setText(bean.getTitle());
                // Rows opened earlier (see setSelect) get the fixed visited color. Others get the
                // theme's default_textColor attribute, which also resets a recycled view.
                if (click.contains(bean.getMessageId())) {
                    holder1.title.setTextColor(Color.parseColor("#FFA6A6A6"));
                } else {
                    holder1.title.setTextColor(ViewExtendKt.getThemeAttrColor(context, R.attr.default_textColor));
                }
            } else {
                // String.replace wraps every exact, case-sensitive occurrence. For example, title
                // "campus news" with search "news" becomes campus <font color=#008BFF>news</font>,
                // which Html.fromHtml renders as colored text.
                holder1.title.setText(Html.fromHtml(bean.getTitle().replace(searchText, "<font color=#008BFF>" + searchText + "</font>")));
            }
            holder1.releaseTime.setText(TimeUtil.getNoticeTime(bean.getTimeSend()));
            // Center-crops, then rounds the corners by 14 pixels, and caches the transformed
            // result on disk. The same default drawable shows while loading, for a null URL and on
            // failure.
            RequestOptions options = new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(14))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .fallback(R.drawable.default_picture_background_radius)
                    .placeholder(R.drawable.default_picture_background_radius)
                    .error(R.drawable.default_picture_background_radius)
                    .skipMemoryCache(false);
            Glide.with(context).asBitmap().load(bean.getImg()).apply(options).into(holder1.image);
            holder1.bm.setText(bean.getMpNme());
        }
        // The two content holders are separate classes, so at most one of these branches runs for
        // a holder. This one repeats the image branch without the picture.
        if (holder instanceof HotspotHolder) {
            HotspotHolder holder1 = (HotspotHolder) holder;
            HotPointBean bean = data.get(position);
            if (TextUtils.isEmpty(searchText)) {
                holder1.title.setText(bean.getTitle());
                if (click.contains(bean.getMessageId())) {
                    holder1.title.setTextColor(Color.parseColor("#FFA6A6A6"));
                } else {
                    holder1.title.setTextColor(ViewExtendKt.getThemeAttrColor(context, R.attr.default_textColor));
                }
            } else {
                holder1.title.setText(Html.fromHtml(bean.getTitle().replace(searchText, "<font color=#008BFF>" + searchText + "</font>")));
            }
            holder1.releaseTime.setText(TimeUtil.getNoticeTime(bean.getTimeSend()));
            holder1.bm.setText(bean.getMpNme());
        }
        if (holder instanceof EmptyHolderSearch) {
            EmptyHolderSearch emptyHolderSearch = (EmptyHolderSearch) holder;
            // Puts the query in quote marks and in the same highlight color used for matches in
            // titles.
            String text = "“<font color=#008BFF>" + searchText + "</font>“";
            emptyHolderSearch.tip.setText(Html.fromHtml("没有找到与" + text + "相关结果"));
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ImgHotspotHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.releaseTime)
        TextView releaseTime;
        @BindView(R.id.bm)
        TextView bm;
        @BindView(R.id.layout_item)
        LinearLayout layout_item;
        @BindView(R.id.image)
        ImageView image;

        ImgHotspotHolder(View holderView) {
            super(holderView);
            ButterKnife.bind(this, holderView);
            holderView.setOnClickListener(this);
            // Whether bm takes clicks is fixed here, from SOURCE_TYPE at the moment the holder is
            // built; a later change to SOURCE_TYPE does not affect existing holders.
            if ("OFFICIAL_ACCOUNT".equals(SOURCE_TYPE)) {
                bm.setOnClickListener(this);
            }
        }


        @Override
        public void onClick(View v) {
            try {
                // With no network, the handler only calls NetworkUtils.intent and stops, so
                // nothing is marked as opened.
                if (!NetworkUtils.isNet(context)) {
                    NetworkUtils.intent(context);
                    return;
                }
                // The item is resolved from the adapter position at click time. Any exception here
                // or below, such as an index error, is logged by the catch and the click is
                // dropped.
                HotPointBean entity = data.get(getAdapterPosition());
                // A tap on bm opens LookSubscribeActivity with mpId as the imAccount extra, unless
                // UserSPUtil.notAllowAccessTo returns true. It neither reports a read nor marks
                // the row as opened.
                if (v.getId() == R.id.bm) {
                    if (UserSPUtil.notAllowAccessTo(context)) {
                        return;
                    }
                    Intent intent = new Intent(context, LookSubscribeActivity.class);
                    intent.putExtra("imAccount", String.valueOf(entity.getMpId()));
                    context.startActivity(intent);
                    return;
                }
                // The read report runs before the row is opened, and only for the official account
                // source.
                if ("OFFICIAL_ACCOUNT".equals(SOURCE_TYPE)) {
                    sendReadMsg(entity.getMessageId(), String.valueOf(entity.getMpId()));
                }
                TalkingTools.INSTANCE.onEventCount("资讯-资讯-列表资讯");
                // An item without a URL opens in SeeMoreInfoActivity through a SeeMoreBean copied
                // from its fields. Otherwise WebViewActivity loads the URL, with the title passed
                // as name.
                if (TextUtils.isEmpty(entity.getUrl())) {
                    SeeMoreBean seeMoreBean = new SeeMoreBean();
                    seeMoreBean.setInfoTitle(entity.getTitle());
                    seeMoreBean.setSubscribeIM(entity.getMpId() + "");
                    seeMoreBean.setSubscribeName(entity.getMpNme());
                    seeMoreBean.setSubscribeType(entity.getMpType());
                    seeMoreBean.setInfoTime(entity.getTimeSend());
                    seeMoreBean.setInfoUrl(entity.getUrl());
                    seeMoreBean.setInfoContent(entity.getSub());
                    seeMoreBean.setInfoPicture(entity.getImg());
                    Intent intent = new Intent(context, SeeMoreInfoActivity.class);
                    intent.putExtra("infoBean", seeMoreBean);
                    context.startActivity(intent);

                    // Marking after starting the screen adds the message id to click and redraws
                    // this row in the visited color.
                    setSelect(getAdapterPosition());
                    return;
                }
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("name", data.get(getAdapterPosition()).getTitle());
                intent.putExtra("url", data.get(getAdapterPosition()).getUrl());
                context.startActivity(intent);
                setSelect(getAdapterPosition());
            } catch (Exception e) {
                Log.e("cc", "onClick: 点击热点数据异常 " + e.getMessage());
            }
        }
    }


    /**
     * Adds a row's message id only once, so a repeat tap neither duplicates the id nor triggers
     * another redraw.
     */
    private void setSelect(int position) {
        if (!click.contains(data.get(position).getMessageId())) {
            click.add(data.get(position).getMessageId());
            notifyItemChanged(position);
        }
    }

    /**
     * Same wiring and click flow as ImgHotspotHolder, but with no image view. The two click
     * handlers are copies, so a change to one has to be made in both.
     */
    class HotspotHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.releaseTime)
        TextView releaseTime;
        @BindView(R.id.bm)
        TextView bm;
        @BindView(R.id.layout_item)
        LinearLayout layout_item;

        HotspotHolder(View holderView) {
            super(holderView);
            ButterKnife.bind(this, holderView);
            holderView.setOnClickListener(this);
            // As in ImgHotspotHolder, bm takes clicks only if SOURCE_TYPE was OFFICIAL_ACCOUNT
            // when this holder was built.
            if ("OFFICIAL_ACCOUNT".equals(SOURCE_TYPE)) {
                bm.setOnClickListener(this);
            }
        }



        @Override
        public void onClick(View v) {
            try {
                // Offline taps stop here without marking the row, exactly as in ImgHotspotHolder.
                if (!NetworkUtils.isNet(context)) {
                    NetworkUtils.intent(context);
                    return;
                }
                HotPointBean entity = data.get(getAdapterPosition());
                if (v.getId() == R.id.bm) {
                    if (UserSPUtil.notAllowAccessTo(context)) {
                        return;
                    }
                    Intent intent = new Intent(context, LookSubscribeActivity.class);
                    intent.putExtra("imAccount", String.valueOf(entity.getMpId()));
                    context.startActivity(intent);
                    return;
                }
                if ("OFFICIAL_ACCOUNT".equals(SOURCE_TYPE)) {
                    sendReadMsg(entity.getMessageId(), String.valueOf(entity.getMpId()));
                }
                TalkingTools.INSTANCE.onEventCount("资讯-资讯-列表资讯");
                // An empty URL leads to SeeMoreInfoActivity, and any other URL to WebViewActivity;
                // both paths then mark the row as opened.
                if (TextUtils.isEmpty(entity.getUrl())) {
                    SeeMoreBean seeMoreBean = new SeeMoreBean();
                    seeMoreBean.setInfoTitle(entity.getTitle());
                    seeMoreBean.setSubscribeIM(entity.getMpId() + "");
                    seeMoreBean.setSubscribeName(entity.getMpNme());
                    seeMoreBean.setSubscribeType(entity.getMpType());
                    seeMoreBean.setInfoTime(entity.getTimeSend());
                    seeMoreBean.setInfoUrl(entity.getUrl());
                    seeMoreBean.setInfoContent(entity.getSub());
                    seeMoreBean.setInfoPicture(entity.getImg());
                    Intent intent = new Intent(context, SeeMoreInfoActivity.class);
                    intent.putExtra("infoBean", seeMoreBean);
                    context.startActivity(intent);

                    setSelect(getAdapterPosition());
                    return;
                }
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("name", data.get(getAdapterPosition()).getTitle());
                intent.putExtra("url", data.get(getAdapterPosition()).getUrl());
                context.startActivity(intent);
                setSelect(getAdapterPosition());
            } catch (Exception e) {
                Log.e("cc", "onClick: 点击热点数据异常 " + e.getMessage());
            }
        }
    }

    /**
     * Holder for the EMPTY_SUB placeholder. Its attention button opens PublicNumActivity with
     * from=from_zx, after the same access check used for bm taps.
     */
    public class AttentionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        QMUIRoundButton attention;

        public AttentionViewHolder(View itemView) {
            super(itemView);
            attention = itemView.findViewById(R.id.attention);
            attention.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (UserSPUtil.notAllowAccessTo(context)) {
                return;
            }
            TalkingTools.INSTANCE.onEventCount("资讯-关注-去关注");
            Intent intent = new Intent(context, PublicNumActivity.class);
            intent.putExtra("from", "from_zx");
            context.startActivity(intent);
        }
    }

    /**
     * Reports one message from account mpid as read. It works only if the message is stored for
     * the logged-in user, and only while its isSendRead flag is false.
     */
    private void sendReadMsg(String packetId, String mpid) {
        ChatMessage chatMessage = ChatMessageDao.getInstance().findMsgById(mLoginUserId, mpid, packetId);
        // Without a stored message there is nothing to report, so the tap goes on without a
        // broadcast or count change.
        if (chatMessage == null) {
            Log.e("TAG", "sendReadMsg: 没有消息表 不处理 ");
            return;
        }
        if (!chatMessage.isSendRead()) {
            Log.e("TAG", "sendReadMsg: 这条消息未读 ");
            //未读 发送已读广播
            Intent intent = new Intent();
            // The broadcast goes to a fixed package and action. It carries packetId, friendId, the
            // login nickname, and isGroup set to false.
            intent.setPackage("com.edu.yschuanyin");
            intent.setAction("com.edu.yschuanyinRead");
            Bundle bundle = new Bundle();
            bundle.putString("packetId", packetId);
            bundle.putBoolean("isGroup", false);
            bundle.putString("friendId", mpid);
            bundle.putString("fromUserName", mLoginNickName);
            intent.putExtras(bundle);
            context.sendBroadcast(intent);
            Friend friend = FriendDao.getInstance().getFriend(mLoginUserId, mpid);
            // The friend's unread count drops by one and never goes below zero. For example, 3
            // becomes 2, while 0 stays unchanged and no count update is broadcast.
            if (friend != null && friend.getUnReadNum() > 0) {
                int count = friend.getUnReadNum() - 1;
                friend.setUnReadNum(count);
                FriendDao.getInstance().createOrUpdateFriend(friend);
                MsgBroadcast.broadcastMsgNumUpdateNewFriend(context);
            }


        } else {
            Log.e("TAG", "sendReadMsg: 这条消息已读 不处理 ");
        }
    }
}
