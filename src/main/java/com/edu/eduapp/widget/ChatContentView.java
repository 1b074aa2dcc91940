/*
 * Shows the chat page's message list through a private BaseAdapter over the list passed to
 * setData. That list is held by reference, so the page changes it and then calls one of the notify
 * methods. getItemViewType picks one of five row layouts from the message type and the send flag.
 * create fills a Holder with that layout's views, and bindRow sets the text or picture, time,
 * avatar, send state and listeners on every bind. The view is its own scroll listener: it tracks
 * the scroll state, starts a header refresh at the top, and passes each event on to the listeners
 * added with addOnScrollListener.
 */
package com.edu.eduapp.widget;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.edu.eduapp.R;
import com.edu.eduapp.databinding.ChatFromItemImageBinding;
import com.edu.eduapp.databinding.ChatFromItemTextBinding;
import com.edu.eduapp.databinding.ChatItemSystemBinding;
import com.edu.eduapp.databinding.ChatToItemImageBinding;
import com.edu.eduapp.databinding.ChatToItemTextBinding;
import com.edu.eduapp.databinding.ItemChatLongClickBinding;
import com.edu.eduapp.databinding.PulldownLoadingViewBinding;
import com.edu.eduapp.utils.HtmlUtils;
import com.edu.eduapp.utils.TimeUtil;
import com.edu.eduapp.xmpp.bean.message.ChatMessage;
import com.edu.eduapp.xmpp.xmpp.helper.AvatarHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Message list of the chat pages. It shows the page's own message list (setData), mine on the
 * right and the other side's on the left: texts (with faces), pictures, and every other type as
 * its short text; tips such as a withdrawn message in the middle. Pulling down at the top asks the
 * RefreshListener for older messages while setNeedRefresh(true). Taps, long presses (copy, reply,
 * withdraw) and failed-send retries go to the MessageEventListener; delete goes by the
 * chat_message_delete broadcast that the chat pages handle.
 */
public class ChatContentView extends ListView implements AbsListView.OnScrollListener {
    /**
     * These values must stay in 0..4, because getViewTypeCount reports 5 and ListView keeps one
     * recycle pool per value.
     */
    private static final int TYPE_TIP = 0;
    private static final int TYPE_TEXT_FROM = 1;
    private static final int TYPE_TEXT_TO = 2;
    private static final int TYPE_IMAGE_FROM = 3;
    private static final int TYPE_IMAGE_TO = 4;
    /** Gap in seconds after which a message shows its time again. */
    private static final long TIME_GAP = 5 * 60;
    private final ChatAdapter adapter = new ChatAdapter();
    private final View header;
    /**
     * The view registers itself as the ListView's scroll listener, so other parties get scroll
     * events only through this list.
     */
    private final List<OnScrollListener> scrollListeners = new ArrayList<>();
    /**
     * Kept by reference, not copied; a change made by the page is shown only after a notify call.
     */
    private List<ChatMessage> data = new ArrayList<>();
    private MessageEventListener listener;
    private RefreshListener refreshListener;
    private ChatBottomView chatBottomView;
    private ChatListType chatListType = ChatListType.SINGLE;
    private boolean group;
    private boolean needRefresh = true;
    /**
     * Set in onScroll and cleared only by headerRefreshingCompleted. While it is true, no further
     * onHeaderRefreshing is sent.
     */
    private boolean refreshing;
    private boolean scrollOnSizeChanged = true;
    private boolean secret;
    private boolean subscribe;
    private int role;
    private String privateAvatar;
    /**
     * Tracked so that reaching the top during a layout pass, with the list idle, does not start a
     * refresh; only touch or fling scrolling does.
     */
    private int scrollState = SCROLL_STATE_IDLE;

    public enum ChatListType {
        SINGLE, DEVICE
    }

    public interface RefreshListener {
        void onHeaderRefreshing();
    }

    public interface MessageEventListener {
        /** A tap on the list outside the messages. */
        void onEmptyTouch();

        void onMyAvatarClick();

        void onFriendAvatarClick(String userId);

        void LongAvatarClick(ChatMessage message);

        void onNickNameClick(String userId);

        void onMessageClick(ChatMessage message);

        void onMessageLongClick(ChatMessage message);

        /** Withdraw the message at this position of the list. */
        void onMessageBack(ChatMessage message, int position);

        void onMessageReplay(ChatMessage message);

        void onSendAgain(ChatMessage message);

        void onTipMessageClick(ChatMessage message);

        /** A tap on a call record: 103/104 voice, 113/114 video. */
        void onCallListener(int type);
    }

    public ChatContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDivider(null);
        setSelector(new ColorDrawable(Color.TRANSPARENT));
        // In normal transcript mode the list follows new rows at the end only when its last row is
        // already in view.
        setTranscriptMode(TRANSCRIPT_MODE_NORMAL);
        // The loading header is hidden until a refresh starts. It is added before setAdapter, the
        // order ListView needs on older platform versions, and as a non-selectable row. It takes
        // list position 0, so adapter positions are one higher in ListView terms.
        header = PulldownLoadingViewBinding.inflate(LayoutInflater.from(context), this, false).getRoot();
        header.setVisibility(GONE);
        addHeaderView(header, null, false);
        setAdapter(adapter);
        super.setOnScrollListener(this);
    }

    public void setData(List<ChatMessage> data) {
        // A null list becomes an empty one, so getCount, onScroll and notifyFailed never see null.
        this.data = data == null ? new ArrayList<>() : data;
        adapter.notifyDataSetChanged();
    }

    public void setMessageEventListener(MessageEventListener listener) {
        this.listener = listener;
    }

    public void setRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void setChatBottomView(ChatBottomView chatBottomView) {
        this.chatBottomView = chatBottomView;
    }

    public void addOnScrollListener(OnScrollListener scrollListener) {
        scrollListeners.add(scrollListener);
    }

    public void setChatListType(ChatListType chatListType) {
        this.chatListType = chatListType;
    }

    /** Whether pulling down at the top loads older messages. */
    public void setNeedRefresh(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }

    public void headerRefreshingCompleted() {
        // Must follow every onHeaderRefreshing; otherwise refreshing stays true and pulling down
        // never loads again.
        refreshing = false;
        header.setVisibility(GONE);
    }

    /** The peer of a one-to-one chat; the list tells sides apart by the send flag instead. */
    public void setToUserId(String userId) {
    }

    /** The room of a group chat; the list needs no more than setCurGroup. */
    public void setRoomId(String roomId) {
    }

    /** Members in the room; the list shows no read counts. */
    public void setMemberNum(int memberNum) {
    }

    /** A group chat shows the senders' names over their messages. */
    public void setCurGroup(boolean group, String myNickName) {
        this.group = group;
        // Rebinds the rows so sender names appear or disappear at once; bindHead reads group.
        adapter.notifyDataSetChanged();
    }

    /** My role in the room: the owner (1) and managers (2) may withdraw anyone's message. */
    public void setRole(int role) {
        this.role = role;
    }

    /** In a room with private members on, others' profiles can't be opened from the list. */
    public void setSecret(boolean secret) {
        this.secret = secret;
    }

    /** Alumni private chat: the other side shows this avatar. */
    public void setPrivate(String avatarUrl) {
        this.privateAvatar = avatarUrl;
        adapter.notifyDataSetChanged();
    }

    /** Public-account chat: messages can be copied, not replied to or withdrawn. */
    public void setSubscribe() {
        this.subscribe = true;
    }

    /** Whether the list jumps to its end when it gets smaller, e.g. when the keyboard opens. */
    public void setOnSizeChanged(boolean scrollOnSizeChanged) {
        this.scrollOnSizeChanged = scrollOnSizeChanged;
    }

    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    public void notifyDataSetInvalidated(boolean scrollToBottom) {
        adapter.notifyDataSetChanged();
        if (scrollToBottom) {
            scrollToBottom();
        }
    }

    public void notifyDataSetInvalidated(int position) {
        adapter.notifyDataSetChanged();
        // position is an index into the messages; adding the header count turns it into a list
        // position. For example, 3 with one header selects list position 4.
        setSelection(position + getHeaderViewsCount());
    }

    public void notifyDataSetInvalidatedForSetSelectionInvalid(boolean scrollToBottom) {
        notifyDataSetInvalidated(scrollToBottom);
    }

    /** Older messages were put at the start of the list; the messages in view stay in view. */
    public void notifyDataSetAddedItemsToTop(int count) {
        adapter.notifyDataSetChanged();
        // For example, with 20 older messages put in front and one header, setSelection(21) keeps
        // the message that was first before at the top.
        setSelection(count + getHeaderViewsCount());
    }

    /** Whether the end of the list is in view, so a new message should scroll it. */
    public boolean shouldScrollToBottom() {
        // getCount includes the header. For example, one header and 10 messages give a count of 11
        // and a threshold of 9, so the method is true while the second-to-last or last message is
        // visible.
        return getLastVisiblePosition() >= getCount() - 2;
    }

    /** Marks the message as not sent, so it shows its retry sign. */
    public void notifyFailed(String packetId) {
        // A linear search that stops at the first match; an unknown packetId changes nothing.
        // State 2 is the value bindRow checks to show the retry sign.
        for (ChatMessage message : data) {
            if (TextUtils.equals(packetId, message.getPacketId())) {
                message.setMessageState(2);
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }

    private void scrollToBottom() {
        // Posted so the selection runs after the pending data change is laid out; getCount() - 1
        // is the last message, since the header comes first.
        post(() -> setSelection(getCount() - 1));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Runs only when the list shrinks after having a height. The first layout, where oldh is
        // 0, does not scroll, but a drop from 1800 to 1100 pixels does.
        if (scrollOnSizeChanged && oldh > 0 && h < oldh) {
            scrollToBottom();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // A release over no row, for example below the last message, resets the bottom bar and
        // reports onEmptyTouch. The event still goes on to the ListView.
        if (ev.getActionMasked() == MotionEvent.ACTION_UP
                && pointToPosition((int) ev.getX(), (int) ev.getY()) == INVALID_POSITION) {
            if (chatBottomView != null) {
                chatBottomView.reset();
            }
            if (listener != null) {
                listener.onEmptyTouch();
            }
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // The state is stored first, so the next onScroll sees whether the user is scrolling.
        this.scrollState = scrollState;
        for (OnScrollListener scrollListener : scrollListeners) {
            scrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // firstVisibleItem counts the header, so 0 means the top of the list is in view. The
        // refresh starts only while scrolling, when enabled, when not already loading, when a
        // listener is set and when there is at least one message. The header then shows until
        // headerRefreshingCompleted.
        if (firstVisibleItem == 0 && scrollState != SCROLL_STATE_IDLE && needRefresh && !refreshing
                && refreshListener != null && !data.isEmpty()) {
            refreshing = true;
            header.setVisibility(VISIBLE);
            refreshListener.onHeaderRefreshing();
        }
        for (OnScrollListener scrollListener : scrollListeners) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    private static boolean isTip(int type) {
        // Types 10, 202 and 900 to 999 use the centred tip layout, which has no avatar, time, send
        // state or long-press menu.
        return type == 10 || type == 202 || (type >= 900 && type < 1000);
    }

    private void showLongClickMenu(View anchor, ChatMessage message, int position) {
        ItemChatLongClickBinding menu = ItemChatLongClickBinding.inflate(LayoutInflater.from(getContext()));
        PopupWindow popup = new PopupWindow(menu.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Only types 1 and 94 show the copy item.
        boolean text = message.getType() == 1 || message.getType() == 94;
        // For example, a manager (role 2) in a group may withdraw someone else's message. In a
        // public-account or DEVICE list nobody may withdraw, whatever the role.
        boolean canBack = !subscribe && chatListType != ChatListType.DEVICE
                && (message.isMySend() || (group && (role == 1 || role == 2)));
        menu.itemChatCopyTv.setVisibility(text ? VISIBLE : GONE);
        menu.itemChatReplayTv.setVisibility(subscribe ? GONE : VISIBLE);
        menu.itemChatBackTv.setVisibility(canBack ? VISIBLE : GONE);
        menu.itemChatRelayTv.setVisibility(GONE);
        menu.itemChatCollectionTv.setVisibility(GONE);
        menu.itemChatDelTv.setOnClickListener(v -> { // the chat pages delete the message at this position
            popup.dismiss();
            // position is the index captured when the row was bound, not a message id.
            Intent delete = new Intent("com.edu.yschuanyinchat_message_delete");
            delete.putExtra("CHAT_REMOVE_MESSAGE_POSITION", position);
            getContext().sendBroadcast(delete);
        });
        menu.itemChatCopyTv.setOnClickListener(v -> {
            popup.dismiss();
            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies the raw content with an empty label.
            clipboard.setPrimaryClip(ClipData.newPlainText("", message.getContent()));
        });
        menu.itemChatReplayTv.setOnClickListener(v -> {
            popup.dismiss();
            listener.onMessageReplay(message);
        });
        menu.itemChatBackTv.setOnClickListener(v -> {
            popup.dismiss();
            listener.onMessageBack(message, position);
        });
        // The y offset of minus twice the anchor's height lifts the popup above the bubble. For a
        // bubble 100 pixels tall, the popup's top sits 100 pixels above the bubble's top.
        popup.showAsDropDown(anchor, 0, -anchor.getHeight() * 2);
    }

    /**
     * Views shared by the message rows; the ones a layout lacks stay null.
     */
    private static final class Holder {
        /**
         * Tip rows fill only text and bubble. bindRow returns before using time, head, nickName,
         * progress or failed on them, and checks text and image before use.
         */
        HeadView head;
        TextView nickName;
        TextView time;
        View bubble;
        TextView text;
        ImageView image;
        ProgressBar progress;
        ImageView failed;
    }

    private class ChatAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Counts messages only; ListView adds the header around the adapter.
            return data.size();
        }

        @Override
        public ChatMessage getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are positions, so they change whenever rows are put at the start of the list.
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return 5;
        }

        @Override
        public int getItemViewType(int position) {
            ChatMessage message = data.get(position);
            int type = message.getType();
            if (isTip(type)) {
                return TYPE_TIP;
            }
            boolean image = type == 2 || type == 5;
            if (message.isMySend()) {
                return image ? TYPE_IMAGE_TO : TYPE_TEXT_TO;
            }
            return image ? TYPE_IMAGE_FROM : TYPE_TEXT_FROM;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int viewType = getItemViewType(position);
            Holder holder;
            // ListView hands back only a view of the same type, so the tag holds a Holder filled
            // for this layout.
            if (convertView == null) {
                holder = new Holder();
                convertView = create(viewType, parent, holder);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }
            // Rebinds every field and listener on each call, because a recycled row still carries
            // the previous message's values.
            bindRow(holder, data.get(position), position);
            return convertView;
        }

        private View create(int viewType, ViewGroup parent, Holder holder) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            switch (viewType) {
                case TYPE_TIP: {
                    ChatItemSystemBinding bind = ChatItemSystemBinding.inflate(inflater, parent, false);
                    holder.text = bind.chatContentTv;
                    // The tip text is also its bubble, so the tap listener set in bindRow lands on
                    // it.
                    holder.bubble = bind.chatContentTv;
                    return bind.getRoot();
                }
                case TYPE_TEXT_FROM: {
                    ChatFromItemTextBinding bind = ChatFromItemTextBinding.inflate(inflater, parent, false);
                    holder.head = bind.chatHeadIv;
                    holder.nickName = bind.nickName;
                    holder.time = bind.timeTv;
                    holder.bubble = bind.chatWarpView;
                    holder.text = bind.chatText;
                    holder.progress = bind.progress;
                    holder.failed = bind.ivFailed;
                    return bind.getRoot();
                }
                case TYPE_TEXT_TO: {
                    ChatToItemTextBinding bind = ChatToItemTextBinding.inflate(inflater, parent, false);
                    holder.head = bind.chatHeadIv;
                    holder.nickName = bind.nickName;
                    holder.time = bind.timeTv;
                    holder.bubble = bind.chatWarpView;
                    holder.text = bind.chatText;
                    holder.progress = bind.inState.progress;
                    holder.failed = bind.inState.ivFailed;
                    // Hides the parts of this layout that the list does not use.
                    bind.tvFireTime.setVisibility(GONE);
                    return bind.getRoot();
                }
                case TYPE_IMAGE_FROM: {
                    ChatFromItemImageBinding bind = ChatFromItemImageBinding.inflate(inflater, parent, false);
                    holder.head = bind.chatHeadIv;
                    holder.nickName = bind.nickName;
                    holder.time = bind.timeTv;
                    holder.bubble = bind.chatWarpView;
                    holder.image = bind.chatImage;
                    holder.progress = bind.progress;
                    holder.failed = bind.ivFailed;
                    bind.imgProgress.setVisibility(GONE);
                    return bind.getRoot();
                }
                // Covers TYPE_IMAGE_TO, the only remaining value.
                default: {
                    ChatToItemImageBinding bind = ChatToItemImageBinding.inflate(inflater, parent, false);
                    holder.head = bind.chatHeadIv;
                    holder.nickName = bind.nickName;
                    holder.time = bind.timeTv;
                    holder.bubble = bind.chatWarpView;
                    holder.image = bind.chatImage;
                    holder.progress = bind.inState.progress;
                    holder.failed = bind.inState.ivFailed;
                    bind.imgProgress.setVisibility(GONE);
                    return bind.getRoot();
                }
            }
        }

        private void bindRow(Holder holder, ChatMessage message, int position) {
            int type = message.getType();
            if (holder.text != null) {
                // Types 1, 94 and tips show their raw content, while every other type shows
                // getSimpleContent's short text. Null becomes empty, and face codes are turned
                // into images in all cases.
                CharSequence text = type == 1 || type == 94 || isTip(type) ? message.getContent()
                        : ChatMessage.getSimpleContent(getContext(), type, message.getContent());
                holder.text.setText(HtmlUtils.addSmileysToMessage(text == null ? "" : text.toString(), false));
            }
            if (holder.image != null) {
                // The local file path wins when present; otherwise the content is loaded as the
                // picture source, with a fallback drawable on error.
                String path = !TextUtils.isEmpty(message.getFilePath()) ? message.getFilePath() : message.getContent();
                Glide.with(getContext()).load(path).error(R.drawable.fez).into(holder.image);
            }
            // The tap goes to exactly one callback: tip, call record, or plain message.
            holder.bubble.setOnClickListener(v -> {
                if (isTip(type)) {
                    listener.onTipMessageClick(message);
                } else if (type == 103 || type == 104 || type == 113 || type == 114) {
                    listener.onCallListener(type);
                } else {
                    listener.onMessageClick(message);
                }
            });
            // Tip rows stop here. Since only tips use the tip layout, no tip row carries a
            // long-press listener from an earlier bind.
            if (isTip(type)) {
                return;
            }
            holder.bubble.setOnLongClickListener(v -> {
                listener.onMessageLongClick(message);
                showLongClickMenu(v, message, position);
                return true;
            });
            bindTime(holder, message, position);
            bindHead(holder, message);
            if (holder.progress != null) {
                // Only my own messages show send state. State 0 shows the spinner, state 2 the
                // retry sign, and any other state shows neither.
                holder.progress.setVisibility(message.isMySend() && message.getMessageState() == 0 ? VISIBLE : GONE);
            }
            if (holder.failed != null) {
                holder.failed.setVisibility(message.isMySend() && message.getMessageState() == 2 ? VISIBLE : GONE);
                // Set on every bind, even when the sign is hidden.
                holder.failed.setOnClickListener(v -> listener.onSendAgain(message));
            }
        }

        private void bindTime(Holder holder, ChatMessage message, int position) {
            // Compares with the row just above it, which can be a tip. The first row always shows
            // its time. For example, times of 1000 and 1400 differ by 400, which is over 300, so
            // the time shows.
            ChatMessage previous = position > 0 ? data.get(position - 1) : null;
            boolean show = previous == null || message.getTimeSend() - previous.getTimeSend() > TIME_GAP;
            holder.time.setVisibility(show ? VISIBLE : GONE);
            if (show) {
                holder.time.setText(TimeUtil.getFriendlyTimeDesc(message.getTimeSend()));
            }
        }

        private void bindHead(Holder holder, ChatMessage message) {
            boolean mine = message.isMySend();
            String userId = message.getFromUserId();
            // When a private avatar is set, it replaces every avatar on the other side; my own
            // still comes from AvatarHelper.
            if (!mine && !TextUtils.isEmpty(privateAvatar)) {
                Glide.with(getContext()).load(privateAvatar).into(holder.head.getHeadImage());
            } else {
                AvatarHelper.getInstance().displayAvatar(userId, holder.head.getHeadImage(), true);
            }
            // A secret room blocks only the other side's avatar tap; my own avatar and long
            // presses still report.
            holder.head.setOnClickListener(v -> {
                if (mine) {
                    listener.onMyAvatarClick();
                } else if (!secret) {
                    listener.onFriendAvatarClick(userId);
                }
            });
            holder.head.setOnLongClickListener(v -> {
                listener.LongAvatarClick(message);
                return true;
            });
            // Names show only for other members in a group, and never in a public-account chat.
            boolean showName = group && !mine && !subscribe;
            holder.nickName.setVisibility(showName ? VISIBLE : GONE);
            if (showName) {
                holder.nickName.setText(message.getFromUserName());
                holder.nickName.setOnClickListener(v -> {
                    if (!secret) {
                        listener.onNickNameClick(userId);
                    }
                });
            }
        }
    }
}
