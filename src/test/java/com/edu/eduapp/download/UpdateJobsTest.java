/*
 * Checks the app-update path from a web page to a finished download. The StandInApp server
 * advertises a version one code above the installed app and serves a 200,000-byte APK. A
 * WebViewActivity then receives an apiCheckAppUpdate call through its JavaScript bridge. The
 * update dialog is confirmed, the ApkDownload service it starts is run by hand, and the test polls
 * the downloads directory until the file holds all the bytes. The finally block clears the
 * advertised version so later tests see no update.
 */
package com.edu.eduapp.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import com.edu.eduapp.R;
import com.edu.eduapp.Screens;
import com.edu.eduapp.StandInApp;
import com.edu.eduapp.base.webview.WVJBWebView;
import com.edu.eduapp.function.other.WebViewActivity;
import com.edu.eduapp.utils.VersionUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;

/** A page asks for the app's update; the newer APK is downloaded from the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
public class UpdateJobsTest {

    @Test
    public void pageUpdateCheckDownloadsTheNewApk() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        byte[] apk = new byte[200_000];
        // Each byte depends on its index, so a truncated, shifted or reordered download fails the
        // byte-for-byte comparison.
        for (int i = 0; i < apk.length; i++) apk[i] = (byte) (i * 31);
        String url = StandInApp.server().putFile("app-9.9.apk", apk);
        // One above the installed version code makes the advertised build newer than the running
        // app; the release notes set here are the text the dialog is later awaited by.
        StandInApp.server().setLatestVersion(VersionUtil.getVersionCode(app) + 1, "9.9", 2, "修复若干问题", url);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        try {
            Intent open = new Intent(app, WebViewActivity.class);
            open.putExtra(WebViewActivity.EXTRA_URL, StandInApp.server().putFile("web/about.html", "<html>关于</html>".getBytes()));
            Activity screen = Screens.launch(open);
            WVJBWebView web = screen.findViewById(R.id.webView);
            // The bridge is the object registered on the underlying android WebView as
            // "WVJBInterface"; its private send method is reached by reflection, just as page
            // script would call it.
            Object bridge = shadowOf((android.webkit.WebView) web.getView()).getJavascriptInterface("WVJBInterface");
            Method send = bridge.getClass().getDeclaredMethod("send", String.class);
            send.setAccessible(true);
            // The message names the native handler and gives a callback id, in the JSON shape the
            // bridge parses.
            send.invoke(bridge, "{\"handlerName\":\"apiCheckAppUpdate\",\"callbackId\":\"cb_1\"}");
            Screens.waitFor(() -> Screens.texts(screen).contains("修复若干问题"));
            Screens.lastDialog().findViewById(R.id.define).performClick();
            Screens.follow(screen);

            // Robolectric does not run started services, so the intent is taken from the recorded
            // starts and replayed on a built service.
            Intent download = Screens.startedService(ApkDownload.class);
            assertNotNull("the download service is started", download);
            Robolectric.buildService(ApkDownload.class, download).create().startCommand(0, 1);
            File dir = app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            File[] got = null;
            // At most 100 rounds of 100 ms, about ten seconds; each round idles the main looper so
            // posted work runs, and the loop ends once an .apk file at least as long as the
            // payload exists.
            for (int i = 0; i < 100 && (got == null || got.length == 0 || got[0].length() < apk.length); i++) {
                shadowOf(android.os.Looper.getMainLooper()).idle();
                Thread.sleep(100);
                got = dir.listFiles((d, n) -> n.endsWith(".apk"));
            }
            Screens.follow(screen);
            assertTrue(got != null && got.length == 1);
            assertArrayEquals(apk, Files.readAllBytes(got[0].toPath()));
            // the "tap to install" notification's PendingIntent says its mutability, which Android 12+ requires
            android.app.PendingIntent tap = shadowOf((android.app.NotificationManager) app.getSystemService(
                    android.content.Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0).contentIntent;
            assertTrue(tap != null && shadowOf(tap).isImmutable());
            // the system restarts the sticky service, killed mid-download, with no intent
            Robolectric.buildService(ApkDownload.class).create().get().onStartCommand(null, 0, 2);
        } finally {
            // The static server is shared by every test in the run, so the version is reset even
            // when an assertion fails.
            StandInApp.server().setLatestVersion(0, "", 0, "", "");
        }
    }
}
