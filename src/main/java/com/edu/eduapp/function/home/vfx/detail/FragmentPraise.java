/*
 * Shows the likes of one post in a list that loads 20 items per page, and reloads it from page 1
 * whenever a RefreshPraiseEvent is posted. The post id comes through the constructor and the
 * fragment arguments. initData reads the id back, registers on the default EventBus, builds the
 * list and requests page 1. getPraiseList sends the current pageIndex to
 * AlumniPresenter.getPrasieList. The listener then replaces or extends the rows of DPraiseAdapter,
 * shows its empty state, or stops the load-more footer. The EventBus registration made in initData
 * is released in onDestroy.
 */
package com.edu.eduapp.function.home.vfx.detail;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.edu.eduapp.R;
import com.edu.eduapp.event.RefreshPraiseEvent;
import com.edu.eduapp.function.home.alumni.AlumniPresenter;
import com.edu.eduapp.function.home.alumni.BaseFragmentAlumni;
import com.edu.eduapp.http.bean.DetailsPraise;
import com.edu.eduapp.http.bean.ForPrasieBody;
import com.edu.eduapp.utils.ToastUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentPraise extends BaseFragmentAlumni {

    private RecyclerView mRecyclerView;
    private SmartRefreshLayout smartRefresh;
    private DPraiseAdapter adapter;
    private AlumniPresenter presenter;
    /**
     * Page number of the latest request, starting at 1. Load-more increments it, a refresh event
     * resets it, and a failure steps it back.
     */
    private int pageIndex=1;
    private String actionId;

    public FragmentPraise() {
    }

    public FragmentPraise(String actionId) {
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
        // Read from the arguments, because the field is null when the fragment was rebuilt through
        // the no-argument constructor.
        actionId = requireArguments().getString("actionId");
        // Registered here and unregistered in onDestroy, so refresh events reach the fragment only
        // between those two calls.
        EventBus.getDefault().register(this);
        presenter=new AlumniPresenter(getContext(),this);
        mRecyclerView=root.findViewById(R.id.recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter=new DPraiseAdapter();
        mRecyclerView.setAdapter(adapter);
        smartRefresh = root.findViewById(R.id.smartRefresh);
        // Pull-to-refresh is off here, so reloads come only from a RefreshPraiseEvent, and new
        // pages only from load-more.
        smartRefresh.setEnableRefresh(false);
        smartRefresh.setEnableLoadMoreWhenContentNotFull(false);
        smartRefresh.setOnLoadMoreListener(refreshLayout -> {
            pageIndex++;
            getPraiseList();
        });
        getPraiseList();
    }

    private void getPraiseList(){
        ForPrasieBody body=new ForPrasieBody();
        body.setActionId(actionId);
        body.setPageIndex(pageIndex);
        body.setPageSize(20);
        presenter.getPrasieList(body, new AlumniPresenter.PrasieListLisenter() {
            @Override
            public void closeLoading() {
                smartRefresh.finishLoadMore();
            }

            @Override
            public void initData(List<DetailsPraise> mList) {
                adapter.init(mList);
            }

            @Override
            public void addData(List<DetailsPraise> mList) {
                adapter.add(mList);
            }

            @Override
            public void noData() {
                adapter.setEmpty();
            }

            @Override
            public void noMoreData() {
                smartRefresh.finishLoadMoreWithNoMoreData();
            }

            @Override
            public void failed(String msg) {
                ToastUtil.show(msg);
                // The failed page is asked for again on the next load-more.
                if (pageIndex > 1) {
                    // For example, a load-more from page 4 asks for page 5. If that request fails,
                    // pageIndex returns to 4, so the next load-more asks for 5 again.
                    pageIndex--;
                }
            }
        });
    }

    /**
     * Runs on the main thread because it touches pageIndex and, through the listener, the adapter
     * and the refresh layout. Resetting to page 1 before asking means the next load-more starts
     * again from page 2.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshPraiseEvent event){
        pageIndex=1;
        getPraiseList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the registration made in initData, so a later event cannot reach a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
    }
}
