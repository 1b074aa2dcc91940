package com.edu.eduapp.function.home.personal.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.edu.eduapp.Screens;
import com.edu.eduapp.StandInApp;
import com.edu.eduapp.function.home.MainActivity;
import com.edu.eduapp.http.bean.UserInfoBean;
import com.edu.eduapp.third.mmkv.ConfigMMKV;
import com.edu.eduapp.utils.share_data.UserData;
import com.edu.eduapp.utils.share_data.UserSPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * With CAS on, the main screen checks the account's safety: it reads the portal's personal information for
 * the CAS account-safety page, then asks CAS whether this is a first login and how safe the password is. No CAS SDK is
 * ever registered (the licence stays refused), so both CAS calls end in the SDK's own refusal and no prompt shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
public class AccountSafeJobTest {

    @Test
    public void casAccountCheckReadsThePersonalInfoAndMeetsTheLicenceRefusal() {
        Context app = RuntimeEnvironment.getApplication();
        // Switches CAS on before sign-in, because the main screen decides at launch whether to run
        // the account check.
        StandInApp.server().setCasConfig(1, 0);
        try {
            Activity screen = StandInApp.launchSignedIn("safe", "学生五", "STUDENT");
            assertTrue(screen instanceof MainActivity);
            // Three seconds of looper time plus follow let the information request and both CAS
            // calls finish before anything is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            Screens.follow(screen);

            String userId = UserSPUtil.getString(app, "userId");
            // The personal information is read from UserData under the user's id and the key
            // "user_info".
            UserInfoBean info = UserData.getInstance().getData(userId, "user_info", UserInfoBean.class);
            assertNotNull("personal information read", info);
            // The account-safety page address is built from the server's base URL, so it must
            // match the portal's page under that base.
            assertEquals(StandInApp.server().baseUrl() + "cas/h5/accountSafe/index.html#/", info.getAccountSafeH5());
            // the first-login answer is kept only when CAS gives one
            assertFalse("CAS refused the first-login check", ConfigMMKV.INSTANCE.getBoolean("IS_FIRST_LOGIN", false)
                    || !ConfigMMKV.INSTANCE.getBoolean("IS_FIRST_LOGIN", true));
            // No account-safety reminder may be shown when CAS refuses.
            assertFalse(Screens.texts(screen).contains("账号安全提醒"));
            // The main screen stays open after the refusal.
            assertFalse(screen.isFinishing());
        } finally {
            // Restores CAS to off even when an assertion above fails.
            StandInApp.server().setCasConfig(0, 0);
        }
    }
}
