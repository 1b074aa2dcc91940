/*
 * Shows the comments of a detail page in a RecyclerView: each row has the author's avatar, name,
 * time and text, plus a nested CommentAdapter list of that comment's replies. An empty list
 * becomes a single placeholder row. The host feeds in new comments and replies through addComment
 * and addReply. Taps on a row build a CommentBody and hand it to ReplyUserListener.reply. Long
 * presses open a ReportPopupWindow, whose result marks a comment deleted or removes a reply.
 * setReplyUserListener and setLife should run before any interaction, because the click handlers
 * call listener and pass lifecycleOwner to the popup.
 */
package com.edu.eduapp.function.home.vfx.detail;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.edu.eduapp.R;
import com.edu.eduapp.adapter.CommentAdapter;
import com.edu.eduapp.adapter.EmptyHolderModel;
import com.edu.eduapp.function.home.alumni.MpUtil;
import com.edu.eduapp.function.home.alumni.UserCenterActivity;
import com.edu.eduapp.http.bean.CommentBody;
import com.edu.eduapp.http.bean.CommentList;
import com.edu.eduapp.http.bean.DetailsComment;
import com.edu.eduapp.koltin.extend.ExtendKt;
import com.edu.eduapp.koltin.extend.ViewExtendKt;
import com.edu.eduapp.popupwindow.ReportPopupWindow;
import com.edu.eduapp.utils.ExpressionUtil;
import com.edu.eduapp.utils.GlideUtil;
import com.edu.eduapp.utils.TimeUtil;
import com.edu.eduapp.utils.ToastUtil;
import com.edu.eduapp.utils.share_data.UserSPUtil;

import java.util.ArrayList;
import java.util.List;

public class DCommentAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Receives reply requests and comment-count changes from the click handlers; it is
     * dereferenced without a null check, so it must be set before rows are tapped.
     */
    public ReplyUserListener listener;
    /**
     * Row data; every index here matches an adapter position, and index 0 may be the contentType 0
     * placeholder rather than a real comment.
     */
    List<DetailsComment> list;
    private Context context;
    private LifecycleOwner lifecycleOwner;
    private LayoutInflater inflater;
    /**
     * 是否是管理员
     */
    private int isManager;
    //用户id
    private long userId;
    /**
     * Id sent as the action id when replying to a top-level comment; replies to a reply use the
     * parent comment's id instead.
     */
    private String dyId;

    /**
     * A non-empty list is kept as the same object, so later adds also change the caller's list; a
     * null or empty one is replaced with a fresh list holding one placeholder, so list is never
     * empty after construction.
     */
    public DCommentAdapter(Context context, List<DetailsComment> list, String dyId,int isManager,long userId) {
        this.context = context;
        this.list = list;
        this.isManager=isManager;
        this.userId=userId;
        if (list == null || list.size() == 0) {
            this.list = new ArrayList<>();
            DetailsComment detailsComment = new DetailsComment();
            detailsComment.setContentType(0);
            this.list.add(detailsComment);
        }
        inflater = LayoutInflater.from(context);
        this.dyId = dyId;
    }

    public void setLife(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    /**
     * Gives the new comment an empty reply list so binding takes the hidden-replies branch.
     */
    public void addComment(DetailsComment detailsComment) {
        detailsComment.setReplayList(new ArrayList<>());
        // With only the placeholder present, the view type of row 0 changes, so the whole set is
        // refreshed; otherwise the comment is appended and only that row is announced, e.g. with 3
        // rows it is inserted at position 3.
        if (list.get(0).getContentType() == 0) {
            list.remove(0);
            list.add(detailsComment);
            notifyDataSetChanged();
        } else {
            int positionStart = list.size();
            list.add(detailsComment);
            notifyItemInserted(positionStart);
        }
    }

    /**
     * Appends to the comment's reply list, creating and storing the list when it is null, then
     * rebinds the row so the nested adapter is reloaded from the updated list.
     */
    public void addReply(CommentList commentList, int position) {
        List<CommentList> replayList = list.get(position).getReplayList();
        if (replayList == null) {
            replayList = new ArrayList<>();
            replayList.add(commentList);
            list.get(position).setReplayList(replayList);
        } else {
            replayList.add(commentList);
        }
        notifyItemChanged(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // View type 0 is the placeholder; any other contentType gets a full comment row.
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.empty_no_data_layout_model_top, parent, false);
            return new EmptyHolderModel(view);
        } else {
            View view = inflater.inflate(R.layout.item_fragment_comment, parent, false);
            return new ItemHolder(view);
        }

    }

    @Override
    public int getItemViewType(int position) {
        return list.get(position).getContentType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemHolder) {
            ItemHolder itemHolder = (ItemHolder) holder;
            DetailsComment detailsComment = list.get(position);
            GlideUtil.circleHead(itemHolder.headPortrait, context, detailsComment.getPhoto());
            itemHolder.mpType.setImageResource(MpUtil.getMpType(detailsComment.getMpType()));
            itemHolder.name.setText(detailsComment.getCommentName());
            itemHolder.time.setText(TimeUtil.getTimeFormatText(detailsComment.getCreateTimeStemp()));
            // Holders are recycled, so the nested adapter is cleared when there are no replies;
            // otherwise replies from a previously bound comment would stay in it.
            if (detailsComment.getReplayList() == null || detailsComment.getReplayList().isEmpty()) {
                itemHolder.recyclerview.setVisibility(View.GONE);
                itemHolder.adapter.clear();
            } else {
                itemHolder.recyclerview.setVisibility(View.VISIBLE);
                itemHolder.adapter.initData(detailsComment.getReplayList());
            }

            // isDeleted 0 shows the parsed content in the theme text colour; any other value shows
            // the deleted notice in grey.
            if (detailsComment.getIsDeleted() == 0) {
                itemHolder.content.setText(ExpressionUtil.getContent(detailsComment.getContent()));
                itemHolder.content.setTextColor(ViewExtendKt.getThemeAttrColor(context,R.attr.default_textColor));
            } else {
                itemHolder.content.setText(R.string.edu_alumni_comment_isdelete);
                itemHolder.content.setTextColor(ExtendKt.getColor(R.color.edu_default_text_gary_color,context));
            }

        }

        // Only the placeholder row reaches this branch; it sets the empty image and the prompt
        // inviting a first comment.
        if (holder instanceof EmptyHolderModel) {
            EmptyHolderModel emptyHolderModel = (EmptyHolderModel) holder;
            emptyHolderModel.setImage(R.drawable.edu_empty3);
            emptyHolderModel.setTip("快来发表你的评论吧");
        }
    }

    /**
     * An empty payload list falls back to the full bind through the base class. A "deleteComment"
     * payload only redraws the content text and colour, so the avatar and replies are not
     * reloaded. Any other payload leaves the row unchanged.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        if (payloads.size()==0){
            super.onBindViewHolder(holder, position, payloads);
        }else {
            String msg =payloads.get(0).toString();
            if ("deleteComment".equals(msg)) {
                if (holder instanceof ItemHolder) {
                    ItemHolder itemHolder = (ItemHolder) holder;
                    if (list.get(position).getIsDeleted() == 0) {
                        itemHolder.content.setText(ExpressionUtil.getContent(list.get(position).getContent()));
                        itemHolder.content.setTextColor(ExtendKt.getColor(R.color.default_textColor,context));
                    } else {
                        itemHolder.content.setText(R.string.edu_alumni_comment_isdelete);
                        itemHolder.content.setTextColor(ExtendKt.getColor(R.color.edu_default_text_gary_color,context));
                    }
                }
            }

        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setReplyUserListener(ReplyUserListener listener) {
        this.listener = listener;
    }

    /**
     * Callback from row interactions to the host: reply carries the prepared request and the
     * prompt text such as "reply <name>", and setCommentNumber passes on the count reported by a
     * report popup.
     */
    public interface ReplyUserListener {
        void reply(CommentBody commentBody, String text);

        void setCommentNumber(int num);
    }

    /**
     * One comment row; clicks on the avatar, name and content and long presses on the content are
     * handled here, while the nested list of replies reports through CommentAdapter.onClick.
     */
    public class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        ImageView headPortrait, mpType;
        TextView name;
        TextView time;
        RecyclerView recyclerview;
        TextView content;
        CommentAdapter adapter;

        ItemHolder(View view) {
            super(view);
            this.headPortrait = view.findViewById(R.id.headPortrait);
            this.mpType = view.findViewById(R.id.mpType);
            headPortrait.setOnClickListener(this);
            name = view.findViewById(R.id.name);
            name.setOnClickListener(this);
            time = view.findViewById(R.id.time);
            content = view.findViewById(R.id.content);
            content.setOnClickListener(this);
            content.setOnLongClickListener(this);
            recyclerview = view.findViewById(R.id.recyclerview);
            adapter = new CommentAdapter();

            // The nested list uses a vertical layout that refuses horizontal scrolling; the item
            // animator is removed, so reply additions and deletions are not animated.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false) {
                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            };
            recyclerview.setLayoutManager(linearLayoutManager);
            recyclerview.setItemAnimator(null);
            recyclerview.setFocusableInTouchMode(false);
            recyclerview.requestFocus();
            recyclerview.setAdapter(adapter);
            //评论的 回复
            adapter.setOnClick(new CommentAdapter.onClick() {
                @Override
                public void CommentOnClick(int position, View v) {
                    CommentList commentList;
                    try {
                        commentList = list.get(getAdapterPosition()).getReplayList().get(position);
                    } catch (Exception e) {
                        ToastUtil.show(R.string.data_exception);
                        return;
                    }
                    String userId = UserSPUtil.getString(context, "userId");
                    //如果是自己，则什么都不做
                    if (userId.equals(String.valueOf(commentList.getCommentUserId()))) {
                        return;
                    }
                    CommentBody commentBody = new CommentBody();
                    // For a reply to a reply, the action id is the outer comment's id and the
                    // parent id is the tapped reply's id; the position lets the caller route the
                    // result back to this row.
                    commentBody.setActionId(String.valueOf(list.get(getAdapterPosition()).getId()));
                    commentBody.setParentId(String.valueOf(commentList.getId()));
                    commentBody.setUserId(userId);
                    commentBody.setReplayNickname(commentList.getCommentName());
                    commentBody.setReplayUserId(commentList.getCommentUserId());
                    commentBody.setPosition(getAdapterPosition());

                    String text = context.getString(R.string.edu_alumni_reply) + " " + commentList.getCommentName();
                    listener.reply(commentBody, text);
                }

                //长按
                @Override
                public void onLongClick(int position, View v) {
                    CommentList commentList;
                    try {
                        commentList = list.get(getAdapterPosition()).getReplayList().get(position);
                    } catch (Exception e) {
                        ToastUtil.show(R.string.data_exception);
                        return;
                    }
                    ReportPopupWindow popupWindow=new ReportPopupWindow(context,lifecycleOwner,commentList,isManager,userId);
                    popupWindow.setListener(result -> {
                        listener.setCommentNumber(result);
                        DetailsComment detailsComment = list.get(getAdapterPosition());
                        detailsComment.getReplayList().remove(position);
                        adapter.delete(position);
                    });
                    popupWindow.show((v));

                }

                @Override
                public void TextOnClick(String id) {
                    Intent intent = new Intent(context, UserCenterActivity.class);
                    intent.putExtra("userId", id);
                    context.startActivity(intent);
                }
            });

        }

        @Override
        public void onClick(View v) {
            try {
                // All branches read the comment at the current adapter position; an invalid
                // position throws and is turned into a data error toast.
                DetailsComment detailsComment = list.get(getAdapterPosition());
                int id = v.getId();
                if (id == R.id.headPortrait || id == R.id.name) {
                    //跳转个人主页
                    Intent intent = new Intent(context, UserCenterActivity.class);
                    intent.putExtra("userId", String.valueOf(detailsComment.getCommentUserId()));
                    context.startActivity(intent);
                } else if (id == R.id.content) { //评论 点击
                    String localId = UserSPUtil.getString(context, "userId");
                    //如果是自己，则什么都不做
                    if (localId.equals(String.valueOf(detailsComment.getCommentUserId()))) {
                        return;
                    }
                    //如果被删除
                    if (detailsComment.getIsDeleted() == 1) {
                        return;
                    }
                    CommentBody commentBody = new CommentBody();
                    commentBody.setActionId(String.valueOf(dyId));
                    commentBody.setParentId(String.valueOf(detailsComment.getId()));
                    commentBody.setUserId(localId);
                    commentBody.setReplayNickname(detailsComment.getCommentName());
                    commentBody.setReplayUserId(detailsComment.getCommentUserId());
                    commentBody.setPosition(getAdapterPosition());
                    String text = context.getString(R.string.edu_alumni_reply) + " " + detailsComment.getCommentName();
                    listener.reply(commentBody, text);
                }
            } catch (Exception e) {
                ToastUtil.show(R.string.data_exception);
            }

        }

        //长按
        @Override
        public boolean onLongClick(View v) {
            try {
                DetailsComment detailsComment = list.get(getAdapterPosition());
                if (detailsComment.getIsDeleted() == 1) {
                    return true;
                }
                CommentList commentList = new CommentList();
                commentList.setId(detailsComment.getId());
                commentList.setCommentUserId(detailsComment.getCommentUserId());
                ReportPopupWindow popupWindow=new ReportPopupWindow(context,lifecycleOwner,commentList,isManager,userId);
                popupWindow.setListener(result -> {
                    detailsComment.setIsDeleted(1);
                    //先设置数据,再刷新
                    notifyItemChanged(getAdapterPosition(),"deleteComment");
                });
                popupWindow.show((v));

            } catch (Exception e) {
                ToastUtil.show(R.string.data_exception);
            }

            return true;
        }

    }

}
