package com.edu.eduapp.function.chat;

import static com.edu.eduapp.function.chat.ChatJobsTest.start;
import static com.edu.eduapp.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.edu.eduapp.R;
import com.edu.eduapp.Screens;
import com.edu.eduapp.StandInApp;
import com.edu.eduapp.function.chat.info.ChangeRoomNameActivity;
import com.edu.eduapp.function.home.vmsg.room.NoticeListActivity;
import com.edu.eduapp.function.home.vmsg.room.ProclamationActivity;
import com.edu.eduapp.function.home.vmsg.room.RoomInfoActivity;
import com.edu.eduapp.function.home.vmsg.room.RoomManageActivity;
import com.edu.eduapp.function.home.vmsg.room.SearchProhibitActivity;
import com.edu.eduapp.function.home.vmsg.room.SearchRoomActivity;
import com.edu.eduapp.function.search.SearchChatHistoryActivity;
import com.edu.eduapp.function.search.SearchGroupActivity;
import com.edu.eduapp.xmpp.db.dao.FriendDao;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.edu.eduapp.adapter.MineGroupAdapter;
import com.edu.eduapp.stub.XmppServer;
import com.edu.eduapp.xmpp.bean.message.ChatMessage;
import com.edu.eduapp.xmpp.db.dao.ChatMessageDao;
import com.edu.eduapp.xmpp.util.TimeUtils;

import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smackx.muc.MultiUserChat;
import org.jivesoftware.smackx.muc.MultiUserChatManager;
import org.jxmpp.jid.impl.JidCreate;
import org.jxmpp.jid.parts.Resourcepart;

import java.io.File;
import java.util.UUID;

/**
 * The signed-in user (IM and XMPP logged in, as in ChatJobsTest) opens the group list of the
 * contacts screen, searches it, chats in a group over XMPP MUC and administers a group from its info screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GroupJobsTest {
    /**
     * Set by every test, directly or through info(), so that tearDown can release it; it stays
     * null if start() threw before returning.
     */
    private ChatJobsTest.Pair pair;

    @After
    public void tearDown() {
        // Each part is checked for null because a test may fail before start() returns. The peer's
        // XMPP connection is closed before the core is destroyed.
        if (pair != null && pair.peer != null) pair.peer.disconnect();
        if (pair != null && pair.core != null) pair.core.destroy();
    }

    /** Main screen, the 通讯录 tab, its contacts entry (ContactListActivity with the group list). */
    private Activity contacts() {
        // The screen followed after the tab switch is thrown away; only the second follow, after
        // the contacts entry, gives the activity returned.
        pair.main.findViewById(R.id.rb_mail_list).performClick();
        Screens.follow(pair.main);
        pair.main.findViewById(R.id.contactList).performClick();
        return Screens.follow(pair.main);
    }

    @Test
    public void groupSearchFromTheGroupListFindsMyGroup() throws Exception {
        pair = start();
        // A random four-character suffix keeps the name unique across runs, while the "数学" prefix
        // is what the search types.
        String name = "数学组" + UUID.randomUUID().toString().substring(0, 4);
        StandInApp.server().addRoom(pair.peerIm, "r" + System.nanoTime(), name, pair.me);
        // This second group does not contain the query, so it must be filtered out of the results.
        StandInApp.server().addRoom(pair.peerIm, "r" + System.nanoTime(), "语文组", pair.me);
        Activity contacts = contacts();
        contacts.findViewById(R.id.searchGroup).performClick();
        Activity search = Screens.follow(contacts);
        assertTrue(search instanceof SearchGroupActivity);
        Screens.find(search.getWindow().getDecorView(), EditText.class).setText("数学");
        waitFor(() -> Screens.texts(search).contains(name));
        // Checked only after the wanted group has appeared, so the absence is not just a list that
        // has not loaded yet.
        assertTrue(!Screens.texts(search).contains("语文组"));
        Screens.png(search, new File("target/start/group-49.png"));
    }

    /** The group list of the contacts screen, then the named group's chat (MucChatActivity). */
    private Activity chat(String name) throws Exception {
        Activity contacts = contacts();
        ((ViewPager) contacts.findViewById(R.id.viewPager)).setCurrentItem(1);
        // A one-element array, because the lambda can only capture effectively final locals; it
        // keeps the list found by the last poll.
        RecyclerView[] list = new RecyclerView[1];
        waitFor(() -> {
            list[0] = groups(contacts.getWindow().getDecorView());
            // Both conditions are needed: the RecyclerView must have laid out rows, and the wanted
            // name must be on screen.
            return list[0] != null && Screens.texts(contacts).contains(name);
        });
        // The first row is clicked, not the row with the name; the callers create only one group
        // before calling, so that row is the group.
        list[0].getChildAt(0).performClick();
        Activity chat = Screens.follow(contacts);
        assertTrue(chat instanceof MucChatActivity);
        return chat;
    }

    /** A text message of the peer in the group, as the app sends one. */
    private static String groupText(ChatJobsTest.Pair pair, String jid, String id, String text) {
        JSONObject json = new JSONObject();
        json.put("type", 1);
        json.put("messageId", id);
        json.put("fromUserId", pair.peerIm);
        json.put("fromUserName", pair.peerName);
        // toUserId is the bare room name, without the conference domain used for the MUC address.
        json.put("toUserId", jid);
        json.put("content", text);
        // timeSend is in seconds with a fraction, which is why the forwards below add milliseconds
        // as i / 1000.0.
        json.put("timeSend", TimeUtils.sk_time_current_time_double());
        return json.toJSONString();
    }

    /** The message the peer got from me with the given content, or null. */
    private static ChatMessage got(ChatJobsTest.Pair pair, String content) {
        // The loop returns the first match, so a duplicate later in peerGot is ignored; the null
        // return lets callers poll with waitFor.
        for (String b : pair.peerGot) {
            ChatMessage m = new ChatMessage(b);
            // Encrypted bodies are decrypted in place first, so the content comparison is made on
            // plain text.
            if (m.getIsEncrypt() == 1) ChatMessageDao.getInstance().decryptDES(m);
            // Only messages from me count, so the peer's own messages never match even if they
            // carry the same content.
            if (content.equals(m.getContent()) && pair.me.equals(m.getFromUserId())) return m;
        }
        return null;
    }

    @Test
    public void groupChatFromTheGroupListReceivesSendsAndMentionsInTheRoom() throws Exception {
        pair = start();
        // A fresh room name per test, so rooms left on the shared server by other tests never
        // clash.
        String jid = "g" + System.nanoTime();
        StandInApp.server().addRoom(pair.peerIm, jid, "物理组", pair.me);
        MultiUserChat room = MultiUserChatManager.getInstanceFor(pair.peer)
                .getMultiUserChat(JidCreate.entityBareFrom(jid + "@conference." + XmppServer.DOMAIN));
        // The peer joins with its IM id as nickname before sending, and it can only post to the
        // room once it has joined.
        room.join(Resourcepart.from(pair.peerIm));
        Activity chat = chat("物理组");
        // Both toolbar keys must have a drawable; a missing image fails with the given message.
        for (int key : new int[]{R.id.img_back, R.id.img_right2})
            assertTrue("key without an image", ((android.widget.ImageView) chat.findViewById(key)).getDrawable() != null);
        // The MUC body is the app's JSON message, not plain text, so the app can parse sender, id
        // and time from it.
        room.sendMessage(room.buildMessage().setBody(groupText(pair, jid, "g1", "明天实验课")));
        waitFor(() -> Screens.texts(chat).contains("明天实验课"));
        EditText edit = chat.findViewById(R.id.chat_edit);
        edit.setText("收到");
        chat.findViewById(R.id.send_btn).performClick();
        // Waits until the peer's connection has received my reply as a room message.
        waitFor(() -> got(pair, "收到") != null);
        Screens.png(chat, new File("target/start/group-45.png"));

        edit.setText("@"); // typing @ opens the member picker
        Activity picker = Screens.follow(chat);
        assertTrue(picker instanceof com.edu.eduapp.function.home.vmsg.room.ProhibitActivity);
        // The owner row carries the "(群主)" suffix, and here the peer is the owner.
        waitFor(() -> Screens.texts(picker).contains(pair.peerName + "(群主)"));
        ((RecyclerView) picker.findViewById(R.id.recyclerView)).getChildAt(1).performClick(); // row 0 is 所有人
        // Delivers the picked member back to the chat, which then inserts the mention into the
        // edit box.
        result(chat, picker);
        // On failure the message shows what the edit box actually holds.
        assertTrue(edit.getText().toString(), edit.getText().toString().startsWith("@" + pair.peerName));
        edit.append("记得带报告");
        String sent = edit.getText().toString();
        chat.findViewById(R.id.send_btn).performClick();
        // sent includes the "@" mention prefix, so the match is on the whole text.
        waitFor(() -> got(pair, sent) != null);
        // The mention travels as objectId, holding the mentioned member's IM id.
        assertEquals(pair.peerIm, got(pair, sent).getObjectId());

        chat.finish(); // while the chat is closed the peer forwards 26 messages one by one, 3 to 7 in one millisecond
        // The expected order: the three earlier messages, then the 26 forwards added by the loop.
        java.util.List<String> all = new java.util.ArrayList<>(java.util.List.of("明天实验课", "收到", sent));
        double at = TimeUtils.sk_time_current_time_double();
        for (int i = 1; i <= 26; i++) {
            all.add(String.format("转发第%02d条", i));
            JSONObject forward = JSONObject.parseObject(groupText(pair, jid, "f" + i, all.get(all.size() - 1)));
            // Worked offsets: i = 1 and 2 get 1 and 2 ms, i = 3 to 7 all get 7 ms, and i = 8 gets
            // 8 ms. Send times therefore never decrease but tie for forwards 3 to 7, and only the
            // send order tells those apart.
            forward.put("timeSend", at + (i < 3 || i > 7 ? i : 7) / 1000.0);
            room.sendMessage(room.buildMessage().setBody(forward.toJSONString()));
        }
        // The last forward stored on the device shows that all 26 arrived before the chat is
        // reopened.
        waitFor(() -> ChatMessageDao.getInstance().findMsgById(pair.me, jid, "f26") != null);
        // With 29 messages, the newest 20 run from the 9th, 转发第07条, to the end. The page boundary
        // therefore falls inside the group of five equal send times.
        Activity again = chat("物理组"); // its first page of 20 reaches 转发第07条, whose send time 03 to 06 share
        // The texts collected by pulling down older pages must equal all exactly, with no
        // duplicate, gap or reordering at the tied boundary.
        assertEquals(all, ChatJobsTest.pullDown(again));
    }

    @Test
    public void groupChatOpensWithTheHistorySentBeforeTheUserEntered() throws Exception {
        pair = start();
        String jid = "g" + System.nanoTime();
        StandInApp.server().addRoom(pair.peerIm, jid, "历史组", pair.me);
        MultiUserChat room = MultiUserChatManager.getInstanceFor(pair.peer)
                .getMultiUserChat(JidCreate.entityBareFrom(jid + "@conference." + XmppServer.DOMAIN));
        room.join(Resourcepart.from(pair.peerIm));
        // Sent before the app opens the group, so the device has not seen it yet.
        room.sendMessage(room.buildMessage().setBody(groupText(pair, jid, "h1", "作业放在群文件里")));
        Thread.sleep(5); // a later send time
        room.sendMessage(room.buildMessage().setBody(groupText(pair, jid, "h2", "周四前交")));
        Activity chat = chat("历史组"); // the app enters the room only now, asking XMPP for no earlier messages
        // The earlier message must still reach the screen even though the app joined after it was
        // sent.
        waitFor(() -> Screens.texts(chat).contains("作业放在群文件里"));
        chat.finish();
        Activity again = chat("历史组"); // opened again, from the messages the device keeps
        assertTrue(Screens.texts(again).toString(), Screens.texts(again).indexOf("作业放在群文件里") < Screens.texts(again).indexOf("周四前交")); // oldest on top
    }

    /** The started screen's result, handed back to the screen that started it for one. */
    private static void result(Activity caller, Activity started) {
        // The started screen's own intent, result code and data are handed to the caller, as the
        // system would deliver them when it finishes.
        shadowOf(caller).receiveResult(started.getIntent(), shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
        Screens.follow(caller);
    }

    /**
     * id is what addRoom returns and is the key for room(); jid is the room name used over XMPP
     * and on the device.
     */
    private String id, jid; // the group that info() made

    /** Signs in, makes a group (mine, or the peer's with me in it), opens its chat, then its info screen (RoomInfoActivity). */
    private Activity info(boolean mine, String name) throws Exception {
        pair = start();
        jid = "g" + System.nanoTime();
        id = mine ? StandInApp.server().addRoom(pair.me, jid, name, pair.peerIm) : StandInApp.server().addRoom(pair.peerIm, jid, name, pair.me);
        Activity chat = chat(name);
        // The second key on the right of the chat's toolbar opens the group's info screen.
        chat.findViewById(R.id.img_right2).performClick();
        Activity info = Screens.follow(chat);
        assertTrue(info instanceof RoomInfoActivity);
        // Waits for the group's name so that the info screen has loaded before the caller acts.
        waitFor(() -> Screens.texts(info).contains(name));
        return info;
    }

    private static JsonObject room(String id) {
        // A linear scan of the server's current rooms; null means no room has that id, which the
        // dissolve test relies on.
        for (JsonObject r : StandInApp.server().rooms()) if (r.get("id").getAsString().equals(id)) return r;
        return null;
    }

    @Test
    public void ownerRenamesTheGroupAndPublishesAnAnnouncement() throws Exception {
        Activity info = info(true, "化学组");
        Screens.png(info, new File("target/start/group-48.png"));
        info.findViewById(R.id.changeName).performClick();
        Activity rename = Screens.follow(info);
        assertTrue(rename instanceof ChangeRoomNameActivity);
        ((EditText) rename.findViewById(R.id.et_text)).setText("化学一组");
        rename.findViewById(R.id.btn_commit).performClick();
        result(info, rename);
        // The server's record must carry the new name, not only the screen.
        waitFor(() -> "化学一组".equals(room(id).get("name").getAsString()));
        waitFor(() -> Screens.texts(info).contains("化学一组"));
        info.findViewById(R.id.room_qrcode).performClick(); // the group's QR card carries the new name
        Activity qr = Screens.follow(info);
        assertTrue(qr instanceof com.edu.eduapp.function.home.vmsg.room.RoomQrCodeActivity);
        // The QR image is drawn asynchronously, so the test waits for a drawable before reading
        // the texts.
        waitFor(() -> ((android.widget.ImageView) qr.findViewById(R.id.iv_qr_code)).getDrawable() != null);
        assertTrue(Screens.texts(qr).toString(), Screens.texts(qr).containsAll(java.util.List.of("群二维码", "化学一组")));
        Screens.png(qr, new File("target/start/group-48-qr.png"));

        info.findViewById(R.id.tv_all_notify).performClick();
        Activity notices = Screens.follow(info);
        assertTrue(notices instanceof NoticeListActivity);
        assertTrue(Screens.texts(notices).toString(), Screens.texts(notices).contains("群公告"));
        notices.findViewById(R.id.right_btn).performClick();
        Activity write = Screens.follow(notices);
        assertTrue(write instanceof ProclamationActivity);
        ((EditText) write.findViewById(R.id.et_text)).setText("周五实验室大扫除");
        write.findViewById(R.id.right_btn).performClick();
        result(notices, write);
        // Read right after result(), without waiting; the new notice must be first in the server's
        // list.
        assertEquals("周五实验室大扫除", room(id).getAsJsonArray("notices").get(0).getAsJsonObject().get("text").getAsString());
        // Back from the notice list returns to the info screen, which must then show the new
        // notice.
        notices.findViewById(R.id.img_back).performClick();
        waitFor(() -> Screens.texts(info).contains("周五实验室大扫除")); // the info screen shows the newest notice
        info.findViewById(R.id.tv_all_notify).performClick();
        Activity again = Screens.follow(info);
        waitFor(() -> Screens.texts(again).contains("周五实验室大扫除"));
        Screens.png(again, new File("target/start/group-48-notices.png"));
    }

    @Test
    public void ownerRemovesAMemberFromTheMemberManagement() throws Exception {
        Activity info = info(true, "生物组");
        info.findViewById(R.id.tv_manager_member).performClick();
        Activity manage = Screens.follow(info);
        assertTrue(manage instanceof RoomManageActivity);
        waitFor(() -> Screens.texts(manage).contains(pair.peerName));
        Screens.png(manage, new File("target/start/group-48-members.png"));
        RecyclerView list = manage.findViewById(R.id.recyclerView);
        View delete = null; // the owner's own row has no delete key
        for (int i = 0; i < list.getChildCount(); i++)
            if (list.getChildAt(i).findViewById(R.id.delete).isShown()) delete = list.getChildAt(i).findViewById(R.id.delete);
        delete.performClick();
        Screens.follow(manage);
        // The delete key opens a confirmation dialog, and define confirms it.
        Screens.lastDialog().findViewById(R.id.define).performClick();
        // One member left, the owner, means the peer was removed on the server.
        waitFor(() -> room(id).getAsJsonArray("members").size() == 1);
        waitFor(() -> !Screens.texts(manage).contains(pair.peerName));
    }

    @Test
    public void ownerMutesAMemberForHalfAnHour() throws Exception {
        Activity info = info(true, "音乐组");
        info.findViewById(R.id.banned_voice_rl).performClick();
        Activity members = Screens.follow(info);
        assertTrue(members instanceof com.edu.eduapp.function.home.vmsg.room.ProhibitActivity);
        waitFor(() -> Screens.texts(members).contains(pair.peerName));
        ((RecyclerView) members.findViewById(R.id.recyclerView)).getChildAt(0).performClick(); // the owner is not listed
        Screens.follow(members);
        Screens.lastDialog().findViewById(R.id.select).performClick(); // the first time, 30分钟
        waitFor(() -> room(id).getAsJsonArray("members").get(1).getAsJsonObject().has("talkStatus"));
        JsonObject muted = room(id).getAsJsonArray("members").get(1).getAsJsonObject();
        // 1800 seconds is the 30 minutes picked in the dialog.
        assertEquals(1800, muted.get("speakTimeSteamp").getAsLong());
        // talkTime is compared in seconds and must lie in the future, the end of the mute.
        assertTrue(muted.get("talkTime").getAsLong() > System.currentTimeMillis() / 1000);
        // A muted row shows text starting with "已禁言".
        waitFor(() -> Screens.texts(members).stream().anyMatch(t -> t.startsWith("已禁言")));
    }

    @Test
    public void ownerFindsAMemberByNameAndMutesHim() throws Exception {
        Activity info = info(true, "舞蹈组");
        info.findViewById(R.id.banned_voice_rl).performClick();
        Activity members = Screens.follow(info);
        members.findViewById(R.id.searchLayout).performClick();
        Activity search = Screens.follow(members);
        assertTrue(search instanceof SearchProhibitActivity);
        // The query has to match pair.peerName, as the following wait checks.
        Screens.find(search.getWindow().getDecorView(), EditText.class).setText("老师");
        waitFor(() -> Screens.texts(search).contains(pair.peerName));
        Screens.png(search, new File("target/start/group-48-search-mute.png"));
        ((RecyclerView) search.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        Screens.follow(search);
        Screens.lastDialog().findViewById(R.id.select).performClick(); // 30分钟
        waitFor(() -> room(id).getAsJsonArray("members").get(1).getAsJsonObject().has("talkStatus"));
        assertEquals(1800, room(id).getAsJsonArray("members").get(1).getAsJsonObject().get("speakTimeSteamp").getAsLong());
        waitFor(() -> Screens.texts(search).stream().anyMatch(t -> t.startsWith("已禁言")));
    }

    @Test
    public void ownerFindsAMemberByNameAndRemovesHim() throws Exception {
        Activity info = info(true, "劳技组");
        info.findViewById(R.id.tv_manager_member).performClick();
        Activity manage = Screens.follow(info);
        manage.findViewById(R.id.searchLayout).performClick();
        Activity search = Screens.follow(manage);
        assertTrue(search instanceof SearchRoomActivity);
        Screens.find(search.getWindow().getDecorView(), EditText.class).setText("老师");
        waitFor(() -> Screens.texts(search).contains(pair.peerName));
        Screens.png(search, new File("target/start/group-48-search-members.png"));
        ((RecyclerView) search.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.delete).performClick();
        Screens.follow(search);
        Screens.lastDialog().findViewById(R.id.define).performClick();
        // As with removal from the full list, only the owner stays among the server's members.
        waitFor(() -> room(id).getAsJsonArray("members").size() == 1);
        waitFor(() -> !Screens.texts(search).contains(pair.peerName));
    }

    @Test
    public void ownerTransfersTheGroupToAMember() throws Exception {
        Activity info = info(true, "历史组");
        info.findViewById(R.id.transfer_group_manager).performClick();
        Activity members = Screens.follow(info);
        assertTrue(members instanceof com.edu.eduapp.function.home.vmsg.room.ProhibitActivity);
        waitFor(() -> Screens.texts(members).contains(pair.peerName));
        ((RecyclerView) members.findViewById(R.id.recyclerView)).getChildAt(0).performClick(); // the owner is not listed
        Screens.follow(members);
        Screens.png(members, new File("target/start/group-48-transfer.png"));
        Screens.lastDialog().findViewById(R.id.define).performClick();
        // The room's userId switches from me to the peer once the transfer is confirmed.
        waitFor(() -> pair.peerIm.equals(room(id).get("userId").getAsString()));
        // The peer, still at members index 1, now has role 1 in the server's record.
        assertEquals(1, room(id).getAsJsonArray("members").get(1).getAsJsonObject().get("role").getAsInt());
        // The member picker closes itself after the transfer.
        waitFor(members::isFinishing);
        waitFor(() -> Screens.texts(info).contains("退出群聊")); // no longer the owner: the info screen reloads
        assertEquals(View.GONE, info.findViewById(R.id.transfer_group_manager).getVisibility());
    }

    @Test
    public void ownerChangesTheGroupPictureAndReportsTheGroup() throws Exception {
        Activity info = info(true, "体育组");
        waitFor(() -> Screens.texts(info).contains("解散群聊")); // the user's role is known
        // Granted up front so that clicking the picture goes straight to the picker without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.CAMERA);
        info.findViewById(R.id.avatar).performClick();
        Screens.follow(info);
        // the photo picker (a device stand-in) picks a picture, the crop app writes its result
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "group.png");
        // Arbitrary bytes, different from the cropped ones below, so the upload can be told apart
        // from the picked file.
        java.nio.file.Files.write(picked.toPath(), new byte[]{7, 8, 9});
        // The first activity started for a result is the picker; its answer is a select_result
        // list holding the picked path.
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result",
                new java.util.ArrayList<>(java.util.List.of(picked.getPath()))));
        // The app then starts a crop whose EXTRA_OUTPUT names the file it will upload, and the
        // test writes the cropped bytes there itself.
        Intent crop = shadowOf(info).getNextStartedActivityForResult().intent;
        android.net.Uri out = crop.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        java.nio.file.Files.write(new File(out.getPath()).toPath(), new byte[]{4, 5, 6, 7});
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK, new Intent());
        Screens.follow(info);
        // Polls the server's download path for the group picture until it serves exactly the
        // cropped bytes; an IOException, such as before the upload, counts as not yet.
        waitFor(() -> {
            try (java.io.InputStream in = new java.net.URL(StandInApp.server().baseUrl() + "im/download/avatar/group/o/" + jid + ".jpg").openStream()) {
                return java.util.Arrays.equals(new byte[]{4, 5, 6, 7}, in.readAllBytes());
            } catch (java.io.IOException e) {
                return false;
            }
        });

        info.findViewById(R.id.right_btn).performClick(); // 举报, the first reason
        Screens.follow(info);
        Screens.lastDialog().findViewById(R.id.select).performClick();
        // Reports are matched by roomId, the id that addRoom returned, because other tests may
        // leave reports on the shared server.
        waitFor(() -> StandInApp.server().reports().stream().anyMatch(r -> id.equals(r.get("roomId").getAsString())));
        JsonObject report = StandInApp.server().reports().stream().filter(r -> id.equals(r.get("roomId").getAsString())).findFirst().get();
        // Picking the first reason sends the code "200" as the reason.
        assertEquals("200", report.get("reason").getAsString());
        assertEquals(pair.me, report.get("userId").getAsString());
    }

    @Test
    public void memberSilencesThenQuitsTheGroup() throws Exception {
        Activity info = info(false, "地理组");
        info.findViewById(R.id.sb_no_disturb).performClick(); // do not disturb, kept for the user by the IM server
        // Here the peer owns the group, so members index 1 is me, and the server stores my
        // do-not-disturb flag as offlineNoPushMsg 1.
        waitFor(() -> room(id).getAsJsonArray("members").get(1).getAsJsonObject().get("offlineNoPushMsg").getAsInt() == 1);
        // A member sees "退出群聊" where an owner sees "解散群聊", as the dissolve test checks.
        assertTrue(Screens.texts(info).contains("退出群聊"));
        info.findViewById(R.id.btn_dissolution_group).performClick();
        Screens.follow(info);
        // The dialog's text confirms that quitting, not dissolving, is being asked.
        assertTrue(Screens.texts(info).contains("确定退出该群吗？"));
        Screens.lastDialog().findViewById(R.id.define).performClick();
        waitFor(() -> room(id).getAsJsonArray("members").size() == 1);
        waitFor(info::isFinishing);
        // After quitting, the device no longer keeps a friend record for the room's jid.
        assertEquals(null, FriendDao.getInstance().getFriend(pair.me, room(id).get("jid").getAsString()));
    }

    @Test
    public void memberSearchesTheGroupHistoryAndOpensTheChatAtAResult() throws Exception {
        Activity info = info(false, "英语组");
        MultiUserChat room = MultiUserChatManager.getInstanceFor(pair.peer)
                .getMultiUserChat(JidCreate.entityBareFrom(jid + "@conference." + XmppServer.DOMAIN));
        room.join(Resourcepart.from(pair.peerIm));
        room.sendMessage(room.buildMessage().setBody(groupText(pair, jid, "s1", "单词听写在周三")));
        // Waits until the message is stored on the device, since the history search reads the
        // device's messages.
        waitFor(() -> !ChatMessageDao.getInstance().queryChatMessageByContent(pair.me, jid, "听写").isEmpty());
        info.findViewById(R.id.chat_history_search).performClick();
        Activity search = Screens.follow(info);
        assertTrue(search instanceof SearchChatHistoryActivity);
        Screens.find(search.getWindow().getDecorView(), EditText.class).setText("听写");
        waitFor(() -> Screens.texts(search).contains("单词听写在周三"));
        Screens.png(search, new File("target/start/group-48-history.png"));
        // Opening the result starts the group chat on the matching message.
        Activity chat = Screens.open(search, "单词听写在周三");
        assertTrue(chat instanceof MucChatActivity);
        // The chat is opened for this room's jid, passed as the userId extra.
        assertEquals(jid, chat.getIntent().getStringExtra("userId"));
        waitFor(() -> Screens.texts(chat).contains("单词听写在周三"));
    }

    @Test
    public void ownerDissolvesTheGroupAfterConfirming() throws Exception {
        Activity info = info(true, "美术组");
        // Only an owner sees the dissolve key with this label.
        assertTrue(Screens.texts(info).contains("解散群聊"));
        info.findViewById(R.id.btn_dissolution_group).performClick();
        Screens.follow(info);
        assertTrue(Screens.texts(info).contains("确定解散该群吗？"));
        Screens.lastDialog().findViewById(R.id.define).performClick();
        // Dissolving removes the room from the server, so room(id) returns null.
        waitFor(() -> room(id) == null);
        waitFor(info::isFinishing);
    }

    /** The group list's RecyclerView once it shows a row. */
    private static RecyclerView groups(android.view.View v) {
        // Depth-first search of the view tree; it matches only a RecyclerView with a
        // MineGroupAdapter and at least one laid-out row, and returns null otherwise so that
        // chat()'s waitFor tries again.
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof MineGroupAdapter
                && ((RecyclerView) v).getChildCount() > 0) return (RecyclerView) v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = groups(((android.view.ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        return null;
    }
}
