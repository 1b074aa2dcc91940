/*
 * Lists the user's message notices with pull-to-refresh and load-more, fetching 10 per page.
 * initView wires up the list and the refresh layout, shows the loading view and asks for page 1.
 * getMsgList sends the user id from UserSPUtil and the current index to HttpHelper.getMsgListNew.
 * It runs the call through the shared schedulers and ties the subscription to the activity's
 * lifecycle through autoDispose. Each callback calls close first and then picks a branch from the
 * result status and the page index.
 */
package com.edu.eduapp.function.home.vfx.message;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.edu.eduapp.R;
import com.edu.eduapp.base.BaseActivity;
import com.edu.eduapp.base.BaseLoadingView;
import com.edu.eduapp.http.CallBack;
import com.edu.eduapp.http.HttpHelper;
import com.edu.eduapp.http.RxJavaUtils;
import com.edu.eduapp.http.bean.MsgListBody;
import com.edu.eduapp.http.bean.MsgListNewBean;
import com.edu.eduapp.http.bean.Result;
import com.edu.eduapp.utils.LanguageUtil;
import com.edu.eduapp.utils.share_data.UserSPUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

public class MsgNtfActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.loadingView)
    BaseLoadingView loadingView;

    /**
     * Page number of the latest request, starting at 1. Load-more raises it, refresh resets it to
     * 1, and a failure steps it back.
     */
    private int index=1;
    private MsgNtfAdapter adapter;

    @Override
    protected int setLayout() {
        return R.layout.activity_msg_ntf;
    }

    @Override
    protected void initView() {
        title.setText(R.string.edu_alumni_msg_notice);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter=new MsgNtfAdapter();
        recyclerview.setAdapter(adapter);
        smartRefresh.setEnableLoadMoreWhenContentNotFull(false);
        smartRefresh.setOnLoadMoreListener(refreshLayout -> {
            index++;
            getMsgList();
        });
        smartRefresh.setOnRefreshListener(refreshLayout -> {
            index=1;
            getMsgList();
        });
        // The loading view covers the list only for this first request. close hides it again after
        // any later result.
        loadingView.loading();
        getMsgList();
    }

    @OnClick(R.id.img_back)
    public void onClick() {
        finish();
    }

    private void getMsgList(){
        MsgListBody body=new MsgListBody();
        body.setUserId(UserSPUtil.getString(this,"userId"));
        body.setPageInde(index);
        body.setPageSize(10);
        HttpHelper.getInstance()
                .getMsgListNew(LanguageUtil.getLanguage(this),body)
                .compose(RxJavaUtils.applySchedulers())
                .as(RxJavaUtils.autoDispose(this))
                .subscribe(new CallBack<Result<List<MsgListNewBean>>>() {
                    @Override
                    public void onSuccess(Result<List<MsgListNewBean>> result) {
                        close();
                        // Status 1000 carries rows. Index 1 replaces the list, so a refresh drops
                        // old items, and any later index appends.
                        if (result.getStatus()==1000){
                            if (index==1){
                                adapter.initData(result.getResult());
                            }else {
                                adapter.addData(result.getResult());
                            }
                        }else if (result.getStatus()==1002){
                            if (index!=1){
                                noMoreData();
                            }else {
                                loadingView.setEmpty("暂无消息通知",R.drawable.edu_empty4);
                            }
                        }else {
                            // Any other status counts as a failure. For example, a load-more that
                            // moved index from 2 to 3 drops back to 2, so the next load-more asks
                            // for page 3 again.
                            if (index>1) index--;
                            showToast(result.getMsg());
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        close();
                        // Network failures step back the same way. A failed page 1 stays at 1 so
                        // that a retry still asks for the first page.
                        if (index>1) index--;
                        showToast(msg);
                    }
                });
    }

    /**
     * Ends every loading indicator at once, whichever of the first load, a refresh or a load-more
     * started the request. The null check skips this once the view bindings have been cleared.
     */
    private void close(){
        if (smartRefresh!=null){
            loadingView.loadingFinish();
            smartRefresh.finishLoadMore();
            smartRefresh.finishRefresh();
        }
    }

    private void noMoreData(){
        if (smartRefresh!=null){
            smartRefresh.finishLoadMoreWithNoMoreData();
        }
    }
}
