/*
 * Robolectric tests that drive the chat screens with clicks and touch events while real Smack
 * connections act as the other users. They then check both the screen texts and the message bodies
 * those connections received. Each test takes a signed-in pair from ChatJobsTest.start() and may
 * add a third user or the helper's connection. These are kept in fields so tearDown can close
 * every connection and then destroy the core. Bodies are parsed with ChatMessage and compared by
 * type, content and packet id. Uploads are checked by fetching the sent URL and comparing its
 * bytes with what the test wrote.
 */
package com.edu.eduapp.function.chat;

import static com.edu.eduapp.Screens.open;
import static com.edu.eduapp.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;

import com.edu.eduapp.R;
import com.edu.eduapp.Screens;
import com.edu.eduapp.StandInApp;
import com.edu.eduapp.stub.XmppServer;
import com.edu.eduapp.xmpp.bean.message.ChatMessage;
import com.edu.eduapp.xmpp.db.dao.ChatMessageDao;
import com.edu.eduapp.xmpp.util.Md5Util;

import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import uk.co.senab.photoview.PhotoView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The file-transfer helper's chat, a forwarded picture, and the media, reply, recall, delete and history parts
 * of the one-to-one chat, for the signed-in user of ChatJobsTest and his peer (a plain Smack client on prosody).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatMediaJobsTest {
    /**
     * Set by each test from ChatJobsTest.start(). It holds the main screen, my id, the peer's IM
     * id, name and connection, the core, and the bodies the peer received.
     */
    private ChatJobsTest.Pair pair;
    /**
     * Opened only by the file-helper test, to read what the helper's IM account was sent.
     */
    private XMPPTCPConnection helper;
    /**
     * Set only by the forward test; it reuses Pair to hold the third user's connection and
     * received bodies.
     */
    private ChatJobsTest.Pair other;

    @After
    public void tearDown() {
        // Each field may be unset, since only some tests fill each one. The connections are closed
        // before the core is destroyed.
        if (helper != null) helper.disconnect();
        if (pair != null && pair.peer != null) pair.peer.disconnect();
        if (other != null && other.peer != null) other.peer.disconnect();
        if (pair != null && pair.core != null) pair.core.destroy();
    }

    @Test
    public void fileHelperFromTheContactsOpensItsChat() throws Exception {
        pair = ChatJobsTest.start();
        // The contacts list is reached in two steps: the mail-list tab, then its contact-list
        // entry.
        pair.main.findViewById(R.id.rb_mail_list).performClick();
        Screens.follow(pair.main);
        pair.main.findViewById(R.id.contactList).performClick();
        Activity contacts = Screens.follow(pair.main);
        // The helper's row appears only after the list has loaded, so the test waits for it before
        // opening it.
        waitFor(() -> Screens.texts(contacts).contains("文件传输助手"));
        Activity profile = open(contacts, "文件传输助手");
        assertTrue(profile instanceof FileHelperActivity);
        Screens.png(profile, new File("target/start/chat-34.png"));
        profile.findViewById(R.id.sendMsg).performClick();
        Activity chat = Screens.follow(profile);
        assertTrue(chat instanceof ChatActivity);
        assertTrue(Screens.texts(chat).toString(), Screens.texts(chat).contains("文件传输助手"));
        ((EditText) chat.findViewById(R.id.chat_edit)).setText("备忘：周三交表");
        chat.findViewById(R.id.send_btn).performClick();
        waitFor(() -> Screens.texts(chat).contains("备忘：周三交表"));
        // the helper's IM account on the XMPP server keeps what was sent to it
        List<String> kept = new CopyOnWriteArrayList<>();
        helper = new XMPPTCPConnection(XmppServer.configuration());
        // The filter keeps only bodies that contain my id, so stanzas without it are not
        // collected.
        helper.addAsyncStanzaListener(s -> kept.add(((Message) s).getBody()),
                s -> s instanceof Message && ((Message) s).getBody() != null && ((Message) s).getBody().contains(pair.me));
        // The listener was added before connect and login, so nothing delivered right after login
        // is missed.
        helper.connect().login("30001", Md5Util.toMD5("30001"));
        waitFor(() -> !kept.isEmpty());
        ChatMessage got = new ChatMessage(kept.get(0));
        // A body may arrive encrypted; it is decrypted in place only when its flag is 1, so the
        // content check holds either way.
        if (got.getIsEncrypt() == 1) ChatMessageDao.getInstance().decryptDES(got);
        assertEquals("备忘：周三交表", got.getContent());
    }

    @Test
    public void aPictureFromTheChatHistoryIsForwardedToAnotherFriend() throws Exception {
        pair = ChatJobsTest.start();
        other = third(pair);
        pair.main.findViewById(R.id.rb_mail_list).performClick();
        // The third user talks first, so his chat shows on the list before the picture is sent.
        other.send("t1", "下午见");
        waitFor(() -> Screens.texts(pair.main).contains("下午见"));
        // putFile returns the URL that the test later expects the forwarded message to carry
        // unchanged.
        String url = StandInApp.server().putFile("chat/" + pair.me + ".png", png(Color.BLUE));
        // Type 2 is the type this file checks for pictures, as in the picker test below.
        pair.send(2, "p1", url);
        // The chat is opened only once the picture is stored locally, so the history's image grid
        // has it.
        waitFor(() -> ChatMessageDao.getInstance().findMsgById(pair.me, pair.peerIm, "p1") != null);
        waitFor(() -> Screens.texts(pair.main).contains("[图片]"));
        Activity chat = open(pair.main, pair.peerName);
        // From the chat's info screen, history search, then its 图片 filter, to the picture grid.
        chat.findViewById(R.id.img_right2).performClick();
        Activity info = Screens.follow(chat);
        info.findViewById(R.id.chat_history_search).performClick();
        Activity search = Screens.follow(info);
        Screens.click(search.getWindow().getDecorView(), "图片");
        Activity media = Screens.follow(search);
        RecyclerView grid = media.findViewById(R.id.s_image_video_rcy);
        // Exactly one tile: the one picture in this chat.
        waitFor(() -> grid.getChildCount() == 1);
        grid.getChildAt(0).performClick();
        Activity preview = Screens.follow(media);
        assertTrue(preview instanceof com.edu.eduapp.function.chat.preview.ChatPreviewActivity);
        PhotoView image = Screens.find(preview.getWindow().getDecorView(), PhotoView.class);
        // The long press is only tried once the picture has loaded into the viewer.
        waitFor(() -> image.getDrawable() != null);
        longPress(image);
        waitFor(() -> Screens.texts(preview).contains("转发"));
        Screens.png(preview, new File("target/start/chat-35.png"));
        // The QR scan choice is tried first; the picture holds no code, so only the toast follows.
        Screens.lastDialog().findViewById(R.id.ScanQR).performClick(); // the picture holds no code
        waitFor(() -> "未识别到二维码".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // The menu closed with the scan, so it is opened again to reach 转发.
        longPress(image);
        waitFor(() -> Screens.texts(preview).contains("转发"));
        Screens.lastDialog().findViewById(R.id.forward).performClick();
        Activity forward = Screens.follow(preview);
        assertTrue(forward instanceof com.edu.eduapp.function.chat.forward.ForwardActivity);
        waitFor(() -> Screens.texts(forward).contains(other.peerName));
        open(forward, other.peerName);
        // Picking the friend opens a confirmation dialog, and its define button sends the forward.
        Screens.lastDialog().findViewById(R.id.define).performClick();
        waitFor(() -> !other.peerGot.isEmpty());
        ChatMessage got = new ChatMessage(other.peerGot.get(0));
        // The forward keeps the picture's type and URL, and carries me, not the original sender,
        // as its sender.
        assertEquals(2, got.getType());
        assertEquals(url, got.getContent());
        assertEquals(pair.me, got.getFromUserId());
    }

    @Test
    public void historyKeptByTheImServerShowsInAChatWithNoLocalMessages() throws Exception {
        pair = ChatJobsTest.start();
        // The friendship and the kept message exist only on the server; nothing is saved on the
        // device, so the chat must fetch the history itself.
        StandInApp.server().addFriends(pair.me, pair.peerIm);
        StandInApp.server().keepChatMessage(pair.peerIm, pair.me, "h1", pair.body(1, "h1", "上周的作业发你了"));
        pair.main.findViewById(R.id.rb_mail_list).performClick();
        Screens.follow(pair.main);
        pair.main.findViewById(R.id.contactList).performClick();
        Activity contacts = Screens.follow(pair.main);
        waitFor(() -> Screens.texts(contacts).contains(pair.peerName));
        Activity card = open(contacts, pair.peerName);
        card.findViewById(R.id.sendMsg).performClick();
        Activity chat = Screens.follow(card);
        assertTrue(chat instanceof ChatActivity);
        waitFor(() -> Screens.texts(chat).contains("上周的作业发你了"));
        // Once shown, the fetched message is also stored locally under its packet id h1.
        assertEquals("上周的作业发你了", ChatMessageDao.getInstance().findMsgById(pair.me, pair.peerIm, "h1").getContent());
    }

    @Test
    public void aSentMessageIsRecalledForThePeer() throws Exception {
        pair = ChatJobsTest.start();
        // 第一条 is the chat's message m1, as the reply and delete checks below show.
        Activity chat = ChatJobsTest.chatWithPeer(pair, "第一条");
        ((EditText) chat.findViewById(R.id.chat_edit)).setText("发错了");
        chat.findViewById(R.id.send_btn).performClick();
        // Only the stanza for 发错了 is in the list at this point, so index 0 is it.
        waitFor(() -> !pair.peerGot.isEmpty());
        String sent = new ChatMessage(pair.peerGot.get(0)).getPacketId();
        longPress(chat, "发错了", "撤回");
        waitFor(() -> pair.peerGot.size() == 2);
        ChatMessage recall = new ChatMessage(pair.peerGot.get(1));
        // The recall is its own stanza of type 202 whose content is the recalled packet id. The
        // server's edit log for me also names that id.
        assertEquals(202, recall.getType());
        assertEquals(sent, recall.getContent());
        assertTrue(StandInApp.server().chatEdits(pair.me).contains("delete 2 " + sent));
        // Locally the bubble is replaced by the recall notice and its text no longer shows.
        waitFor(() -> Screens.texts(chat).contains("你撤回了一条消息"));
        assertFalse(Screens.texts(chat).contains("发错了"));
    }

    @Test
    public void aReplyQuotesTheMessageAndADeletedMessageLeavesTheChat() throws Exception {
        pair = ChatJobsTest.start();
        Activity chat = ChatJobsTest.chatWithPeer(pair, "第一条");
        longPress(chat, "第一条", "回复");
        // Choosing 回复 does not show the cancel-reply key in the input bar.
        assertFalse("an invisible key in the input bar", chat.findViewById(R.id.btnCancelReplay).isShown());
        ((EditText) chat.findViewById(R.id.chat_edit)).setText("收到第一条");
        chat.findViewById(R.id.send_btn).performClick();
        waitFor(() -> !pair.peerGot.isEmpty());
        ChatMessage reply = new ChatMessage(pair.peerGot.get(0));
        if (reply.getIsEncrypt() == 1) ChatMessageDao.getInstance().decryptDES(reply);
        // A reply is sent as type 94 with the typed text as content. Its object id is JSON whose
        // packetId names the quoted message, here m1.
        assertEquals(94, reply.getType());
        assertEquals("收到第一条", reply.getContent());
        assertEquals("m1", com.alibaba.fastjson.JSONObject.parseObject(reply.getObjectId()).getString("packetId"));
        // After the send, the quote bar is hidden.
        assertFalse("the quote bar stays", chat.findViewById(R.id.replayName).isShown());

        longPress(chat, "第一条", "删除");
        // Deleting removes m1 from the local store. The server's edit log for me also records it,
        // as checked below.
        waitFor(() -> ChatMessageDao.getInstance().findMsgById(pair.me, pair.peerIm, "m1") == null);
        android.widget.ListView list = Screens.find(chat.getWindow().getDecorView(), com.edu.eduapp.widget.ChatContentView.class);
        // The list is scrolled to the top, where 第一条 would be, before checking that no bubble
        // shows it.
        list.setSelection(0);
        waitFor(() -> true);
        assertEquals(null, Screens.withText(list, "第一条"));
        assertTrue(StandInApp.server().chatEdits(pair.me).contains("delete 1 m1"));
    }

    @Test
    public void aPictureAFileAndAVoiceMessageAreUploadedAndThePeerGetsTheirUrls() throws Exception {
        pair = ChatJobsTest.start();
        pair.send("m0", "在吗");
        waitFor(() -> ChatMessageDao.getInstance().findMsgById(pair.me, pair.peerIm, "m0") != null);
        ChatMessage failed = new ChatMessage(); // then a picture I sent him failed to go out
        failed.setType(2);
        failed.setPacketId("f1");
        failed.setFromUserId(pair.me);
        failed.setToUserId(pair.peerIm);
        failed.setMySend(true);
        failed.setUpload(true);
        failed.setMessageState(2);
        failed.setContent(StandInApp.server().putFile("chat/f1.png", png(Color.GREEN)));
        // Dated before now, so it sorts ahead of the chat's later messages.
        failed.setDoubleTimeSend(com.edu.eduapp.xmpp.util.TimeUtils.sk_time_current_time_double() - 60);
        ChatMessageDao.getInstance().saveNewSingleChatMessage(pair.me, pair.peerIm, failed);
        Activity chat = ChatJobsTest.chatWithPeer(pair, "第一条");
        com.edu.eduapp.widget.ChatContentView rows = chat.findViewById(R.id.chat_content_view);
        View retry = null;
        // Of the rows holding a picture, the last one found supplies the retry view.
        for (int i = 0; i < rows.getChildCount(); i++)
            if (rows.getChildAt(i).findViewById(R.id.chat_image) != null) retry = rows.getChildAt(i).findViewById(R.id.iv_failed);
        assertTrue("the failed picture's retry sign", retry.isShown());
        // Retrying sends the stored URL as it is, and the peer gets exactly that content.
        retry.performClick(); // sent again
        waitFor(() -> !pair.peerGot.isEmpty());
        // The stanza is removed, so the next picture's stanza is at index 0.
        assertEquals(failed.getContent(), new ChatMessage(pair.peerGot.remove(0)).getContent());
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        // Storage permission is granted first, because the photo tool goes to the picker only with
        // it.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File picture = new File(app.getCacheDir(), "DCIM/board.png");
        picture.getParentFile().mkdirs();
        java.nio.file.Files.write(picture.toPath(), png(Color.RED));
        chat.findViewById(R.id.more_btn).performClick();
        ChatToolsJobsTest.tool(chat, "照片"); // the picker hands back the paths it was given
        // Answers the picker's request with the written file's path in select_result, as the real
        // picker returns its choice.
        shadowOf(chat).receiveResult(shadowOf(chat).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new android.content.Intent().putStringArrayListExtra("select_result", new java.util.ArrayList<>(List.of(picture.getPath()))));
        waitFor(() -> !pair.peerGot.isEmpty());
        ChatMessage image = new ChatMessage(pair.peerGot.get(0));
        assertEquals(2, image.getType());
        // The bytes fetched from the sent URL equal a fresh red PNG, so the picture was uploaded
        // unchanged.
        assertTrue(java.util.Arrays.equals(png(Color.RED), fetch(image.getContent())));

        File notes = new File(app.getCacheDir(), "Download/实验报告.txt");
        notes.getParentFile().mkdirs();
        java.nio.file.Files.write(notes.toPath(), "第三章 复习提纲".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        chat.findViewById(R.id.more_btn).performClick();
        ChatToolsJobsTest.tool(chat, "文件");
        shadowOf(chat).receiveResult(shadowOf(chat).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new android.content.Intent().setData(android.net.Uri.fromFile(notes)));
        waitFor(() -> pair.peerGot.size() == 2);
        ChatMessage file = new ChatMessage(pair.peerGot.get(1));
        // A file is sent as type 9, with its display name in the geographic field and its download
        // URL as content.
        assertEquals(9, file.getType());
        assertEquals("实验报告.txt", file.getGeographicStr());
        assertTrue(file.getContent(), file.getContent().endsWith("_%E5%AE%9E%E9%AA%8C%E6%8A%A5%E5%91%8A.txt"));
        // The bytes served at the URL are those written to the file.
        assertTrue(java.util.Arrays.equals(java.nio.file.Files.readAllBytes(notes.toPath()), fetch(file.getContent())));

        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        chat.findViewById(R.id.voice_img_btn).performClick();
        View hold = chat.findViewById(R.id.record_btn);
        // The finger goes down at time 0 and, after two seconds on the main looper, up at event
        // time 2000, which the voice message reports as a length of 2.
        hold.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // the microphone (Robolectric's MediaRecorder) writes what it heard to its output file
        File heard = org.robolectric.util.ReflectionHelpers.getField(chat.findViewById(R.id.chat_bottom_view), "recordFile");
        java.nio.file.Files.write(heard.toPath(), new byte[]{2, 0, 2, 6});
        hold.dispatchTouchEvent(MotionEvent.obtain(0, 2000, MotionEvent.ACTION_UP, 0, 0, 0));
        // Earlier pictures and files are still in peerGot, so the voice message is found by its
        // type 3.
        waitFor(() -> pair.peerGot.stream().anyMatch(b -> new ChatMessage(b).getType() == 3));
        ChatMessage voice = pair.peerGot.stream().map(ChatMessage::new).filter(m -> m.getType() == 3).findFirst().get();
        assertEquals(2, voice.getTimeLen());
        assertTrue(java.util.Arrays.equals(new byte[]{2, 0, 2, 6}, fetch(voice.getContent())));
        // Switching back to the keyboard is done before the screen is checked for the 语音 label.
        chat.findViewById(R.id.voice_img_btn).performClick(); // back to the keyboard
        waitFor(() -> Screens.texts(chat).contains("[语音]"));
        Screens.png(chat, new File("target/start/chat-32-media.png"));
    }

    /**
     * Reads the whole response body from the URL.
     */
    private static byte[] fetch(String url) throws Exception {
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    /** Long-presses the bubble that shows the text and picks the item of its menu. */
    private static void longPress(Activity chat, String text, String item) throws InterruptedException {
        // Bubbles are found inside the chat's own list view, not the whole window.
        com.edu.eduapp.widget.ChatContentView list = Screens.find(chat.getWindow().getDecorView(), com.edu.eduapp.widget.ChatContentView.class);
        // Only if the text is not on screen is the list scrolled to the top and waited on, which
        // is where the older messages are.
        if (Screens.withText(list, text) == null) { // the user scrolls back up to the message
            list.setSelection(0);
            waitFor(() -> Screens.withText(list, text) != null);
        }
        View bubble = Screens.withText(list, text);
        while (!bubble.isLongClickable()) bubble = (View) bubble.getParent();
        bubble.performLongClick();
        // The long press opens a popup, and the item is clicked in the most recent one.
        Screens.click(ChatJobsTest.lastPopup(), item);
        waitFor(() -> true);
    }

    /** A third user, a friend who talks with me through his own XMPP connection. */
    private static ChatJobsTest.Pair third(ChatJobsTest.Pair pair) throws Exception {
        // The account name is built from my id, so each pair gets its own third user.
        String id = StandInApp.server().addUser("t" + pair.me, "pw", "同学三", "STUDENT", "13900000003");
        ChatJobsTest.Pair other = new ChatJobsTest.Pair();
        other.me = pair.me;
        other.peerName = "同学三";
        // addImAccount returns the IM id used to log in, and the password sent is the MD5 of the
        // user id.
        other.peerIm = StandInApp.server().addImAccount(id);
        other.peer = new XMPPTCPConnection(XmppServer.configuration());
        other.peer.connect().login(other.peerIm, Md5Util.toMD5(id));
        // Every stanza with a body is kept, unlike the helper's filter, which also needs my id in
        // the body.
        other.peer.addAsyncStanzaListener(s -> other.peerGot.add(((Message) s).getBody()),
                s -> s instanceof Message && ((Message) s).getBody() != null);
        return other;
    }

    /** A small picture of one colour, as PNG bytes. */
    static byte[] png(int color) {
        // A 40 by 40 bitmap filled with one colour.
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Tests compare a second call's bytes with what was uploaded, so one colour has to give
        // the same PNG bytes each time.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** The user keeps a finger on the view until the long press shows. */
    static void longPress(View view) throws InterruptedException {
        long now = SystemClock.uptimeMillis();
        // The touch goes to the root view at 10,10, and both events share the down time so they
        // form one gesture.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // One second on the main looper is well past the platform's long-press timeout, so the
        // long press fires before the finger lifts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        long up = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, up, MotionEvent.ACTION_UP, 10, 10, 0));
        // Lets the main looper run the work queued by the release, such as showing the menu.
        shadowOf(Looper.getMainLooper()).idle();
    }

}
