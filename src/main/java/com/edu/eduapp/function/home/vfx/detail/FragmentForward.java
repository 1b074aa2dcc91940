/*
 * Shows the forwards of one post in a list that loads 20 items per page as the user scrolls. The
 * post id arrives through the constructor and the fragment arguments. initData reads the id back,
 * sets up the list and the refresh layout, and then asks for page 1. Every request goes through
 * getForList, which sends the current pageIndex to AlumniPresenter.getForwardList. The listener
 * then fills or extends DForwardAdapter, shows its empty state, or ends the load-more animation.
 */
package com.edu.eduapp.function.home.vfx.detail;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.edu.eduapp.R;
import com.edu.eduapp.function.home.alumni.AlumniPresenter;
import com.edu.eduapp.function.home.alumni.BaseFragmentAlumni;
import com.edu.eduapp.http.bean.DetailsForward;
import com.edu.eduapp.http.bean.ForPrasieBody;
import com.edu.eduapp.utils.ToastUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

public class FragmentForward extends BaseFragmentAlumni {

    private RecyclerView mRecyclerView;
    private SmartRefreshLayout smartRefresh;
    private DForwardAdapter adapter;
    private AlumniPresenter presenter;
    /**
     * Page number of the latest request, starting at 1. Load-more raises it before asking, and a
     * failure lowers it again.
     */
    private int pageIndex=1;
    private String actionId;

    public FragmentForward() {
    }

    public FragmentForward(String actionId) {
        this.actionId = actionId;
        // Kept in the arguments too: a fragment restored through the no-argument constructor gets
        // them back, and initData reads the id from there.
        Bundle args = new Bundle();
        args.putString("actionId", actionId);
        setArguments(args);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.alumni_details_comment_fragment;
    }

    @Override
    protected void initData() {
        // Read from the arguments rather than from the field, which is null when the system
        // rebuilt the fragment through the no-argument constructor.
        actionId = requireArguments().getString("actionId");
        presenter=new AlumniPresenter(getContext(),this);
        mRecyclerView=root.findViewById(R.id.recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter=new DForwardAdapter();
        mRecyclerView.setAdapter(adapter);
        smartRefresh = root.findViewById(R.id.smartRefresh);
        // Pull-to-refresh is off, so new pages come only from load-more. Load-more also stays off
        // while the content is shorter than the screen.
        smartRefresh.setEnableRefresh(false);
        smartRefresh.setEnableLoadMoreWhenContentNotFull(false);
        smartRefresh.setOnLoadMoreListener(refreshLayout -> {
            pageIndex++;
            getForList();
        });
        getForList();
    }

    private void getForList(){
        ForPrasieBody body=new ForPrasieBody();
        body.setActionId(actionId);
        body.setPageIndex(pageIndex);
        body.setPageSize(20);
        presenter.getForwardList(body, new AlumniPresenter.ForwardListener() {
            @Override
            public void closeLoading() {
                smartRefresh.finishLoadMore();
            }

            @Override
            public void initData(List<DetailsForward> mList) {
                adapter.init(mList);
            }

            @Override
            public void addData(List<DetailsForward> mList) {
                adapter.add(mList);
            }

            @Override
            public void noData() {
                adapter.setEmpty();
            }

            @Override
            public void noMoreData() {
                // Marks the list as fully loaded, so the footer stops triggering load-more.
                smartRefresh.finishLoadMoreWithNoMoreData();
            }

            @Override
            public void failed(String msg) {
                ToastUtil.show(msg);
                // The failed page is asked for again on the next load-more.
                if (pageIndex > 1) {
                    // For example, a load-more from page 2 sets pageIndex to 3. If that request
                    // fails, pageIndex drops back to 2, while a failed page 1 stays at 1.
                    pageIndex--;
                }
            }
        });
    }
}
