package com.edu.eduapp;

import android.os.Build;

import com.edu.eduapp.base.MyApplication;
import com.edu.eduapp.function.login.LoginPresenter;
import com.edu.eduapp.http.HttpHelper;
import com.edu.eduapp.http.bean.LoginBean;
import com.edu.eduapp.http.bean.LoginBody;
import com.edu.eduapp.utils.LanguageUtil;

import stubs.server.StandInServer;

/**
 * The app as it starts on a device whose debug settings (COMB_URL, COMB_IM_URL) already point at the
 * stand-in servers on 127.0.0.1: the settings are written, then MyApplication starts as it is.
 */
public class StandInApp extends MyApplication {
    private static StandInServer server;

    public static synchronized StandInServer server() {
        if (server == null) {
            try {
                server = StandInServer.start();
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    @Override
    public void onCreate() {
        // the process's own pid, so that the anti-trace guard reads a real /proc/<pid>/status
        org.robolectric.shadows.ShadowProcess.setPid((int) ProcessHandle.current().pid());
        DebugUtil.putString(this, "COMB_URL", server().baseUrl());
        DebugUtil.putString(this, "COMB_IM_URL", server().baseUrl());
        super.onCreate();
    }

    /** Signs in at the stand-in and saves the user the way the app's own login does. */
    public static LoginBean signIn(String account, String password) {
        LoginBody body = new LoginBody();
        body.setAccount(account);
        body.setPassword(password);
        body.setClient_model(Build.BRAND + " " + Build.MODEL);
        LoginBean user = HttpHelper.getInstance().userLogin(LanguageUtil.getLanguage(getContext()), body)
                .blockingFirst().getResult();
        new LoginPresenter(getContext(), null).saveInfo(user);
        return user;
    }
}
