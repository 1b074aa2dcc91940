/*
 * Drives the more panel of a one-to-one chat through voice and video calls, photo picking, the
 * camera and sending a place, plus a web page that asks for a voice recording over its JavaScript
 * bridge. Each chat test gets a signed-in pair from ChatJobsTest.start, opens the chat with
 * chat(), taps a panel entry with tool(), and follows each started screen with Screens.follow. The
 * peer's side is played over its own XMPP connection: send() pushes typed JSON messages to me, and
 * peerGot() reads what the peer has received. Results between screens are handed over by hand with
 * receiveResult, and the pair is torn down after every test.
 */
package com.edu.eduapp.function.chat;

import static com.edu.eduapp.Screens.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.location.Location;
import android.location.LocationManager;
import android.widget.EditText;
import com.edu.eduapp.function.chat.tools.SearchChatActivity;
import com.edu.eduapp.function.chat.tools.SendLocationActivity;
import android.content.Intent;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import com.edu.eduapp.base.webview.WVJBWebView;
import com.edu.eduapp.function.other.WebViewActivity;
import com.edu.eduapp.third.record.RecordActivity;
import org.robolectric.util.ReflectionHelpers;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.edu.eduapp.function.chat.call.CallingActivity;
import com.edu.eduapp.function.chat.call.DialCallActivity;
import com.edu.eduapp.function.chat.call.InComingCallActivity;
import com.edu.eduapp.function.chat.tools.PhotoPickerActivity;
import com.edu.eduapp.function.chat.tools.PhotoPreviewActivity;
import com.edu.eduapp.stub.XmppServer;
import com.edu.eduapp.video.VideoRecorderActivity;
import com.edu.eduapp.xmpp.util.TimeUtils;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.StanzaBuilder;
import org.jxmpp.jid.impl.JidCreate;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import com.edu.eduapp.R;
import com.edu.eduapp.Screens;
import com.edu.eduapp.StandInApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/** The chat's tools, from the more panel of a one-to-one chat, and a web page's voice recording. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatToolsJobsTest {
    /**
     * Set only by tests that start a chat pair; JUnit makes a fresh instance per test, so it stays
     * null in the web page recording test.
     */
    private ChatJobsTest.Pair pair;

    @After
    public void tearDown() {
        // Both checks are needed because a test may fail before start returns, or may never start
        // a pair; the peer's connection is closed before core is destroyed.
        if (pair != null && pair.peer != null) pair.peer.disconnect();
        if (pair != null && pair.core != null) pair.core.destroy();
    }

    /** Opens the chat with the peer from the conversation list, after the peer's first message. */
    private Activity chat() throws Exception {
        pair = ChatJobsTest.start();
        Activity chat = ChatJobsTest.chatWithPeer(pair, "你在哪");
        // The more button opens the tools panel, and idling the main looper afterwards lets the
        // panel's grid lay out its cells so tool() can find them.
        chat.findViewById(R.id.more_btn).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return chat;
    }

    /** Taps the more panel's tool of the given name. */
    static void tool(Activity chat, String name) {
        // Idled again so pending layout is done; getChildAt only reaches cells that already exist
        // as views, so an entry not yet laid out would not be found.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        co.ceryle.fitgridview.FitGridView grid = Screens.find(chat.getWindow().getDecorView(), co.ceryle.fitgridview.FitGridView.class);
        for (int i = 0; i < grid.getChildCount(); i++) {
            android.view.View item = grid.getChildAt(i);
            // Cells are matched on the exact text of their tvItem label, and the click goes
            // through performItemClick with the cell's adapter position, so the grid's item click
            // listener runs as it would for a real tap.
            if (name.equals(((android.widget.TextView) item.findViewById(R.id.tvItem)).getText().toString())) {
                grid.performItemClick(item, grid.getPositionForView(item), i);
                return;
            }
        }
        // A missing entry fails the test with its name instead of returning quietly.
        throw new AssertionError("no tool " + name);
    }

    @Test
    public void voiceCallIsAnsweredByThePeerAndHungUp() throws Exception {
        Activity chat = chat();
        tool(chat, "语音会议");
        Activity dial = Screens.follow(chat);
        assertTrue(dial instanceof DialCallActivity);
        // The assertion message lists every shown text, so a failure shows what the dial screen
        // actually had.
        assertTrue(Screens.texts(dial).toString(), Screens.texts(dial).containsAll(List.of(pair.peerName, "正在等待对方接听...")));
        Screens.png(dial, new File("target/start/chat-43.png"));
        // The answer is sent only once the peer has received a type 100 message from the app, so
        // the reply cannot arrive before the call has gone out.
        waitFor(() -> peerGot(100) != null);
        send(102, "answer"); // the peer accepts the voice call
        // The reply comes in on the connection's thread, so the test polls until the app has
        // started its next screen and only then follows it.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity calling = Screens.follow(dial);
        assertTrue(calling instanceof CallingActivity);
        assertTrue(Screens.texts(calling).toString(), Screens.texts(calling).contains("语音通话中"));
        Screens.click(calling.getWindow().getDecorView(), "挂断");
        // Tapping the hang-up text must make the app send a type 104 message to the peer and
        // finish the calling screen.
        waitFor(() -> peerGot(104) != null);
        assertTrue(calling.isFinishing());
    }

    @Test
    public void anIncomingVideoCallIsAnsweredAndEndedByThePeer() throws Exception {
        pair = ChatJobsTest.start();
        // No chat is opened here: the type 110 message alone must make the app start the
        // incoming-call screen over the main screen, which is why that screen is followed from
        // pair.main.
        send(110, "invite"); // the peer calls me
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity incoming = Screens.follow(pair.main);
        assertTrue(incoming instanceof InComingCallActivity);
        assertTrue(Screens.texts(incoming).toString(), Screens.texts(incoming).containsAll(List.of(pair.peerName, "邀请你视频通话")));
        Screens.png(incoming, new File("target/start/chat-43-incoming.png"));
        incoming.findViewById(R.id.call_answer).performClick();
        Activity calling = Screens.follow(incoming);
        assertTrue(calling instanceof CallingActivity);
        assertTrue(Screens.texts(calling).toString(), Screens.texts(calling).contains("视频通话中"));
        Screens.png(calling, new File("target/start/chat-43-calling.png"));
        // The peer ends the call only after it has received the app's type 112 message, which
        // follows the tap on the answer button.
        waitFor(() -> peerGot(112) != null);
        send(114, "end"); // the peer hangs up
        // A type 114 from the peer must close the calling screen with no tap on this side.
        waitFor(calling::isFinishing);
    }

    @Test
    public void photosArePickedPreviewedAndReturnedToTheChat() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A real 40 by 30 JPEG is written at quality 90 under the cache directory, so the picker
        // gets a decodable file whose path and modification time the provider can report.
        File picture = new File(app.getCacheDir(), "DCIM/campus.jpg");
        picture.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The path is registered before the provider is set up on the "media" authority, which is
        // the authority of MediaStore URIs, so the picker's media queries reach MediaStoreStandIn.
        MediaStoreStandIn.pictures.add(picture.getPath());
        Robolectric.setupContentProvider(MediaStoreStandIn.class, "media");
        Activity chat = chat();
        // Storage permissions are granted after the chat is open but before the tap that starts
        // the picker.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tool(chat, "照片");
        Activity picker = Screens.follow(chat);
        assertTrue(picker instanceof PhotoPickerActivity);
        RecyclerView grid = picker.findViewById(R.id.recyclerView);
        // Waits for both one adapter item and one laid-out child, because the click needs the
        // row's view and not only its data.
        waitFor(() -> grid.getAdapter().getItemCount() == 1 && grid.getChildCount() == 1);
        grid.getChildAt(0).performClick();
        // Selecting the picture turns the preview button's label into 预览(1), which carries the
        // count of chosen pictures.
        waitFor(() -> Screens.texts(picker).contains("预览(1)"));
        Screens.png(picker, new File("target/start/chat-37.png"));
        Screens.click(picker.getWindow().getDecorView(), "预览(1)");
        Activity preview = Screens.follow(picker);
        assertTrue(preview instanceof PhotoPreviewActivity);
        // 1/1 means the first of one chosen picture.
        assertTrue(Screens.texts(preview).toString(), Screens.texts(preview).contains("1/1"));
        Screens.png(preview, new File("target/start/chat-37-preview.png"));
        preview.finish();
        // Robolectric does not hand a finished screen's result back to its caller, so the
        // preview's result is delivered to the picker by hand against the request the picker
        // started.
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivityForResult().intent, Activity.RESULT_OK, shadowOf(preview).getResultIntent());
        picker.findViewById(R.id.right_btn).performClick();
        assertTrue(picker.isFinishing());
        // The picker returns the chosen paths in select_result, here exactly the one file written
        // above.
        assertEquals(List.of(picture.getPath()), shadowOf(picker).getResultIntent().getStringArrayListExtra("select_result"));
    }

    @Test
    public void theCameraStandInOpensNoCameraAndSendsNothing() throws Exception {
        Activity chat = chat();
        tool(chat, "拍摄");
        Activity recorder = Screens.follow(chat);
        assertTrue(recorder instanceof VideoRecorderActivity);
        // With no camera available, the recorder shows a toast, finishes straight away and reports
        // RESULT_CANCELED, so nothing reaches the chat.
        assertEquals("没有可用的相机", ShadowToast.getTextOfLatestToast());
        assertTrue(recorder.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(recorder).getResultCode());
    }

    @Test
    public void aPageRecordsVoiceAndHearsTheUploadedFile() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Microphone permissions are granted up front, because RecordActivity is started straight
        // from the bridge call with no chat in between.
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.MODIFY_AUDIO_SETTINGS);
        StandInApp.server().addUser("rec", "rec123", "学生七", "STUDENT", "13800000039");
        StandInApp.signIn("rec", "rec123");
        // The IM config is fetched as at startup, and the page is opened only after a new
        // CoreManager reads a non-null config.
        com.edu.eduapp.base.MyApplication.getInstance().getIMConfig(); // as the splash fetches it
        waitFor(() -> new com.edu.eduapp.xmpp.base.CoreManager(app, null).getConfig() != null);
        Intent open = new Intent(app, WebViewActivity.class);
        // The page's address is the URL that putFile returns for a small HTML file kept by
        // StandInApp.server().
        open.putExtra(WebViewActivity.EXTRA_URL, StandInApp.server().putFile("web/voice.html", "<html>留言</html>".getBytes(StandardCharsets.UTF_8)));
        Activity page = Screens.launch(open);
        WVJBWebView web = page.findViewById(R.id.webView);
        android.webkit.WebView system = (android.webkit.WebView) web.getView();
        // The bridge object the page would call is taken from the WebView's registered JavaScript
        // interfaces. Its send method is invoked by reflection with the JSON a page sends: handler
        // apiGetRecording, callback id cb_1 and a duration of 60.
        Object bridge = shadowOf(system).getJavascriptInterface("WVJBInterface");
        java.lang.reflect.Method send = bridge.getClass().getDeclaredMethod("send", String.class);
        send.setAccessible(true);
        send.invoke(bridge, "{\"handlerName\":\"apiGetRecording\",\"callbackId\":\"cb_1\",\"data\":{\"duration\":60}}");
        Activity record = Screens.follow(page);
        assertTrue(record instanceof RecordActivity);
        Screens.png(record, new File("target/start/chat-39.png"));
        View button = record.findViewById(R.id.record);
        // MotionEvent.obtain takes down time, event time, action, x, y and meta state. The press
        // starts at time 0, and the main looper is then run 2500 ms forward while the button stays
        // down.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 400, 0));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(2500));
        // the microphone (Robolectric's MediaRecorder) writes what it heard to its output file
        String name = ReflectionHelpers.getField(record, "fileName");
        File heard = new File(record.getExternalFilesDir(Environment.DIRECTORY_MUSIC + "/recordVoice"), name);
        Files.write(heard.toPath(), new byte[]{7, 3, 9});
        // The release carries event time 2500, matching how far the looper was advanced.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 2500, MotionEvent.ACTION_UP, 10, 400, 0));
        assertEquals("录音完成", ShadowToast.getTextOfLatestToast());
        // The answer reaches the page as evaluated JavaScript that names the callback id cb_1, and
        // polling stops only when the last script mentions it.
        waitFor(() -> shadowOf(system).getLastEvaluatedJavascript() != null && shadowOf(system).getLastEvaluatedJavascript().contains("cb_1"));
        String answer = shadowOf(system).getLastEvaluatedJavascript();
        // The 2500 ms hold is expected to appear as a date of 2 in the answer.
        assertTrue(answer, answer.contains("\"date\":2"));
        // The file's URL is cut from the answer, starting at the server's files/alumni/ prefix and
        // ending at the next double quote; downloading it must give back exactly the bytes 7, 3,
        // 9.
        String url = answer.substring(answer.indexOf(StandInApp.server().baseUrl() + "files/alumni/")).split("\"")[0];
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            assertArrayEquals(new byte[]{7, 3, 9}, in.readAllBytes());
        }
    }

    /** The peer sends me a message of the given type. */
    private void send(int type, String id) throws Exception {
        // Builds the body the app reads: the type decides how the message is handled, messageId
        // doubles as the stanza id, and the sender and receiver are the peer's IM id and mine.
        JSONObject json = new JSONObject();
        json.put("type", type);
        json.put("messageId", id);
        json.put("fromUserId", pair.peerIm);
        json.put("fromUserName", pair.peerName);
        json.put("toUserId", pair.me);
        json.put("timeSend", TimeUtils.sk_time_current_time_double());
        // The stanza goes from the peer's connection to my bare JID on XmppServer.DOMAIN as a chat
        // message, with the JSON as its body.
        pair.peer.sendStanza(StanzaBuilder.buildMessage(id).to(JidCreate.from(pair.me + "@" + XmppServer.DOMAIN))
                .ofType(Message.Type.chat).setBody(json.toJSONString()).build());
    }

    /** The first message of the given type that the peer got from me, or null. */
    private JSONObject peerGot(int type) {
        // Parses every body the peer has received, in arrival order, and returns the first with a
        // matching type, so a later message of the same type is never returned.
        for (String body : pair.peerGot) {
            JSONObject json = JSONObject.parseObject(body);
            if (json.getIntValue("type") == type) return json;
        }
        return null;
    }

    /** The device's media store as far as the picker reads it: the pictures a test put there. */
    public static class MediaStoreStandIn extends ContentProvider {
        /**
         * Static, so paths added by a test outlive the provider instance that setupContentProvider
         * creates; nothing in these tests clears it.
         */
        static final List<String> pictures = new ArrayList<>();

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor has exactly the columns the caller asked for, and each row supplies four
            // values in order: path, file name, modification time in seconds and a one-based id.
            // MatrixCursor rejects a row whose length differs from the column count, so the
            // picker's projection must have four columns.
            MatrixCursor cursor = new MatrixCursor(projection);
            // Queries for anything other than image URIs get an empty cursor with the requested
            // columns.
            if (!uri.getPath().contains("images")) return cursor;
            for (String path : pictures) {
                // For example, the one picture of the photo test gets id 1 and its lastModified
                // milliseconds divided by 1000. A path added twice would get the id of its first
                // position both times, because indexOf finds the first match.
                cursor.addRow(new Object[]{path, new File(path).getName(), new File(path).lastModified() / 1000, pictures.indexOf(path) + 1});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Type lookups, inserts, deletes and updates are not served: they return null or 0.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void aPlaceNearTheDeviceIsSearchedPickedAndSentToThePeer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Two places are stored with their coordinates. The device's last known GPS location is
        // set to 31.2303, 121.4736, just beside the first place, for the location screen to read.
        StandInApp.server().addPlace("图书馆", "学院路1号", "上海市", "上海市", "杨浦区", 31.2304, 121.4737);
        StandInApp.server().addPlace("第二食堂", "学院路9号", "上海市", "上海市", "杨浦区", 31.2320, 121.4750);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.2303);
        here.setLongitude(121.4736);
        shadowOf((LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        Activity chat = chat();
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        tool(chat, "位置");
        Activity send = Screens.follow(chat);
        assertTrue(send instanceof SendLocationActivity);
        // Both nearby places must be listed before the search is opened.
        waitFor(() -> Screens.texts(send).containsAll(List.of("图书馆", "第二食堂")));
        Screens.png(send, new File("target/start/chat-36.png"));

        send.findViewById(R.id.searchLayout).performClick();
        Activity search = Screens.follow(send);
        assertTrue(search instanceof SearchChatActivity);
        // Typing 食堂 must leave a single result, since only 第二食堂 contains it; the wait also needs
        // the row laid out so it can be tapped.
        Screens.find(search.getWindow().getDecorView(), EditText.class).setText("食堂");
        RecyclerView found = search.findViewById(R.id.recyclerView);
        waitFor(() -> found.getAdapter().getItemCount() == 1 && found.getChildCount() == 1);
        Screens.png(search, new File("target/start/chat-36-search.png"));
        found.getChildAt(0).findViewById(R.id.item).performClick();
        // The search's result is delivered to the location screen by hand, and the wait checks
        // that the picked place is now listed above 图书馆.
        shadowOf(send).receiveResult(shadowOf(send).getNextStartedActivityForResult().intent, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        waitFor(() -> Screens.texts(send).indexOf("第二食堂") < Screens.texts(send).indexOf("图书馆"));

        send.findViewById(R.id.bt_send_location_send).performClick();
        // The location screen's result is handed to the chat the same way, after which the chat
        // must send a type 4 message to the peer.
        shadowOf(chat).receiveResult(shadowOf(chat).getNextStartedActivityForResult().intent, Activity.RESULT_OK, shadowOf(send).getResultIntent());
        waitFor(() -> peerGot(4) != null);
        assertEquals("第二食堂", peerGot(4).getString("objectId"));
        // The coordinates travel as strings: the stored 31.2320 reads back as 31.232, and 121.4750
        // as 121.475, with the trailing zero gone.
        assertEquals("31.232", peerGot(4).getString("location_x"));
        assertEquals("121.475", peerGot(4).getString("location_y"));
    }

}
