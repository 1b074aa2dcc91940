/*
 * Wraps the alumni-circle HTTP endpoints for the screens that use them. Each public call reads the
 * current UI language through LanguageUtil and, where needed, the stored user id from UserSPUtil.
 * It sends one request through HttpHelper, then maps the returned Result status to callbacks on
 * one of the nested listener interfaces. Subscriptions run through RxJavaUtils.applySchedulers and
 * are bound to the supplied LifecycleOwner with RxJavaUtils.autoDispose. The only shared state is
 * the Context and LifecycleOwner, plus the SharedPreferences profile keys (alumniName, alumniSign,
 * alumniIcon, alumniMsg, alumniAdd) that isInit and saveAlumniInfo both write.
 */
package com.edu.eduapp.function.home.alumni;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.edu.eduapp.R;
import com.edu.eduapp.http.CallBack;
import com.edu.eduapp.http.HttpHelper;
import com.edu.eduapp.http.InitAlumniBean;
import com.edu.eduapp.http.RxJavaUtils;
import com.edu.eduapp.http.bean.AddRoomBody;
import com.edu.eduapp.http.bean.AlumniBean;
import com.edu.eduapp.http.bean.AlumniBody;
import com.edu.eduapp.http.bean.AlumniLabelBean;
import com.edu.eduapp.http.bean.AlumniListBean;
import com.edu.eduapp.http.bean.AlumniStatusBean;
import com.edu.eduapp.http.bean.AlumniUserBean;
import com.edu.eduapp.http.bean.AlumniUserBody;
import com.edu.eduapp.http.bean.CommentBean;
import com.edu.eduapp.http.bean.CommentBody;
import com.edu.eduapp.http.bean.CommentList;
import com.edu.eduapp.http.bean.ContractBean;
import com.edu.eduapp.http.bean.DeleteDyBody;
import com.edu.eduapp.http.bean.DetailsBean;
import com.edu.eduapp.http.bean.DetailsBody;
import com.edu.eduapp.http.bean.DetailsForward;
import com.edu.eduapp.http.bean.DetailsPraise;
import com.edu.eduapp.http.bean.DynamicId;
import com.edu.eduapp.http.bean.ForContentBean;
import com.edu.eduapp.http.bean.ForPrasieBody;
import com.edu.eduapp.http.bean.MpBean;
import com.edu.eduapp.http.bean.PraiseBody;
import com.edu.eduapp.http.bean.RefreshDyBean;
import com.edu.eduapp.http.bean.RefreshDyBody;
import com.edu.eduapp.http.bean.ReportBean;
import com.edu.eduapp.http.bean.ReportBody;
import com.edu.eduapp.http.bean.Result;
import com.edu.eduapp.http.bean.SaveAlumniBody;
import com.edu.eduapp.http.bean.UserId;
import com.edu.eduapp.koltin.TalkingTools;
import com.edu.eduapp.utils.LanguageUtil;
import com.edu.eduapp.utils.ToastUtil;
import com.edu.eduapp.utils.share_data.AlumniCacheUtil;
import com.edu.eduapp.utils.share_data.UserSPUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps no per-request state, only the two constructor arguments, so one instance can issue
 * several requests at once. Each request's outcome is told only through the listener passed to
 * that call.
 */
public class AlumniPresenter {

    /**
     * Used for the language lookup, SharedPreferences reads and writes, and the AlumniCacheUtil
     * removal after a comment.
     */
    private final Context context;
    /**
     * Passed to RxJavaUtils.autoDispose on every subscription, so each request's callbacks are
     * tied to this owner's lifecycle.
     */
    private final LifecycleOwner lifecycleOwner;

    public AlumniPresenter(Context context, LifecycleOwner lifecycleOwner) {
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
    }

    /**
     * Decides between three outcomes, and each response or transport failure produces exactly one
     * of them. Status 1000 with isOpen "1" calls statusOpen. Status 1000 with any other isOpen
     * calls statusClose with the server's closeMsg. Any other status, or a transport failure,
     * calls statusFail with a message.
     */
    public void isOpen(StatusListener listener) {
        // The language is read again on every call, so a language change takes effect on the next
        // request without rebuilding the presenter.
        int lang = LanguageUtil.getLanguage(context);
        // Every request in this class uses the same chain: the HttpHelper observable, then
        // applySchedulers, then autoDispose bound to lifecycleOwner, then a CallBack whose
        // onSuccess inspects the Result status and whose onFail gets a message string.
        HttpHelper.getInstance().alumniIsOpen(lang)
                .compose(RxJavaUtils.applySchedulers())
                .as(RxJavaUtils.autoDispose(lifecycleOwner))
                .subscribe(new CallBack<Result<AlumniStatusBean>>() {
                    @Override
                    public void onSuccess(Result<AlumniStatusBean> result) {
                        if (result.getStatus() == 1000) {
                            AlumniStatusBean result1 = result.getResult();
                            // Because the literal is the receiver, a null isOpen does not throw
                            // and is treated like "0". For example, isOpen null leads to
                            // statusClose(closeMsg).
                            if ("1".equals(result1.getIsOpen())) {
                                listener.statusOpen();
                            } else {
                                listener.statusClose(result1.getCloseMsg());
                            }
                        } else {
                            listener.statusFail(result.getMsg());
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        listener.statusFail(msg);
                    }
                });
    }

    /**
     * Checks whether the stored user already has an alumni profile. isInit 1 saves the profile and
     * opens the main view through initMain. Any other isInit value sends the user to goInitUser. A
     * non-1000 status or a transport failure calls userStatusFail.
     */
    public void isInit(UserStatusListener listener) {
        int lang = LanguageUtil.getLanguage(context);
        // The id comes from the SharedPreferences key "userId" on each call. It is not cached in
        // the presenter.
        UserId userId = new UserId(UserSPUtil.getString(context, "userId"));
        HttpHelper.getInstance().userIsInit(lang, userId)
                .compose(RxJavaUtils.applySchedulers())
                .as(RxJavaUtils.autoDispose(lifecycleOwner))
                .subscribe(new CallBack<Result<InitAlumniBean>>() {

                    @Override
                    public void onSuccess(Result<InitAlumniBean> result) {
                        if (result.getStatus() == 1000) {
                            if (result.getResult().getIsInit() == 1) {
                                // Saving comes before initMain. SharedPreferences.apply updates
                                // the in-memory values at once, so code reached from initMain that
                                // reads these keys already sees the new profile.
                                saveInfo(result.getResult());
                                listener.initMain(result.getResult());
                            } else {
                                listener.goInitUser();
                            }
                        } else {
                            listener.userStatusFail(result.getMsg());
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        listener.userStatusFail(msg);
                    }
                });
    }

    /**
     * Copies five fields of the returned alumniUser into SharedPreferences. saveAlumniInfo writes
     * the same keys from an AlumniBean, so a key rename must be made in both places. apply()
     * commits to disk in the background, but readers see the values immediately.
     */
    private void saveInfo(InitAlumniBean bean) {
        SharedPreferences.Editor editor = UserSPUtil.getShare(context);
        editor.putString("alumniName", bean.getAlumniUser().getNickname());
        editor.putString("alumniSign", bean.getAlumniUser().getSign());
        editor.putString("alumniIcon", bean.getAlumniUser().getPhoto());
        editor.putInt("alumniMsg", bean.getAlumniUser().getIsMessage());
        editor.putInt("alumniAdd", bean.getAlumniUser().getIsAddFrends());
        editor.apply();
    }

    /**
     * The mandatory flag is never sent to the server. It is handed back unchanged to
     * listener.contract, so the caller can tell why it asked for the text. Failures only show a
     * toast, and the listener is not called.
     */
    public void getContract(ContractListener listener, boolean mandatory) {
        int lang = LanguageUtil.getLanguage(context);
        HttpHelper.getInstance().getAlumniContract(lang)
                .compose(RxJavaUtils.applySchedulers())
                .as(RxJavaUtils.autoDispose(lifecycleOwner))
                .subscribe(new CallBack<Result<ContractBean>>() {
                    @Override
                    public void onSuccess(Result<ContractBean> result) {
                        if (result.getStatus() == 1000) {
                            listener.contract(result.getResult().getContent(), mandatory);
                        } else {
                            ToastUtil.show(result.getMsg());
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        ToastUtil.show(msg);
                    }
                });
    }

    /**
     * Sends the edited profile. On status 1000 it mirrors the returned AlumniBean into the same
     * preference keys that saveInfo uses, then calls saveSuccess. A non-1000 status calls saveFail
     * and also shows a toast. A transport failure calls only saveFail, so the listener must
     * surface that message itself.
     */
    public void saveAlumniInfo(SaveAlumniBody saveAlumniUser, SaveAlumniListener listener) {
        int lang = LanguageUtil.getLanguage(context);
        HttpHelper.getInstance().saveAlumniUser(lang, saveAlumniUser)
                .compose(RxJavaUtils.applySchedulers())
                .as(RxJavaUtils.autoDispose(lifecycleOwner))
                .subscribe(new CallBack<Result<AlumniBean>>() {
                    @Override
                    public void onSuccess(Result<AlumniBean> result) {
                        if (result.getStatus() == 1000) {
                            // The preferences are written before saveSuccess is called, so a
                            // listener that reads alumniName or alumniIcon gets the saved values.
                            SharedPreferences.Editor editor = UserSPUtil.getShare(context);
                            editor.putString("alumniName", result.getResult().getNickname());
                            editor.putString("alumniSign", result.getResult().getSign());
                            editor.putString("alumniIcon", result.getResult().getPhoto());
                            editor.putInt("alumniMsg", result.getResult().getIsMessage());
                            editor.putInt("alumniAdd", result.getResult().getIsAddFrends());
                            editor.apply();

                            listener.saveSuccess(result.getResult());
                        } else {
                            listener.saveFail(result.getMsg());
                            ToastUtil.show(result.getMsg());
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        listener.saveFail(msg);
                    }
                });

    }

    /**
     * Only the success path reaches the listener. Both error paths show a toast, and
     * LabelListener.getLabelFailed is never called from here.
     */
    public void getAllLabel(LabelListener labelListener) {
        int lang = LanguageUtil.getLanguage(context);
        HttpHelper.getInstance().getAllLabel(lang)
                .compose(RxJavaUtils.applySchedulers())
                .as(RxJavaUtils.autoDispose(lifecycleOwner))
                .subscribe(new CallBack<Result<List<AlumniLabelBean>>>() {
                    @Override
                    public void onSuccess(Result<List<AlumniLabelBean>> result) {
                        if (result.getStatus() == 1000) {
                            labelListener.label(result.getResult());
                        } else {
                            ToastUtil.show(result.getMsg());
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        ToastUtil.show(msg);
                    }
                });
    }

    /**
     * Loads one page of the alumni feed. Status 1000 gives initData on the first page and addData
     * later. Status 1002 gives noData on the first page and noMore later. Any other status gives
     * loadingFail. For example, a body whose startActionId is "abc" that gets 1002 back triggers
     * noMore, not noData.
     */
    public void getAlumniList(AlumniBody body, ListDataLisenter lisenter) {
        int lang = LanguageUtil.getLanguage(context);
        HttpHelper.getInstance().getAlumniList(lang, body)
                .compose(RxJavaUtils.applySchedulers())
                .as(RxJavaUtils.autoDispose(lifecycleOwner))
                .subscribe(new CallBack<Result<List<AlumniListBean>>>() {
                    @Override
                    public void onSuccess(Result<List<AlumniListBean>> result) {
                        // loadingFinish comes first on every response, and on transport failure
                        // too, so the loading indicator is cleared whatever the outcome.
                        lisenter.loadingFinish();
                        // An empty start id means the first page is being loaded
                        if (result.getStatus() == 1000) {
                            // TextUtils.isEmpty treats null and "" alike, so a body with no start
                            // id set counts as a first-page load.
                            if (TextUtils.isEmpty(body.getStartActionId())) {
                                lisenter.initData(result.getResult());
                            } else {
                                lisenter.addData(result.getResult());
                            }
                        } else if (result.getStatus() == 1002) {
                            if (TextUtils.isEmpty(body.getStartActionId())) {
                                lisenter.noData(result.getMsg());
                            } else {
                                lisenter.noMore(result.getMsg());
                            }
                        } else {
                            lisenter.loadingFail(result.getMsg());
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        lisenter.loadingFinish();
                        lisenter.loadingFail(msg);
                    }
                });
    }

    /**
     * This overload takes no body and is not paged. It calls only initData, noData or loadingFail
     * after loadingFinish, never addData or noMore.
     */
    public void getAlumniList(ListDataLisenter listener) {
        int lang = LanguageUtil.getLanguage(context);
        HttpHelper.getInstance().getModelAlumniList(lang)
                .compose(RxJavaUtils.applySchedulers())
                .as(RxJavaUtils.autoDispose(lifecycleOwner))
                .subscribe(new CallBack<Result<List<AlumniListBean>>>() {
                    @Override
                    public void onSuccess(Result<List<AlumniListBean>> result) {
                        listener.loadingFinish();
                        if (result.getStatus() == 1000) {
                            listener.initData(result.getResult());
                        } else if (result.getStatus() == 1002) {
                            listener.noData(result.getMsg());
                        } else {
                            listener.loadingFail(result.getMsg());
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        listener.loadingFinish();
                        listener.loadingFail(msg);
                    }
                });
    }

    /**
     * Fetches the list of report reasons. Only status 1000 reaches the listener; other statuses
     * and transport failures show a toast instead.
     */
    public void getReportReason(ReportLisenter lisenter) {
        int lang = LanguageUtil.getLanguage(context);
        HttpHelper.getInstance().getReportReason(lang)
                .compose(RxJavaUtils.applySchedulers())
                .as(RxJavaUtils.autoDispose(lifecycleOwner))
                .subscribe(new CallBack<Result<List<ReportBean>>>() {
                    @Override
                    public void onSuccess(Result<List<ReportBean>> result) {
                        if (result.getStatus() == 1000) {
                            lisenter.initData(result.getResult());
                        } else {
                            ToastUtil.show(result.getMsg());
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        ToastUtil.show(msg);
                    }
                });
    }

    public void report(ReportStatusLisenter lisenter, ReportBody report) {
        // Records an analytics count through TalkingTools before the request is sent. The count
        // therefore includes reports that later fail.
        TalkingTools.INSTANCE.onEventCount("校友圈-举报动态");
        int lang = LanguageUtil.getLanguage(context);
        HttpHelper.getInstance().report(lang, report)
                .compose(RxJavaUtils.applySchedulers())
                .as(RxJavaUtils.autoDispose(lifecycleOwner))
                .subscribe(new CallBack<Result>() {
                    @Override
                    public void onSuccess(Result result) {
                        if (result.getStatus() == 1000) {
                            // A successful report passes an empty message. Failures pass the
                            // server message or the transport message with false.
                            lisenter.report(true, "");
                        } else {
                            lisenter.report(false, result.getMsg());
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        lisenter.report(false, msg);
                    }
                });
    }

    /**
     * The server replies with an integer. A negative value shows the msg_delete_fail toast and
     * skips the listener. Zero or more is passed to listener.delete. Non-1000 statuses and
     * transport failures only show a toast.
     */
    public void deleteDy(DeleteDyBody body, deleteDyListener listener) {
        TalkingTools.INSTANCE.onEventCount("校友圈-删除动态");
        int lang = LanguageUtil.getLanguage(context);
        HttpHelper.getInstance().deleteDynamic(lang, body)
                .compose(RxJavaUtils.applySchedulers())
                .as(RxJavaUtils.autoDispose(lifecycleOwner))
                .subscribe(new CallBack<Result<Integer>>() {
                    @Override
                    public void onSuccess(Result<Integer> result) {
                        if (result.getStatus() == 1000) {
                            // For example, a result of -1 shows the toast, while 0 or 5 reaches
                            // delete(0) or delete(5) unchanged.
                            if (result.getResult() < 0) {
                                ToastUtil.show(R.string.msg_delete_fail);
                            } else {
                                listener.delete(result.getResult());
                            }
                        } else {
                            ToastUtil.show(result.getMsg());
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        ToastUtil.show(msg);
                    }
                });

    }

    /**
     * Posts a comment or a reply and, on success, builds a CommentList row from the response plus
     * the request body. The caller can insert that row at body.getPosition without fetching the
     * list again.
     */
    public void commentDynamic(CommentBody body, CommentLisenter listener) {
        // The analytics event is chosen only by whether replayNickname is null or empty. A missing
        // nickname counts as a new comment, any other value as a reply.
        if (TextUtils.isEmpty(body.getReplayNickname())) {
            TalkingTools.INSTANCE.onEventCount("校友圈-列表-点击评论-发布评论");
        } else {
            TalkingTools.INSTANCE.onEventCount("校友圈-列表-回复评论");
        }

        int lang = LanguageUtil.getLanguage(context);
        HttpHelper.getInstance().commentDynamic(lang, body)
                .compose(RxJavaUtils.applySchedulers())
                .as(RxJavaUtils.autoDispose(lifecycleOwner))
                .subscribe(new CallBack<Result<CommentBean>>() {
                    @Override
                    public void onSuccess(Result<CommentBean> result) {
                        if (result.getStatus() == 1000) {
                            CommentBean result1 = result.getResult();
                            // Server fields are renamed for the row: mpUserName becomes
                            // commentName and userId becomes commentUserId. The id, photo, mpType,
                            // content and timestamp are copied as-is.
                            CommentList list = new CommentList();
                            list.setId(result1.getId());
                            list.setPhoto(result1.getPhoto());
                            list.setMpType(result1.getMpType());
                            list.setCommentName(result1.getMpUserName());
                            list.setCommentUserId(result1.getUserId());
                            list.setContent(result1.getContent());
                            list.setCreateTimeStemp(result1.getCreateTimeStemp());
                            // A comment on the dynamic itself is not a reply
                            if (body.getParentId().equals(body.getActionId())) {
                                list.setIsReplay(0);
                            } else {
                                list.setIsReplay(1);
                                list.setReplayNickname(body.getReplayNickname());
                                list.setReplayUserId(body.getReplayUserId());

                            }

                            // The listener is told first. Then the AlumniCacheUtil entry keyed by
                            // the parent id is removed, and this happens only after a successful
                            // post.
                            listener.newComment(list, body.getPosition());
                            AlumniCacheUtil.remove(context, body.getParentId());
                        } else {
                            listener.commentFail(result.getMsg());
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        listener.commentFail(msg);
                    }
                });
    }

    /**
     * Sends a praise for actionId as the stored user. On status 1000 the server's integer goes to
     * the listener as-is. Any non-1000 status or transport failure reports 3 and shows a toast.
     * position is never sent; it is only echoed back so the listener can update the right row.
     */
    public void praise(String actionId, int position, PraiseListener listener) {
        TalkingTools.INSTANCE.onEventCount("校友圈-列表-点击赞");
        // The body is built here from the arguments and the stored "userId", so callers never fill
        // a PraiseBody themselves.
        PraiseBody body = new PraiseBody();
        body.setActionId(actionId);
        body.setUserId(UserSPUtil.getString(context, "userId"));
        int lang = LanguageUtil.getLanguage(context);
        HttpHelper.getInstance().prasie(lang, body)
                .compose(RxJavaUtils.applySchedulers())
                .as(RxJavaUtils.autoDispose(lifecycleOwner))
                .subscribe(new CallBack<Result<Integer>>() {
                    @Override
                    public void onSuccess(Result<Integer> result) {
                        if (result.getStatus() == 1000) {
                            listener.praise(result.getResult(), position);
                        } else {
                            // 3 reports a failed praise request
                            listener.praise(3, position);
                            ToastUtil.show(result.getMsg());
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        listener.praise(3, position);
                        ToastUtil.show(msg);
                    }
                });
    }

    /**
     * Requests one dynamic's details for the stored user. Status 1000 calls detail, and every
     * other outcome calls detailFail with the server or transport message.
     */
    public void getDetails(String actionId, DetailsListener listener) {
        DetailsBody body = new DetailsBody();
        body.setMyUserId(UserSPUtil.getString(context, "userId"));
        body.setActionId(actionId);
        int lang = LanguageUtil.getLanguage(context);
        HttpHelper.getInstance().dynamicDetail(lang, body)
                .compose(RxJavaUtils.applySchedulers())
                .as(RxJavaUtils.autoDispose(lifecycleOwner))
                .subscribe(new CallBack<Result<DetailsBean>>() {
                    @Override
                    public void onSuccess(Result<DetailsBean> result) {
                        if (result.getStatus() == 1000) {
                            listener.detail(result.getResult());
                        } else {
                            listener.detailFail(result.getMsg());
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        listener.detailFail(msg);
                    }
                });
    }

    /**
     * Only a 1000 response reaches the listener. Other statuses and transport failures are dropped
     * without a callback, so the listener keeps whatever count it showed before.
     */
    public void getNewMsg(NewMsgListener listener) {
        int lang = LanguageUtil.getLanguage(context);
        UserId userId = new UserId(UserSPUtil.getString(context, "userId"));
        HttpHelper.getInstance().unReadMsgNum(lang, userId)
                .compose(RxJavaUtils.applySchedulers())
                .as(RxJavaUtils.autoDispose(lifecycleOwner))
                .subscribe(new CallBack<Result<Integer>>() {
                    @Override
                    public void onSuccess(Result<Integer> result) {
                        if (result.getStatus() == 1000) {
                            listener.newMsgNum(result.getResult());
                        }
                    }

                    @Override
                    public void onFail(String msg) {

                    }
                });
    }

    /**
     * Sends both the stored user's id and the viewed user's id in one body. Status 1000 calls
     * userInfo, and any other outcome calls getUserInfoFail.
     */
    public void getUserInfo(String otherUserId, UserListener listener) {
        AlumniUserBody body = new AlumniUserBody();
        body.setMyUserId(UserSPUtil.getString(context, "userId"));
        body.setOtherUserId(otherUserId);
        int lang = LanguageUtil.getLanguage(context);
        HttpHelper.getInstance().getAluminUserInfo(lang, body)
                .compose(RxJavaUtils.applySchedulers())
                .as(RxJavaUtils.autoDispose(lifecycleOwner))
                .subscribe(new CallBack<Result<AlumniUserBean>>() {
                    @Override
                    public void onSuccess(Result<AlumniUserBean> result) {
                        if (result.getStatus() == 1000) {
                            listener.userInfo(result.getResult());
                        } else {
                            listener.getUserInfoFail(result.getMsg());
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        listener.getUserInfoFail(msg);
                    }
                });
    }

    /**
     * Paged like getAlumniList, but keyed on pageIndex instead of a start id. closeLoading runs
     * first on every response. Page 1 uses initData or noData, and later pages use addData or
     * noMoreData, split by status 1000 or 1002. For example, pageIndex 3 with 1002 calls
     * noMoreData.
     */
    public void getForwardList(ForPrasieBody body, ForwardListener listener) {
        int lang = LanguageUtil.getLanguage(context);
        HttpHelper.getInstance().forwardList(lang, body)
                .compose(RxJavaUtils.applySchedulers())
                .as(RxJavaUtils.autoDispose(lifecycleOwner))
                .subscribe(new CallBack<Result<List<DetailsForward>>>() {
                    @Override
                    public void onSuccess(Result<List<DetailsForward>> result) {
                        listener.closeLoading();
                        if (result.getStatus() == 1000) {
                            // Only the exact value 1 counts as the first page. A pageIndex of 0
                            // would take the later-page branches.
                            if (body.getPageIndex() == 1) {
                                listener.initData(result.getResult());
                            } else {
                                listener.addData(result.getResult());
                            }
                        } else if (result.getStatus() == 1002) {
                            if (body.getPageIndex() == 1) {
                                listener.noData();
                            } else {
                                listener.noMoreData();
                            }
                        } else {
                            listener.failed(result.getMsg());
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        listener.closeLoading();
                        listener.failed(msg);
                    }
                });
    }

    /**
     * Mirrors getForwardList step for step, but calls fabulousList and yields DetailsPraise rows.
     * A change to the paging rules should be made in both methods.
     */
    public void getPrasieList(ForPrasieBody body, PrasieListLisenter lisenter) {
        int lang = LanguageUtil.getLanguage(context);
        HttpHelper.getInstance().fabulousList(lang, body)
                .compose(RxJavaUtils.applySchedulers())
                .as(RxJavaUtils.autoDispose(lifecycleOwner))
                .subscribe(new CallBack<Result<List<DetailsPraise>>>() {
                    @Override
                    public void onSuccess(Result<List<DetailsPraise>> result) {
                        lisenter.closeLoading();
                        if (result.getStatus() == 1000) {
                            if (body.getPageIndex() == 1) {
                                lisenter.initData(result.getResult());
                            } else {
                                lisenter.addData(result.getResult());
                            }
                        } else if (result.getStatus() == 1002) {
                            if (body.getPageIndex() == 1) {
                                lisenter.noData();
                            } else {
                                lisenter.noMoreData();
                            }
                        } else {
                            lisenter.failed(result.getMsg());
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        lisenter.closeLoading();
                        lisenter.failed(msg);
                    }
                });
    }

    /**
     * Wraps actionId in a DynamicId and, on status 1000 only, passes the returned list to
     * hintList. Other statuses and transport failures produce no callback.
     */
    public void getForContentList(String actionId, ForContentListener listener) {
        int lang = LanguageUtil.getLanguage(context);
        DynamicId dynamicId = new DynamicId(actionId);
        HttpHelper.getInstance().getDynamicForwardUser(lang, dynamicId)
                .compose(RxJavaUtils.applySchedulers())
                .as(RxJavaUtils.autoDispose(lifecycleOwner))
                .subscribe(new CallBack<Result<List<ForContentBean>>>() {
                    @Override
                    public void onSuccess(Result<List<ForContentBean>> result) {
                        if (result.getStatus() == 1000) {
                            listener.hintList(result.getResult());
                        }
                    }

                    @Override
                    public void onFail(String msg) {

                    }
                });
    }

    /**
     * Fetches the current state of one dynamic for the stored user. Only status 1000 calls
     * refresh; every other outcome is ignored, so the caller keeps its existing data.
     */
    public void refreshDy(String actionId, RefreshListener lisenter) {
        int lang = LanguageUtil.getLanguage(context);
        RefreshDyBody body = new RefreshDyBody();
        body.setActionId(actionId);
        body.setMyUserId(UserSPUtil.getString(context, "userId"));
        HttpHelper.getInstance().refreshDynamic(lang, body)
                .compose(RxJavaUtils.applySchedulers())
                .as(RxJavaUtils.autoDispose(lifecycleOwner))
                .subscribe(new CallBack<Result<RefreshDyBean>>() {
                    @Override
                    public void onSuccess(Result<RefreshDyBean> result) {
                        if (result.getStatus() == 1000) {
                            lisenter.refresh(result.getResult());
                        }
                    }

                    @Override
                    public void onFail(String msg) {

                    }
                });
    }

    /**
     * Package-private, unlike the other requests, so only classes in this package can call it.
     * Success is decided by status 1000 alone, and the Boolean in the result is not read.
     */
    void addFriend(AddRoomBody body, AddRoomListener lisenter) {
        int lang = LanguageUtil.getLanguage(context);
        HttpHelper.getInstance().addAlumniRooms(lang, body)
                .compose(RxJavaUtils.applySchedulers())
                .as(RxJavaUtils.autoDispose(lifecycleOwner))
                .subscribe(new CallBack<Result<Boolean>>() {
                    @Override
                    public void onSuccess(Result<Boolean> result) {
                        if (result.getStatus() == 1000) {
                            lisenter.addRoomSuccess();
                        } else {
                            lisenter.addRoomFailed(result.getMsg());
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        lisenter.addRoomFailed(msg);
                    }
                });
    }

    /**
     * Status 1000 passes the server list through. Status 1002 becomes success with a new empty
     * ArrayList, so callers never see 1002 as a failure. Other statuses and transport failures
     * call onFail.
     */
    public void getMyMpList(MpListListener listListener) {
        String userId = UserSPUtil.getString(context, "userId");
        int language = LanguageUtil.getLanguage(context);
        HttpHelper.getInstance().getMpList(language, new UserId(userId))
                .compose(RxJavaUtils.applySchedulers())
                .as(RxJavaUtils.autoDispose(lifecycleOwner))
                .subscribe(new CallBack<Result<List<MpBean>>>() {
                    @Override
                    public void onSuccess(Result<List<MpBean>> result) {
                        if (result.getStatus() == 1000) {
                            listListener.success(result.getResult());
                        } else if (result.getStatus() == 1002) {
                            // No entries: report an empty list
                            listListener.success(new ArrayList<>());
                        } else {
                            listListener.onFail(result.getMsg());
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        listListener.onFail(msg);
                    }
                });

    }

    /**
     * success may receive an empty list when the server answers 1002, so implementations should
     * handle size zero as a normal result.
     */
    public interface MpListListener {
        void success(List<MpBean> list);

        void onFail(String msg);
    }

    /**
     * Reported by addFriend: addRoomSuccess for status 1000, and addRoomFailed with the server or
     * transport message otherwise.
     */
    public interface AddRoomListener {
        void addRoomSuccess();

        void addRoomFailed(String msg);
    }

    /**
     * Called only when refreshDy gets status 1000. There is no failure callback.
     */
    public interface RefreshListener {
        void refresh(RefreshDyBean bean);
    }

    /**
     * Called only when getForContentList gets status 1000. There is no failure callback.
     */
    public interface ForContentListener {
        void hintList(List<ForContentBean> list);
    }

    /**
     * For each response getPrasieList calls closeLoading first, then exactly one of the other
     * methods. A transport failure calls closeLoading then failed.
     */
    public interface PrasieListLisenter {
        void failed(String msg);

        void closeLoading();

        void initData(List<DetailsPraise> result);

        void addData(List<DetailsPraise> result);

        void noData();

        void noMoreData();
    }

    /**
     * Same call pattern as PrasieListLisenter: closeLoading, then one of initData, addData,
     * noData, noMoreData or failed, chosen by status and pageIndex.
     */
    public interface ForwardListener {
        void closeLoading();

        void initData(List<DetailsForward> result);

        void addData(List<DetailsForward> result);

        void noData();

        void noMoreData();

        void failed(String msg);
    }

    /**
     * userInfo is called on status 1000 only. Every other outcome, including transport failure,
     * goes to getUserInfoFail.
     */
    public interface UserListener {
        void userInfo(AlumniUserBean result);

        void getUserInfoFail(String msg);
    }

    /**
     * Only called on a 1000 response to getNewMsg. Failures never reach this interface.
     */
    public interface NewMsgListener {
        void newMsgNum(int result);
    }

    /**
     * detail gets the result on status 1000. detailFail gets the server message or the transport
     * message.
     */
    public interface DetailsListener {
        void detail(DetailsBean result);

        void detailFail(String msg);
    }

    /**
     * result is the server's integer on success, or 3 on any failure from praise. position is the
     * value the caller passed in.
     */
    public interface PraiseListener {
        void praise(int result, int position);
    }

    /**
     * position is the request body's own position value, returned unchanged alongside the built
     * CommentList.
     */
    public interface CommentLisenter {
        void newComment(CommentList list, int position);

        void commentFail(String msg);
    }

    /**
     * delete only receives values of zero or more. Negative server results are turned into a toast
     * before reaching here.
     */
    public interface deleteDyListener {
        void delete(int result);
    }

    /**
     * b is true with an empty message on success. Otherwise it is false with the server or
     * transport message.
     */
    public interface ReportStatusLisenter {
        void report(boolean b, String msg);
    }

    /**
     * initData is only called on success. getReportReason shows failures as toasts without calling
     * this interface.
     */
    public interface ReportLisenter {
        void initData(List<ReportBean> result);
    }

    /**
     * Each getAlumniList response calls loadingFinish first and then one of the other five
     * methods. That order lets an implementation hide the loader before showing data or an error.
     */
    public interface ListDataLisenter {
        void initData(List<AlumniListBean> result);

        void addData(List<AlumniListBean> result);

        void loadingFail(String msg);

        void loadingFinish();

        void noData(String msg);

        void noMore(String msg);
    }

    /**
     * The default getLabelFailed lets implementers skip it. getAllLabel never calls it and toasts
     * errors instead.
     */
    public interface LabelListener {
        void label(List<AlumniLabelBean> result);

        default void getLabelFailed() {
        }

    }

    /**
     * saveSuccess runs after the returned profile is written to SharedPreferences. saveFail runs
     * for a non-1000 status, which also toasts, and for a transport failure, which does not.
     */
    public interface SaveAlumniListener {

        void saveSuccess(AlumniBean result);

        void saveFail(String msg);
    }

    /**
     * mandatory is the same flag the caller passed to getContract, returned unchanged.
     */
    public interface ContractListener {
        void contract(String content, boolean mandatory);
    }

    /**
     * initMain is called after the profile fields are written to preferences. goInitUser is called
     * when isInit is not 1. userStatusFail covers a non-1000 status and transport failures.
     */
    public interface UserStatusListener {
        void goInitUser();

        void initMain(InitAlumniBean result);

        void userStatusFail(String msg);
    }

    /**
     * Exactly one method runs per isOpen response. statusClose carries the server's closeMsg, and
     * statusFail carries either the Result message or the transport message.
     */
    public interface StatusListener {
        void statusOpen();

        void statusClose(String msg);

        void statusFail(String msg);
    }

}
