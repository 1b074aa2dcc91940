/*
 * Robolectric tests that seed a class of users on the test server, sign in as the student and walk
 * the contacts screens that open from the main screen's contact tab. users() runs before each test
 * and builds four users with IM accounts, suffixing names and phones with a random six-character
 * run, so rows from other tests in the same JVM never match. contacts() signs in and returns the
 * opened ContactListActivity, the screen every test starts from. The XMPP flows also create
 * CoreService by hand, log a second IM client in and send chat stanzas with a JSON body through
 * send(); show() saves screenshots under target/contacts.
 */
package com.edu.eduapp.function.home.vmsg.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.edu.eduapp.Screens.open;
import static com.edu.eduapp.Screens.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.edu.cas.net.OneStepHttpConstant;
import com.edu.eduapp.R;
import com.edu.eduapp.Screens;
import com.edu.eduapp.StandInApp;
import com.edu.eduapp.function.chat.ChatActivity;
import com.edu.eduapp.function.chat.access.BasicInfoActivity;
import com.edu.eduapp.function.home.MainActivity;
import com.edu.eduapp.function.home.service.QRRule;
import com.edu.eduapp.function.home.vmsg.addf.AddFriendActivity;
import com.edu.eduapp.function.home.vmsg.contact.add.NewFriendActivity;
import com.edu.eduapp.function.home.vmsg.contact.black.BlackListActivity;
import com.edu.eduapp.function.home.vmsg.org.OrganizationActivity;
import com.edu.eduapp.function.home.vmsg.org.SearchContactActivity;
import com.edu.eduapp.function.home.vservice.scan.ScanQRActivity;
import com.edu.eduapp.stub.XmppServer;
import com.edu.eduapp.xmpp.util.Md5Util;
import com.edu.eduapp.xmpp.util.TimeUtils;
import com.edu.eduapp.xmpp.xmpp.CoreService;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import me.devilsen.czxing.code.BarcodeWriter;

import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.StanzaBuilder;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.jxmpp.jid.impl.JidCreate;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import stubs.server.StandInServer;

/**
 * A signed-in student opens the contacts from the messages tab (通讯录) and from there the
 * organization, the contact search, add friend, new friends, the blacklist and a user's profile card.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ContactJobsTest {
    /**
     * Taken once per test instance from StandInApp.server().
     */
    private final StandInServer server = StandInApp.server();
    /**
     * run suffixes names and phones; me, mate and stranger are server user ids, and the fields
     * ending in Im are the IM ids that addImAccount returned; friend and blacklist calls take IM
     * ids, while setUserField takes user ids.
     */
    private String run, me, mate, stranger, meIm, teacherIm, mateIm, strangerIm;

    /** A student in a class, his teacher (a friend), a classmate and a stranger, each with an IM account. */
    @Before
    public void users() {
        // The XMPP side is started before any IM account is added and before any client connects.
        server.startXmpp();
        // The first six hex characters of a random UUID; with run a1b2c3, the student logs in as
        // mea1b2c3 and has the phone 139a1b2c3.
        run = UUID.randomUUID().toString().substring(0, 6);
        me = server.addUser("me" + run, "pw", "王小明", "STUDENT", "139" + run);
        // The same class value on the student, the teacher's TEACHES and the classmate's BJMC is
        // what the organization test relies on to list them together.
        server.setUserField(me, "BJMC", "一班" + run);
        String teacher = server.addUser("te" + run, "pw", "李老师" + run, "TEACHER", "138" + run);
        server.setUserField(teacher, "TEACHES", "一班" + run);
        mate = server.addUser("cm" + run, "pw", "张同学" + run, "STUDENT", "137" + run);
        server.setUserField(mate, "BJMC", "一班" + run);
        stranger = server.addUser("st" + run, "pw", "赵同学" + run, "STUDENT", "136" + run);
        meIm = server.addImAccount(me);
        teacherIm = server.addImAccount(teacher);
        mateIm = server.addImAccount(mate);
        strangerIm = server.addImAccount(stranger);
        // Only the teacher is a friend at first; the classmate and the stranger become friends
        // only in the tests that add them.
        server.addFriends(meIm, teacherIm);
    }

    /** Launcher, main screen, the 通讯录 tab (FragmentMsg), its contacts entry. */
    private Activity contacts() {
        StandInApp.acceptPolicy();
        StandInApp.signIn("me" + run, "pw");
        Activity main = StandInApp.launch(MainActivity.class);
        ((RadioButton) main.findViewById(R.id.rb_mail_list)).setChecked(true);
        Screens.follow(main);
        View entry = main.findViewById(R.id.contactList);
        assertTrue(Screens.texts(main).contains("通讯录"));
        entry.performClick();
        Activity contacts = Screens.follow(main);
        assertTrue(contacts instanceof ContactListActivity);
        return contacts;
    }

    @Test
    public void contactsShowFriendsAndOrganization() {
        Activity contacts = contacts();
        List<String> texts = Screens.texts(contacts);
        assertEquals(texts.toString(), "通讯录", texts.get(0)); // the title bar names the screen
        for (int key : new int[]{R.id.img_back, R.id.addFriend})
            assertTrue("key without an image", ((android.widget.ImageView) contacts.findViewById(key)).getDrawable() != null);
        assertTrue(texts.toString(), texts.contains("李老师" + run));
        assertTrue(texts.contains("辅导员和老师"));
        assertTrue(texts.contains("同班同学"));
        show(contacts, "contacts");
        // 新的朋友 is the entry above the list; the system user 10001 of that name is no row at the list's end
        RecyclerView friends = contacts.findViewById(R.id.recyclerView);
        // RecyclerView lays out only the rows near the visible range, so the list is scrolled to
        // its last position before the texts are counted.
        friends.scrollToPosition(friends.getAdapter().getItemCount() - 1);
        Screens.follow(contacts);
        // Exactly one 新的朋友 text may remain, the entry above the list.
        assertEquals(Screens.texts(contacts).toString(), 1, Screens.texts(contacts).stream().filter("新的朋友"::equals).count());
    }

    @Test
    public void organizationListsClassmatesAndTeachers() {
        Activity contacts = contacts();
        Activity classmates = open(contacts, "同班同学");
        assertTrue(classmates instanceof OrganizationActivity);
        show(classmates, "classmates");
        List<String> texts = Screens.texts(classmates);
        assertTrue(texts.toString(), texts.contains("张同学" + run));
        assertTrue(texts.contains("一班" + run));
        show(classmates, "classmates");
        // The classmates screen is finished so that the next open starts again from the contacts
        // screen.
        classmates.finish();
        Activity teachers = open(contacts, "辅导员和老师");
        assertTrue(Screens.texts(teachers).contains("李老师" + run));
    }

    @Test
    public void searchFindsAFriendByName() {
        Activity contacts = contacts();
        contacts.findViewById(R.id.searchText).performClick();
        Activity search = Screens.follow(contacts);
        assertTrue(search instanceof SearchContactActivity);
        // No search key is pressed; typing and then following the screen is enough for the results
        // to show, and the returned screen replaces search.
        Screens.find(search.getWindow().getDecorView(), EditText.class).setText("李老");
        search = Screens.follow(search);
        assertTrue(Screens.texts(search).toString(), Screens.texts(search).contains("李老师" + run));
        // A name with no match must both show the empty text and clear the rows of the previous
        // search, which the next two checks test.
        Screens.find(search.getWindow().getDecorView(), EditText.class).setText("无此人");
        assertTrue(Screens.texts(Screens.follow(search)).toString(), Screens.texts(search).contains("未搜索到联系人"));
        assertFalse(Screens.texts(search).toString(), Screens.texts(search).contains("李老师" + run)); // no old row under it
        show(search, "search");
    }

    @Test
    public void addFriendFindsAStrangerAndAddsHim() {
        Activity contacts = contacts();
        // addFriend opens the + menu, which popup() reads from the activity's popupWindow field so
        // that its item can be clicked.
        contacts.findViewById(R.id.addFriend).performClick();
        Screens.click(popup(contacts).getContentView(), "添加好友");
        Activity add = Screens.follow(contacts);
        assertTrue(add instanceof AddFriendActivity);
        ((EditText) add.findViewById(R.id.etText)).setText("无此人");
        assertTrue(Screens.texts(Screens.follow(add)).toString(), Screens.texts(add).contains("未找到该账号"));
        ((EditText) add.findViewById(R.id.etText)).setText("赵同学" + run);
        add = Screens.follow(add);
        show(add, "add");
        Activity card = open(add, "赵同学" + run);
        assertTrue(card instanceof BasicInfoActivity);
        show(card, "card");
        card.findViewById(R.id.addFriend).performClick();
        Screens.follow(card);
        assertFalse(server.friendIds(meIm).contains(strangerIm)); // a greeting (3): the friendship waits for his 同意
        // Finishing the card and the add screen returns to the contacts screen before its
        // new-friends entry is clicked.
        card.finish();
        add.finish();
        contacts.findViewById(R.id.newFriends).performClick();
        Activity newFriends = Screens.follow(contacts);
        assertTrue(newFriends instanceof NewFriendActivity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // it lists after a 200 ms pause
        show(newFriends, "newFriends");
        // the greeting is listed (等待验证) once the IM core has sent it; this test binds none, so the list shows none
        assertTrue(Screens.texts(newFriends).toString(), Screens.texts(newFriends).contains("暂无好友申请"));
    }

    @Test
    public void scanningAUsersQrCardOpensHisProfileAndAddsHim() throws Exception {
        Activity contacts = contacts();
        contacts.findViewById(R.id.addFriend).performClick();
        Screens.click(popup(contacts).getContentView(), "添加好友");
        Activity add = Screens.follow(contacts);
        Screens.click(add.getWindow().getDecorView(), "扫一扫");
        Activity scan = Screens.follow(add);
        assertTrue(scan instanceof ScanQRActivity);
        // the stranger's card, as his QrCodeActivity draws it: the encoded USER rule
        QRRule rule = new QRRule();
        rule.setUrlType("USER");
        rule.setiMId(strangerIm);
        rule.setUserId(stranger);
        rule.setUserName("赵同学" + run);
        // The QR image is written as a PNG into the scan screen's cache directory and then handed
        // back as the album pick's result.
        File picture = new File(scan.getCacheDir(), "card.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // The rule is turned into JSON with Gson, encoded with
            // OneStepHttpConstant.oneStepEncode and drawn at size 400 in black; the scan must
            // reverse this chain to reach the stranger's card.
            new BarcodeWriter().write(OneStepHttpConstant.oneStepEncode(new Gson().toJson(rule)), 400, Color.BLACK)
                    .compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Screens.click(scan.getWindow().getDecorView(), "相册");
        // The album key starts an activity for a result; the test answers that request itself with
        // RESULT_OK and a file uri, as no picker app runs.
        Intent pick = shadowOf(scan).getNextStartedActivityForResult().intent;
        shadowOf(scan).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Activity card = Screens.follow(scan);
        assertTrue(card instanceof BasicInfoActivity);
        show(card, "scannedCard");
        assertTrue(Screens.texts(card).toString(), Screens.texts(card).contains("赵同学" + run));
        card.findViewById(R.id.addFriend).performClick();
        Screens.follow(card);
        assertFalse(server.friendIds(meIm).contains(strangerIm)); // a greeting: the friendship waits for his 同意
    }

    @Test
    public void friendRequestOverXmppIsAcceptedInNewFriends() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Android runs the IM service that the main screen starts and binds; here the test does
        ServiceController<CoreService> core = Robolectric.buildService(CoreService.class).create();
        // Any bindService to CoreService is answered with the binder of the service created here.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(app, CoreService.class), core.get().onBind(new Intent()));
        // A second XMPP client, configured from XmppServer, plays the other user.
        XMPPTCPConnection requester = new XMPPTCPConnection(XmppServer.configuration());
        try {
            Activity contacts = contacts();
            // the last start names the user that the IM login has just saved (earlier ones may name one that an
            // earlier test in this JVM left in the IM core's singletons)
            Intent started = null;
            // The loop consumes the recorded starts of CoreService one at a time, keeping the
            // last; started stays null if none was recorded.
            for (Intent next; (next = Screens.startedService(CoreService.class)) != null; ) started = next;
            // startCommand runs the service's start handling with that intent, and waitFor then
            // polls until the service reports it is authenticated.
            core.withIntent(started).startCommand(0, 1);
            waitFor(() -> core.get().isAuthenticated());
            List<String> got = new CopyOnWriteArrayList<>();
            // The stranger logs in with his IM id, and his password is the MD5 of his server user
            // id.
            requester.connect().login(strangerIm, Md5Util.toMD5(stranger));
            // Keeps the body of every incoming message that has one; the list is copy-on-write
            // because Smack calls async listeners on its own threads while waitFor reads it from
            // the test thread.
            requester.addAsyncStanzaListener(m -> got.add(((Message) m).getBody()),
                    m -> m instanceof Message && ((Message) m).getBody() != null);
            send(requester, 500, strangerIm, "赵同学", "h"); // the say-hello that the stranger's BasicInfoActivity sends

            contacts.findViewById(R.id.newFriends).performClick();
            Activity newFriends = Screens.follow(contacts);
            assertTrue(newFriends instanceof NewFriendActivity);
            // Polls until the request row, which names the sender with the run suffix, appears
            // once the service has stored the message.
            waitFor(() -> Screens.texts(newFriends).contains("赵同学" + run + "请求添加你为好友"));
            show(newFriends, "request");
            newFriends.findViewById(R.id.btn_agree).performClick();
            Screens.follow(newFriends);
            // Agreeing must add the friendship on the server in both directions and then send a
            // 501 message back, which the listener collects.
            assertTrue(server.friendIds(meIm).contains(strangerIm));
            assertTrue(server.friendIds(strangerIm).contains(meIm));
            waitFor(() -> got.stream().anyMatch(b -> JSONObject.parseObject(b).getIntValue("type") == 501));
            assertEquals("已同意添加好友", ShadowToast.getTextOfLatestToast());
            // Once agreed, the agree button hides and the is_friend label shows in its place.
            assertFalse(newFriends.findViewById(R.id.btn_agree).isShown());
            assertTrue(Screens.texts(newFriends).toString(), Screens.texts(newFriends).contains(newFriends.getString(R.string.is_friend)));
            show(newFriends, "accepted");
            // his row's picture opens his card from 新的朋友 (useType 1), which shows neither 加好友 nor 发消息
            newFriends.findViewById(R.id.iv_head).performClick();
            Activity card = Screens.follow(newFriends);
            assertTrue(card instanceof BasicInfoActivity);
            show(card, "newFriendCard");
            assertFalse(Screens.texts(card).toString(), Screens.texts(card).contains("加好友") || Screens.texts(card).contains("发消息"));
            // 张同学 agrees to a request of mine: his side adds the friendship at the IM server and sends me 501; the
            // open contacts list under these screens loads again and shows him without being reopened
            server.addFriends(mateIm, meIm);
            // The connection is dropped before it logs in again on the same object as a different
            // IM user.
            requester.disconnect();
            requester.connect().login(mateIm, Md5Util.toMD5(mate));
            send(requester, 501, mateIm, "张同学", "a");
            RecyclerView friends = contacts.findViewById(R.id.recyclerView); // his row (Z) is below the first screen
            // Each poll scrolls to the end again, since the list may reload between polls and the
            // new row sorts below the first screen.
            waitFor(() -> {
                friends.scrollToPosition(friends.getAdapter().getItemCount() - 1);
                return Screens.texts(contacts).contains("张同学" + run);
            });
            show(contacts, "acceptedByHim");
        } finally {
            // Cleanup runs even when an assertion fails, so no client stays connected and the
            // service is destroyed before the next test.
            requester.disconnect();
            core.destroy();
        }
    }

    @Test
    public void blacklistShowsTheBlockedFriend() {
        // The classmate is made a friend and then blacklisted, so the contacts list must hide him
        // while the blacklist shows him.
        server.addFriends(meIm, mateIm);
        server.addToBlacklist(meIm, mateIm);
        Activity contacts = contacts();
        assertTrue(!Screens.texts(contacts).contains("张同学" + run));
        contacts.findViewById(R.id.blackList).performClick();
        Activity black = Screens.follow(contacts);
        assertTrue(black instanceof BlackListActivity);
        show(black, "blacklist");
        assertTrue(Screens.texts(black).toString(), Screens.texts(black).contains("张同学" + run));
        // cb_select_left is the row's selection box, and in the blacklist it must stay hidden.
        assertFalse(Screens.row(black.getWindow().getDecorView(), "张同学" + run).findViewById(R.id.cb_select_left).isShown());
        // his card's "more" menu takes him off the blacklist (FRIENDS_BLACKLIST_DELETE)
        Activity card = open(black, "张同学" + run);
        assertTrue(card instanceof BasicInfoActivity);
        card.findViewById(R.id.img_right2).performClick();
        Screens.click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "移出黑名单");
        Screens.follow(card);
        assertFalse(server.isBlacklisted(meIm, mateIm));
        // back on the blacklist the user pulls it to reload: it is empty now
        card.finish();
        ((SmartRefreshLayout) black.findViewById(R.id.refresh_layout)).autoRefresh();
        Screens.follow(black);
        show(black, "blacklistEmpty");
        // only its empty state shows: the removed member's row is gone from the list under it, so no tap reaches it
        List<String> left = Screens.texts(black);
        assertTrue(left.toString(), left.contains("暂无黑名单成员") && !left.contains("张同学" + run));
    }

    @Test
    public void profileCardOfAFriendSendsAMessage() {
        Activity contacts = contacts();
        Activity card = open(contacts, "李老师" + run);
        assertTrue(card instanceof BasicInfoActivity);
        List<String> texts = Screens.texts(card);
        show(card, "profile");
        assertTrue("the back key shows", ((android.widget.ImageView) card.findViewById(R.id.img_back)).getDrawable() != null);
        assertTrue(texts.toString(), texts.contains("发消息"));
        card.findViewById(R.id.sendMsg).performClick();
        // sendMsg starts ChatActivity; its intent is read from the recorded starts rather than
        // followed.
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
    }

    /** The contacts' "+" menu (MessagePopupWindow), which it keeps once shown. */
    /** A new-friend message of the given type from the other side's IM account to mine, as its client sends it. */
    private void send(XMPPTCPConnection from, int type, String fromIm, String name, String id) throws Exception {
        // type picks the kind of message, fromUserName gets the run suffix so that row texts match
        // the checks, and id plus run serves as both the JSON messageId and the stanza id, so a
        // and h give distinct messages in one run.
        JSONObject body = new JSONObject();
        body.put("type", type);
        body.put("content", "你好");
        body.put("fromUserId", fromIm);
        body.put("fromUserName", name + run);
        body.put("toUserId", meIm);
        body.put("messageId", id + run);
        body.put("timeSend", TimeUtils.sk_time_current_time());
        // Addressed to meIm at XmppServer.DOMAIN as a chat message whose body is the JSON text.
        from.sendStanza(StanzaBuilder.buildMessage(id + run).to(JidCreate.from(meIm + "@" + XmppServer.DOMAIN))
                .ofType(Message.Type.chat).setBody(body.toJSONString()).build());
    }

    private static PopupWindow popup(Activity contacts) {
        try {
            // Reads ContactListActivity's private popupWindow field by reflection; any reflection
            // failure is rethrown unchecked, so the test fails at once.
            java.lang.reflect.Field field = ContactListActivity.class.getDeclaredField("popupWindow");
            field.setAccessible(true);
            return (PopupWindow) field.get(contacts);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void show(Activity screen, String name) {
        try {
            // Saves a picture of the screen under target/contacts, named after the step; an
            // IOException fails the test.
            Screens.png(screen, new File("target/contacts/" + name + ".png"));
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
