package com.edu.eduapp.function.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import com.edu.eduapp.R;
import com.edu.eduapp.Screens;
import com.edu.eduapp.StandInApp;
import com.edu.eduapp.function.home.alumni.tab.FragmentAlumni;
import com.edu.eduapp.function.home.vinfo.FragmentInfo;
import com.edu.eduapp.function.home.vmsg.FragmentMsg;
import com.edu.eduapp.function.home.vmy.FragmentUser;
import com.edu.eduapp.function.home.vservice.main.FragmentMainService;
import com.edu.eduapp.base.MyApplication;
import com.edu.eduapp.function.home.vfx.message.MsgNtfActivity;
import com.edu.eduapp.third.push.PushReceiver;
import com.edu.eduapp.utils.share_data.UserSPUtil;
import com.edu.eduapp.xmpp.xmpp.CoreService;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Job 16: the main screen's tabs, and a tapped notification routed through it (MainImPushJobTest: IM, XMPP, push). */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
public class MainJobsTest {

    @Test
    public void eachTabOpensWhatItNames() {
        StandInApp.server().startXmpp();
        Activity screen = StandInApp.launchSignedIn("tabs", "学生四", "STUDENT");
        assertTrue(screen instanceof MainActivity);
        Object[][] tabs = {{R.id.rb_message, "资讯", FragmentInfo.class}, {R.id.rb_mail_list, "消息", FragmentMsg.class},
                {R.id.rb_alumni, "校友圈", FragmentAlumni.class}, {R.id.rb_my, "我的", FragmentUser.class},
                {R.id.rb_service, "服务", FragmentMainService.class}};
        for (Object[] tab : tabs) {
            RadioButton button = screen.findViewById((Integer) tab[0]);
            assertEquals(tab[1], button.getText().toString());
            button.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Fragment shown = ((MainActivity) screen).getSupportFragmentManager().findFragmentById(R.id.main_content);
            for (Fragment f : ((MainActivity) screen).getSupportFragmentManager().getFragments()) {
                if (f.isVisible() && f.getId() == R.id.main_content) shown = f;
            }
            assertTrue(tab[1] + " opens " + shown, ((Class<?>) tab[2]).isInstance(shown));
        }
        RadioButton service = screen.findViewById(R.id.rb_service);
        assertNotNull("the chosen service tab shows its picture", service.getCompoundDrawables()[1]);
    }

    @Test
    public void tappedAlumniPushOpensTheAppThenItsMessages() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        StandInApp.acceptPolicy();
        String userId = StandInApp.server().addUser("pushed", "pushed123", "学生六", "STUDENT", "13900000006");
        // the user got an IM account on an earlier run of the app
        JsonObject task = post("app/im/createIm", "{\"userId\":\"" + userId + "\"}");
        post("app/im/createImResult", task.get("result").toString());
        StandInApp.signIn("pushed", "pushed123");
        // the app is not running; a notification is tapped: the system hands its broadcast to PushReceiver
        new PushReceiver().onReceive(app, new Intent("com.edu.app.push.onclick").setPackage(app.getPackageName())
                .putExtra("myJson", "{\"pushType\":\"105\",\"fromUser\":\"alumni\",\"msg\":\"新评论\"}"));
        shadowOf(Looper.getMainLooper()).idle();
        Activity shown = Screens.follow(Robolectric.buildActivity(Activity.class).get());
        assertTrue(String.valueOf(shown), shown instanceof MsgNtfActivity);
        assertEquals("the push is taken once", "", MyApplication.getInstance().getPushType());
    }

    private static JsonObject post(String path, String json) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(StandInApp.server().baseUrl() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.getOutputStream().write(json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        try (java.io.InputStream in = c.getInputStream()) {
            return com.google.gson.JsonParser.parseString(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** Runs the main looper, its clock going on a second at a time, until condition holds (at most 60 s). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            if (condition.getAsBoolean()) return;
            Thread.sleep(100);
        }
        throw new AssertionError("timed out");
    }
}
