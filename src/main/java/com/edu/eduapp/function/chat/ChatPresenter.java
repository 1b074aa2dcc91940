/*
 * Loads the other party's IM profile for the one-to-one chat and hands it to the screen through
 * the ChatView callbacks. The screen creates the presenter, passes its lifecycle owner with
 * setLife, and then calls getUserInfo. The request's subscription is tied to that owner.
 */
package com.edu.eduapp.function.chat;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.edu.eduapp.http.CallBack;
import com.edu.eduapp.http.HttpHelper;
import com.edu.eduapp.http.RxJavaUtils;
import com.edu.eduapp.http.bean.ImUserInfoBean;
import com.edu.eduapp.http.bean.Result;
import com.edu.eduapp.utils.LanguageUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 单聊页 p 层：获取对方资料（角色、是否好友/拉黑等）
 */
public class ChatPresenter {

    private final Context context;
    private final ChatView view;
    /**
     * Not final because it arrives after construction. getUserInfo hands it to autoDispose, so
     * setLife belongs before the first request.
     */
    private LifecycleOwner lifecycleOwner;

    public ChatPresenter(Context context, ChatView view) {
        this.context = context;
        this.view = view;
    }

    public void setLife(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    /**
     * 获取对方的IM资料，只有 status 1000 算成功
     */
    public void getUserInfo(String loginUserId, String friendUserId) {
        // Both ids are sent under these keys, together with the app's current language.
        Map<String, Object> map = new HashMap<>();
        map.put("myImId", loginUserId);
        map.put("otherImId", friendUserId);
        HttpHelper.getInstance().getImUserInfo(map, LanguageUtil.getLanguage(context))
                .compose(RxJavaUtils.applySchedulers())
                .as(RxJavaUtils.autoDispose(lifecycleOwner))
                .subscribe(new CallBack<Result<ImUserInfoBean>>() {
                    @Override
                    public void onSuccess(Result<ImUserInfoBean> result) {
                        // Any other status goes to onInfoFail with the server's message; for
                        // example, status 1001 passes on result.getMsg().
                        if (result.getStatus() == 1000) {
                            view.onInfoResponse(result.getResult());
                        } else {
                            view.onInfoFail(result.getMsg());
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        // Request errors take the same failure path, using the callback's message.
                        view.onInfoFail(msg);
                    }
                });
    }

    public interface ChatView {
        void onInfoResponse(ImUserInfoBean userBean);

        void onInfoFail(String errString);
    }
}
