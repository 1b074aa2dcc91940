/*
 * Sends the invite for a newly registered room and can delete a room, reporting outcomes through
 * CreateView. setLife must be called before inviteMember, because autoDispose ties the request to
 * that lifecycle owner. Status 1000 leads to onInviteResponse with the server's group id, JID,
 * name and member count. Any other status or failure calls onError with the original roomId, so
 * the view can delete the room.
 */
package com.edu.eduapp.function.chat.create;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.edu.eduapp.http.CallBack;
import com.edu.eduapp.http.HttpHelper;
import com.edu.eduapp.http.RxJavaUtils;
import com.edu.eduapp.http.bean.CreateGroupBean;
import com.edu.eduapp.http.bean.Result;
import com.edu.eduapp.utils.LanguageUtil;
import com.edu.eduapp.xmpp.base.CoreManager;
import com.edu.eduapp.xmpp.okhttp.HttpUtils;
import com.edu.eduapp.xmpp.okhttp.callback.BaseCallback;
import com.edu.eduapp.xmpp.okhttp.result.ObjectResult;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * Describe: 创建群聊（邀请成员、删除房间）
 */
 class CreatePresenter {

    private LifecycleOwner lifecycleOwner;
    private Context context;
    private CreateView createView;

     CreatePresenter(Context context, CreateView createView) {
        this.context = context;
        this.createView = createView;
    }

    public void setLife(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }


    /**
     * userImIds and deptIds are comma-joined strings and either may be empty; imId identifies the
     * inviter.
     */
    void inviteMember(String userImIds, String deptIds, String roomId, String imId) {
        Map<String, Object> map = new HashMap<>();
        map.put("userImId", userImIds);
        map.put("dept", deptIds);
        map.put("roomId", roomId);
        map.put("imId", imId);
        // The current app language is sent with the request, and applySchedulers sets the threads
        // the request and callback run on.
        HttpHelper.getInstance().inviteMember(map, LanguageUtil.getLanguage(context))
                .compose(RxJavaUtils.applySchedulers())
                .as(RxJavaUtils.autoDispose(lifecycleOwner))
                .subscribe(new CallBack<Result<CreateGroupBean>>() {
                    @Override
                    public void onSuccess(Result<CreateGroupBean> response) {
                        if (response.getStatus() == 1000) {
                            CreateGroupBean bean = response.getResult();
                            // The view receives the JID in its second argument and treats it as
                            // the group's user id.
                            createView.onInviteResponse(bean.getId(), bean.getJid(), bean.getName(), bean.getUserSize());
                        } else {

                            createView.onError(response.getMsg(), roomId);
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        createView.onError(message, roomId);
                    }
                });
    }

    /**
     * Sends the room delete request and ignores both success and error results.
     */
    void deleteGroup(String roomId, CoreManager core) {
        // 调用接口销毁房间
        Map<String, String> params = new HashMap<>();
        params.put("access_token", core.getSelfStatus().accessToken);
        params.put("roomId", roomId);
        String url = core.getConfig().ROOM_DELETE;
        HttpUtils.get().url(url).params(params).build()
                .execute(new BaseCallback<Void>(Void.class) {

                    @Override
                    public void onResponse(ObjectResult<Void> result) {

                    }

                    @Override
                    public void onError(Call call, Exception e) {
                    }
                });
    }

    /**
     * Implemented by CreateConfirmActivity: onInviteResponse finishes setting up the group, and
     * onError passes back the roomId so the room can be deleted.
     */
    public interface CreateView {
        void onInviteResponse(String id, String jid, String name, int userSize);

        void onError(String msg, String roomId);
    }
}
