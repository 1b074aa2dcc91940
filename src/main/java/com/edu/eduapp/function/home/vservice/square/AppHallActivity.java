/*
 * Shows a service hall with two lists, the user's own services and all services, fetched one after
 * the other and copied into fields for the edit screen. initService picks the path from the login
 * flag. Logged-in users get getMyService and then getService; others get getModelService and then
 * getAllModelService. In each path the second request starts only after the first ends, whether it
 * succeeds or fails. Pull-to-refresh repeats the same chain, and only the second request stops the
 * spinner. A SaveServiceEvent replaces the user's list with no network call, and the manage button
 * opens EditAppHallActivity with both cached lists.
 */
package com.edu.eduapp.function.home.vservice.square;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.edu.eduapp.R;
import com.edu.eduapp.base.BaseActivity;
import com.edu.eduapp.base.BaseLoadingView;
import com.edu.eduapp.event.SaveServiceEvent;
import com.edu.eduapp.function.home.vservice.search.SearchServiceActivity;
import com.edu.eduapp.http.CallBack;
import com.edu.eduapp.http.HttpHelper;
import com.edu.eduapp.http.RxJavaUtils;
import com.edu.eduapp.http.bean.AllServiceBean;
import com.edu.eduapp.http.bean.MyCarBdoy;
import com.edu.eduapp.http.bean.MyServiceBean;
import com.edu.eduapp.http.bean.Result;
import com.edu.eduapp.koltin.TalkingTools;
import com.edu.eduapp.utils.LanguageUtil;
import com.edu.eduapp.utils.share_data.UserSPUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 应用大厅
 */
public class AppHallActivity extends BaseActivity implements OnRefreshListener {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right_btn)
    TextView right_btn;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.loadingView)
    BaseLoadingView loadingView;
    private AppHallAdapter adapter;
    /**
     * Copies of the lists last received; the manage button passes them to the edit screen as
     * extras.
     */
    private final List<MyServiceBean> myServiceBeans=new ArrayList<>();
    private final List<AllServiceBean> allServiceBeans=new ArrayList<>();

    @Override
    protected void onCreateViewBefore() {
        super.onCreateViewBefore();
        ImmersionBar.with(this).transparentStatusBar().init();
        Intent intent = getIntent();
        // A non-null "from" extra turns off the opening animation, finish does the same for
        // closing, and initView then shows a one-second prompt dialog.
        if (intent.getStringExtra("from") != null) {
            overridePendingTransition(0, 0);
        }
    }

    @Override
    public void finish() {
        super.finish();
        Intent intent = getIntent();
        if (intent.getStringExtra("from") != null) {
            overridePendingTransition(0, 0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissPromptDialog();
        // Removes the delayed runnable posted in initView, so it cannot touch the dialog or the
        // loading view after the screen is gone.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * This callback dismisses the prompt dialog for any message sent to the handler; the runnable
     * posted in initView runs directly and does not pass through it.
     */
    private final Handler handler = new Handler(msg -> {
        dismissPromptDialog();
        return false;
    });

    @Override
    protected int setLayout() {
        return R.layout.activity_app_hall;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    private boolean notLogin = false;

    @Override
    protected void initView() {
        Intent intent = getIntent();
        if (intent.getStringExtra("from") != null) {
            showPromptDialog();
            loadingView.setEmptyLayout(R.layout.empty);
            // After 1000 ms the dialog closes and the loading view finishes, whatever state the
            // service requests are in.
            handler.postDelayed(() -> {
                dismissPromptDialog();
                loadingView.loadingFinish();
            }, 1000);
        }
        // initService reads this flag to choose the guest chain or the user chain; it is set only
        // here, so a refresh does not re-read it.
        notLogin = UserSPUtil.notLogin(context);
        title.setText(R.string.edu_app_hall);
        right_btn.setText(R.string.edu_manage);
        // Stays hidden until getService returns status 1000 or 1002; the guest chain never shows
        // it.
        right_btn.setVisibility(View.GONE);
        // Only pull-to-refresh is used, and onRefresh reruns the whole request chain.
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setOnRefreshListener(this);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AppHallAdapter(this, getSupportFragmentManager());
        recyclerview.setAdapter(adapter);
        initService();
    }

    private void initService() {
        if (notLogin) {
            getModelService(true);
        }else {
            getMyService(true);
        }
    }

    public static int MAX = 30;


    @OnClick({R.id.img_back, R.id.right_btn,R.id.searchService})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
              finish();
                break;
            case R.id.searchService:
                // Search and manage both do nothing when UserSPUtil.notAllowAccessTo reports that
                // access is denied.
                if (UserSPUtil.notAllowAccessTo(context))return;
                startActivity(new Intent(context, SearchServiceActivity.class));
                break;
            case R.id.right_btn:
                //登录判断
                if (UserSPUtil.notAllowAccessTo(context))return;
                TalkingTools.INSTANCE.onEventCount("服务-服务中心-编辑我的服务");
                Intent intent = new Intent(context, EditAppHallActivity.class);
                // Both fields are ArrayLists, so the cast to Serializable holds, and the edit
                // screen gets the lists as they stand when it starts.
                intent.putExtra("myService",(Serializable) myServiceBeans);
                intent.putExtra("allService",(Serializable) allServiceBeans);
                startActivity(intent);
                overridePendingTransition(0, 0);
                break;
        }
    }


    /**
     * Sends the stored userId with the language; the only caller shown passes true.
     */
    private void getMyService(boolean bool) {
        //获取我的服务，bool 为 true 时随后获取全部服务
        HttpHelper.getInstance().getMyService(LanguageUtil.getLanguage(this), new MyCarBdoy(UserSPUtil.getString(this, "userId")))
                .compose(RxJavaUtils.applySchedulers()).as(RxJavaUtils.autoDispose(this))
                .subscribe(new CallBack<Result<List<MyServiceBean>>>() {
                    @Override
                    public void onSuccess(Result<List<MyServiceBean>> exInfoBeanResult) {
                        // Status 1000 carries the list, and 1002 counts as no services and clears
                        // the section. Any other status only shows the server message and leaves
                        // the earlier list in place.
                        if (exInfoBeanResult.getStatus() == 1000) {
                            myServiceBeans.clear();
                            myServiceBeans.addAll(exInfoBeanResult.getResult());
                            adapter.initMyService(exInfoBeanResult.getResult());
                        } else if (exInfoBeanResult.getStatus() == 1002) {
                            myServiceBeans.clear();
                            adapter.initMyService(null);
                        } else {
                            showToast(exInfoBeanResult.getMsg());
                        }
                        // Runs on every status, so the second request is made even when this one
                        // brings no list.
                        if (bool)getService();
                    }

                    @Override
                    public void onFail(String message) {
                        showToast(message);
                        // A failed request still moves on; the spinner is closed only by the
                        // second request and would otherwise stay open.
                        if (bool)getService();
                    }
                });
    }

    private void getService() {
        HttpHelper.getInstance().getAllService(LanguageUtil.getLanguage(this), new MyCarBdoy(UserSPUtil.getString(context, "userId")))
                .compose(RxJavaUtils.applySchedulers()).as(RxJavaUtils.autoDispose(this))
                .subscribe(new CallBack<Result<List<AllServiceBean>>>() {
                    @Override
                    public void onSuccess(Result<List<AllServiceBean>> exInfoBeanResult) {
                        // The spinner stops first, so it closes whatever the status is.
                        closeRefresh();
                        if (exInfoBeanResult.getStatus() == 1000) {
                            // The manage button first appears only after the full list answers
                            // with 1000 or 1002, so the edit screen is not opened before then.
                            right_btn.setVisibility(View.VISIBLE);
                            allServiceBeans.clear();
                            allServiceBeans.addAll(exInfoBeanResult.getResult());
                            adapter.initData(exInfoBeanResult.getResult());
                        } else if (exInfoBeanResult.getStatus() == 1002) {
                            adapter.initData(null);
                            right_btn.setVisibility(View.VISIBLE);
                        } else {
                            showToast(exInfoBeanResult.getMsg());
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        showToast(message);
                        closeRefresh();
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateMyService(SaveServiceEvent event) {
        // Only status 100 events change the list; a null or empty list is handled like a 1002
        // reply.
        if (event.getStatus() == 100) {
            final List<MyServiceBean> myServices = event.getMyService();
            if (myServices == null || myServices.size() == 0) {
                myServiceBeans.clear();
                adapter.initMyService(null);
            } else {
                myServiceBeans.clear();
                myServiceBeans.addAll(myServices);
                adapter.initMyService(myServices);
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Reuses the initial chain, so both lists are fetched again in the same order.
        initService();
    }

    private void closeRefresh() {
        // smartRefresh is a bound view field that unbind sets to null, so it is checked before
        // use.
        if (smartRefresh != null) {
            smartRefresh.finishRefresh();
        }
    }

    /**
     * Guest version of getMyService: the same status handling, but no user id is sent, and bool
     * chains getAllModelService.
     */
    private void getModelService(boolean bool) {
        HttpHelper.getInstance().getModelService(LanguageUtil.getLanguage(this))
                .compose(RxJavaUtils.applySchedulers()).as(RxJavaUtils.autoDispose(this))
                .subscribe(new CallBack<Result<List<MyServiceBean>>>() {
                    @Override
                    public void onSuccess(Result<List<MyServiceBean>> exInfoBeanResult) {
                        if (exInfoBeanResult.getStatus() == 1000) {
                            myServiceBeans.clear();
                            myServiceBeans.addAll(exInfoBeanResult.getResult());
                            adapter.initMyService(exInfoBeanResult.getResult());
                        } else if (exInfoBeanResult.getStatus() == 1002) {
                            myServiceBeans.clear();
                            adapter.initMyService(null);
                        } else {
                            showToast(exInfoBeanResult.getMsg());
                        }
                        if (bool)getAllModelService();
                    }

                    @Override
                    public void onFail(String message) {
                        showToast(message);
                        if (bool)getAllModelService();
                    }
                });
    }

    /**
     * Guest version of getService; unlike getService, it never shows the manage button.
     */
    private void getAllModelService() {
        HttpHelper.getInstance().getModelAllService(LanguageUtil.getLanguage(this))
                .compose(RxJavaUtils.applySchedulers()).as(RxJavaUtils.autoDispose(this))
                .subscribe(new CallBack<Result<List<AllServiceBean>>>() {
                    @Override
                    public void onSuccess(Result<List<AllServiceBean>> exInfoBeanResult) {
                        closeRefresh();
                        if (exInfoBeanResult.getStatus() == 1000) {
                            allServiceBeans.clear();
                            allServiceBeans.addAll(exInfoBeanResult.getResult());
                            adapter.initData(exInfoBeanResult.getResult());
                        } else if (exInfoBeanResult.getStatus() == 1002) {
                            adapter.initData(null);
                        } else {
                            showToast(exInfoBeanResult.getMsg());
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        showToast(message);
                        closeRefresh();
                    }
                });
    }

}
