/*
 * Exercises the login paths that go through the CAS SDK, and in each case sets up platform state
 * before opening the screen. That state is a camera permission, fingerprint hardware and
 * enrolments on Robolectric's shadows, or a CAS setting on the shared server. Each test clicks a
 * control, uses Screens.follow to reach the next activity, and then reads the latest toast. The
 * face and second-factor password cases end in the toast "请先完成SDK授权". The launching screen stays
 * open, so the user can try again.
 */
package com.edu.eduapp.function.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.edu.cas.face.FaceActivity;
import com.edu.cas.fingerprint.FingerprintActivity;
import com.edu.eduapp.R;
import com.edu.eduapp.Screens;
import com.edu.eduapp.StandInApp;
import com.edu.eduapp.function.login.twice.DoubleAuthActivity;
import com.edu.eduapp.function.login.twice.TwicePWActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

/**
 * Face, fingerprint, third-party and second-factor login. Each needs the CAS SDK, whose licence
 * registration the stand-in refuses, so each ends in the SDK's own error handling.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
public class CasLoginJobsTest {

    /** The face/fingerprint screen as LoginUtil.intentLogin opens it. */
    private static Activity faceScreen(int loginWay) {
        // The same value goes in as both account and KEY_ID; only loginWay varies between callers.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FaceLoginActivity.class);
        intent.putExtra("account", "a1001");
        intent.putExtra(LoginUtil.KEY_ID, "a1001");
        intent.putExtra("loginWay", loginWay);
        return Screens.launch(intent);
    }

    @Test
    public void faceLoginFindsNoCameraAndCancelsBackToItsScreen() {
        Application app = RuntimeEnvironment.getApplication();
        // With the permission granted, the face screen goes as far as opening the camera, which
        // fails here and raises the toast checked below.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Activity face = faceScreen(3);
        // The button is found by its visible text, read from the same string resource the layout
        // uses.
        Screens.click(face.getWindow().getDecorView(), app.getString(R.string.edu_face_login));
        Activity camera = Screens.follow(face);
        assertTrue(camera instanceof FaceActivity);
        assertEquals("打开相机出错", ShadowToast.getTextOfLatestToast());
        // The title's back control cancels, finishing the camera screen with the cancel toast.
        camera.findViewById(R.id.titleLeft).performClick();
        Screens.follow(camera);
        assertTrue(camera.isFinishing());
        assertEquals(app.getString(R.string.edu_face_auth_cancel), ShadowToast.getTextOfLatestToast());
        // A second attempt opens a fresh camera screen so the back-key path can be checked on its
        // own.
        Screens.click(face.getWindow().getDecorView(), app.getString(R.string.edu_face_login));
        Activity again = Screens.follow(face);
        again.onBackPressed(); // the back key cancels as the title's back does
        Screens.follow(again);
        assertEquals(app.getString(R.string.edu_face_auth_cancel), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fingerprintMatchMeetsTheCasRefusal() {
        Context app = RuntimeEnvironment.getApplication();
        // The feature flag, detected hardware and one enrolled fingerprint are all set so the
        // prompt appears. The test below leaves out the enrolment and gets the fail toast instead.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager fingerprints = Shadow.extract(app.getSystemService(FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);
        Activity face = faceScreen(6);
        Screens.click(face.getWindow().getDecorView(), app.getString(R.string.edu_fingerprint_login));
        Activity prompt = Screens.follow(face);
        assertTrue(prompt instanceof FingerprintActivity);
        assertTrue(Screens.texts(prompt).contains("请验证已有指纹"));
        // Fires the success callback on the shadow manager, which then runs into the SDK refusal.
        fingerprints.authenticationSucceeds();
        Screens.follow(prompt);
        assertTrue(prompt.isFinishing());
        assertEquals("请先完成SDK授权", ShadowToast.getTextOfLatestToast());
        assertFalse(face.isFinishing());
    }

    @Test
    public void fingerprintWithoutEnrolledFingersFails() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ((ShadowFingerprintManager) Shadow.extract(app.getSystemService(FingerprintManager.class))).setIsHardwareDetected(true);
        Activity face = faceScreen(6);
        Screens.click(face.getWindow().getDecorView(), app.getString(R.string.edu_fingerprint_login));
        Screens.follow(face);
        assertEquals(app.getString(R.string.edu_fingerprint_auth_fail), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thirdPartyWaysAreOfferedOnlyForInstalledApps() {
        // The server is shared across tests, so the finally block puts the CAS setting back to 0,
        // 0 whether or not the assertion passes.
        StandInApp.server().setCasConfig(1, 0);
        try {
            Activity login = LoginJobsTest.accountScreen();
            assertFalse("no WeChat, QQ or Alipay here", Screens.texts(login).contains("其他登录方式"));
        } finally {
            StandInApp.server().setCasConfig(0, 0);
        }
    }

    @Test
    public void secondFactorByPasswordMeetsTheCasRefusal() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DoubleAuthActivity.class);
        intent.putExtra(DoubleAuthActivity.Companion.getLOGIN_NAME(), "a1301");
        // Three ways means three list rows. Row 2 is the third way, which toasts that the app is
        // not installed, and row 0 leads to the password screen.
        intent.putExtra(DoubleAuthActivity.Companion.getLOGIN_WAY(), new String[]{"moble_account", "moble_msg", "moble_qq"});
        intent.putExtra(DoubleAuthActivity.Companion.getTIP_TEXT(), "<p>请再次验证身份</p>");
        Activity twice = Screens.launch(intent);
        RecyclerView ways = Screens.find(twice.getWindow().getDecorView(), RecyclerView.class);
        assertEquals(3, ways.getAdapter().getItemCount());
        // Without a layout pass, findViewHolderForAdapterPosition would return null and the clicks
        // below would throw.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // a frame lays the list out
        ways.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals("未安装QQ，请安装后使用该功能", ShadowToast.getTextOfLatestToast());
        ways.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity pw = Screens.follow(twice);
        assertTrue(pw instanceof TwicePWActivity);
        assertTrue(Screens.texts(pw).contains("密码登录") && ((android.widget.ImageView) pw.findViewById(R.id.img_back)).getDrawable() != null);
        ((EditText) pw.findViewById(R.id.editPassword)).setText("pw1301");
        // The password field masks its input.
        assertTrue(((EditText) pw.findViewById(R.id.editPassword)).getTransformationMethod() instanceof PasswordTransformationMethod);
        pw.findViewById(R.id.accountLogin).performClick();
        // Login does not move on, so the same password screen stays current while the SDK's
        // refusal toast shows.
        assertTrue(Screens.follow(pw) instanceof TwicePWActivity);
        assertEquals("请先完成SDK授权", ShadowToast.getTextOfLatestToast());
    }
}
