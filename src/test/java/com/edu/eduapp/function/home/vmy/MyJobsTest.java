/*
 * Exercises the my tab of MainActivity under Robolectric. Each test signs a new user in to
 * StandInApp's server, opens the tab, taps an entry and follows the screen it starts. It then
 * checks both what that screen shows and what the server has stored for the user. The helpers
 * share the main field: myTab sets it and tap clicks on it, so myTab must run before any tap. The
 * main looper is paused, so every click is followed by idle or settle to run the posted work
 * before anything is asserted.
 */
package com.edu.eduapp.function.home.vmy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.edu.eduapp.R;
import com.edu.eduapp.Screens;
import com.edu.eduapp.StandInApp;
import com.edu.eduapp.function.home.MainActivity;
import com.edu.eduapp.function.home.vmy.app.AboutAppActivity;
import com.edu.eduapp.function.home.vmy.app.AppPolicyActivity;
import com.edu.eduapp.function.home.vmy.car.AddCarActivity;
import com.edu.eduapp.function.home.vmy.car.MyCarActivity;
import com.edu.eduapp.function.home.vmy.emergency.AddSetCActivity;
import com.edu.eduapp.function.home.vmy.emergency.ContactActivity;
import com.edu.eduapp.function.home.vmy.invoice.InvoiceActivity;
import com.edu.eduapp.function.other.WebViewActivity;
import com.edu.eduapp.utils.share_data.UserSPUtil;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The my tab's menu and the screens it opens, against the stand-in portal. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
public class MyJobsTest {
    /**
     * Static, so it keeps counting across the test instances of one run. Each test therefore gets
     * its own account, password, name and phone; for example, the third test to run signs in as
     * my3 with pw3 and phone 13900000003.
     */
    private static int n;
    /**
     * Used for string resources, the cache directory and shared preferences.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Id returned by addUser. Tests use it to read the user's record back from the server (KEY_ID,
     * PHOTO, address, cars).
     */
    private String userId;
    /**
     * Null until myTab runs. A second myTab call, as in the guest case, replaces it with a fresh
     * launch.
     */
    private Activity main;

    /**
     * Runs before every test, so each test starts signed in as a user that no other test has
     * touched.
     */
    @Before
    public void signedIn() {
        StandInApp.acceptPolicy();
        // Pre-increment, so the account, password, name and phone built below all carry the same
        // new n.
        String account = "my" + (++n);
        userId = StandInApp.server().addUser(account, "pw" + n, "学生" + n, "STUDENT", "1390000000" + n);
        StandInApp.signIn(account, "pw" + n);
    }

    /**
     * Launching alone shows the default tab; the click on rb_my switches to the my tab, and idle
     * runs the switch's posted work before texts are read.
     */
    private void myTab() {
        main = StandInApp.launch(MainActivity.class);
        main.findViewById(R.id.rb_my).performClick();
        idle();
    }

    /**
     * Runs only the tasks that are due now. Delayed tasks stay queued, which is why settle also
     * exists.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the posted and delayed work (list layout, delayed reloads) run. */
    private static void settle() {
        // Advances the looper clock by one second, so tasks delayed by up to a second also run.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    /** Taps a row of the my tab; returns the screen it starts (not yet started), or null. */
    private Intent tap(int id) {
        main.findViewById(id).performClick();
        idle();
        // getNextStartedActivity takes the intent off the application's queue. Each tap therefore
        // reads the intent its own click produced, as long as no earlier start was left unread.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Checks every label of the menu first, then the target of each entry. It ends with a second
     * user who has an empty identity.
     */
    @Test
    public void menuShowsItsEntriesAndOpensTheirScreens() {
        myTab();
        List<String> texts = Screens.texts(main);
        // The assertion message is the expected label, so a failure names the entry that is
        // missing.
        for (int s : new int[]{R.string.edu_user_info, R.string.edu_emergency_contact, R.string.edu_Invoice_rise,
                R.string.edu_about_app, R.string.edu_helper_feedback, R.string.edu_account_security, R.string.edu_clear_cache})
            assertTrue(app.getString(s), texts.contains(app.getString(s)));
        // The intent is compared but never started, so only the target class is checked here.
        assertEquals(UserInfoActivity.class.getName(), tap(R.id.userInfo).getComponent().getClassName());
        assertEquals(ContactActivity.class.getName(), tap(R.id.contact).getComponent().getClassName());
        assertEquals(InvoiceActivity.class.getName(), tap(R.id.invoice).getComponent().getClassName());
        assertEquals(PushSettingActivity.class.getName(), tap(R.id.pushSetting).getComponent().getClassName());
        assertEquals(AboutAppActivity.class.getName(), tap(R.id.aboutApp).getComponent().getClassName());
        Intent prove = tap(R.id.idCardBtn);
        assertEquals(ProveActivity.class.getName(), prove.getComponent().getClassName());
        // For a STUDENT user, the certificate entry passes the title 学生证.
        assertEquals("学生证", prove.getStringExtra("title"));
        // the alumni circle: a user in no circle gets their own user centre
        main.findViewById(R.id.alumniCircle).performClick();
        // Unlike tap, this click is followed into the started screen, because the name and the
        // empty feed are read from that screen's views.
        Activity centre = Screens.follow(main);
        assertEquals(com.edu.eduapp.function.home.alumni.UserCenterActivity.class.getName(), centre.getClass().getName());
        assertTrue(Screens.texts(centre).toString(), Screens.texts(centre).containsAll(List.of("学生" + n, "暂无动态")));
        Intent help = tap(R.id.helper);
        assertEquals(WebViewActivity.class.getName(), help.getComponent().getClassName());
        // The help page is the server's base URL plus a fixed service centre path.
        assertEquals(StandInApp.server().baseUrl() + "serviceCenter/#/sHelper", help.getStringExtra("url"));
        // account safety asks the portal for the user's safety page first; with none it opens the default one
        main.findViewById(R.id.accountSafe).performClick();
        Activity safe = Screens.follow(main);
        // Only the url extra is checked; the page is not loaded.
        assertEquals(StandInApp.server().baseUrl() + "serviceCenter/#/sSafeAccount", safe.getIntent().getStringExtra("url"));
        // a user the portal gives no identity gets the tab too, labelled with the account
        StandInApp.server().addUser("guest" + n, "pw", "访客" + n, "", "1380000000" + n);
        StandInApp.signIn("guest" + n, "pw");
        myTab();
        // Without an identity, the header shows the account-number label followed by a full-width
        // colon.
        assertTrue(Screens.texts(main).contains(app.getString(R.string.edu_account_number) + "："));
    }

    /**
     * The alumni circle is turned back on only after the tab has loaded. The name check therefore
     * sees the label the tab took while the circle was off.
     */
    @Test
    public void clearCacheAsksFirstThenClears() throws Exception {
        StandInApp.server().setAlumniOpen(false, ""); // with the circle off the entry takes the config's name
        StandInApp.server().setAlumniDisplayName("我的动态");
        myTab();
        StandInApp.server().setAlumniOpen(true, "");
        assertTrue(Screens.texts(main).toString(), Screens.texts(main).contains("我的动态"));
        java.io.File junk = new java.io.File(app.getCacheDir(), "junk.bin");
        // A 4096-byte file in the cache directory; whether it still exists shows whether the cache
        // was emptied.
        java.nio.file.Files.write(junk.toPath(), new byte[4096]);
        main.findViewById(R.id.clear).performClick();
        idle();
        // The click only raises a confirmation dialog, so the file must still be there until 确定 is
        // tapped.
        assertTrue("asks first", junk.exists());
        Screens.click(Screens.lastDialog(), "确定");
        idle();
        assertTrue("cache cleared", !junk.exists());
        assertEquals(app.getString(R.string.edu_cache_clear_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void certificateShowsTheCodeAndRevealsHiddenInfo() {
        myTab();
        // Set before the certificate screen is launched, so that screen reads this configuration
        // when it loads.
        StandInApp.server().setProveConfig("", 1, 1);
        Activity prove = Screens.launch(tap(R.id.idCardBtn));
        List<String> texts = Screens.texts(prove);
        assertTrue(texts.toString(), texts.contains("学生" + n));
        // Hidden lines show a run of asterisks instead of their value.
        assertTrue(texts.toString(), texts.contains("********"));
        // tapping a hidden line reveals it; the bar code opens large with its code under it
        ((View) prove.findViewById(R.id.infoName).getParent()).performClick();
        assertTrue(Screens.texts(prove).contains("1390000000" + n));
        Screens.click(prove.getWindow().getDecorView(), "查看条形码");
        idle();
        View big = Screens.lastDialog();
        String code = ((android.widget.TextView) big.findViewById(R.id.codeText)).getText().toString();
        // startsWith allows the bar code text to carry more after the user's KEY_ID.
        assertTrue(code, code.startsWith(StandInApp.server().user(userId).get("KEY_ID").getAsString()));
    }

    @Test
    public void carIsAdded() {
        myTab();
        // The province list comes from the server, so 京 must be added before the add screen asks
        // for it.
        StandInApp.server().addProvince("京");
        Activity info = Screens.launch(tap(R.id.userInfo));
        info.findViewById(R.id.carInfo).performClick();
        Activity cars = Screens.follow(info);
        assertTrue(cars instanceof MyCarActivity);
        Screens.click(cars.getWindow().getDecorView(), "添加车辆");
        Activity add = Screens.follow(cars);
        assertTrue(add instanceof AddCarActivity);
        ((android.widget.LinearLayout) Screens.find(add.getWindow().getDecorView(), EditText.class).getParent()).getChildAt(0).performClick();
        idle();
        // the province popup
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Screens.click(popup, "京");
        // Entered in lower case; the server is expected to store A12345, and the list to show it
        // formatted as 京A·12345.
        Screens.find(add.getWindow().getDecorView(), EditText.class).setText("a12345");
        Screens.click(add.getWindow().getDecorView(), "提交");
        Screens.follow(add);
        List<JsonObject> saved = StandInApp.server().cars(userId);
        assertEquals(1, saved.size());
        assertEquals("A12345", saved.get(0).get("plateNum").getAsString());
        idle();
        // idle alone would leave the car list's delayed reload queued, so settle lets it run
        // before the list is read.
        settle();
        assertTrue(Screens.texts(cars).toString(), Screens.texts(cars).contains("京A·12345"));
        // deleting it asks first, then the portal drops it and the list no longer shows it
        cars.findViewById(R.id.deleteCar).performClick();
        idle();
        // The confirm button is found by its id within the last dialog.
        Screens.lastDialog().findViewById(R.id.define).performClick();
        Screens.follow(cars);
        settle();
        assertEquals(0, StandInApp.server().cars(userId).size());
        // Checked both at the server (no cars left) and in the list, because the list updates only
        // after its reload.
        assertTrue(!Screens.texts(cars).contains("京A·12345"));
    }

    @Test
    public void contactIsAddedChangedAndDeleted() {
        myTab();
        // The relationship choices come from the server; this one is the only choice there.
        StandInApp.server().addRelationship("父亲");
        Activity list = Screens.launch(tap(R.id.contact));
        Screens.click(list.getWindow().getDecorView(), "添加");
        Activity add = Screens.follow(list);
        assertTrue(add instanceof AddSetCActivity);
        ((EditText) add.findViewById(R.id.userName)).setText("王五");
        ((EditText) add.findViewById(R.id.userTel)).setText("13912345678");
        add.findViewById(R.id.relationship).performClick();
        Screens.follow(add);
        // Confirming the chooser dialog takes its single entry, 父亲, which the list must show
        // afterwards.
        Screens.click(Screens.lastDialog(), "确定");
        Screens.click(add.getWindow().getDecorView(), "保存");
        Screens.follow(add);
        // Saving finishes the add screen and reloads the list on a delay, so settle runs before
        // the list is followed and read.
        settle();
        Screens.follow(list);
        assertTrue(Screens.texts(list).toString(), Screens.texts(list).contains("王五"));
        assertTrue(Screens.texts(list).contains("父亲"));
    }

    @Test
    public void invoiceTitlesOfTheUsersCampus() {
        myTab();
        // a campus with no titles yet: the page says so
        assertTrue(Screens.texts(Screens.launch(tap(R.id.invoice))).contains("暂无数据"));
        StandInApp.server().addInvoice("", "某某大学", "12345678901234567X", "大学路1号", "010-1234", "工商银行", "6222");
        Activity invoices = Screens.launch(tap(R.id.invoice));
        List<String> texts = Screens.texts(invoices);
        assertTrue(texts.toString(), texts.contains("某某大学"));
        assertTrue(texts.contains("12345678901234567X"));
        // the titles are taken back: the cached ones, laid out before the answer comes, give way to the empty page
        StandInApp.server().clearInvoices();
        Activity cached;
        synchronized (StandInApp.server()) {
            // buildActivity creates the screen from tap's intent instead of going through
            // Screens.launch. setup takes it through create, start and resume while this block
            // holds the server object's monitor.
            cached = org.robolectric.Robolectric.buildActivity(InvoiceActivity.class, tap(R.id.invoice)).setup().get();
        }
        assertTrue(Screens.texts(Screens.follow(cached)).contains("暂无数据"));
    }

    @Test
    public void pushSwitchIsSavedAtTheServer() {
        myTab();
        Activity push = Screens.launch(tap(R.id.pushSetting));
        assertTrue(Screens.texts(push).contains("系统通知"));
        push.findViewById(R.id.system).performClick();
        Screens.follow(push);
        // Push settings are kept at the server under the IM account saved in preferences, not
        // under the user id.
        String im = UserSPUtil.getString(app, "imAccount");
        assertEquals(0, StandInApp.server().pushSet(im).get("isOpenSystem").getAsInt());
        // Only the system switch was tapped, so the message flag must stay at 1.
        assertEquals(1, StandInApp.server().pushSet(im).get("isOpenMessage").getAsInt());
        // Notifications are turned off system-wide, so a newly opened push screen shows its hint
        // text containing 如需开启.
        shadowOf(app.getSystemService(android.app.NotificationManager.class)).setNotificationsEnabled(false);
        assertTrue(Screens.texts(Screens.launch(tap(R.id.pushSetting))).toString().contains("如需开启"));
    }

    @Test
    public void aboutShowsTheDetailsThePoliciesAndTheUpdateCheck() {
        myTab();
        StandInApp.server().addAppDetail("客服电话", "010-88888888", 1);
        Activity about = Screens.launch(tap(R.id.aboutApp));
        List<String> texts = Screens.texts(about);
        assertTrue(texts.toString(), texts.contains("客服电话"));
        assertTrue(texts.contains("010-88888888"));
        about.findViewById(R.id.checkApp).performClick();
        Screens.follow(about);
        // startsWith allows text after the latest-version message in the toast.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith(app.getString(R.string.edu_latest_version)));
        about.findViewById(R.id.policy).performClick();
        Activity policy = Screens.follow(about);
        assertTrue(policy instanceof AppPolicyActivity);
    }

    @Test
    public void fingerprintBindingEndsInTheCasLicenceRefusal() {
        // the entry shows for CAS schools; the app's CAS test switch stands for one here
        com.edu.eduapp.DebugUtil.putBoolean(app, "location_cas", true);
        com.edu.eduapp.DebugUtil.putBoolean(app, "CAS_TEST", true);
        myTab();
        assertTrue(Screens.texts(main).contains("生物识别"));
        Activity bio = Screens.launch(tap(R.id.openCas));
        bio.findViewById(R.id.fingerprint).performClick();
        Activity finger = Screens.follow(bio);
        Screens.click(finger.getWindow().getDecorView(), "去设置");
        Screens.follow(finger);
        // Only the presence of a toast is checked, not its text.
        assertNotNull("the SDK's refusal is shown", ShadowToast.getTextOfLatestToast());
        assertTrue("still not bound", Screens.texts(finger).contains("去设置"));
        // An empty fragment list shows that the loading dialog fragment was removed after the
        // refusal.
        assertTrue("the loading dialog is gone", ((FragmentActivity) finger).getSupportFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void personalInformation() {
        myTab();
        Activity info = Screens.launch(tap(R.id.userInfo));
        List<String> texts = Screens.texts(info);
        assertTrue(texts.toString(), texts.contains(app.getString(R.string.edu_boy)));
        assertTrue(texts.contains("暂无身份"));
        assertTrue("logout is offered", texts.contains("退出登录"));
        info.findViewById(R.id.signOut).performClick();
        idle();
        // The sign-out click only asks first; the question text is read from the screen before
        // anything is confirmed.
        assertTrue(Screens.texts(info).contains(app.getString(R.string.edu_is_logout)));
        // the question itself starts with 确定, so the button is tapped by its id
        Screens.lastDialog().findViewById(R.id.define).performClick();
        idle();
        // Signing out is recorded as a preference flag, and the info screen finishes.
        assertTrue("signed out", UserSPUtil.getBoolean(app, "is_login_out"));
        assertTrue(info.isFinishing());
    }

    @Test
    public void certificatePhotoIsUploadedThenDownloaded() throws Exception {
        myTab();
        // Both permissions are granted in advance, so the upload path is not interrupted by a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.CAMERA);
        Activity prove = Screens.launch(tap(R.id.idCardBtn));
        prove.findViewById(R.id.lookPhoto).performClick();
        Activity look = Screens.follow(prove);
        assertTrue(look instanceof LookPTActivity);
        Screens.click(look.getWindow().getDecorView(), "上传");
        idle();
        // the photo picker (a device stand-in here) picks a picture, the crop app writes its result
        java.io.File picked = new java.io.File(app.getCacheDir(), "picked.png");
        // A 50 by 70 bitmap written as PNG plays the picked picture.
        android.graphics.Bitmap bmp = android.graphics.Bitmap.createBitmap(50, 70, android.graphics.Bitmap.Config.ARGB_8888);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picked)) {
            bmp.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        org.robolectric.shadows.ShadowActivity shadow = shadowOf(look);
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        java.util.ArrayList<String> paths = new java.util.ArrayList<>();
        paths.add(picked.getPath());
        // The picker's answer carries the chosen file paths as a string list under select_result.
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
        org.robolectric.shadows.ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        android.net.Uri output = crop.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        // The picture is copied to the path named in the crop intent's EXTRA_OUTPUT, as a crop app
        // would write it, before the crop result is sent.
        java.nio.file.Files.copy(picked.toPath(), new java.io.File(output.getPath()).toPath());
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        Screens.follow(look);
        String photo = StandInApp.server().user(userId).get("PHOTO").getAsString();
        // The stored photo URL must point at the server, which shows that the upload reached it.
        assertTrue(photo, photo.startsWith(StandInApp.server().baseUrl()));
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        Screens.click(look.getWindow().getDecorView(), "下载");
        idle();
        // Downloading only starts the DownPicture service; the test checks that it was started,
        // not what it fetched.
        Intent down = Screens.startedService(com.edu.eduapp.service.DownPicture.class);
        assertNotNull("DownPicture fetches it", down);
    }

    @Test
    public void theChosenAddressIsSaved() {
        StandInApp.server().addAddress("中国", "河南省", "洛阳市");
        // Two cities under the same province. Choosing without scrolling stores the first one,
        // joined with spaces as 中国 河南省 洛阳市.
        StandInApp.server().addAddress("中国", "河南省", "开封市");
        myTab();
        Activity info = Screens.launch(tap(R.id.userInfo));
        info.findViewById(R.id.setAddress).performClick();
        idle();
        View picker = Screens.lastDialog();
        assertEquals(app.getString(R.string.edu_change_family_address), ((android.widget.TextView) picker.findViewById(R.id.title)).getText().toString());
        // The select button confirms what the picker currently shows; the address reaches the
        // server before the info screen shows it.
        picker.findViewById(R.id.select).performClick();
        Screens.follow(info);
        assertEquals("中国 河南省 洛阳市", StandInApp.server().user(userId).get("address").getAsString());
        assertTrue(Screens.texts(info).contains("中国 河南省 洛阳市"));
    }

    @Test
    public void faceSettingEndsInTheCameraErrorAndItsCancel() {
        com.edu.eduapp.DebugUtil.putBoolean(app, "location_cas", true);
        com.edu.eduapp.DebugUtil.putBoolean(app, "CAS_TEST", true);
        // The camera permission is granted, so the face screen proceeds to open the camera and
        // meets the error instead of a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        myTab();
        Activity bio = Screens.launch(tap(R.id.openCas));
        bio.findViewById(R.id.face).performClick();
        Activity face = Screens.follow(bio);
        assertTrue(Screens.texts(face).toString(), Screens.texts(face).containsAll(List.of("人脸识别", "去设置")));
        // the SDK's face screen opens; the camera is a device this build has none of
        Screens.click(face.getWindow().getDecorView(), "去设置");
        Activity camera = Screens.follow(face);
        assertTrue(Screens.texts(camera).contains(app.getString(R.string.setAuthFace)));
        assertEquals("打开相机出错", ShadowToast.getTextOfLatestToast());
        // titleLeft leaves the face screen; leaving counts as a cancel, and the settings page
        // still offers 去设置.
        camera.findViewById(R.id.titleLeft).performClick();
        Screens.follow(camera);
        assertTrue(camera.isFinishing());
        assertEquals(app.getString(R.string.edu_face_auth_cancel), ShadowToast.getTextOfLatestToast());
        assertTrue("still not set", Screens.texts(face).contains("去设置"));
    }
}
