/*
 * Checks that starting the app with an alumni tab configured on the server starts DownFxPicture.
 * The test then runs that service by hand and checks that it saved the selected and unselected
 * icons under the app's Pictures/fxIcon folder, where AlumniIconUtil reads them. png builds a
 * small solid-colour image so the saved bytes can be compared exactly.
 */
package com.edu.eduapp.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;

import com.edu.eduapp.Screens;
import com.edu.eduapp.StandInApp;
import com.edu.eduapp.function.home.vfx.AlumniIconUtil;
import com.edu.eduapp.function.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

/** The alumni tab's icons named by the portal are downloaded by DownFxPicture, and the tab reads them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
public class AlumniIconJobTest {

    /**
     * A 4 by 4 bitmap of one colour compressed as PNG; the two colours used give two different
     * byte arrays.
     */
    private static byte[] png(int color) {
        Bitmap b = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    @Test
    public void tabIconsAreDownloadedAtStart() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        byte[] on = png(0xFF1E88E5), off = png(0xFF999999);
        StandInApp.server().setAlumniTab("校园圈", StandInApp.server().putFile("tab/on.png", on),
                StandInApp.server().putFile("tab/off.png", off));
        StandInApp.acceptPolicy();
        try {
            StandInApp.launch(LoginActivity.class);
            // Robolectric records started services without running them, so the intent is taken
            // here and onHandleIntent is called directly on the test thread.
            Intent started = Screens.startedService(DownFxPicture.class);
            assertNotNull("DownFxPicture started", started);
            Robolectric.buildIntentService(DownFxPicture.class, started).create().get().onHandleIntent(started);
            File icons = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES + "/fxIcon");
            // on.png is saved under fxSelect and off.png under fxUnSelect, byte for byte as
            // served.
            assertArrayEquals(on, Files.readAllBytes(new File(icons, "fxSelect/on.png").toPath()));
            assertArrayEquals(off, Files.readAllBytes(new File(icons, "fxUnSelect/off.png").toPath()));
            assertNotNull(AlumniIconUtil.INSTANCE.getDrawableTop(app));
        } finally {
            // Clears the tab setting so that later tests start without an alumni tab.
            StandInApp.server().setAlumniTab("", "", "");
        }
    }
}
