package com.edu.eduapp.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.edu.eduapp.Screens;
import com.edu.eduapp.StandInApp;
import com.edu.eduapp.event.ConfigEvent;
import com.edu.eduapp.function.RestartAppActivity;
import com.edu.eduapp.function.login.SplashActivity;
import com.edu.eduapp.http.bean.CasBean;
import com.edu.eduapp.utils.VersionUtil;
import com.edu.eduapp.utils.share_data.ConfigUtil;
import com.edu.eduapp.utils.share_data.UserSPUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** LoginService, started by the splash for a saved user, re-checks CAS config, version, start image and user. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
public class LoginServiceJobTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ConfigEvent> events = new ArrayList<>();
    /**
     * Bytes of a small file that begins like a PNG; the server serves it as the start image and
     * the saved copy is compared byte for byte.
     */
    private final byte[] image = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};

    @Subscribe
    public void onConfig(ConfigEvent event) {
        events.add(event);
    }

    @Before
    public void setUp() {
        // With the policy accepted the splash does not stop at the privacy prompt.
        StandInApp.acceptPolicy();
        StandInApp.server().setCasConfig(0, 0);
        // The default EventBus is process-wide, so this test object is registered here and
        // unregistered in tearDown.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        StandInApp.server().setCasConfig(0, 0);
        StandInApp.server().setLatestVersion(0, "", 0, "", "");
        StandInApp.server().setStartImage("", "", 0);
    }

    /** Signs the account in, lets the splash store cas_info and start the service; returns that start. */
    private Intent splashStartsService(String account) throws InterruptedException {
        // Each test passes its own account, keeping users apart on the shared server; "旧名字" is the
        // name later replaced by the user refresh.
        StandInApp.server().addUser(account, "pw123456", "旧名字", "STUDENT", "13900000000");
        StandInApp.signIn(account, "pw123456");
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The splash's start may take longer than one idle pass, so the main looper is idled and
        // the started services polled every 20 ms for up to 20 seconds.
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = Screens.startedService(LoginService.class);
            if (started != null) {
                while (shadowOf(app).getNextStartedActivity() != null) ; // the splash's own MainActivity start
                assertNotNull(ConfigUtil.getData(app, "cas_info", CasBean.class));
                return started;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("the splash started no LoginService");
    }

    private static void run(Intent intent) {
        // onHandleIntent is called directly rather than through the service's worker, so the job
        // runs to its end on the test thread.
        Robolectric.buildIntentService(LoginService.class, intent).create().get().onHandleIntent(intent);
    }

    private File splashDir() {
        // Start images are stored under Pictures/Splash in the app's external files directory.
        return app.getExternalFilesDir(Environment.DIRECTORY_PICTURES + "/Splash");
    }

    @Test
    public void refreshesTouristModeStartImageAndUser() throws Exception {
        Intent intent = splashStartsService("refresh1");
        String userId = UserSPUtil.getString(app, "userId");
        StandInApp.server().setCasConfig(0, 1); // same CAS, tourists now allowed
        StandInApp.server().setStartImage(StandInApp.server().putFile("start-a.png", image), "start-a.png", 1700000000L);
        StandInApp.server().setUserField(userId, "XM", "新名字");
        // touristMode is off before the run, so its true value afterwards comes from the service.
        assertFalse(ConfigUtil.getBoolean(app, "touristMode"));

        run(intent);

        assertTrue(ConfigUtil.getBoolean(app, "touristMode"));
        // The start image is saved under its own name, and its name and time stamp are kept as
        // strings; the user's name is replaced by the server's new value.
        assertArrayEquals(image, Files.readAllBytes(new File(splashDir(), "start-a.png").toPath()));
        assertEquals("start-a.png", ConfigUtil.getString(app, "imgName"));
        assertEquals("1700000000", ConfigUtil.getString(app, "timeStamp"));
        assertEquals("新名字", UserSPUtil.getString(app, "userName"));
        // Unchanged CAS and no newer version, so nothing is posted.
        assertTrue(events.isEmpty());
    }

    @Test
    public void changedCasConfigRestartsTheApp() throws Exception {
        Intent intent = splashStartsService("refresh2");
        // The first CAS value now differs from what the splash stored in cas_info.
        StandInApp.server().setCasConfig(1, 0);
        StandInApp.server().setStartImage(StandInApp.server().putFile("start-b.png", image), "start-b.png", 1700000001L);

        run(intent);

        // cas_info is cleared and the restart page opened; the empty imgName and missing file show
        // the start image was not fetched in this run.
        assertNull(ConfigUtil.getData(app, "cas_info", CasBean.class));
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(RestartAppActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("程序接入环境变更，请重新启动App！", opened.getStringExtra("content"));
        assertEquals("", ConfigUtil.getString(app, "imgName"));
        assertFalse(new File(splashDir(), "start-b.png").exists());
    }

    @Test
    public void forcedUpdatePostsConfigEventAndEndsTheRun() throws Exception {
        Intent intent = splashStartsService("refresh3");
        // The offered version code is one above the installed one; its update type 1 must arrive
        // unchanged in the event.
        StandInApp.server().setLatestVersion(VersionUtil.getVersionCode(app) + 1, "9.9", 1, "必须更新", "");
        StandInApp.server().setStartImage(StandInApp.server().putFile("start-c.png", image), "start-c.png", 1700000002L);

        run(intent);

        // Exactly one ConfigEvent, of type 1, carrying the update; the start image stays
        // unfetched, so the run stopped there.
        assertEquals(1, events.size());
        assertEquals(1, events.get(0).getType());
        assertEquals(1, events.get(0).getUpdateBean().getUpdateType());
        assertEquals("", ConfigUtil.getString(app, "imgName"));
        assertFalse(new File(splashDir(), "start-c.png").exists());
    }
}
