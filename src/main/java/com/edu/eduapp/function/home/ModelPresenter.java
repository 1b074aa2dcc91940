/*
 * Loads the current user's contact data, both organization types and the friend list, over
 * HttpHelper, and reports each outcome to a listener passed with the call. Every request reads the
 * user or IM id from UserSPUtil preferences and is disposed with the lifecycle owner set through
 * setLife, so setLife should be called first. Organization results are also cached in UserData
 * before the listener is notified.
 */
package com.edu.eduapp.function.home;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.edu.eduapp.http.CallBack;
import com.edu.eduapp.http.HttpHelper;
import com.edu.eduapp.http.RxJavaUtils;
import com.edu.eduapp.http.bean.FriendListBean;
import com.edu.eduapp.http.bean.OrganizationTypeBean;
import com.edu.eduapp.http.bean.Result;
import com.edu.eduapp.utils.LanguageUtil;
import com.edu.eduapp.utils.share_data.UserData;
import com.edu.eduapp.utils.share_data.UserSPUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModelPresenter {
    private final Context context;
    /**
     * autoDispose ties each request's subscription to this owner.
     */
    private LifecycleOwner lifecycleOwner;

    public ModelPresenter(Context context) {
        this.context = context;
    }

    public void setLife(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    /**
     * Status 1000 caches the list under the current userId with key "contact_organize" and passes
     * it on. Status 1002 goes to emptyOrganization with the server message. Any other status, and
     * any transport failure, goes to OrganizationFail.
     */
    public void getOrganization(final OrganizationListener listener) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", getUserId());
        HttpHelper.getInstance()
                .getOrganizationType(map, LanguageUtil.getLanguage(context))
                .compose(RxJavaUtils.applySchedulers())
                .as(RxJavaUtils.autoDispose(lifecycleOwner))
                .subscribe(new CallBack<Result<List<OrganizationTypeBean>>>() {
                    @Override
                    public void onSuccess(Result<List<OrganizationTypeBean>> organizationData) {
                        if (organizationData.getStatus() == 1000) {
                            // Caching happens before the listener call, so a listener that reads
                            // UserData already sees the new list; the userId is read again here at
                            // response time.
                            UserData.getInstance().putListData(getUserId(), "contact_organize", organizationData.getResult());
                            listener.organization(organizationData.getResult());
                        } else if (organizationData.getStatus() == 1002) {
                            listener.emptyOrganization(organizationData.getMsg());
                        } else {
                            listener.OrganizationFail(organizationData.getMsg());
                        }
                    }

                    @Override
                    public void onFail(String error) {
                        listener.OrganizationFail(error);
                    }
                });
    }

    /**
     * Success needs two checks: the wrapper status must be 1000 and the inner resultCode must be
     * 1. If either check fails, the listener gets the wrapper's message, so an inner failure
     * carries the outer message rather than one from the inner body.
     */
    public void getFriendList(final FriendListener listener) {
        Map<String, Object> map = new HashMap<>();
        map.put("imId", getImId());
        HttpHelper.getInstance().getFriendList(map, LanguageUtil.getLanguage(context))
                .compose(RxJavaUtils.applySchedulers())
                .as(RxJavaUtils.autoDispose(lifecycleOwner))
                .subscribe(new CallBack<Result<FriendListBean>>() {
                    @Override
                    public void onSuccess(Result<FriendListBean> friendListBeanResult) {
                        if (friendListBeanResult.getStatus() == 1000) {
                            FriendListBean friendListBean = friendListBeanResult.getResult();
                            if (friendListBean.resultCode == 1) {
                                listener.FriendList(friendListBean.data);
                            } else {
                                listener.FriendFail(friendListBeanResult.getMsg());
                            }
                        } else {
                            listener.FriendFail(friendListBeanResult.getMsg());
                        }
                    }

                    @Override
                    public void onFail(String s) {
                        listener.FriendFail(s);
                    }
                });
    }

    /**
     * 获取imId
     */
    public String getImId() {
        // Reads the stored "imAccount" preference, which friend-list requests send as imId.
        return UserSPUtil.getString(context, "imAccount");
    }

    /**
     * 获取userId
     */
    public String getUserId() {
        // Reads the stored "userId" preference, which organization requests send and the cache
        // uses as its key.
        return UserSPUtil.getString(context, "userId");
    }

    /**
     * Outcomes of getOrganization; each delivered response or failure calls exactly one of these.
     */
    public interface OrganizationListener {//获取联系人组织结构
        void organization(List<OrganizationTypeBean> organization);

        void emptyOrganization(String msg);

        void OrganizationFail(String error);
    }

    /**
     * Outcomes of getFriendList; each delivered response or failure calls exactly one of these.
     */
    public interface FriendListener {//获取联系人好友列表
        void FriendList(List<FriendListBean.DataBean> friendBeans);

        void FriendFail(String msg);
    }
}
