package com.edu.eduapp.function.home;

import static com.edu.eduapp.Screens.waitFor;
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

import com.edu.eduapp.R;
import com.edu.eduapp.Screens;
import com.edu.eduapp.StandInApp;
import com.edu.eduapp.utils.share_data.UserSPUtil;
import com.edu.eduapp.xmpp.xmpp.CoreService;
import com.edu.pushlib.PushInterface;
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

/**
 * The main screen of a signed-in user on a Huawei phone: the IM account made for a new user, the
 * XMPP login through CoreService, and the push registration. PushInterface reads the phone's brand once, when it is
 * first used, so this class has a sandbox of its own (instrumentedPackages) in which the brand is set first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class, instrumentedPackages = "com.edu.pushlib")
public class MainImPushJobTest {

    @Before
    public void huaweiPhone() {
        // Runs before every test so the brand is already set when PushInterface is first used and
        // reads it.
        ShadowBuild.setBrand("HUAWEI");
    }

    @Test
    public void newUserGetsAnImAccountLogsInToXmppAndRegistersPush() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // the system's side of binding: CoreService answers whoever binds to it
        ServiceController<CoreService> core = Robolectric.buildService(CoreService.class).create();
        // Robolectric gives bindService no binder of its own, so the app's bind to CoreService is
        // answered with the binder of the service created above, which lets the test ask that same
        // instance whether it is authenticated.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(app, CoreService.class), core.get().onBind(new Intent(app, CoreService.class)));

        // XMPP is started on the server before sign-in, so the login that the main screen starts
        // has a server to reach.
        StandInApp.server().startXmpp();
        Activity screen = StandInApp.launchSignedIn("newim", "学生三", "STUDENT");
        assertTrue(screen instanceof MainActivity);
        String userId = UserSPUtil.getString(app, "userId");
        // The IM account is created after the screen opens, so the test polls until its id has
        // been saved locally before comparing it with the server's record.
        waitFor(() -> !UserSPUtil.getString(app, UserSPUtil.USER_IM).isEmpty());
        String imId = StandInApp.server().user(userId).get("IM").getAsString();
        assertEquals(imId, UserSPUtil.getString(app, UserSPUtil.USER_IM));

        // Waits for CoreService to finish the XMPP login; only then is the stored imStatus
        // expected to read 1.
        waitFor(() -> core.get().isAuthenticated());
        assertEquals(1, UserSPUtil.getInt(app, "imStatus"));
        assertNotNull(Screens.startedService(CoreService.class));
        screen.findViewById(R.id.rb_mail_list).performClick();
        // Clicking the messages tab queues work on the main thread, so two seconds of looper time
        // let it run before the shown texts are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        List<String> texts = Screens.texts(screen);
        // Neither the not-registered text nor the connecting text may show once the IM account
        // exists and the login has finished.
        assertFalse(texts.toString(), texts.contains(app.getString(R.string.not_register_im)));
        assertFalse(texts.toString(), texts.contains(app.getString(R.string.xmpp_connecting)));

        // Push registration is sent after login on its own schedule, so the list is polled until
        // it is no longer empty.
        waitFor(() -> !StandInApp.server().pushDevices().isEmpty());
        List<JsonObject> devices = StandInApp.server().pushDevices();
        assertEquals(userId, devices.get(0).get("userId").getAsString());
        // For the brand set in huaweiPhone the record carries device type 6, and the token must
        // not be empty.
        assertEquals(6, devices.get(0).get("deviceType").getAsInt());
        assertTrue(devices.get(0).get("token").getAsString().length() > 0);
        // Destroys the controller so the created service does not outlive the test.
        core.destroy();
    }

    /** The login screen that a logout lands on takes the device's registration off the portal. */
    @Test
    public void loginScreenUnregistersThePushOfTheLastUser() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        StandInApp.server().startXmpp();
        StandInApp.launchSignedIn("pushout", "学生四", "STUDENT");
        String userId = UserSPUtil.getString(app, "userId");
        // The supplier reads the server again each time it is asked, so the same check first waits
        // for the record to appear and later for it to be gone.
        BooleanSupplier registered = () -> StandInApp.server().pushDevices().stream()
                .anyMatch(d -> d.get("userId").getAsString().equals(userId));
        waitFor(registered);
        assertFalse(PushInterface.getInstance().getRegisterId().isEmpty());
        // Only the login screen is launched here; no logout step is driven, yet the registration
        // must be removed.
        Screens.launch(new Intent(app, com.edu.eduapp.function.login.LoginActivity.class));
        waitFor(() -> !registered.getAsBoolean());
        // The local register id is cleared as well as the server record.
        waitFor(() -> PushInterface.getInstance().getRegisterId().isEmpty());
    }
}
