/*
 * Fetches one page of a user's block list and hands it to a BlackListView. getBlackList sends the
 * user id, page index and page size with the current language. Status 1000 passes the result's
 * inner data list to onSuccess, while any other status or a failed request goes to onError with a
 * message. The subscription is bound to the lifecycle owner set through setLife, so setLife
 * belongs before the first fetch.
 */
package com.edu.eduapp.function.home.vmsg.contact.black;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.edu.eduapp.http.CallBack;
import com.edu.eduapp.http.HttpHelper;
import com.edu.eduapp.http.RxJavaUtils;
import com.edu.eduapp.http.bean.FriendListBean;
import com.edu.eduapp.http.bean.Result;
import com.edu.eduapp.utils.LanguageUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class BlackListPresenter {

    private Context context;
    private BlackListView view;
    private LifecycleOwner lifecycleOwner;

    BlackListPresenter(Context context, BlackListView view){
        this.context = context;
        this.view = view;
    }

    /**
     * The owner is read when getBlackList builds each request, not when the presenter is
     * constructed.
     */
    void setLife(LifecycleOwner lifecycleOwner){
        this.lifecycleOwner = lifecycleOwner;
    }

    void getBlackList(String userId, int pageIndex, int pageSize){
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("userId", userId);
        paramMap.put("pageIndex", pageIndex);
        paramMap.put("pageSize", pageSize);
        HttpHelper.getInstance().getBlackList(paramMap, LanguageUtil.getLanguage(context))
                .compose(RxJavaUtils.applySchedulers())
                .as(RxJavaUtils.autoDispose(lifecycleOwner))
                .subscribe(new CallBack<Result<FriendListBean>>() {
                    @Override
                    public void onSuccess(Result<FriendListBean> data) {
                        if (data.getStatus() == 1000){
                            // Only the inner data list is passed on, not the rest of the result
                            // bean.
                            view.onSuccess(data.getResult().data);
                        }else {
                            view.onError(data.getMsg());
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        // Failed requests and non-1000 statuses share this single callback, so the
                        // view gets only a message string for either.
                        view.onError(msg);
                    }
                });
    }

    public interface BlackListView{
        void onSuccess(List<FriendListBean.DataBean> data);
        void onError(String msg);
    }
}
