/*
 * Runs three startup requests for the splash screen and reports each outcome through an
 * UpDataListener. getCas fetches the CAS configuration and checks it against a cached copy,
 * checkUpdate reads the server configuration and picks the update mode, and checkStartApp asks
 * whether a start-up image should be downloaded. Every request sends the current language from
 * LanguageUtil and is bound to the lifecycleOwner given at construction. A Result status of 1000
 * counts as success in all three.
 */
package com.edu.eduapp.function.login;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.edu.eduapp.R;
import com.edu.eduapp.base.MyApplication;
import com.edu.eduapp.http.CallBack;
import com.edu.eduapp.http.HttpHelper;
import com.edu.eduapp.http.RxJavaUtils;
import com.edu.eduapp.http.bean.CasBean;
import com.edu.eduapp.http.bean.Result;
import com.edu.eduapp.http.bean.UpdateBean;
import com.edu.eduapp.http.bean.updateBody;
import com.edu.eduapp.http.bean.updatePicBean;
import com.edu.eduapp.http.bean.updatePicBody;
import com.edu.eduapp.service.DownPictureService;
import com.edu.eduapp.utils.LanguageUtil;
import com.edu.eduapp.utils.VersionUtil;
import com.edu.eduapp.utils.share_data.ConfigUtil;

/**
 * Description: 登录界面p层
 */
public class SplashPresenter {

    private static final String TAG = "SplashPresenter";
    private final Context context;
    private final LifecycleOwner lifecycleOwner;

    public SplashPresenter(Context context, LifecycleOwner lifecycleOwner) {
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
    }

    //获取cas信息
    void getCas(final UpDataListener listener, final CasBean useCache) {
        // The cached CasBean is compared with equals, so whether a change is detected depends on
        // how CasBean defines equality.
        HttpHelper.getInstance().getCas(LanguageUtil.getLanguage(context)).compose(RxJavaUtils.applySchedulers())
                .as(RxJavaUtils.autoDispose(lifecycleOwner))
                .subscribe(new CallBack<Result<CasBean>>() {
                    @Override
                    public void onSuccess(Result<CasBean> result) {
                        if (result.getStatus() == 1000) {
                            //说明已经获取到缓存，并且与服务端的相同，则直接返回成功的状态即可
                            if (useCache != null) {
                                if (useCache.equals(result.getResult())) {
                                    listener.getCasSuccess(result.getResult());
                                } else {
                                    //若不相同，则说明CAS信息变了，先清空旧数据，再获取服务端数据
                                    ConfigUtil.remove(context, "cas_info");
                                    // Both the cached CAS entry and the stored user are dropped,
                                    // and the failure callback carries the URL-changed message
                                    // instead of the new server data.
                                    MyApplication.getInstance().clearUser();
                                    listener.getCasFailed(context.getString(R.string.edu_url_change));
                                }
                            }
                            //说明没缓存，直接返回数据
                            else {
                                listener.getCasSuccess(result.getResult());
                            }
                        } else {
                            // Non-1000 statuses go through the same onFail path as request
                            // failures.
                            onFail(result.getMsg());
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        // With a cache present the failure goes to getCasError, which does nothing
                        // unless the listener overrides it. Without a cache, getCasFailed gets a
                        // fixed message and the server text is dropped.
                        if (useCache != null) {
                            listener.getCasError();
                        } else {
                            listener.getCasFailed(context.getString(R.string.edu_get_cas_info_fail));
                        }
                    }
                });
    }

    /**
     * 获取后台配置的数据（包含版本更新）
     */
    public void checkUpdate(final UpDataListener listener) {
        // The request body carries the installed version code as a string.
        HttpHelper.getInstance().checkUpdate(LanguageUtil.getLanguage(context),
                new updateBody(String.valueOf(VersionUtil.getVersionCode(context))))
                .compose(RxJavaUtils.applySchedulers())
                .as(RxJavaUtils.autoDispose(lifecycleOwner))
                .subscribe(new CallBack<Result<UpdateBean>>() {
                    @Override
                    public void onSuccess(Result<UpdateBean> result) {
                        if (result.getStatus() == 1000) {
                            UpdateBean updateBean = result.getResult();
                            // wxAppId is saved before the update type is examined, so it is stored
                            // even when a mandatory update follows.
                            ConfigUtil.putString(context, "wxAppId", updateBean.getWXAppid());
                            // Type 0 calls recommendedUpdates with null and type 2 with the bean.
                            // Any other value calls no listener method, so the caller gets no
                            // completion signal.
                            switch (updateBean.getUpdateType()) {
                                case 0://不更新
                                    listener.recommendedUpdates(null);
                                    break;
                                case 1://强制更新
                                    listener.mandatoryUpdate(updateBean);
                                    break;
                                case 2://可选更新
                                    listener.recommendedUpdates(updateBean);
                                    break;
                                default:
                                    break;
                            }
                        } else {
                            // Both a non-1000 status and a failed request end in error with the
                            // message.
                            onFail(result.getMsg());
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        listener.error(message);
                    }
                });
    }

    /**
     * 获取是否开启启动页配置，然后拉取图片配置信息
     */
    void checkStartApp(updatePicBody body, final UpDataListener listener) {
        HttpHelper.getInstance().checkStartImg(LanguageUtil.getLanguage(context), body)
                .compose(RxJavaUtils.applySchedulers())
                .as(RxJavaUtils.autoDispose(lifecycleOwner))
                .subscribe(new CallBack<Result<updatePicBean>>() {

                    @Override
                    public void onSuccess(Result<updatePicBean> result) {
                        // Only status 1000 on the outer Result plus status 1 on the inner bean
                        // starts DownPictureService. It receives the image URL, the image name and
                        // the timestamp as text.
                        if (1000 == result.getStatus()) {
                            updatePicBean picBean = result.getResult();
                            if (picBean.getStatus() == 1) {
                                DownPictureService.startService(picBean.getResult().getImgUrl(),
                                        picBean.getResult().getImgName(),
                                        String.valueOf(picBean.getResult().getTimeStamp()));
                            }
                        }
                        // onFail runs on every outcome, so checkPicComplete fires once whether or
                        // not an image was scheduled, and the message is ignored.
                        onFail(result.getMsg());
                    }

                    @Override
                    public void onFail(String message) {
                        listener.checkPicComplete();
                    }
                });
    }

    public interface UpDataListener {
        //有最新版本
        void recommendedUpdates(UpdateBean updateBean);

        //操作完成
        void checkPicComplete();

        //强制更新
        void mandatoryUpdate(UpdateBean updateBean);

        //获取配置报错
        void error(String msg);

        //CAS获取成功
        void getCasSuccess(CasBean response);

        //CAS获取失败
        void getCasFailed(String msg);

        /**
         * The default is a no-op, so implementers need it only when they must react to a failed
         * CAS request while a cache exists.
         */
        default void getCasError() {

        }

    }

    public interface CasListener {
        void getCasSuccess(CasBean response);

        void getCasFailed(String msg);
    }

    public interface CacheUpDataListener {
        void checkUpdateComplete();

        void mandatoryUpdate(UpdateBean updateBean);
    }

}
