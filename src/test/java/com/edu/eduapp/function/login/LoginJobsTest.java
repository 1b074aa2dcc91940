/*
 * Drives the login flows end to end under Robolectric with StandInApp as the application. Each
 * test seeds StandInApp's server with a user, given as account, password, name, role and phone. It
 * then starts from the launcher or a directly launched screen and presses buttons found by their
 * label. Finally it checks which activity comes next, the latest toast and the values left in
 * ConfigUtil and UserSPUtil. The helpers chain: accountScreen accepts the policy and launches,
 * next fills the account, ticks the agreement and presses next, and type fills one field on the
 * screen reached.
 */
package com.edu.eduapp.function.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;

import com.edu.eduapp.R;
import com.edu.eduapp.Screens;
import com.edu.eduapp.StandInApp;
import com.edu.eduapp.base.MyApplication;
import com.edu.eduapp.function.home.MainActivity;
import com.edu.eduapp.function.home.vmy.app.AppPolicyActivity;
import com.edu.eduapp.function.other.WebViewActivity;
import com.edu.eduapp.utils.share_data.ConfigUtil;
import com.edu.eduapp.utils.share_data.UserSPUtil;
import com.edu.eduapp.widget.VerificationView;
import com.edu.eduapp.widget.wheel.WheelView;
import com.edu.eduapp.xmpp.xmpp.helper.LoginHelper;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Account entry, password and SMS login, the logged-out screen and logout, from the launcher. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
public class LoginJobsTest {

    /** The launcher, with the privacy policy already accepted: the account screen. */
    static Activity accountScreen() {
        // The policy must be accepted before launching, so the launcher lands on the account
        // screen; the assertion fails fast if it does not.
        StandInApp.acceptPolicy();
        Activity screen = StandInApp.launch(LoginActivity.class);
        assertTrue(screen instanceof LoginActivity);
        return screen;
    }

    /** Types the account, ticks the agreement and presses next. */
    static Activity next(Activity login, String account) {
        ((EditText) login.findViewById(R.id.editAccount)).setText(account);
        // The tick has to come before the click: with the agreement unticked the screen shows the
        // agreement reminder instead of going on.
        login.findViewById(R.id.imgReadStatus).performClick();
        Screens.click(login.getWindow().getDecorView(), "下一步");
        // The result may still be the login screen when the account is refused, so callers assert
        // its type.
        return Screens.follow(login);
    }

    /**
     * Only fills the EditText with this id and presses nothing; the caller still clicks the submit
     * button.
     */
    static Activity type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
        return screen;
    }

    @Test
    public void accountEntryOpensPasswordScreen() {
        // The last argument is the phone; after next it is expected as checkTel, with isSupportSms
        // set true.
        StandInApp.server().addUser("a7001", "pw7001", "学生七", "STUDENT", "13800007001");
        // The second argument is expected as the account field's hint; the first is the tip
        // expected behind 遇到问题 in the next test.
        StandInApp.server().setAccountReminder("账号为学号或工号", "请输入学号或工号", "");
        Activity login = accountScreen();
        assertEquals("请输入学号或工号", ((EditText) login.findViewById(R.id.editAccount)).getHint().toString());
        Activity pw = next(login, "a7001");
        assertTrue(pw instanceof PWLoginActivity);
        assertEquals("a7001", ((TextView) pw.findViewById(R.id.account)).getText().toString());
        assertTrue(ConfigUtil.getBoolean(pw, "isSupportSms"));
        assertEquals("13800007001", ConfigUtil.getString(pw, "checkTel"));
    }

    @Test
    public void accountScreenRefusesEmptyAndUnknownAccountsAndShowsTips() {
        StandInApp.server().setAccountReminder("账号为学号或工号", "请输入学号或工号", "");
        Activity login = accountScreen();
        // Pressed before any call to next, so the agreement is still unticked.
        Screens.click(login.getWindow().getDecorView(), "下一步"); // the agreement unticked: the reminder pops up
        // Idling 200 ms lets the reminder window attach; the newest window is taken as the
        // reminder, and a positive button width shows it was laid out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        View tip = windows.get(windows.size() - 1);
        assertTrue(Screens.withText(tip, "请先阅读并勾选同意用户协议与隐私政策") != null && tip.findViewById(R.id.emptyBtn).getWidth() > 0);
        // next ticks the agreement, but the empty account keeps the screen in place and toasts the
        // please-input-account string.
        assertTrue(next(login, "") instanceof LoginActivity);
        assertEquals(login.getString(R.string.edu_please_input_account), ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.editAccount)).setText("nobody");
        // Typed and pressed directly so the agreement image is not clicked again and the earlier
        // tick stays in place.
        Screens.click(login.getWindow().getDecorView(), "下一步");
        assertTrue(Screens.follow(login) instanceof LoginActivity);
        assertTrue(Screens.texts(login).contains("账号不存在"));
        Screens.click(login.getWindow().getDecorView(), "遇到问题");
        Screens.follow(login);
        assertTrue(Screens.texts(login).contains("账号为学号或工号"));
        TextView agreement = login.findViewById(R.id.readStatus);
        // The agreement text carries clickable spans, and index 1 is the user agreement title per
        // the comment below.
        ClickableSpan[] titles = ((Spanned) agreement.getText()).getSpans(0, agreement.length(), ClickableSpan.class);
        titles[1].onClick(agreement); // 《用户协议》
        Intent policy = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AppPolicyActivity.class.getName(), policy.getComponent().getClassName());
        // The user agreement opens AppPolicyActivity with the int extra type set to 1; 0 is only
        // the fallback if the extra is absent.
        assertEquals(1, policy.getIntExtra("type", 0));
    }

    @Test
    public void passwordLoginReachesMainScreen() {
        // addUser returns the id the server assigned, which must later match the userId stored by
        // the login.
        String userId = StandInApp.server().addUser("a8001", "pw8001", "学生八", "STUDENT", "13800008001");
        Activity pw = next(accountScreen(), "a8001");
        type(pw, R.id.editPassword, "pw8001");
        Screens.click(pw.getWindow().getDecorView(), "账号登录");
        // MainActivity is passed as the screen to follow to, unlike the bare follow used where the
        // test expects to stay put.
        Activity main = Screens.follow(pw, MainActivity.class);
        assertTrue(main instanceof MainActivity);
        assertEquals(userId, UserSPUtil.getString(main, "userId"));
        assertEquals("a8001", ConfigUtil.getString(main, "loginAccount"));
    }

    @Test
    public void wrongPasswordIsRefusedAndForgotPasswordOpensItsPage() {
        StandInApp.server().addUser("a8002", "pw8002", "学生八二", "STUDENT", "13800008002");
        StandInApp.server().setAccountReminder("", "", "");
        Activity pw = next(accountScreen(), "a8002");
        type(pw, R.id.editPassword, "wrong");
        Screens.click(pw.getWindow().getDecorView(), "账号登录");
        assertTrue(Screens.follow(pw) instanceof PWLoginActivity);
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        Screens.click(pw.getWindow().getDecorView(), "忘记密码");
        Activity forget = Screens.follow(pw);
        assertTrue(forget instanceof WebViewActivity);
        // Forgot-password opens a WebViewActivity whose url extra ends with the #/sForget route.
        assertTrue(forget.getIntent().getStringExtra("url").endsWith("#/sForget"));
    }

    @Test
    public void casAccountCheckEndsInTheSdkRefusal() {
        StandInApp.server().addUser("a8003", "pw8003", "学生八三", "STUDENT", "13800008003");
        // Sets the CAS config to 1, 0 for this test only; the finally block sets it back to 0, 0
        // even when an assertion fails, so later tests do not inherit it.
        StandInApp.server().setCasConfig(1, 0);
        try {
            Activity login = next(accountScreen(), "a8003");
            assertTrue("stays on the account screen", login instanceof LoginActivity);
            // the SDK holds no registered token (status 1200): the account screen's own diagnosis dialog
            assertTrue(Screens.texts(login).toString(),
                    Screens.texts(login).stream().anyMatch(t -> t.startsWith("请立即联系管理人员 错误信息：sdkAccessToken")));
        } finally {
            StandInApp.server().setCasConfig(0, 0);
        }
    }

    @Test
    public void smsLoginWithTheSentCodeReachesMainScreen() {
        StandInApp.server().addUser("a9001", "pw9001", "学生九", "STUDENT", "13800009001");
        Activity pw = next(accountScreen(), "a9001");
        Screens.click(pw.getWindow().getDecorView(), "切换登录方式");
        Screens.follow(pw);
        // Per the comment, item 0 is password login and item 1 is SMS login.
        Screens.find(Screens.lastDialog(), WheelView.class).setCurrentItem(1); // 密码登录, 短信登录
        Screens.click(Screens.lastDialog(), "确定");
        Activity tel = Screens.follow(pw);
        assertTrue(tel instanceof TelLoginActivity);
        Screens.click(tel.getWindow().getDecorView(), "获取验证码");
        Activity auth = Screens.follow(tel);
        assertTrue(auth instanceof TelAuthActivity);
        // Reads back the code the server sent to this phone, so the test needs no fixed code.
        String code = StandInApp.server().smsCode("13800009001");
        // No button is pressed after filling the VerificationView; the next line expects filling
        // it alone to lead to MainActivity.
        Screens.find(auth.getWindow().getDecorView(), VerificationView.class).setText(code);
        Activity main = Screens.follow(auth, MainActivity.class);
        assertTrue(main instanceof MainActivity);
        // SMS login leaves loginWays at 2 and login_key_id holding the account.
        assertEquals(2, ConfigUtil.getInt(main, "loginWays"));
        assertEquals("a9001", ConfigUtil.getString(main, "login_key_id"));
    }

    @Test
    public void theWayLastUsedOpensAgainOnlyForTheSameAccount() {
        Context app = RuntimeEnvironment.getApplication();
        StandInApp.server().addUser("a9003", "pw9003", "学生九三", "STUDENT", "13800009003");
        StandInApp.server().addUser("a9004", "pw9004", "学生九四", "STUDENT", "13800009004");
        // Preset to what an SMS login of a9003 leaves behind, with no login actually made.
        ConfigUtil.putString(app, "loginAccount", "a9003"); // as an SMS login leaves them
        ConfigUtil.putInt(app, "loginWays", 2);
        Activity login = accountScreen();
        // The same account reopens the SMS screen straight away.
        assertTrue(next(login, "a9003") instanceof TelLoginActivity);
        ((EditText) login.findViewById(R.id.editAccount)).setText("a9004");
        // login is still usable here because next only returns the screen reached.
        Screens.click(login.getWindow().getDecorView(), "下一步");
        assertTrue(Screens.follow(login) instanceof PWLoginActivity);
        // A different account falls back to the password screen and loginWays is rewritten to 1.
        assertEquals(1, ConfigUtil.getInt(app, "loginWays"));
    }

    @Test
    public void wrongSmsCodeIsRefused() {
        StandInApp.server().addUser("a9002", "pw9002", "学生九二", "STUDENT", "13800009002");
        // TelAuthActivity is launched directly, so checkTel is stored here in place of the account
        // screen.
        ConfigUtil.putString(RuntimeEnvironment.getApplication(), "checkTel", "13800009002");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TelAuthActivity.class);
        Activity auth = Screens.launch(intent);
        String code = StandInApp.server().smsCode("13800009002");
        // Uses whichever of 000000 and 111111 differs from the real code, so the entry is always
        // wrong.
        Screens.find(auth.getWindow().getDecorView(), VerificationView.class).setText(code.equals("000000") ? "111111" : "000000");
        assertTrue(Screens.follow(auth) instanceof TelAuthActivity);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void passwordChangedElsewhereShowsTheLoggedOutScreenAndSignsInAgain() {
        StandInApp.server().addUser("a1401", "pw1401", "学生十四", "STUDENT", "13800014001");
        StandInApp.signIn("a1401", "pw1401");
        ConfigUtil.putString(RuntimeEnvironment.getApplication(), "loginAccount", "a1401");
        // With the PW_CHANGE reason the app opens LoginOutActivity; follow(null) is used because
        // no test activity started it.
        MyApplication.getInstance().userLoginOut(LoginOutActivity.PW_CHANGE);
        Activity out = Screens.follow(null);
        assertTrue(out instanceof LoginOutActivity);
        assertTrue(Screens.texts(out).contains("您已经在其他设备上修改了此账号的密码，请重新登录"));
        // The userId is already cleared when the logged-out screen shows.
        assertTrue(UserSPUtil.getString(out, "userId").isEmpty());
        // The button leads to the password screen, which the test expects to know the account, so
        // only the password is typed.
        Screens.click(out.getWindow().getDecorView(), "账号登录");
        Activity pw = Screens.follow(out);
        assertTrue(pw instanceof PWLoginActivity);
        type(pw, R.id.editPassword, "pw1401");
        Screens.click(pw.getWindow().getDecorView(), "账号登录");
        assertTrue(Screens.follow(pw, MainActivity.class) instanceof MainActivity);
    }

    @Test
    public void logoutClearsTheUserAndOpensLogin() {
        Context app = RuntimeEnvironment.getApplication();
        StandInApp.server().addUser("a1501", "pw1501", "学生十五", "STUDENT", "13800015001");
        StandInApp.signIn("a1501", "pw1501");
        MyApplication.getInstance().logout();
        assertTrue(Screens.follow(null) instanceof LoginActivity);
        assertTrue(UserSPUtil.notLogin(app));
        boolean told = false;
        // ORs over every broadcast sent so far, so an ACTION_LOGOUT anywhere in the list counts.
        for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents())
            told |= LoginHelper.ACTION_LOGOUT.equals(i.getAction());
        assertTrue("the main screen is told", told);
    }

    @Test
    public void logoutAfterTheSessionWasDroppedOpensTheLoggedOutScreen() {
        Context app = RuntimeEnvironment.getApplication();
        StandInApp.server().addUser("a1502", "pw1502", "学生十五二", "STUDENT", "13800015002");
        StandInApp.signIn("a1502", "pw1502");
        // Removing only userId leaves the token, so logout opens LoginOutActivity and keeps the
        // token, while clearAllAndLogout then opens LoginActivity and empties it.
        UserSPUtil.remove(app, "userId");
        MyApplication.getInstance().logout();
        assertTrue(Screens.follow(null) instanceof LoginOutActivity);
        assertFalse(UserSPUtil.getString(app, "token").isEmpty());
        MyApplication.getInstance().clearAllAndLogout();
        assertTrue(Screens.follow(null) instanceof LoginActivity);
        assertTrue(UserSPUtil.getString(app, "token").isEmpty());
    }
}
