/*
 * Covers the start image. When one is configured on the server, launching the app starts
 * DownPictureService, and the test runs its intent by hand. The test then checks the image under
 * Pictures/Splash together with the imgName and timeStamp preferences, which decide whether the
 * next start downloads again. launchAndTakeDownload and run keep starting apart from handling,
 * because Robolectric only records started services, and noStartImage clears the server setting
 * after every test. A second test gives a name containing a parent-directory step and checks that
 * nothing lands outside the folder and that the stored name is kept.
 */
package com.edu.eduapp.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.widget.ImageView;

import com.edu.eduapp.R;
import com.edu.eduapp.Screens;
import com.edu.eduapp.StandInApp;
import com.edu.eduapp.function.login.LoginActivity;
import com.edu.eduapp.function.login.SplashActivity;
import com.edu.eduapp.utils.share_data.ConfigUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

/** The splash asks for the start image and DownPictureService saves it under Pictures/Splash. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
public class DownPictureServiceJobTest {

    /**
     * The application context, shared by the helpers for files and preferences.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @After
    public void noStartImage() {
        // Clearing the start image after each test keeps the next launch from starting a download.
        StandInApp.server().setStartImage("", "", 0);
    }

    /** Accepts the policy, launches the app and returns the DownPictureService intent the splash started, or null. */
    private Intent launchAndTakeDownload() {
        StandInApp.acceptPolicy();
        StandInApp.launch(LoginActivity.class);
        return Screens.startedService(DownPictureService.class);
    }

    private static void run(Intent intent) {
        // Builds the service, runs onCreate, then handles the intent synchronously on the test
        // thread.
        Robolectric.buildIntentService(DownPictureService.class, intent).create().get().onHandleIntent(intent);
    }

    private File splashDir() {
        return app.getExternalFilesDir(Environment.DIRECTORY_PICTURES + "/Splash");
    }

    @Test
    public void splashDownloadsTheStartImageAndShowsItNextStart() throws Exception {
        // A 3 by 2 image, so the width of 3 read back on the next start shows that this same image
        // is displayed.
        Bitmap image = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.PNG, 100, png);
        String url = StandInApp.server().putFile("start.png", png.toByteArray());
        // The timestamp is stored as a string, which is how the assertion below reads it.
        StandInApp.server().setStartImage(url, "start.png", 1700000000000L);

        Intent download = launchAndTakeDownload();
        assertNotNull("splash started DownPictureService", download);
        run(download);
        assertArrayEquals(png.toByteArray(), Files.readAllBytes(new File(splashDir(), "start.png").toPath()));
        assertEquals("start.png", ConfigUtil.getString(app, "imgName"));
        assertEquals("1700000000000", ConfigUtil.getString(app, "timeStamp"));

        // Next start: the splash shows the saved image, and with the stored name and time the server has nothing new.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Drawable shown = ((ImageView) splash.findViewById(R.id.background)).getDrawable();
        assertTrue(shown instanceof BitmapDrawable);
        assertEquals(3, ((BitmapDrawable) shown).getBitmap().getWidth());
        Screens.follow(splash, LoginActivity.class);
        assertNull(Screens.startedService(DownPictureService.class));
    }

    @Test
    public void nameOutsideTheSplashFolderIsRejected() throws Exception {
        // A previous image, saved with its name stored, shows what becomes of the old state.
        File old = new File(splashDir(), "old.png");
        try (FileOutputStream out = new FileOutputStream(old)) {
            out.write(new byte[]{1, 2, 3});
        }
        ConfigUtil.putString(app, "imgName", "old.png");
        String url = StandInApp.server().putFile("evil.png", new byte[]{4, 5, 6});
        // ../x.png would resolve to Pictures/x.png, one level above the Splash folder.
        StandInApp.server().setStartImage(url, "../x.png", 1700000000001L);

        Intent download = launchAndTakeDownload();
        assertNotNull(download);
        run(download);
        // No file appears at the path the name points to.
        assertFalse(new File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "x.png").exists());
        // The stored name is left unchanged, so the rejected name is never recorded.
        assertEquals("old.png", ConfigUtil.getString(app, "imgName"));
        // As written, the folder is emptied before the name is checked, so the old image is gone too.
        assertFalse(old.exists());
    }
}
