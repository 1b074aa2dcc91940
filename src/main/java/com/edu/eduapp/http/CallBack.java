package com.edu.eduapp.http;

import com.edu.eduapp.base.MyApplication;
import com.edu.eduapp.function.login.LoginOutActivity;
import com.edu.eduapp.http.bean.Result;
import com.edu.eduapp.koltin.api.ApiHelper;
import com.edu.eduapp.koltin.api.ThrowUtil;
import com.edu.eduapp.service.NetService;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;

/**
 * Observer of a portal request. A reply reaches onSuccess, except a Result whose status ends the
 * session: 401 (the login has expired) goes to the logout page, which asks to sign in again, and
 * 303 (signed in on another device) to the account error page; both then reach onFail with the
 * server's message. A failed request reaches onFail with the text for its cause (see ThrowUtil);
 * when it could not reach the server, NetService also tells a network fault from a server fault.
 */
public abstract class CallBack<T> implements Observer<T> {

    public abstract void onSuccess(T result);

    public abstract void onFail(String msg);

    /**
     * No Disposable is kept, so this observer cannot cancel its request.
     */
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        // Replies that are not a Result always reach onSuccess.
        if (t instanceof Result) {
            Result<?> result = (Result<?>) t;
            // An expired token is checked before the other-device status.
            if (result.getStatus() == ApiHelper.TOKEN_EXPIRE) {
                MyApplication.getInstance().userLoginOut(LoginOutActivity.AUTH_FAILED, result.getMsg());
                // After the session is ended, the caller still gets onFail, never onSuccess.
                onFail(result.getMsg());
                return;
            }
            if (result.getStatus() == ApiHelper.OTHER_LOGIN) {
                MyApplication.getInstance().logoutTips(result.getMsg());
                onFail(result.getMsg());
                return;
            }
        }
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        // The message is resolved once and used for both NetService and onFail.
        String msg = MyApplication.getContext().getString(ThrowUtil.INSTANCE.throwToast(e));
        // Only IOException starts NetService; other errors only reach onFail.
        if (e instanceof IOException) {
            NetService.Companion.startService(MyApplication.getContext(), msg);
        }
        onFail(msg);
    }

    /**
     * Nothing happens on completion; every outcome is reported through onNext or onError.
     */
    @Override
    public void onComplete() {
    }
}
