/*
 * Drives the app's web container under Robolectric by playing the page's side of the JavaScript
 * bridge. Each test puts pages and users on StandInApp.server(), opens a screen, then calls the
 * JavaScript interface objects the app registered on the underlying platform WebView directly,
 * through reflection. Replies are read back from the last evaluated script or the last loaded URL,
 * so each check must follow the call whose answer it expects. pageCalls idles the main looper
 * after every call, so work the handlers post has run before the assertions. The tests cover
 * handler calls from a work page, the privacy link in the consent dialog, and the real-name ID
 * card and face checks.
 */
package com.edu.eduapp.function.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.edu.eduapp.R;
import com.edu.eduapp.Screens;
import com.edu.eduapp.StandInApp;
import com.edu.eduapp.base.webview.WVJBWebView;
import com.edu.eduapp.function.home.work.WorkJobsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;

/** The web container; a page's handler calls reach their Java handlers and the answers go back to it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
public class WebViewJobsTest {

    /**
     * WVJBWebView wraps a platform WebView returned by getView; the cast is what lets shadowOf
     * reach its registered interfaces, loaded URLs and evaluated scripts.
     */
    static android.webkit.WebView system(WVJBWebView web) {
        return (android.webkit.WebView) web.getView();
    }

    /** What a page does: calls a JS interface's method (the bridge's send, the pay bridge's onJSCallJava). */
    static Object pageCalls(WVJBWebView web, String name, String method, String json) throws Exception {
        // The name must be one the app registered as a JavaScript interface; with an unknown name
        // target is null and the next line fails.
        Object target = shadowOf(system(web)).getJavascriptInterface(name);
        // getDeclaredMethod finds only a method declared on the target's own class with exactly
        // one String parameter, and setAccessible lets it be invoked even when it is not public.
        Method m = target.getClass().getDeclaredMethod(method, String.class);
        m.setAccessible(true);
        Object out = m.invoke(target, json);
        // Handlers may post their work and replies to the main looper, and idling runs all of it
        // before returning; the method's own return value is passed back for the pay bridge's
        // synchronous answer.
        shadowOf(Looper.getMainLooper()).idle();
        return out;
    }

    /**
     * Only the latest evaluated script is kept, so this must be read right after the call whose
     * reply is expected, before another script replaces it.
     */
    static String lastScript(WVJBWebView web) {
        return shadowOf(system(web)).getLastEvaluatedJavascript();
    }

    @Test
    public void workPageOpensTheContainerWhosePageCallsHandlers() throws Exception {
        // putFile returns the URL the server serves the bytes under; that URL is what the page
        // hands to openNewWebView and what the new screen must load.
        String page = StandInApp.server().putFile("web/leave.html",
                "<html><body>请假申请</body></html>".getBytes(StandardCharsets.UTF_8));
        StandInApp.server().addWorkLabel("办事", StandInApp.server().putFile("web/index.html",
                "<html><body>办事</body></html>".getBytes(StandardCharsets.UTF_8)));
        Fragment work = WorkJobsTest.openWorkTab("webuser");
        // The work tab hosts its page in its first child fragment, whose view holds the
        // WVJBWebView.
        WVJBWebView tabPage = work.getChildFragmentManager().getFragments().get(0).requireView().findViewById(R.id.webView);
        // The message shape: handlerName picks the Java handler, callbackId comes back as
        // responseId, and data carries the arguments.
        pageCalls(tabPage, "WVJBInterface", "send", "{\"handlerName\":\"openNewWebView\",\"callbackId\":\"cb_1\","
                + "\"data\":{\"url\":\"" + page + "\",\"title\":\"请假\",\"hiddenNavigation\":false}}");
        // The reply for cb_1 goes to the page that asked, tabPage, not to the new screen.
        assertTrue(lastScript(tabPage).contains("\"responseId\":\"cb_1\""));

        // Screens.follow returns the activity started from the given one, here the container the
        // handler opened.
        Activity screen = Screens.follow(work.requireActivity());
        assertTrue(screen instanceof WebViewActivity);
        WVJBWebView web = screen.findViewById(R.id.webView);
        assertEquals(page, shadowOf(system(web)).getLastLoadedUrl());
        // The title passed in data shows in the native title bar of the new screen.
        assertEquals("请假", ((TextView) screen.findViewById(R.id.title)).getText().toString());

        // modifyNavigationTitle changes that title bar in place, without a new screen.
        pageCalls(web, "WVJBInterface", "send",
                "{\"handlerName\":\"modifyNavigationTitle\",\"callbackId\":\"cb_2\",\"data\":{\"title\":\"请假申请\"}}");
        assertEquals("请假申请", ((TextView) screen.findViewById(R.id.title)).getText().toString());
        // getUserInfor takes no data; its reply must carry cb_3 and the signed-in user's name, and
        // the whole script is the failure message.
        pageCalls(web, "WVJBInterface", "send", "{\"handlerName\":\"getUserInfor\",\"callbackId\":\"cb_3\"}");
        String answer = lastScript(web);
        assertTrue(answer, answer.contains("\"responseId\":\"cb_3\"") && answer.contains("教工一"));
        // a confirm with two choices offers both
        pageCalls(web, "WVJBInterface", "send", "{\"handlerName\":\"confirm\",\"callbackId\":\"cb_c\",\"data\":"
                + "{\"title\":\"请假\",\"message\":\"提交吗？\",\"btnName\":[\"提交审批\",\"存为草稿\"]}}");
        // Both labels from btnName must be visible as choices of the confirm dialog.
        assertTrue(Screens.texts(screen).toString(), Screens.texts(screen).containsAll(java.util.List.of("提交审批", "存为草稿")));
        // The newest dialog is dismissed so it does not stay open over the screen during the pay
        // step.
        Screens.dialogs().get(Screens.dialogs().size() - 1).dismiss();

        // the pay SDK's module: AliPay answers unpaid, and the page's callback hears it
        Object sync = pageCalls(web, "JsBridge", "onJSCallJava", "{\"module\":\"axSdkPay\",\"method\":\"pay\",\"parameters\":["
                + "{\"type\":2,\"value\":3},{\"type\":1,\"value\":\"order=1\"},{\"type\":4,\"value\":\"pay_cb\"}]}");
        // onJSCallJava answers synchronously; the string must contain true before the asynchronous
        // result is awaited.
        assertTrue(String.valueOf(sync), String.valueOf(sync).contains("true"));
        // Following the screen lets whatever the pay call started finish and hand its result back
        // to the web view.
        Screens.follow(screen);
        // The pay result reaches the page through a loaded URL rather than evaluateJavascript, so
        // the last loaded URL must name pay_cb and hold the cancel text.
        answer = shadowOf(system(web)).getLastLoadedUrl();
        assertTrue(answer, answer.contains("pay_cb") && answer.contains("支付取消"));
    }

    @Test
    public void consentLinkOpensThePrivacyPage() throws Exception {
        String policy = StandInApp.server().putFile("web/policy.html",
                "<html><head><title>隐私政策</title></head><body>隐私政策全文</body></html>".getBytes(StandardCharsets.UTF_8));
        // The consent text holds an HTML link whose href is the policy page's URL, so the tap can
        // be simulated with that same URL.
        StandInApp.server().setPolicy(4, "请阅读<a href=\"" + policy + "\">《隐私政策》</a>", "提示");
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        Activity splash = StandInApp.launch();
        // Screens.waitFor polls until the condition holds.
        Screens.waitFor(() -> !Screens.dialogs().isEmpty()); // the consent shows once the policy request comes back
        // The consent body is a WebView, so the tap is played by calling its client's
        // shouldOverrideUrlLoading with the link's URL.
        android.webkit.WebView content = Screens.lastDialog().findViewById(R.id.content);
        // the user taps the link in the consent text
        shadowOf(content).getWebViewClient().shouldOverrideUrlLoading(content, policy);
        // That handling must start PrivacyWebView, which then loads the linked policy URL.
        Activity page = Screens.follow(splash);
        assertTrue(page instanceof com.edu.eduapp.function.login.PrivacyWebView);
        android.webkit.WebView web = page.findViewById(R.id.webView);
        assertEquals(policy, shadowOf(web).getLastLoadedUrl());
        // Compares the fill colours of the two icons' GradientDrawables; the casts fail if either
        // icon uses another drawable type.
        assertTrue("close looks unlike back", ((android.graphics.drawable.GradientDrawable) ((android.widget.ImageView) page.findViewById(R.id.title_close)).getDrawable()).getColor().getDefaultColor()
                != ((android.graphics.drawable.GradientDrawable) ((android.widget.ImageView) page.findViewById(R.id.goBack)).getDrawable()).getColor().getDefaultColor());
        // The close button finishes the privacy screen itself.
        page.findViewById(R.id.title_close).performClick();
        assertTrue(page.isFinishing());
    }

    /** A page starts the real-name check; the face service's counts decide, the ID-card camera opens. */
    @Test
    public void pageStartsTheIdCheckAndHearsItsEnd() throws Exception {
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        // Camera and storage permissions are granted up front so the check can reach the camera
        // screen without a permission request.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        StandInApp.server().addUser("idcheck", "idcheck123", "学生六", "STUDENT", "13800000083");
        StandInApp.signIn("idcheck", "idcheck123");
        // WebViewActivity is opened directly with EXTRA_URL, without going through the work tab.
        android.content.Intent open = new android.content.Intent(app, WebViewActivity.class);
        open.putExtra(WebViewActivity.EXTRA_URL, StandInApp.server().putFile("web/auth.html",
                "<html>实名认证</html>".getBytes(StandardCharsets.UTF_8)));
        Activity screen = Screens.launch(open);
        WVJBWebView web = screen.findViewById(R.id.webView);

        // without a batch the reserve count decides, and the face service has none left
        pageCalls(web, "WVJBInterface", "send", "{\"handlerName\":\"apiAuthUser\",\"callbackId\":\"cb_1\","
                + "\"data\":{\"name\":\"学生六\",\"idCard\":\"110101200001011234\"}}");
        // Following the screen lets the face service's answer come back before the reply is read.
        Screens.follow(screen);
        String answer = lastScript(web);
        // Without batchId the check stops at once, and the cb_1 reply carries the shortage
        // message.
        assertTrue(answer, answer.contains("\"cb_1\"") && answer.contains("剩余核验次数不足"));

        // a batch with no limits switched on lets the check start: the ID-card camera screen
        pageCalls(web, "WVJBInterface", "send", "{\"handlerName\":\"apiAuthUser\",\"callbackId\":\"cb_2\","
                + "\"data\":{\"name\":\"学生六\",\"idCard\":\"110101200001011234\",\"batchId\":\"b1\"}}");
        // With batchId b1 the check goes on and opens TakePhoneActivity.
        Activity take = Screens.follow(screen);
        assertTrue(take.getClass().getName(), take instanceof com.edu.eduapp.function.other.face.TakePhoneActivity);
        assertTrue(Screens.texts(take).contains("拍照"));
        // The camera screen shows its title and a back icon in the left title slot.
        assertTrue(Screens.texts(take).contains("实名认证") && ((android.widget.ImageView) take.findViewById(R.id.titleLeft)).getDrawable() != null);
        // the shutter tapped before the camera gives a frame: the screen says the photo failed and stays
        Screens.click(take.getWindow().getDecorView(), "拍照");
        shadowOf(Looper.getMainLooper()).idle();
        // No preview frame has reached the camera view yet, so the capture fails with this toast
        // and the screen stays open.
        assertEquals("拍照失败！", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // Backing out of the camera screen ends the check, and the page's cb_2 callback gets the
        // cancel text.
        take.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        answer = lastScript(web);
        assertTrue(answer, answer.contains("\"cb_2\"") && answer.contains("验证取消"));
    }

    /** The ID card photographed in the camera screen is read and confirmed, the face is checked, the page hears. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    @Config(shadows = {ShadowYuvImageJpeg.class, ShadowFaceDetectorCentre.class})
    public void photographedIdCardAndFaceAreCheckedAndThePageHears() throws Exception {
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Camera 0 faces back and camera 1 faces front, so the ID card screen and the face screen
        // can each open the camera they need.
        android.hardware.Camera.CameraInfo back = new android.hardware.Camera.CameraInfo();
        back.facing = android.hardware.Camera.CameraInfo.CAMERA_FACING_BACK;
        org.robolectric.shadows.ShadowCamera.addCameraInfo(0, back);
        android.hardware.Camera.CameraInfo front = new android.hardware.Camera.CameraInfo();
        front.facing = android.hardware.Camera.CameraInfo.CAMERA_FACING_FRONT;
        org.robolectric.shadows.ShadowCamera.addCameraInfo(1, front);
        // Each sound the flow plays is registered with ShadowMediaPlayer as 500 ms long with no
        // preparation delay, so playing it does not fail.
        for (int sound : new int[]{R.raw.please_wait, R.raw.auth_loading, R.raw.auth_success, R.raw.auth_failed}) {
            org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(app,
                    android.net.Uri.parse("android.resource://" + app.getPackageName() + "/" + sound)),
                    new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(500, 0));
        }
        String user = StandInApp.server().addUser("idphoto", "idphoto123", "学生七", "STUDENT", "13800000084");
        // The SFZH field holds the same number the page sends, and it is the number the read card
        // must show later.
        StandInApp.server().setUserField(user, "SFZH", "110101200001011235");
        StandInApp.signIn("idphoto", "idphoto123");
        android.content.Intent open = new android.content.Intent(app, WebViewActivity.class);
        open.putExtra(WebViewActivity.EXTRA_URL, StandInApp.server().putFile("web/auth2.html",
                "<html>实名认证</html>".getBytes(StandardCharsets.UTF_8)));
        Activity screen = Screens.launch(open);
        WVJBWebView web = screen.findViewById(R.id.webView);
        pageCalls(web, "WVJBInterface", "send", "{\"handlerName\":\"apiAuthUser\",\"callbackId\":\"cb_1\","
                + "\"data\":{\"name\":\"学生七\",\"idCard\":\"110101200001011235\",\"batchId\":\"b1\"}}");
        Activity take = Screens.follow(screen);
        // the camera sees a frame (a grey NV21 preview of its default size)
        java.lang.reflect.Field camera = com.edu.eduapp.widget.face.ScanView.class.getDeclaredField("camera");
        camera.setAccessible(true);
        android.hardware.Camera device = (android.hardware.Camera) camera.get(take.findViewById(R.id.mScanView));
        android.hardware.Camera.Size size = device.getParameters().getPreviewSize();
        // NV21 stores width*height luma bytes plus half as many chroma bytes; a 640x480 preview
        // gives 307200 + 153600 = 460800 bytes.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        // Every byte set to 0x80 gives a flat mid-grey frame.
        java.util.Arrays.fill(frame, (byte) 0x80);
        shadowOf(device).invokePreviewCallback(frame);
        // Screens.png writes the drawn screen to a file under target/start.
        Screens.png(take, new java.io.File("target/start/take-phone.png")); // drawn as the user sees it: the card frame
        // With a frame delivered, the shutter now captures, and following the screen lets the card
        // be read.
        Screens.click(take.getWindow().getDecorView(), "拍照");
        Screens.follow(take);
        Screens.png(take, new java.io.File("target/start/take-phone-read.png"));
        java.util.List<String> shown = Screens.texts(take);
        // The read number appears as a labelled text on the screen.
        assertTrue(shown.toString(), shown.contains("证件号码：110101200001011235"));
        // Confirming the read card opens CollectFaceActivity.
        Screens.lastDialog().findViewById(R.id.define).performClick();
        Activity face = Screens.follow(take);
        assertTrue(face instanceof com.edu.eduapp.function.other.face.CollectFaceActivity);
        // The face screen's title joins the user's name and ID number with one space.
        assertEquals("学生七 110101200001011235", ((TextView) face.findViewById(R.id.title)).getText().toString());

        // the front camera sees the user's face: a first sighting asks to hold still, the next one is checked
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        Screens.png(face, new java.io.File("target/start/collect-face.png"));
        // The face screen's ScanView is the same class, so the same Field reads its front camera.
        android.hardware.Camera faceCamera = (android.hardware.Camera) camera.get(
                ((com.edu.eduapp.function.other.face.CollectFaceActivity) face).getScanView());
        size = faceCamera.getParameters().getPreviewSize();
        frame = new byte[size.width * size.height * 3 / 2];
        java.util.Arrays.fill(frame, (byte) 0x80);
        // The first face sighting makes the screen ask the user to hold still.
        shadowOf(faceCamera).invokePreviewCallback(frame);
        Screens.follow(face);
        // Idling 600 ms runs the prompts and delays the screen has scheduled.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        // the view takes the next frame once the first is handled (off the main thread): offered until the check answers
        byte[] still = frame;
        // The frame is copied to still because frame was reassigned and a lambda can capture only
        // an effectively final variable; the same frame is offered on each poll until a dialog
        // holding continueAuth shows up.
        Screens.waitFor(() -> {
            shadowOf(faceCamera).invokePreviewCallback(still);
            return !Screens.dialogs().isEmpty() && Screens.lastDialog().findViewById(R.id.continueAuth) != null;
        });
        // Tapping continueAuth finishes the check, and following the screen lets its result reach
        // the page.
        Screens.lastDialog().findViewById(R.id.continueAuth).performClick();
        Screens.follow(face);
        // The server's first verify record must hold SUCCESS as its verifyResult.
        assertEquals("SUCCESS", StandInApp.server().verifyRecords().get(0).getAsJsonObject("record").get("verifyResult").getAsString());
        String answer = lastScript(web);
        // The page's cb_1 callback must get the success text.
        assertTrue(answer, answer.contains("\"cb_1\"") && answer.contains("验证成功"));
    }
}
