/*
 * Runs the one-to-one chat and messages tab end to end against the StandInApp server's IM accounts
 * and its XMPP server. start() builds the shared fixture: two portal users, a signed-in app whose
 * CoreService is created and bound by the test, and a Smack connection for the peer whose received
 * bodies collect in a list. Each test drives screens through Screens, sends as the peer through
 * Pair.send, and checks the UI, the local ChatMessageDao and the edits the server recorded. The
 * static helpers are also used by ChatMediaJobsTest, so their order and return values are shared
 * contracts. tearDown closes the peer connection and destroys the service after each test.
 */
package com.edu.eduapp.function.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.edu.eduapp.Screens.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.daimajia.swipe.SwipeLayout;
import com.edu.eduapp.R;
import com.edu.eduapp.Screens;
import com.edu.eduapp.StandInApp;
import com.edu.eduapp.function.home.MainActivity;
import com.edu.eduapp.stub.XmppServer;
import com.edu.eduapp.xmpp.bean.message.ChatMessage;
import com.edu.eduapp.xmpp.db.dao.ChatMessageDao;
import com.edu.eduapp.xmpp.util.Md5Util;
import com.edu.eduapp.xmpp.util.TimeUtils;
import com.edu.eduapp.xmpp.xmpp.CoreService;
import com.edu.eduapp.xmpp.xmpp.XmppConnectionManager;

import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.StanzaBuilder;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jxmpp.jid.impl.JidCreate;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import stubs.server.StandInServer;

/**
 * A signed-in user whose IM account the stand-in made opens the app; the main screen logs
 * in to the IM server and to the XMPP server (prosody), where a second user, a plain Smack client, talks with them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatJobsTest {
    /** The signed-in user (me) and the other one (peer, with the XMPP connection test code talks through). */
    static final class Pair {
        /**
         * The MainActivity that start() launched; the conversation list and the tabs are read from
         * it.
         */
        Activity main;
        /**
         * me and peerIm are the IM account ids the server returned, used in JIDs and message
         * bodies; myId is my portal user id, used by the QR-code check.
         */
        String myId, me, peerIm, peerName = "老师二";
        /**
         * Logged in as peerIm; test code sends through it as the peer.
         */
        XMPPTCPConnection peer;
        /**
         * Created by start() rather than by Android; tearDown must destroy it.
         */
        ServiceController<CoreService> core;
        /**
         * Filled on Smack's listener thread and read by the test thread, hence a copy-on-write
         * list; holds only message bodies, in arrival order.
         */
        final List<String> peerGot = new CopyOnWriteArrayList<>();

        /** The peer sends a one-to-one text message to me. */
        void send(String id, String text) throws Exception {
            // Type 1 is the plain text type used throughout these tests.
            send(1, id, text);
        }

        /** The peer sends a one-to-one message of the type (2 picture: content is its URL, ...) to me. */
        void send(int type, String id, String text) throws Exception {
            // The given id is both the stanza id and the body's messageId, so tests can later look
            // the message up in ChatMessageDao by that same id.
            peer.sendStanza(StanzaBuilder.buildMessage(id).to(JidCreate.from(me + "@" + XmppServer.DOMAIN))
                    .ofType(Message.Type.chat).setBody(body(type, id, text)).build());
        }

        /** The body (ChatMessage JSON) of a message from the peer to me. */
        String body(int type, String id, String text) {
            JSONObject json = new JSONObject();
            json.put("type", type);
            json.put("messageId", id);
            json.put("fromUserId", peerIm);
            json.put("fromUserName", peerName);
            json.put("toUserId", me);
            json.put("content", text);
            // A fractional time value; the burst test floors it to a whole second and spreads
            // messages over hundredths.
            json.put("timeSend", TimeUtils.sk_time_current_time_double());
            return json.toJSONString();
        }
    }

    /**
     * Kept in a field so tearDown can release whatever start() got to before a failure.
     */
    private Pair pair;

    @After
    public void tearDown() {
        // Both checks allow for start() having failed before the connection or the service
        // existed.
        if (pair != null && pair.peer != null) pair.peer.disconnect();
        if (pair != null && pair.core != null) pair.core.destroy();
    }

    /** Two portal users with IM accounts; the first signs in and opens the app, which logs in to IM and XMPP. */
    static Pair start() throws Exception {
        StandInServer server = StandInApp.server();
        server.startXmpp();
        StandInApp.acceptPolicy();
        // Six characters of a random UUID make the portal usernames differ between tests, since
        // all of them share one static server.
        String run = UUID.randomUUID().toString().substring(0, 6);
        // The usernames are the suffix behind "c" and "d", both with password "pw"; the first is
        // the one that signs in.
        String myId = server.addUser("c" + run, "pw", "学生一", "STUDENT", "13900000001");
        String peerId = server.addUser("d" + run, "pw", "老师二", "TEACHER", "13900000002");
        Pair pair = new Pair();
        pair.myId = myId;
        pair.me = server.addImAccount(myId);
        pair.peerIm = server.addImAccount(peerId);
        StandInApp.signIn("c" + run, "pw");
        Context app = RuntimeEnvironment.getApplication();
        // Android runs the IM service that the main screen starts and binds; here the test does
        pair.core = Robolectric.buildService(CoreService.class).create();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(app, CoreService.class), pair.core.get().onBind(new Intent()));
        pair.main = StandInApp.launch(MainActivity.class);
        assertTrue(pair.main instanceof MainActivity);
        Intent started = Screens.startedService(CoreService.class);
        // Start command is replayed only if the main screen actually started the service.
        if (started != null) pair.core.withIntent(started).startCommand(0, 1);
        // Polls the manager's static state until it reads 2; the peer logs in only after this, and
        // later tests expect his messages to arrive.
        waitFor(() -> XmppConnectionManager.mXMPPCurrentState == 2);
        pair.peer = new XMPPTCPConnection(XmppServer.configuration());
        // The peer logs in with its IM id and the Md5Util hash of its portal user id.
        pair.peer.connect().login(pair.peerIm, Md5Util.toMD5(peerId));
        // The filter keeps only Message stanzas that carry a body, so presence and empty stanzas
        // never reach peerGot.
        pair.peer.addAsyncStanzaListener(s -> pair.peerGot.add(((Message) s).getBody()),
                s -> s instanceof Message && ((Message) s).getBody() != null);
        return pair;
    }

    /** The peer writes the texts (messages m1, m2, ...); I open the chat with him from the conversation list. */
    static Activity chatWithPeer(Pair pair, String... texts) throws Exception {
        // The conversation list lives on this tab, so it must be shown before waiting for texts
        // there.
        pair.main.findViewById(R.id.rb_mail_list).performClick();
        // Messages get ids m1, m2, ... in argument order; tests later look up m1 by that id.
        for (int i = 0; i < texts.length; i++) pair.send("m" + (i + 1), texts[i]);
        // Waits for the last text only, which presumes at least one text was given.
        waitFor(() -> Screens.texts(pair.main).contains(texts[texts.length - 1]));
        // findViewById returns the first conversation row; with one peer that is his chat.
        pair.main.findViewById(R.id.fl_msg_item).performClick();
        return Screens.follow(pair.main);
    }

    @Test
    public void conversationListShowsANewMessageAndDeletesTheChat() throws Exception {
        pair = start();
        pair.main.findViewById(R.id.rb_mail_list).performClick();
        pair.send("m1", "晚上开会");
        waitFor(() -> Screens.texts(pair.main).contains("晚上开会"));
        List<String> texts = Screens.texts(pair.main);
        assertTrue(texts.toString(), texts.contains(pair.peerName));
        // "1" is the unread count on the new conversation's row.
        assertTrue(texts.toString(), texts.contains("1"));
        Screens.png(pair.main, new File("target/start/chat-31.png"));
        for (int key : new int[]{R.id.addFriend, R.id.search})
            assertTrue("key without an image", ((android.widget.ImageView) msgTab(pair.main).findViewById(key)).getDrawable() != null);
        pair.send("m2", "带上电脑");
        waitFor(() -> Screens.texts(pair.main).contains("带上电脑"));
        // For "草稿" the wait needs "[草稿]" to appear; for "" the condition flips and it waits until
        // the marker is gone again.
        for (String draft : new String[]{"草稿", ""}) { // a draft typed, then emptied
            Activity chat = Screens.open(pair.main, pair.peerName);
            ((EditText) chat.findViewById(R.id.chat_edit)).setText(draft);
            chat.finish();
            waitFor(() -> Screens.texts(pair.main).contains("[草稿]") != draft.isEmpty());
        }
        List<String> row = Screens.texts(pair.main);
        // Opening the chat read the messages, so the row has no "1" even though two came in.
        assertTrue(row.toString(), row.contains("带上电脑") && !row.contains("1")); // the newest message, no unread count added
        assertEquals("the messages tab's dot after reading", android.view.View.GONE, pair.main.findViewById(R.id.main_tab_two_tv).getVisibility());
        Screens.find(pair.main.getWindow().getDecorView(), SwipeLayout.class).open(); // the user swipes the row
        Screens.click(pair.main.getWindow().getDecorView(), "删除");
        waitFor(() -> !Screens.texts(pair.main).contains("晚上开会"));
        // The server logs each chat edit as text; removing the row must send a deleteLastChat for
        // this peer.
        waitFor(() -> StandInApp.server().chatEdits(pair.me).contains("deleteLastChat " + pair.peerIm));
        // The delete also drops the stored messages, so m1 is no longer found.
        assertEquals(null, ChatMessageDao.getInstance().findMsgById(pair.me, pair.peerIm, "m1"));
    }

    @Test
    public void chatSendsAndReceivesTextOverXmpp() throws Exception {
        pair = start();
        // Built with no extras the activity has no friend and closes; the test only needs it to go
        // through setup and destroy.
        Robolectric.buildActivity(ChatActivity.class).setup().destroy(); // no friend to chat with: it closes
        List<String> all = new java.util.ArrayList<>();
        // Floored then one second back, so every burst time lies inside a single earlier second.
        double second = Math.floor(TimeUtils.sk_time_current_time_double()) - 1; // more than a page sent within one second
        // Twenty-four messages are sent straight through the peer's connection so each can carry
        // its own timeSend.
        for (int i = 1; i <= 24; i++) {
            JSONObject burst = JSONObject.parseObject(pair.body(1, "b" + i, "第" + i + "条"));
            // i is 1 or 2: i/100, so .01 and .02; i from 3 to 7: max(i,7)=7, so .07 for all five;
            // i from 8 to 24: .08 to .24.
            burst.put("timeSend", second + (i < 3 ? i : Math.max(i, 7)) / 100.0); // 第3条-第7条 share one send time
            pair.peer.sendStanza(StanzaBuilder.buildMessage("b" + i).to(JidCreate.from(pair.me + "@" + XmppServer.DOMAIN))
                    .ofType(Message.Type.chat).setBody(burst.toJSONString()).build());
            all.add("第" + i + "条");
        }
        // Sent after the burst, so it is newer than all 24 and sorts after them.
        pair.send("m0", "老师好");
        Activity chat = chatWithPeer(pair, "在吗");
        assertTrue(chat instanceof ChatActivity);
        assertTrue(Screens.texts(chat).toString(), Screens.texts(chat).indexOf("老师好") < Screens.texts(chat).indexOf("在吗")); // oldest on top
        assertTrue(Screens.texts(chat).toString(), Screens.texts(chat).containsAll(List.of(pair.peerName, "在吗")));
        for (int key : new int[]{R.id.img_back, R.id.img_right2, R.id.voice_img_btn, R.id.emotion_btn, R.id.more_btn})
            assertTrue("key without an image", ((android.widget.ImageView) chat.findViewById(key)).getDrawable() != null);

        ((EditText) chat.findViewById(R.id.chat_edit)).setText("收到，马上来");
        chat.findViewById(R.id.send_btn).performClick();
        waitFor(() -> !pair.peerGot.isEmpty());
        ChatMessage arrived = new ChatMessage(pair.peerGot.get(0));
        // Outgoing bodies may be DES-encrypted; the DAO decrypts them in place before the content
        // is compared.
        if (arrived.getIsEncrypt() == 1) ChatMessageDao.getInstance().decryptDES(arrived);
        assertEquals("收到，马上来", arrived.getContent());
        assertEquals(pair.me, arrived.getFromUserId());
        // The stored copy of the sent message must reach state 1; the lookup uses the packet id
        // taken from the received body.
        waitFor(() -> ChatMessageDao.getInstance().findMsgById(pair.me, pair.peerIm, arrived.getPacketId()).getMessageState() == 1);

        pair.send("m2", "好的，等你");
        waitFor(() -> Screens.texts(chat).contains("好的，等你"));
        Screens.png(chat, new File("target/start/chat-32.png"));
        assertFalse(Screens.find(chat.findViewById(R.id.chat_content_view), android.widget.CheckBox.class).isShown()); // no pick mode
        all.addAll(List.of("老师好", "在吗", "收到，马上来", "好的，等你"));
        // Expected order: the 24 burst texts by time, then the four later messages; the pull must
        // bring back the older page, including the five that share one time.
        assertEquals(all, pullDown(chat));
    }

    /** The user pulls the chat's list down to its top; the contents of the messages it then holds, oldest first. */
    static List<String> pullDown(Activity chat) {
        com.edu.eduapp.widget.ChatContentView list = chat.findViewById(R.id.chat_content_view);
        // One down time serves the whole gesture, so the events read as a single touch stream.
        long at = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(at, at, android.view.MotionEvent.ACTION_DOWN, 50, 10, 0));
        // 120 moves of 50 pixels, from y=60 to y=6000, far past any pull threshold of the list.
        for (int y = 60; y <= 6000; y += 50) list.dispatchTouchEvent(android.view.MotionEvent.obtain(at, at, android.view.MotionEvent.ACTION_MOVE, 50, y, 0));
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(at, at, android.view.MotionEvent.ACTION_UP, 50, 6000, 0));
        shadowOf(android.os.Looper.getMainLooper()).idle(); // the older page is added in a posted Runnable
        List<String> shown = new java.util.ArrayList<>();
        // Header views are skipped so index i matches adapter items, which are read as ChatMessage
        // objects.
        for (int i = list.getHeaderViewsCount(); i < list.getCount(); i++) shown.add(((ChatMessage) list.getItemAtPosition(i)).getContent());
        return shown;
    }

    @Test
    public void chatInfoOpensFromTheChatAndAsksBeforeEmptyingTheHistory() throws Exception {
        pair = start();
        Activity chat = chatWithPeer(pair, "旧消息");
        chat.findViewById(R.id.img_right2).performClick();
        Activity info = Screens.follow(chat);
        assertTrue(info instanceof com.edu.eduapp.function.chat.info.ChatInfoActivity);
        assertTrue(Screens.texts(info).toString(), Screens.texts(info).containsAll(List.of("聊天信息", pair.peerName,
                "清空聊天记录", "搜索聊天记录", "设置聊天背景", "消息免打扰", "置顶聊天", "举报")));
        Screens.png(info, new File("target/start/chat-33.png"));
        // The friend relation is added before the switches are flipped, since the toggles apply to
        // a friend.
        StandInApp.server().addFriends(pair.me, pair.peerIm); // the server keeps a pin and a mute for a friend
        info.findViewById(R.id.sb_top_chat).performClick(); // pinned and muted, the row shows both marks
        Screens.follow(info);
        info.findViewById(R.id.sb_no_disturb).performClick();
        Screens.follow(info);
        // Both marks are read from the peer's row on the main screen, which must update on its own
        // after the toggles.
        waitFor(() -> Screens.row(pair.main.getWindow().getDecorView(), pair.peerName).findViewById(R.id.img_msg_top).isShown()
                && Screens.row(pair.main.getWindow().getDecorView(), pair.peerName).findViewById(R.id.img_msg_close_notify).isShown());
        android.view.View marked = Screens.row(pair.main.getWindow().getDecorView(), pair.peerName);
        for (int mark : new int[]{R.id.img_msg_top, R.id.img_msg_close_notify})
            assertTrue("mark without an image", ((android.widget.ImageView) marked.findViewById(mark)).getDrawable() != null);
        info.findViewById(R.id.chat_history_empty).performClick();
        Screens.follow(info);
        assertTrue(Screens.texts(info).contains("确定清空聊天记录吗？"));
        Screens.lastDialog().findViewById(R.id.define).performClick(); // its text, 确定, also starts the question
        // Emptying the history must reach the server as an "empty 0" edit for this peer.
        waitFor(() -> StandInApp.server().chatEdits(pair.me).contains("empty 0 " + pair.peerIm));
        waitFor(() -> ChatMessageDao.getInstance().findMsgById(pair.me, pair.peerIm, "m1") == null);
    }

    @Test
    public void chatHistorySearchFindsAMessageOfThisChat() throws Exception {
        pair = start();
        Activity chat = chatWithPeer(pair, "明天考试", "记得带笔");
        chat.findViewById(R.id.img_right2).performClick();
        Activity info = Screens.follow(chat);
        info.findViewById(R.id.chat_history_search).performClick();
        Activity search = Screens.follow(info);
        assertTrue(search instanceof com.edu.eduapp.function.search.SearchChatHistoryActivity);
        Screens.find(search.getWindow().getDecorView(), EditText.class).setText("考试");
        // Only the message containing 考试 matches; the other message of the same chat must stay out
        // of the results.
        waitFor(() -> Screens.texts(search).stream().anyMatch(t -> t.contains("明天考试")));
        Screens.png(search, new File("target/start/chat-41.png"));
        assertFalse(Screens.texts(search).toString(), Screens.texts(search).stream().anyMatch(t -> t.contains("记得带笔")));
    }

    @Test
    public void messageSearchFindsAChatByItsText() throws Exception {
        pair = start();
        pair.main.findViewById(R.id.rb_mail_list).performClick();
        pair.send("m1", "周五交作业");
        waitFor(() -> Screens.texts(pair.main).contains("周五交作业"));
        msgTab(pair.main).findViewById(R.id.search).performClick();
        Activity search = Screens.follow(pair.main);
        assertTrue(search instanceof com.edu.eduapp.function.home.vmsg.search.MsgSearchActivity);
        Screens.find(search.getWindow().getDecorView(), EditText.class).setText("作业");
        waitFor(() -> Screens.texts(search).contains(pair.peerName));
        Screens.png(search, new File("target/start/chat-42.png"));
        assertTrue(Screens.texts(search).contains("周五交作业"));
        // A text match is listed under the chat-record heading 单聊.
        assertTrue(Screens.texts(search).toString(), Screens.texts(search).contains("单聊")); // the chat-record section, not 联系人
        Screens.find(search.getWindow().getDecorView(), EditText.class).setText(pair.peerName); // then a name
        waitFor(() -> Screens.texts(search).contains("联系人"));
        // A name search lists the contact, and contact rows do not carry message text.
        assertFalse(Screens.texts(search).toString(), Screens.texts(search).contains("周五交作业")); // contact rows show the name only
        // Two quick edits: only one set of results may remain, so the heading 单聊 must appear
        // exactly once.
        Screens.find(search.getWindow().getDecorView(), EditText.class).setText("周"); // typed quickly: 周 is searched
        Screens.find(search.getWindow().getDecorView(), EditText.class).setText("周五"); // after 周五 was typed
        waitFor(() -> Screens.texts(search).contains("周五交作业"));
        assertEquals(Screens.texts(search).toString(), 1, Screens.texts(search).stream().filter("单聊"::equals).count());
    }

    @Test
    public void myQrCardIsDrawnAndSavedAtThePortal() throws Exception {
        pair = start();
        pair.main.findViewById(R.id.rb_mail_list).performClick();
        Activity main = pair.main;
        waitFor(() -> main.findViewById(R.id.addFriend) != null);
        main.findViewById(R.id.addFriend).performClick();
        // The add-friend key opens a popup window, not an activity; its item is clicked inside it.
        Screens.click(lastPopup(), "添加好友");
        Activity add = Screens.follow(main);
        Screens.click(add.getWindow().getDecorView(), "我的二维码");
        Activity qr = Screens.follow(add);
        assertTrue(qr instanceof com.edu.eduapp.function.chat.tools.QrCodeActivity);
        // The card is saved at the server under my portal id, not my IM id.
        waitFor(() -> StandInApp.server().qrCode(pair.myId) != null);
        assertTrue(((android.widget.ImageView) qr.findViewById(R.id.iv_qr_code)).getDrawable() != null);
        assertTrue(Screens.texts(qr).toString(), Screens.texts(qr).containsAll(List.of("我的二维码", "学生一")));
        Screens.png(qr, new File("target/start/chat-44.png"));
    }

    @Test
    public void collectedEmojiAreManagedFromTheFacePanel() throws Exception {
        pair = start();
        // Each call returns the id the server gave the emoji; kept is added first.
        String kept = StandInApp.server().addEmoji(pair.me, StandInApp.server().baseUrl() + "files/e1.png");
        String gone = StandInApp.server().addEmoji(pair.me, StandInApp.server().baseUrl() + "files/e2.png");
        Activity chat = chatWithPeer(pair, "发个表情");
        chat.findViewById(R.id.emotion_btn).performClick();
        Screens.click(chat.getWindow().getDecorView(), "收藏");
        Activity manager = Screens.follow(chat);
        assertTrue(manager instanceof com.edu.eduapp.function.chat.tools.EmojiManagerActivity);
        RecyclerView grid = manager.findViewById(R.id.recyclerView);
        // The grid fills asynchronously from the server, so the count is awaited before clicking.
        waitFor(() -> grid.getAdapter().getItemCount() == 2);
        Screens.png(manager, new File("target/start/chat-38.png"));
        // Child 1 is the second emoji, so gone is removed and kept should remain.
        grid.getChildAt(1).performClick();
        Screens.click(manager.getWindow().getDecorView(), "删除");
        waitFor(() -> StandInApp.server().emojis(pair.me).size() == 1);
        // The remaining entry's emojiId must be the first one added.
        assertEquals(kept, StandInApp.server().emojis(pair.me).get(0).get("emojiId").getAsString());
        assertFalse(gone.equals(kept));
    }

    /** The messages tab's view. */
    static android.view.View msgTab(Activity main) {
        // The fragment is found by the tab button's id turned into a string, the tag it is
        // expected to be added under.
        return ((MainActivity) main).getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.rb_mail_list)).getView();
    }

    /** The newest shown popup window's view. */
    static android.view.View lastPopup() {
        // Robolectric keeps the most recently shown popup; its content view is where popup items
        // are clicked.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void aFollowedPublicAccountsChatOpensItsInputBarOnceItsMenuIsLoaded() throws Exception {
        pair = start();
        // The account name carries my IM id so it stays unique across tests on the shared server.
        String name = "图书馆" + pair.me;
        String account = StandInApp.server().addPublicAccount(name, 5, "借阅提醒");
        StandInApp.server().addPublicMenu(account, "座位预约", StandInApp.server().baseUrl() + "files/seat");
        // Following the account is a friend relation between me and it.
        StandInApp.server().addFriends(pair.me, account);
        pair.main.findViewById(R.id.rb_mail_list).performClick();
        waitFor(() -> pair.main.findViewById(R.id.publicNum) != null);
        assertTrue(Screens.withText(pair.main.findViewById(R.id.publicNum), "公众号") != null);
        pair.main.findViewById(R.id.publicNum).performClick();
        Activity accounts = Screens.follow(pair.main);
        waitFor(() -> Screens.texts(accounts).contains(name)); // my follows
        Activity chat = Screens.open(accounts, name);
        assertTrue(chat instanceof ChatActivity);
        // The input bar stays hidden until the account's menu has loaded, so its appearance is the
        // signal.
        waitFor(() -> chat.findViewById(R.id.chat_bottom_view).getVisibility() == android.view.View.VISIBLE);
        // Public-account chats hide the voice key.
        assertEquals(android.view.View.GONE, chat.findViewById(R.id.voice_img_btn).getVisibility());
        chat.findViewById(R.id.more_btn).performClick();
        waitFor(() -> Screens.texts(chat).contains("照片"));
        // The more panel offers photos but not files for a public account.
        assertFalse(Screens.texts(chat).toString(), Screens.texts(chat).contains("文件"));
        Screens.png(chat, new File("target/start/chat-32-public.png"));
        chat.findViewById(R.id.img_right2).performClick();
        assertTrue(Screens.follow(chat) instanceof com.edu.eduapp.function.home.vmsg.public_num.PublicNumInfoActivity);
    }

}
