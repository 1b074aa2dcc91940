/*
 * Requests meeting-room member lists and creates meetings, and hands each result to one of two
 * view callbacks. Each constructor fills only one of the two view fields. The member and
 * not-in-meeting calls without a search text therefore need the RoomMemberView constructor, and
 * the ones that take a search text need the SearchMemberView constructor. Member requests go
 * through HttpHelper with the app language, run on the RxJava schedulers from RxJavaUtils, and are
 * disposed with the owner passed to setLife, so setLife should be called before any request.
 * createMeeting instead uses the OkHttp-based HttpUtils and is not tied to that owner.
 */
package com.edu.eduapp.function.chat.voice;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.edu.eduapp.R;
import com.edu.eduapp.http.CallBack;
import com.edu.eduapp.http.HttpHelper;
import com.edu.eduapp.http.RxJavaUtils;
import com.edu.eduapp.http.bean.Result;
import com.edu.eduapp.http.bean.RoomMemberBean;
import com.edu.eduapp.utils.LanguageUtil;
import com.edu.eduapp.xmpp.okhttp.HttpUtils;
import com.edu.eduapp.xmpp.okhttp.callback.BaseCallback;
import com.edu.eduapp.xmpp.okhttp.result.ObjectResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

class MeetingPresenter {
    private Context context;
    /**
     * Set only by the RoomMemberView constructor; otherwise it stays null.
     */
    private RoomMemberView view;
    /**
     * Set only by the SearchMemberView constructor; otherwise it stays null.
     */
    private SearchMemberView searchMemberView;
    /**
     * autoDispose ties each RxJava request below to this owner's lifecycle.
     */
    private LifecycleOwner lifecycleOwner;

    MeetingPresenter(Context context, RoomMemberView view) {
        this.context = context;
        this.view = view;
    }

    MeetingPresenter(Context context, SearchMemberView searchMemberView) {
        this.context = context;
        this.searchMemberView = searchMemberView;
    }

    void setLife(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    /**
     * Loads one page of room members, and always passes 0 as the member count because only the
     * members list is read from the result. Status 1000 gives the list, 1002 gives a null list,
     * and any other status sends the server message to onError.
     */
    void getMembers(final String roomId, final int pageIndex, int pageSize) {
        final Map<String, Object> map = new HashMap<>();
        map.put("roomId", roomId);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        HttpHelper.getInstance().getRoomMembers(map, LanguageUtil.getLanguage(context))
                .compose(RxJavaUtils.applySchedulers())
                .as(RxJavaUtils.autoDispose(lifecycleOwner))
                .subscribe(new CallBack<Result<RoomMemberBean>>() {
                    @Override
                    public void onSuccess(Result<RoomMemberBean> member) {
                        if (member.getStatus() == 1000) {
                            List<RoomMemberBean.MembersBean> items = member.getResult().members;
                            view.onGroupResponse(0, items);
                        } else if (member.getStatus() == 1002) {
                            view.onGroupResponse(0, null);
                        } else {
                            view.onError(member.getMsg());
                        }
                    }

                    @Override
                    public void onFail(String error) {
                        view.onError(error);
                    }
                });
    }


    /**
     * Sends the same request as the paged lookup plus a userName filter. searchText is echoed back
     * with the result, which lets the view tell which query a reply belongs to, for example a late
     * reply for "li" arriving after "lin" was typed.
     */
    void getMembers(final String roomId, final int pageIndex, int pageSize, final String searchText) {
        final Map<String, Object> map = new HashMap<>();
        map.put("roomId", roomId);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        map.put("userName", searchText);
        HttpHelper.getInstance().getRoomMembers(map, LanguageUtil.getLanguage(context))
                .compose(RxJavaUtils.applySchedulers())
                .as(RxJavaUtils.autoDispose(lifecycleOwner))
                .subscribe(new CallBack<Result<RoomMemberBean>>() {
                    @Override
                    public void onSuccess(Result<RoomMemberBean> member) {
                        if (member.getStatus() == 1000) {
                            List<RoomMemberBean.MembersBean> items = member.getResult().members;
                            searchMemberView.onGroupResponse(searchText, 0, items);
                        } else if (member.getStatus() == 1002) {
                            searchMemberView.onGroupResponse(searchText, 0, null);
                        } else {
                            searchMemberView.onError(member.getMsg());
                        }
                    }

                    @Override
                    public void onFail(String error) {
                        searchMemberView.onError(error);
                    }
                });
    }

    /**
     * Fetches users not yet in the meeting with a map the caller builds. Unlike getMembers, the
     * count comes from the result's userNum and the list from userList.
     */
    void getNotInMeetMember(Map<String, Object> map) {
        HttpHelper.getInstance().getNotInMeetMember(map, LanguageUtil.getLanguage(context))
                .compose(RxJavaUtils.applySchedulers())
                .as(RxJavaUtils.autoDispose(lifecycleOwner))
                .subscribe(new CallBack<Result<RoomMemberBean>>() {
                    @Override
                    public void onSuccess(Result<RoomMemberBean> member) {
                        if (member.getStatus() == 1000) {
                            view.onGroupResponse(member.getResult().userNum, member.getResult().userList);
                        } else {
                            view.onError(member.getMsg());
                        }
                    }

                    @Override
                    public void onFail(String error) {
                        // The transport error text is dropped and a generic network-exception
                        // string is shown instead.
                        view.onError(context.getString(R.string.net_exception));
                    }
                });
    }

    /**
     * Search variant of the not-in-meeting lookup; searchText is only echoed back to the view, so
     * the caller's map must already hold any filter.
     */
    void getNotInMeetMember(Map<String, Object> map, final String searchText) {
        HttpHelper.getInstance().getNotInMeetMember(map, LanguageUtil.getLanguage(context))
                .compose(RxJavaUtils.applySchedulers())
                .as(RxJavaUtils.autoDispose(lifecycleOwner))
                .subscribe(new CallBack<Result<RoomMemberBean>>() {
                    @Override
                    public void onSuccess(Result<RoomMemberBean> member) {
                        if (member.getStatus() == 1000) {
                            searchMemberView.onGroupResponse(searchText, member.getResult().userNum, member.getResult().userList);
                        } else {
                            searchMemberView.onError(member.getMsg());
                        }
                    }

                    @Override
                    public void onFail(String error) {
                        searchMemberView.onError(context.getString(R.string.net_exception));
                    }
                });
    }

    /**
     * Sends a GET to url with map as query parameters. A result code of 1 with a non-empty result
     * message means that message is the new meeting alias, which goes to onCreateResponse.
     */
    void createMeeting(String url, final Map<String, String> map) {
        HttpUtils.get().url(url).params(map).build().execute(new BaseCallback<String>(String.class) {
            @Override
            public void onResponse(ObjectResult<String> response) {
                if (response.getResultCode() == 1) {
                    String alias = response.getResultMsg();
                    // A code of 1 with a null or empty message still counts as a failure and shows
                    // the data-exception string.
                    if (TextUtils.isEmpty(alias)) {
                        view.onError(context.getString(R.string.data_exception));
                    } else {
                        view.onCreateResponse(alias);
                    }
                } else {
                    view.onError(response.getResultMsg());
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                view.onError(context.getString(R.string.net_exception));
            }
        });
    }

    /**
     * Callbacks for member listing and meeting creation; members is 0 from getMembers and the
     * server's userNum from getNotInMeetMember.
     */
    public interface RoomMemberView {
        void onError(String error);

        void onGroupResponse(int members, List<RoomMemberBean.MembersBean> items);

        void onCreateResponse(String alias);
    }

    /**
     * Callbacks for searches; searchText is the query that produced the response.
     */
    public interface SearchMemberView {
        void onError(String error);

        void onGroupResponse(String searchText, int members, List<RoomMemberBean.MembersBean> items);

    }
}
