/*
 * Plays a tapped push notification through the app. tap builds the landing intent HmsOppoActivity
 * receives, launches it, then hands the last broadcast the app sent to the receiver its manifest
 * declares for it, by creating that receiver class and calling onReceive. It then returns the
 * screen that was started. The tests cover the URL and ALUMNI push types and a registration
 * carrying WeChat fields, checked on the server's push device list.
 */
package com.edu.eduapp.third.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.pm.ResolveInfo;
import android.content.Context;
import android.content.Intent;

import com.edu.eduapp.CombAppConfig;
import com.edu.eduapp.Screens;
import com.edu.eduapp.StandInApp;
import com.edu.eduapp.function.home.vfx.message.MsgNtfActivity;
import com.edu.eduapp.function.other.WebViewActivity;
import com.edu.pushlib.EDUWXBean;
import com.edu.pushlib.HmsOppoActivity;
import com.edu.pushlib.PushInterface;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/** A tapped notification lands in HmsOppoActivity and PushReceiver opens the push type's screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
public class PushJobsTest {

    /** The vendor's landing intent for a tapped notification: "pushdata" holds {"myJson": the push}. */
    private static Activity tap(JsonObject push) {
        // The push is nested twice: it is turned into a string under myJson, and that object in
        // turn is a string under pushdata.
        JsonObject data = new JsonObject();
        data.addProperty("myJson", push.toString());
        Intent landing = new Intent(RuntimeEnvironment.getApplication(), HmsOppoActivity.class);
        landing.putExtra("pushdata", data.toString());
        Activity landed = Screens.launch(landing);
        // Android hands the app's click broadcast to the receivers its manifest declares for it
        // (Robolectric delivers only to receivers registered at run time, so this does it).
        Context app = RuntimeEnvironment.getApplication();
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The click broadcast is taken to be the last one the app sent after landing.
        Intent click = sent.get(sent.size() - 1);
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(click, 0);
        // Exactly one declared receiver must match the click broadcast.
        assertEquals(1, receivers.size());
        for (ResolveInfo r : receivers) {
            try {
                ((BroadcastReceiver) Class.forName(r.activityInfo.name).getDeclaredConstructor().newInstance()).onReceive(app, click);
            } catch (ReflectiveOperationException e) {
                // Reflection failures are rethrown unchecked, so tap needs no throws clause.
                throw new IllegalStateException(e);
            }
        }
        // The screen the receiver started from the landing activity is the one returned.
        return Screens.follow(landed);
    }

    @Test
    public void urlPushOpensThePageEvenWhenTheAppIsNotRunning() {
        String page = StandInApp.server().putFile("push/notice.html", "<html>通知</html>".getBytes());
        JsonObject push = new JsonObject();
        // PushExtra.URL selects the screen that loads the push's url field.
        push.addProperty("pushType", PushExtra.URL);
        push.addProperty("fromUser", "10000");
        push.addProperty("url", page);
        String userId = StandInApp.server().addUser("pushed", "pushed123", "学生四", "STUDENT", "13800000088");
        // The user gets an IM account before signing in, as the push flow here expects one.
        StandInApp.server().addImAccount(userId);
        StandInApp.signIn("pushed", "pushed123");
        Activity screen = tap(push);
        assertTrue(screen.getClass().getName(), screen instanceof WebViewActivity);
        // The push's url reaches WebViewActivity unchanged as EXTRA_URL.
        assertEquals(page, screen.getIntent().getStringExtra(WebViewActivity.EXTRA_URL));
    }

    @Test
    public void alumniPushStartsTheAppWhichThenOpensTheMessages() {
        // The policy is accepted first so the app can start up past the consent step.
        StandInApp.acceptPolicy();
        String userId = StandInApp.server().addUser("pushed2", "pushed123", "学生五", "STUDENT", "13800000089");
        StandInApp.server().addImAccount(userId);
        StandInApp.signIn("pushed2", "pushed123");
        JsonObject push = new JsonObject();
        push.addProperty("pushType", PushExtra.ALUMNI);
        push.addProperty("fromUser", "10000");
        Activity screen = tap(push);
        assertTrue(screen.getClass().getName(), screen instanceof MsgNtfActivity);
        // After the messages open, the application's stored push type must be empty.
        assertEquals("", com.edu.eduapp.base.MyApplication.getInstance().getPushType());
    }

    @Test
    public void registrationWithWeChatSendsTheOpenId() throws Exception {
        String userId = StandInApp.server().addUser("pushwx", "pushed123", "学生六", "STUDENT", "13800000090");
        EDUWXBean wx = new EDUWXBean();
        wx.setWX_IP("wxapp");
        wx.setWX_SECRET("wxsecret");
        wx.setWX_OPEN_ID("wxopen");
        // initPush runs before resgister on the same PushInterface instance.
        PushInterface.getInstance().initPush(RuntimeEnvironment.getApplication());
        PushInterface.getInstance().resgister(CombAppConfig.getCombPushRegister(), userId, "", "13800000090", "", wx);
        // A one-element array lets the lambda store the device it found for the later checks.
        JsonObject[] device = new JsonObject[1];
        // Polls until the server lists a device whose userId matches this user.
        Screens.waitFor(() -> (device[0] = StandInApp.server().pushDevices().stream()
                .filter(d -> d.get("userId").getAsString().equals(userId)).findFirst().orElse(null)) != null);
        // The WeChat open id and secret from EDUWXBean must reach the server's device record.
        assertEquals("wxopen", device[0].get("wxOpenId").getAsString());
        assertEquals("wxsecret", device[0].get("wxSecret").getAsString());
    }
}
