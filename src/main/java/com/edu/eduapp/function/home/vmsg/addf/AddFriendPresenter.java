/*
 * Runs the contact search for the add-friend screen and sends the outcome to an AddFriendView.
 * onSearchFriend records an analytics event, then sends the page index, page size and name with
 * the current language, and maps the response status to one of three view callbacks. setLife
 * supplies the lifecycle owner that the subscription is bound to. The field is read each time a
 * request is built, so it should be set before the first search.
 */
package com.edu.eduapp.function.home.vmsg.addf;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.edu.eduapp.http.CallBack;
import com.edu.eduapp.http.HttpHelper;
import com.edu.eduapp.http.RxJavaUtils;
import com.edu.eduapp.http.bean.ImUserInfoBean;
import com.edu.eduapp.http.bean.Result;
import com.edu.eduapp.koltin.TalkingTools;
import com.edu.eduapp.utils.LanguageUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddFriendPresenter{

    private Context context;
    private AddFriendView mView;
    private LifecycleOwner lifecycleOwner;

    public AddFriendPresenter(Context context, AddFriendView mView) {
        this.context = context;
        this.mView = mView;
    }

    public void setLife(LifecycleOwner lifecycleOwner){
        this.lifecycleOwner = lifecycleOwner;
    }

    /**
     * The server never receives type; it only comes back through Empty, so the view can tell which
     * search found nothing.
     */
    public void onSearchFriend(String searchStr, int pageIndex, int pageSize, int type){
        TalkingTools.INSTANCE.onEventCount("联系人-搜索联系人");
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("pageIndex", pageIndex);
        paramMap.put("pageSize", pageSize);
        paramMap.put("userName", searchStr);
        HttpHelper.getInstance().searchFriend(paramMap, LanguageUtil.getLanguage(context))
                .compose(RxJavaUtils.applySchedulers())
                .as(RxJavaUtils.autoDispose(lifecycleOwner))
                .subscribe(new CallBack<Result<List<ImUserInfoBean>>>() {
                    @Override
                    public void onSuccess(Result<List<ImUserInfoBean>> data) {
                        // Status 1000 delivers the result list and 1002 counts as no match. Any
                        // other status passes the server message to onError.
                        if (data.getStatus() == 1000){
                            mView.onResponse(data.getResult(),searchStr);
                        }else if (data.getStatus() == 1002){
                            mView.Empty(type,searchStr);
                        }else {
                            mView.onError(data.getMsg(),searchStr);
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        // Transport failures land in the same onError as unexpected statuses, with
                        // the query string attached.
                        mView.onError(msg,searchStr);
                    }
                });
    }

    /**
     * Each callback gets the query string that produced it.
     */
    public interface AddFriendView{
        void onResponse(List<ImUserInfoBean> data, String queryStr);
        void onError(String msg, String queryStr);
        void Empty(int type, String queryStr);
    }
}
