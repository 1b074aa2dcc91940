package com.edu.eduapp;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.edu.eduapp.base.MyApplication;
import com.edu.eduapp.function.home.MainActivity;
import com.edu.eduapp.function.login.LoginPresenter;
import com.edu.eduapp.http.HttpHelper;
import com.edu.eduapp.http.bean.LoginBean;
import com.edu.eduapp.http.bean.LoginBody;
import com.edu.eduapp.utils.LanguageUtil;
import com.edu.eduapp.third.mmkv.ConfigMMKV;

import stubs.server.StandInServer;

/**
 * The app as it starts on a device whose debug settings (COMB_URL, COMB_IM_URL) already point at the
 * stand-in servers on 127.0.0.1: the settings are written, then MyApplication starts as it is.
 */
public class StandInApp extends MyApplication {
    /**
     * Started once on first use and then shared; synchronized so two callers cannot start two
     * servers.
     */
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
        // blockingFirst runs the call and waits for its reply on the test thread.
        LoginBean user = HttpHelper.getInstance().userLogin(LanguageUtil.getLanguage(getContext()), body)
                .blockingFirst().getResult();
        // saveInfo is the app's own persistence step, so the stored user matches what a real login
        // leaves.
        new LoginPresenter(getContext(), null).saveInfo(user);
        return user;
    }

    /** The server's privacy policy, already accepted on this device: the splash goes on without asking. */
    public static void acceptPolicy() {
        server().setPolicy(3, "协议内容", "提示");
        // Matches version 3 on the server, so the splash treats the policy as already accepted.
        ConfigMMKV.INSTANCE.put("privacyCodeLocal", 3);
    }

    /** Taps the app's launcher icon; returns the screen that the start ends on. */
    public static Activity launch() {
        return launch(null);
    }

    /** Taps the launcher icon and follows the start until it shows the given screen (any screen for null). */
    public static Activity launch(Class<? extends Activity> screen) {
        Context app = getContext();
        // The launch intent names the launcher activity's component, which Screens.start needs to
        // build it.
        return Screens.launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), screen);
    }

    /** A portal user (password: account + "123") signs in on a device that accepted the policy; the app is launched
     * and followed until it shows the main screen. */
    public static Activity launchSignedIn(String account, String name, String type) {
        return launchSignedIn(account, name, type, MainActivity.class);
    }

    /** As launchSignedIn(account, name, type), the start followed until it shows the given screen. */
    public static Activity launchSignedIn(String account, String name, String type, Class<? extends Activity> screen) {
        acceptPolicy();
        // Password is account + "123": the account "lee" signs in with "lee123".
        server().addUser(account, account + "123", name, type, "13900000001");
        signIn(account, account + "123");
        return launch(screen);
    }
}
