/*
 * Feeds single Result replies to CallBack through Observable.just and records in calls which
 * callback fires with what. Each Result is parsed with Gson from JSON holding only status and msg.
 * For the session-ending statuses the page opened is read from the next activity start that
 * Robolectric's application shadow recorded.
 */
package com.edu.eduapp.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.edu.eduapp.function.AccountErrorActivity;
import com.edu.eduapp.function.login.LoginOutActivity;
import com.edu.eduapp.http.bean.Result;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * A portal reply whose status ends the session leaves the page for the logout page (401, login
 * expired) or the account error page (303, signed in elsewhere) and reaches onFail; any other
 * status reaches onSuccess.
 */
@RunWith(RobolectricTestRunner.class)
public class CallBackTest {

    private final List<String> calls = new ArrayList<>();

    /**
     * msg is placed into the JSON as is, so it must hold no quotes or backslashes.
     */
    private void reply(int status, String msg) {
        Result<?> result = new Gson().fromJson("{\"status\":" + status + ",\"msg\":\"" + msg + "\"}", Result.class);
        // Observable.just emits on subscribe, on this thread, so calls is filled before reply
        // returns.
        Observable.just(result).subscribe(new CallBack<Result<?>>() {
            @Override
            public void onSuccess(Result<?> r) {
                calls.add("success " + r.getStatus());
            }

            @Override
            public void onFail(String m) {
                calls.add("fail " + m);
            }
        });
    }

    @Test
    public void expiredLoginGoesToLogoutPage() {
        reply(401, "登录已过期");
        Intent next = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginOutActivity.class.getName(), next.getComponent().getClassName());
        // The logout page is told its type under MSG_TYPE; 0 is only the fallback getIntExtra
        // gives when the extra is absent.
        assertEquals(LoginOutActivity.AUTH_FAILED, next.getIntExtra(LoginOutActivity.MSG_TYPE, 0));
        assertEquals("登录已过期", next.getStringExtra(LoginOutActivity.MSG_CONTENT));
        assertEquals(List.of("fail 登录已过期"), calls);
    }

    @Test
    public void otherDeviceLoginGoesToAccountErrorPage() {
        reply(303, "账号已在其他设备登录");
        Intent next = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AccountErrorActivity.class.getName(), next.getComponent().getClassName());
        // The account error page takes its message under the plain key "content".
        assertEquals("账号已在其他设备登录", next.getStringExtra("content"));
        assertEquals(List.of("fail 账号已在其他设备登录"), calls);
    }

    @Test
    public void otherStatusesReachOnSuccess() {
        // Two statuses other than 401 and 303, so both must reach onSuccess, in order, and start
        // no page.
        reply(1000, "");
        reply(1002, "");
        // null means no activity start was recorded.
        assertNull(shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(List.of("success 1000", "success 1002"), calls);
    }
}
