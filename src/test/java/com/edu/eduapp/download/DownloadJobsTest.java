/*
 * Follows a file linked from a page in WebViewActivity. The WebView's download listener leads to a
 * confirm dialog, then DownloadService saves the bytes under the public Downloads folder,
 * NotificationClickReceiver opens the file, and the notification carries a PendingIntent. The
 * write permission is granted and the external storage root set first, so the saved path matches a
 * phone's layout.
 */
package com.edu.eduapp.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;

/** A file linked from a web page is downloaded into Downloads/<app name> and opened. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
public class DownloadJobsTest {

    @Test
    public void pageFileIsDownloadedAfterTheUserAgrees() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The storage permission is granted before the flow starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // the device's shared storage: its Download folder lies under the external storage root, as on a phone
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
        // The bytes are only compared after the download, never parsed as a PDF.
        byte[] pdf = "%PDF-1.4 课程表".getBytes("UTF-8");
        String url = StandInApp.server().putFile("timetable.pdf", pdf);
        Intent open = new Intent(app, WebViewActivity.class);
        open.putExtra(WebViewActivity.EXTRA_URL, StandInApp.server().putFile("web/files.html", "<html>下载</html>".getBytes()));
        Activity screen = Screens.launch(open);
        WVJBWebView web = screen.findViewById(R.id.webView);
        // the user taps the page's link to the file
        shadowOf((android.webkit.WebView) web.getView()).getDownloadListener()
                .onDownloadStart(url, "ua", null, "application/pdf", pdf.length);
        Screens.follow(screen);
        assertTrue(Screens.texts(screen).contains("是否前往下载？"));
        // The define button is the dialog's confirm; it starts DownloadService.
        Screens.lastDialog().findViewById(R.id.define).performClick();

        Intent started = Screens.startedService(DownloadService.class);
        assertNotNull("the download service is started", started);
        // onHandleIntent is called directly, so the download has finished when it returns.
        Robolectric.buildIntentService(DownloadService.class, started).create().get().onHandleIntent(started);
        // The expected path is the public Downloads folder, then a folder named after app_name,
        // then the file's name from its URL.
        File saved = new File(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                app.getString(R.string.app_name)), "timetable.pdf");
        // The saved file must match the served bytes exactly.
        assertArrayEquals(pdf, Files.readAllBytes(saved.toPath()));
        // then NotificationClickReceiver opens it by its MIME type
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        // its notification's tap: a PendingIntent that says its mutability, which Android 12+ requires
        android.app.PendingIntent tap = shadowOf((android.app.NotificationManager) app.getSystemService(
                android.content.Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0).contentIntent;
        assertTrue(shadowOf(tap).isImmutable());
    }
}
