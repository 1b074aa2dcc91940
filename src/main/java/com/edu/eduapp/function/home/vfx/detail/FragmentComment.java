/*
 * Hosts the comment list of a detail page. It builds a DCommentAdapter from the data passed to its
 * constructor and turns off pull-to-refresh and load-more. Reply requests and count changes from
 * the adapter are forwarded to the hosting DetailActivity. New comments and replies sent by the
 * activity are passed on to the adapter. addComment and addReply only work after onCreateView,
 * because the adapter is created in initView.
 */
package com.edu.eduapp.function.home.vfx.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.edu.eduapp.R;
import com.edu.eduapp.http.bean.CommentBody;
import com.edu.eduapp.http.bean.CommentList;
import com.edu.eduapp.http.bean.DetailsComment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

public class FragmentComment extends Fragment {
    private List<DetailsComment> list;
    private String dyId;
    /**
     * 是否是管理员
     */
    private int isManager;
    //用户id
    private long userId;

    /**
     * With this constructor, list, dyId, isManager and userId keep their defaults; the null list
     * makes the adapter show its placeholder.
     */
    public FragmentComment() {
    }

    public FragmentComment(List<DetailsComment> list, String dyId,int isManager,long userId){
        this.list=list;
        this.dyId=dyId;
        this.isManager=isManager;
        this.userId=userId;
    }
    private SmartRefreshLayout smartRefresh;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.alumni_details_comment_fragment, container, false);
        initView(view);
        return view;
    }
    private DCommentAdapter adapter;
    private void initView(View view) {
        RecyclerView recyclerview = view.findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter=new DCommentAdapter(getContext(),list, dyId, isManager, userId);
        // The fragment itself is the LifecycleOwner passed on to the report popups opened from
        // rows.
        adapter.setLife(this);
        recyclerview.setAdapter(adapter);
        smartRefresh = view.findViewById(R.id.smartRefresh);
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setEnableRefresh(false);

        /*
          回复评论、更改评论数
         */
        adapter.setReplyUserListener(new DCommentAdapter.ReplyUserListener() {
            @Override
            public void reply(CommentBody commentBody, String text) {
                // getActivity is null once the fragment is detached, so the call is skipped then
                // instead of failing.
                DetailActivity detailActivity= (DetailActivity) getActivity();
                if(detailActivity!=null){
                    detailActivity.reply(commentBody,text);
                }
            }

            @Override
            public void setCommentNumber(int num) {
                DetailActivity detailActivity= (DetailActivity) getActivity();
                if(detailActivity!=null){
                    detailActivity.setCommentNum(num);
                }
            }
        });
    }

    /**
     * The reply-shaped result is copied field by field into a DetailsComment, because the
     * adapter's rows hold that type.
     */
    public void addComment(CommentList commentList) {
        DetailsComment  detailsComment=new DetailsComment();
        detailsComment.setCommentName(commentList.getCommentName());
        detailsComment.setCommentUserId(commentList.getCommentUserId());
        detailsComment.setId(commentList.getId());
        detailsComment.setContent(  commentList.getContent());
        detailsComment.setPhoto(commentList.getPhoto());
        detailsComment.setCreateTimeStemp(commentList.getCreateTimeStemp());
        detailsComment.setMpType(commentList.getMpType());
        adapter.addComment(detailsComment);
    }

    /**
     * position must be the row index of the parent comment, as carried in the CommentBody that
     * started the reply.
     */
    public void addReply(CommentList result, int position) {
        adapter.addReply(result,position);
    }
}
