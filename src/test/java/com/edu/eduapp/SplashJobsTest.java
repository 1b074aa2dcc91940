package com.edu.eduapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.edu.eduapp.function.login.LoginActivity;
import com.edu.eduapp.function.login.SplashActivity;
import com.edu.eduapp.http.bean.CasBean;
import com.edu.eduapp.third.mmkv.ConfigMMKV;
import com.edu.eduapp.utils.VersionUtil;
import com.edu.eduapp.utils.share_data.ConfigUtil;
import com.edu.eduapp.utils.share_data.UserSPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;

/** The app starts against the stand-ins, the splash asks for consent, checks for updates and routes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
public class SplashJobsTest {

    @Test
    public void firstStartAsksConsentThenOpensLogin() throws InterruptedException {
        StandInApp.server().setPolicy(3, "协议内容", "提示");
        assertEquals(StandInApp.server().baseUrl(), CombAppConfig.COMB);
        Activity screen = StandInApp.launch();
        assertTrue(screen instanceof SplashActivity);
        Screens.waitFor(() -> !Screens.dialogs().isEmpty()); // the consent comes with the policy's reply
        assertFalse("privacy consent shown", Screens.dialogs().isEmpty());
        // The main looper's clock is moved eleven seconds ahead, so the delayed tasks the splash
        // posted have run before consent is given.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        Screens.click(Screens.lastDialog(), "同意");
        assertTrue(Screens.follow(screen, LoginActivity.class) instanceof LoginActivity);
        // Agreeing stores the accepted policy version, 3 here, which
        // acceptedPolicyVersionGoesStraightToLogin depends on to skip the dialog.
        assertEquals(3, ConfigMMKV.INSTANCE.getInt("privacyCodeLocal", 0));
    }

    @Test
    public void acceptedPolicyVersionGoesStraightToLogin() {
        StandInApp.acceptPolicy();
        assertTrue(StandInApp.launch(LoginActivity.class) instanceof LoginActivity);
    }

    @Test
    public void forcedUpdateKeepsTheSplash() throws InterruptedException {
        Context app = RuntimeEnvironment.getApplication();
        StandInApp.acceptPolicy();
        // A version code one above the installed one, with a force flag of 1, makes the update
        // compulsory; the message is later found among the screen's texts.
        StandInApp.server().setLatestVersion(VersionUtil.getVersionCode(app) + 1, "9.9", 1, "必须更新", "");
        try {
            Activity screen = StandInApp.launch();
            assertTrue(screen instanceof SplashActivity);
            Screens.waitFor(() -> !Screens.dialogs().isEmpty()); // the dialog comes after the splash's chained requests
            List<Dialog> dialogs = Screens.dialogs();
            assertFalse("update dialog shown", dialogs.isEmpty());
            assertTrue(Screens.texts(screen).contains("必须更新"));
        } finally {
            // Zeros and empty strings remove the pending update for later tests.
            StandInApp.server().setLatestVersion(0, "", 0, "", "");
        }
    }

    @Test
    public void changedCasConfigSignsTheSavedUserOut() {
        Context app = RuntimeEnvironment.getApplication();
        StandInApp.acceptPolicy();
        StandInApp.server().addUser("moved", "moved123", "学生二", "STUDENT", "13800000002");
        StandInApp.signIn("moved", "moved123");
        CasBean cached = new CasBean();
        cached.setCasConfigMap(new CasBean.CasConfigMapBean());
        cached.getCasConfigMap().setCasLonginAddr(StandInApp.server().baseUrl());
        ConfigUtil.putData(app, ConfigUtil.CAS_INFO, cached);
        StandInApp.server().setCasConfig(1, 0);
        try {
            Activity screen = StandInApp.launch(LoginActivity.class);
            assertTrue(screen instanceof LoginActivity);
            // The mismatch clears the saved user before the sign-out dialog is answered.
            assertTrue("saved user cleared", UserSPUtil.notLogin(app));
            assertTrue(Screens.texts(screen).contains(app.getString(R.string.edu_url_change)));
            Screens.click(Screens.lastDialog(), app.getString(R.string.edu_sign_out));
            assertTrue("the login screen closes", screen.isFinishing());
        } finally {
            StandInApp.server().setCasConfig(0, 0);
        }
    }
}
