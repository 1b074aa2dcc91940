/*
 * Requests a group's members page by page from the server and routes each result to one of two
 * callback interfaces. getMembers reports to a RoomMemberView given in the constructor, and
 * getMembersList reports to a RoomMemberInfo set through setRoomMemberInfo. setLife must be called
 * before a request, because each subscription is bound to that lifecycle owner through
 * autoDispose. The matching callback target must also be set, or the response handler dereferences
 * null.
 */
package com.edu.eduapp.function.home.vmsg.room;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.edu.eduapp.http.CallBack;
import com.edu.eduapp.http.HttpHelper;
import com.edu.eduapp.http.RxJavaUtils;
import com.edu.eduapp.http.bean.Result;
import com.edu.eduapp.http.bean.RoomMemberBean;
import com.edu.eduapp.utils.LanguageUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @describe 群成员管理
 */
class RoomMemberPresenter {
    /**
     * Only set by the two-argument constructor and only used by getMembers.
     */
    private RoomMemberView view;
    private LifecycleOwner lifecycleOwner;
    /**
     * Receiver for getMembersList results; set by setRoomMemberInfo.
     */
    private RoomMemberInfo room;
    private Context context;

    RoomMemberPresenter(Context context) {
        this.context = context;
    }

    RoomMemberPresenter(Context context, RoomMemberView view) {
        this.context = context;
        this.view = view;
    }

    public void setLife(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    void getMembers(String roomid, int page, int size) {
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", roomid);
        params.put("pageIndex", page);
        params.put("pageSize", size);
        HttpHelper.getInstance().getRoomMembers(params, LanguageUtil.getLanguage(context))
                .compose(RxJavaUtils.applySchedulers())
                .as(RxJavaUtils.autoDispose(lifecycleOwner))
                .subscribe(new CallBack<Result<RoomMemberBean>>() {
                    @Override
                    public void onSuccess(Result<RoomMemberBean> result) {
                        // Status 1000 is the only success code; any other status sends the server
                        // message to onError.
                        if (result.getStatus() == 1000) {
                            view.onGroupResponse(result.getResult());
                        } else {
                            view.onError(result.getMsg());
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        view.onError(msg);
                    }
                });
    }

    /**
     * key filters by member name and is echoed back to initData and addData, so callers can drop
     * results for an outdated search.
     */
    void getMembersList(String roomId, int page, int size, String key) {
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", roomId);
        params.put("pageIndex", page);
        params.put("pageSize", size);
        params.put("userName", key);
        HttpHelper.getInstance().getRoomMembers(params, LanguageUtil.getLanguage(context))
                .compose(RxJavaUtils.applySchedulers())
                .as(RxJavaUtils.autoDispose(lifecycleOwner))
                .subscribe(new CallBack<Result<RoomMemberBean>>() {
                    @Override
                    public void onSuccess(Result<RoomMemberBean> result) {
                        if (result.getStatus() == 1000) {
                            // The total member count is reported before the list, on every
                            // successful page, even an empty one.
                            room.roomMemberSize(result.getResult().userSize);
                            List<RoomMemberBean.MembersBean> list = result.getResult().members;
                            // A null or empty list on page 1 means no members at all, so empty is
                            // called. On a later page it means the end, so noMoreData is called.
                            // For example, a response for page 3 with an empty list calls
                            // noMoreData.
                            if (null != list && !list.isEmpty()) {
                                // page is the value the request was made with, captured by the
                                // callback, not the caller's current page.
                                if (page == 1) {
                                    room.initData(result.getResult().members, key);
                                } else {
                                    room.addData(result.getResult().members, key);
                                }
                            } else {
                                if (page == 1) {
                                    room.empty();
                                } else {
                                    room.noMoreData();
                                }
                            }
                        } else {
                            room.error(result.getMsg());
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        room.error(msg);
                    }
                });
    }

    void setRoomMemberInfo(RoomMemberInfo info) {
        this.room = info;
    }


    /**
     * Implemented by the screens that show members; exactly one of initData, addData, empty,
     * noMoreData or error follows each request, after roomMemberSize on success.
     */
    public interface RoomMemberInfo {
        void roomMemberSize(int size);

        void initData(List<RoomMemberBean.MembersBean> list, String keyword);

        void empty();

        void addData(List<RoomMemberBean.MembersBean> list, String keyword);

        void noMoreData();

        void error(String msg);
    }


    public interface RoomMemberView {
        void onGroupResponse(RoomMemberBean roomMemberBean);

        void onError(String msg);
    }

}
