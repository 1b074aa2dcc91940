package com.edu.eduapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Looper;
import android.os.Process;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.edu.eduapp.function.login.LoginActivity;
import com.edu.eduapp.test.ScrollNumActivity;
import com.edu.eduapp.third.mmkv.ConfigMMKV;
import com.edu.eduapp.utils.GrayTheme;
import com.edu.eduapp.utils.LanguageUtil;
import com.edu.eduapp.utils.share_data.ConfigUtil;
import com.robinhood.ticker.TickerView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

/** The hidden developer screen behind the account screen, its test screens, language and theme. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
public class DebugJobsTest {

    private static Activity accountScreen() {
        // Accepting the policy before the launch keeps the consent dialog out of the way, so the
        // returned screen is the login screen.
        StandInApp.acceptPolicy();
        return StandInApp.launch(LoginActivity.class);
    }

    /** Ten taps on the account screen's head picture, then the code typed into TestDialog. */
    private static Activity debugScreen(Activity login, String code) {
        View head = login.findViewById(R.id.head);
        // Exactly ten clicks are sent to the head view; the screen returned by the following
        // follow is ignored, and only the code dialog it leaves behind is used.
        for (int i = 0; i < 10; i++) head.performClick();
        Screens.follow(login);
        ((EditText) Screens.lastDialog().findViewById(R.id.textContent)).setText(code);
        // The dialog is confirmed by the label of its button, not by a view id.
        Screens.click(Screens.lastDialog(), "确定");
        // The result is DebugActivity for an accepted code, or the unchanged login screen for a
        // refused one, which is what aWrongCodeIsRefused relies on.
        return Screens.follow(login);
    }

    @Test
    public void tenTapsAndTheCodeOpenTheDeveloperScreen() {
        Activity login = accountScreen();
        assertTrue(login instanceof LoginActivity);
        Activity debug = debugScreen(login, "edu123");
        assertTrue(debug instanceof DebugActivity);
        assertEquals(StandInApp.server().baseUrl(), ((EditText) debug.findViewById(R.id.combUrl)).getText().toString());
        assertTrue(Screens.texts(debug).contains("当前服务器统一身份证状态：关闭"));
    }

    @Test
    public void aWrongCodeIsRefused() {
        Activity login = accountScreen();
        assertTrue(debugScreen(login, "123456") instanceof LoginActivity);
        assertEquals("调试码错误", ShadowToast.getTextOfLatestToast());
        // A refused code leaves no dialog open, only the toast.
        assertTrue(Screens.dialogs().isEmpty());
    }

    @Test
    public void developerScreenSwitchesTheAddressesAndOpensItsTestScreens() {
        Context app = RuntimeEnvironment.getApplication();
        Activity debug = debugScreen(accountScreen(), "edu123");
        // One tap both reveals openCasLayout and persists location_cas through DebugUtil; both
        // effects are checked.
        debug.findViewById(R.id.locationCas).performClick();
        assertTrue(debug.findViewById(R.id.openCasLayout).isShown());
        assertTrue(DebugUtil.getBoolean(app, "location_cas"));
        Screens.click(debug.getWindow().getDecorView(), "QQ登录");
        assertEquals("未获取到QQ相关配置，请联系管理员", ShadowToast.getTextOfLatestToast()); // no QQ app id is ever saved
        Screens.click(debug.getWindow().getDecorView(), "滚动数字");
        Activity ticker = Screens.follow(debug);
        assertTrue(ticker instanceof ScrollNumActivity);
        assertEquals("6921", Screens.find(ticker.getWindow().getDecorView(), TickerView.class).getText());
        String base = StandInApp.server().baseUrl();
        ((EditText) debug.findViewById(R.id.combUrl)).setText(base.substring(0, base.length() - 1));
        Screens.click(debug.getWindow().getDecorView(), "启动应用");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the restart waits 1.5 s
        assertEquals(base, DebugUtil.getString(app, "COMB_URL"));
        // The restart ends in the process killing itself, which ShadowProcess records instead of
        // exiting.
        assertTrue("restarted", ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void presetAddressesAreShownAndAskedForTheirCasState() {
        Activity debug = debugScreen(accountScreen(), "edu123");
        try {
            Screens.click(debug.getWindow().getDecorView(), "选择服务地址");
            // The preset is chosen by its label in the list dialog; the follow lets the screen
            // take the choice before the fields are read.
            Screens.click(Screens.lastDialog(), "测试环境");
            Screens.follow(debug);
            assertEquals("http://test-portal.example/", ((EditText) debug.findViewById(R.id.combUrl)).getText().toString());
            assertEquals("http://test-im.example/imApi/", ((EditText) debug.findViewById(R.id.combImUrl)).getText().toString());
            String status = ((TextView) debug.findViewById(R.id.casStatus)).getText().toString();
            // The status must end in neither 开启 nor 关闭, so no definite CAS state is shown for the
            // preset address.
            assertFalse(status, status.endsWith("开启") || status.endsWith("关闭"));
        } finally {
            CombAppConfig.COMB = StandInApp.server().baseUrl();
            CombAppConfig.COMB_IM = StandInApp.server().baseUrl();
            com.edu.eduapp.http.HttpHelper.clearUrl();
        }
    }

    @Test
    public void chosenLanguageAppliesToScreensAndRequests() {
        // The language type is stored before the launch so the login screen is created with it;
        // the assertions show that type 2 yields English.
        ConfigUtil.putInt(RuntimeEnvironment.getApplication(), ConfigUtil.LANGUAGE_TYPE, 2);
        Activity login = accountScreen();
        assertEquals("en", login.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals(2, LanguageUtil.getLanguage(login));
    }

    @Test
    @Config(qualifiers = "night")
    public void nightModeGivesScreensTheNightTheme() {
        Activity login = accountScreen();
        // Under the night qualifier, the app records phoneThemeMode as true in ConfigMMKV while it
        // starts.
        assertTrue(ConfigMMKV.INSTANCE.getBoolean("phoneThemeMode", false));
        TypedValue bg = new TypedValue();
        login.getTheme().resolveAttribute(android.R.attr.windowBackground, bg, true);
        assertEquals(Color.parseColor("#121212"), bg.data);
    }

    @Test
    public void grayModeFollowsTheWorkbenchConfig() {
        // The gray flag is set on the server before the signed-in start that fetches it, and it is
        // cleared in finally for later tests.
        StandInApp.server().setGrayTheme(true);
        try {
            StandInApp.launchSignedIn("gray94", "学生九四", "STUDENT"); // a fresh start fetches the flag
            // GARY_THEME is the key as the app spells it.
            assertTrue(ConfigMMKV.INSTANCE.getBoolean("GARY_THEME", false));
            View view = new View(RuntimeEnvironment.getApplication());
            GrayTheme.setGray(view);
            // GrayTheme.setGray shows its effect as a hardware layer on the view it is given.
            assertEquals(View.LAYER_TYPE_HARDWARE, view.getLayerType());
        } finally {
            StandInApp.server().setGrayTheme(false);
        }
    }
}
