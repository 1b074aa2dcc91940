/*
 * Exercises the screens the app opens on account errors, restarts and service failures, and
 * NetService's choice between blaming the network, the server or the service. That choice depends
 * on whether a public site answers over HTTPS and whether the portal answers. The tests fake both
 * on loopback only: publicSite points the JVM's https proxy at a local tunnel or a closed port and
 * installs a TLS context that accepts a certificate made by keytool, and portalAt moves the portal
 * to a closed loopback port. The TLS context and tunnel are built once and shared by all tests,
 * while the @After hook undoes the proxy properties, the default socket factory and HttpHelper's
 * cached address.
 */
package com.edu.eduapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.edu.eduapp.base.BaseKActivity;
import com.edu.eduapp.base.MyApplication;
import com.edu.eduapp.function.AccountErrorActivity;
import com.edu.eduapp.function.RestartAppActivity;
import com.edu.eduapp.function.login.LoginActivity;
import com.edu.eduapp.function.login.SplashActivity;
import com.edu.eduapp.http.CallBack;
import com.edu.eduapp.http.HttpHelper;
import com.edu.eduapp.http.bean.PrivacyBean;
import com.edu.eduapp.http.bean.Result;
import com.edu.eduapp.service.NetService;
import com.edu.eduapp.utils.share_data.UserSPUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

/** The account-error, restart and service-error screens, and NetService's network-or-server toast. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's own TLS plays the public site; Conscrypt breaks its EC setup
public class ErrorScreensJobTest {
    private static final SSLSocketFactory JDK_TLS = HttpsURLConnection.getDefaultSSLSocketFactory();
    /**
     * These are filled by the first publicSite call and reused for the rest of the run; the tunnel
     * thread keeps listening for the life of the JVM.
     */
    private static SSLContext siteTls;
    private static int tunnelPort;

    @Before
    public void noRecentNetCheck() {
        NetService.Companion.setStartTime(0); // its 10 s throttle outlives a test
    }

    @After
    public void localNetworkOnly() {
        HttpHelper.clearUrl(); // the next start builds it for the stand-in again
        // Without the proxy properties, later HTTPS connections go direct again.
        System.clearProperty("https.proxyHost");
        System.clearProperty("https.proxyPort");
        HttpsURLConnection.setDefaultSSLSocketFactory(JDK_TLS);
    }

    @Test
    public void accountErrorSignsOutToLogin() {
        Context app = RuntimeEnvironment.getApplication();
        StandInApp.server().addUser("err6", "pw6", "Error Six", "STUDENT", "13800000061");
        StandInApp.signIn("err6", "pw6");
        MyApplication.getInstance().logoutTips("您的账号已在其他设备登录");
        Activity screen = Screens.follow(null);
        assertTrue(screen instanceof AccountErrorActivity);
        assertTrue(Screens.texts(screen).contains("您的账号已在其他设备登录"));
        Screens.click(Screens.lastDialog(), "退出");
        assertTrue(Screens.follow(screen) instanceof LoginActivity);
        // Signing out empties the stored userId.
        assertEquals("", UserSPUtil.getString(app, "userId"));
    }

    @Test
    public void restartScreenRelaunchesTheApp() {
        Application app = RuntimeEnvironment.getApplication();
        StandInApp.server().addUser("rst6", "pw6", "Restart Six", "STUDENT", "13800000062");
        StandInApp.signIn("rst6", "pw6");
        MyApplication.getInstance().restartApp("程序接入环境变更，请重新启动App！");
        Activity screen = Screens.follow(null);
        assertTrue(screen instanceof RestartAppActivity);
        assertTrue(Screens.texts(screen).contains("程序接入环境变更，请重新启动App！"));
        // The saved user is already cleared while the restart dialog is showing, before it is
        // confirmed.
        assertEquals("", UserSPUtil.getString(app, "userId"));
        Screens.click(Screens.lastDialog(), "确定");
        assertTrue(screen.isFinishing());
        // Confirming finishes this screen and starts SplashActivity, which the shadow records
        // instead of launching.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void snackOpensServiceErrorWithTheServerText() {
        // The three texts are, in order, for the network, the server connection and the service;
        // only the second is expected below.
        StandInApp.server().setErrorTexts("网络说明", "服务器连接说明", "服务说明");
        StandInApp.acceptPolicy();
        Activity login = StandInApp.launch(LoginActivity.class);
        assertTrue(login instanceof LoginActivity);
        ((BaseKActivity) login).showToast("无法连接服务器，请稍后重试：连接超时");
        // Idling the main looper lets the snack appear before it is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        Screens.click(login.getWindow().getDecorView(), "无法连接服务器");
        Activity screen = Screens.follow(login);
        assertTrue(screen instanceof ServiceErrorActivity);
        assertTrue(Screens.texts(screen).contains("无法连接服务器"));
        // The error page is loaded with loadDataWithBaseURL, so its HTML is read from the shadow
        // rather than from a URL.
        String page = shadowOf(Screens.find(screen.getWindow().getDecorView(), WebView.class)).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("服务器连接说明") && page.contains("连接超时"));
    }

    @Test
    public void failedRequestStartsNetServiceThatBlamesTheServer() throws Exception {
        // The public site answers but the portal does not, so the real request fails and
        // NetService's verdict is about the server.
        publicSite(true);
        portalAt(closedPort());
        // A one-element array lets the anonymous callback hand its message out; blockingSubscribe
        // runs the request on this thread, so the value is set before the assertion.
        String[] failed = new String[1];
        HttpHelper.getInstance().getUserPrivacy(0).blockingSubscribe(new CallBack<Result<PrivacyBean>>() {
            @Override
            public void onSuccess(Result<PrivacyBean> result) {
            }

            @Override
            public void onFail(String msg) {
                failed[0] = msg;
            }
        });
        // The expected toast is the server prefix followed by the exact failure message the
        // callback received.
        assertEquals("无法连接服务器，请稍后重试：" + failed[0], netServiceToast(Screens.startedService(NetService.class)));
    }

    @Test
    public void netServiceBlamesTheServiceWhenTheServerAnswers() throws Exception {
        publicSite(true);
        assertEquals("服务暂不可用，请稍后重试或联系管理员：超时", netServiceToast(started("超时")));
    }

    @Test
    public void netServiceBlamesTheNetworkWhenNothingAnswers() throws Exception {
        publicSite(false);
        portalAt(closedPort());
        // When neither the public site nor the portal answers, the network is blamed.
        assertEquals("请检查您的网络设置：超时", netServiceToast(started("超时")));
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts NetService with its own starter; returns the started intent. */
    private static Intent started(String msg) {
        // The start is accepted because noRecentNetCheck zeroed the throttle's start time before
        // the test.
        assertTrue(NetService.Companion.startService(app(), msg));
        return Screens.startedService(NetService.class);
    }

    /** Runs a started NetService intent on this thread; returns its toast. */
    private static String netServiceToast(Intent intent) throws Exception {
        // onHandleIntent is not public, so it is reached by reflection and runs on the test thread
        // instead of the service's worker.
        Method handle = NetService.class.getDeclaredMethod("onHandleIntent", Intent.class);
        handle.setAccessible(true);
        handle.invoke(Robolectric.buildIntentService(NetService.class, intent).create().get(), intent);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Points the portal at 127.0.0.1:port through the app's debug setting, as the debug screen does. */
    private static void portalAt(int port) {
        DebugUtil.putString(RuntimeEnvironment.getApplication(), "COMB_URL", "http://127.0.0.1:" + port + "/");
        // setDebugUrl applies the stored COMB_URL, and clearing HttpHelper makes the next request
        // use the new address.
        MyApplication.getInstance().setDebugUrl();
        HttpHelper.clearUrl();
    }

    private static int closedPort() throws IOException {
        // Binding port 0 picks a free loopback port; closing the socket at the end of the try
        // leaves nothing listening there, so connections to it are refused.
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            return s.getLocalPort();
        }
    }

    /**
     * The public site NetService probes (https://www.baidu.com/), on 127.0.0.1 only: the JVM's https proxy setting
     * sends it to a local tunnel whose far end answers 200 over TLS with a certificate made here for that name, or,
     * when not reachable, to a closed local port.
     */
    private static void publicSite(boolean reachable) throws Exception {
        if (siteTls == null) {
            // Building the key store takes a keytool process, so it runs only on the first call;
            // the tunnel is bound to this context.
            siteTls = siteTls();
            tunnelPort = tunnel(siteTls);
        }
        // HttpsURLConnection clients then accept the generated certificate for the site's name.
        HttpsURLConnection.setDefaultSSLSocketFactory(siteTls.getSocketFactory());
        System.setProperty("https.proxyHost", "127.0.0.1");
        // When the site should not be reachable, the proxy is a freshly closed port, so the proxy
        // connection itself fails.
        System.setProperty("https.proxyPort", String.valueOf(reachable ? tunnelPort : closedPort()));
    }

    private static SSLContext siteTls() throws Exception {
        // The nanoTime suffix keeps parallel or repeated runs from sharing one store file.
        File store = new File(System.getProperty("java.io.tmpdir"), "site" + System.nanoTime() + ".p12");
        char[] pw = "secret".toCharArray();
        // The keytool of the running JDK makes an RSA key pair with a self-signed certificate for
        // the site's name, valid for two days; inheritIO passes its output through to the test
        // log.
        Process keytool = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/keytool").getPath(),
                "-genkeypair", "-keyalg", "RSA", "-alias", "site", "-dname", "CN=www.baidu.com",
                "-ext", "san=dns:www.baidu.com", "-validity", "2", "-storetype", "PKCS12",
                "-keystore", store.getPath(), "-storepass", "secret").inheritIO().start();
        // A non-zero exit means the store was not written, so the test stops here.
        assertEquals(0, keytool.waitFor());
        KeyStore keys = KeyStore.getInstance("PKCS12", "SUN");
        try (InputStream in = new FileInputStream(store)) {
            keys.load(in, pw);
        }
        // The file can be removed once loaded, because the keys now live in the KeyStore object.
        store.delete();
        KeyManagerFactory km = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        km.init(keys, pw);
        TrustManagerFactory tm = TrustManagerFactory.getInstance("PKIX", "SunJSSE");
        // The trust managers are built from the same store, so the client side accepts exactly
        // this one certificate.
        tm.init(keys);
        SSLContext tls = SSLContext.getInstance("TLS", "SunJSSE");
        tls.init(km.getKeyManagers(), tm.getTrustManagers(), null);
        return tls;
    }

    private static int tunnel(SSLContext tls) throws IOException {
        // The backlog of five lets a few probes queue while one connection is being served.
        ServerSocket proxy = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
        Thread t = new Thread(() -> {
            while (true) {
                // Connections are served one at a time on this thread, and each socket is closed
                // when it is done.
                try (Socket s = proxy.accept()) {
                    head(s.getInputStream()); // CONNECT www.baidu.com:443
                    s.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                    // createSocket on an accepted socket with no consumed bytes yields a
                    // server-mode TLS socket; autoClose true also closes the plain socket.
                    try (Socket site = tls.getSocketFactory().createSocket(s, null, true)) {
                        head(site.getInputStream()); // GET /
                        // Every request gets the same empty 200 reply, and Connection: close stops
                        // the client from reusing the socket.
                        site.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 0\r\nConnection: close\r\n\r\n"
                                .getBytes(StandardCharsets.US_ASCII));
                    }
                } catch (IOException ignored) {
                    // the next probe gets a new connection
                }
            }
        }, "public-site");
        // As a daemon, the endless loop does not keep the JVM alive after the tests.
        t.setDaemon(true);
        t.start();
        return proxy.getLocalPort();
    }

    private static void head(InputStream in) throws IOException {
        // Each byte is shifted into an int that holds only the last four bytes read, so after CR
        // LF CR LF the value is exactly 0x0d0a0d0a and reading stops; reading also stops at the
        // end of the stream.
        for (int b, last = 0; (b = in.read()) != -1 && (last = last << 8 | b) != 0x0d0a0d0a; ) {
            // up to the blank line that ends the head
        }
    }
}
