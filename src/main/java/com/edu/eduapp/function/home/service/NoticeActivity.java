/*
 * Lists important notices in pages of 10: pull-to-refresh goes back to page 1 and load-more moves
 * to the next page. Every load goes through addDate, which picks one of two endpoints by login
 * state and sends the stored user id with the current page. The page field is the shared paging
 * state. The callback reads it to choose replace, append, empty or no-more-data, and steps it back
 * after a failed later page. Time on screen is tracked between onResume and onPause.
 */
package com.edu.eduapp.function.home.service;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.edu.eduapp.R;
import com.edu.eduapp.adapter.NoticeAdapter;
import com.edu.eduapp.base.BaseActivity;
import com.edu.eduapp.http.CallBack;
import com.edu.eduapp.http.HttpHelper;
import com.edu.eduapp.http.RxJavaUtils;
import com.edu.eduapp.http.bean.NoticeBean;
import com.edu.eduapp.http.bean.NoticeBody;
import com.edu.eduapp.http.bean.Result;
import com.edu.eduapp.koltin.TalkingTools;
import com.edu.eduapp.utils.LanguageUtil;
import com.edu.eduapp.utils.share_data.UserSPUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import io.reactivex.Observable;

public class NoticeActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    private NoticeAdapter adapter;
    /**
     * page is 1-based and is lowered only while above 1, so it never drops below 1.
     */
    private int page = 1;

    @Override
    protected int setLayout() {
        return R.layout.activity_notice;
    }

    @Override
    protected void initView() {
        title.setText(R.string.edu_Important_notice);
        recyclerview = findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NoticeAdapter();
        recyclerview.setAdapter(adapter);
        refresh_layout.setEnableLoadMoreWhenContentNotFull(false);
        refresh_layout.setOnLoadMoreListener(refreshLayout -> {
            // The page advances before the request and is restored on failure.
            page++;
            addDate();
        });
        refresh_layout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            addDate();
        });
        // The dialog covers only the first load, because refresh and load-more show the layout's
        // own animation; both callbacks dismiss it either way.
        showPromptDialog();
        addDate();
    }

    @OnClick(R.id.img_back)
    public void onClick() {
        finish();
    }

    private void addDate() {
        NoticeBody body = new NoticeBody();
        body.setUserId(UserSPUtil.getString(this, "userId"));
        body.setPageIndex(page);
        body.setPageSize(10);
        Observable<Result<List<NoticeBean>>> observable;
        // Users who are not logged in get modelImportmentMsg and logged-in users get
        // importmentMsg; the body and result handling are the same.
        if (UserSPUtil.notLogin(context)) {
            observable = HttpHelper.getInstance().modelImportmentMsg(LanguageUtil.getLanguage(this), body);
        } else {
            observable = HttpHelper.getInstance().importmentMsg(LanguageUtil.getLanguage(this), body);
        }
        observable.compose(RxJavaUtils.applySchedulers())
                .as(RxJavaUtils.autoDispose(this))
                .subscribe(new CallBack<Result<List<NoticeBean>>>() {
                    @Override
                    public void onSuccess(Result<List<NoticeBean>> result) {
                        dismissPromptDialog();
                        closeSmart();
                        if (result.getStatus() == 1000) {
                            // On page 1 the list is replaced, so a refresh drops earlier pages;
                            // any later page is appended.
                            if (page == 1) {
                                adapter.initData(result.getResult());
                            } else {//加载更多的分页
                                adapter.addData(result.getResult());
                            }
                        } else if (result.getStatus() == 1002) {//没有数据
                            if (page == 1) {//首页没数据
                                adapter.setEmpty(result.getMsg());
                            } else {//没有更多数据
                                refresh_layout.finishLoadMoreWithNoMoreData();
                            }
                        } else {//其他异常信息提示
                            // Stepping back makes the next load-more ask for the same page again.
                            // For example, a failed page 3 leaves page at 2, and the next
                            // load-more requests 3 again.
                            if (page > 1) {
                                page--;
                            }
                            showToast(result.getMsg());
                        }
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        closeSmart();
                        dismissPromptDialog();
                        if (page > 1) {
                            page--;
                        }
                        showToast(errorMsg);
                    }

                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts a timed analytics event under this label. onPause ends it by the same string, so
        // the two labels must match.
        TalkingTools.INSTANCE.onEventTimeStart("服务-重要公告页面");
    }

    @Override
    public void onPause() {
        super.onPause();
        TalkingTools.INSTANCE.onEventTimeEnd("服务-重要公告页面");
    }

    private void closeSmart() {
        // Both are finished without checking which one started the load.
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
    }

}
