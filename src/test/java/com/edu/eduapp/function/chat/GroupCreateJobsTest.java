/*
 * Covers group chat jobs end to end for a signed-in pair from ChatJobsTest.start: creating a
 * group, a creation that fails once the session is refused, inviting members directly, through the
 * contact search or by confirming a member's request, and starting or answering a group video
 * meeting. The UI is driven through Screens helpers, and each step is checked against the rooms
 * and meetings that StandInApp.server() keeps, read back through room, members, meeting and
 * meetingOf. Screen chains are shared through createGroupPicker, openRoom and invitePicker, and
 * the peer's messages are pushed as JSON stanzas from its own connection. Results between screens
 * are handed over with receiveResult where a caller waits for one, and the pair is torn down after
 * each test.
 */
package com.edu.eduapp.function.chat;

import static com.edu.eduapp.function.chat.ChatJobsTest.lastPopup;
import static com.edu.eduapp.function.chat.ChatJobsTest.start;
import static com.edu.eduapp.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.edu.eduapp.R;
import com.edu.eduapp.Screens;
import com.edu.eduapp.StandInApp;
import com.edu.eduapp.base.MyApplication;
import com.edu.eduapp.function.chat.call.CallingActivity;
import com.edu.eduapp.function.chat.call.InComingCallActivity;
import com.edu.eduapp.function.chat.call.MeetingDialCall;
import com.edu.eduapp.function.chat.create.CreateConfirmActivity;
import com.edu.eduapp.function.chat.voice.MeetSearchActivity;
import com.edu.eduapp.function.chat.voice.MeetingInviteActivity;
import com.edu.eduapp.function.home.vmsg.room.RoomInfoActivity;
import com.edu.eduapp.function.home.vmsg.room.RoomManageActivity;
import com.edu.eduapp.function.home.vmsg.invite.InviteActivity;
import com.edu.eduapp.function.home.vmsg.invite.InviteConfirmActivity;
import com.edu.eduapp.function.home.vmsg.org.SearchContactActivity;
import com.edu.eduapp.xmpp.bean.message.ChatMessage;
import com.alibaba.fastjson.JSONObject;
import com.edu.eduapp.stub.XmppServer;
import com.edu.eduapp.xmpp.util.TimeUtils;
import com.google.gson.JsonObject;

import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.StanzaBuilder;
import org.jxmpp.jid.impl.JidCreate;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import stubs.server.StandInServer;

/**
 * The signed-in user (IM and XMPP logged in, as in ChatJobsTest) creates a group from the messages
 * tab's "+" menu, invites members into a group and starts a group meeting.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GroupCreateJobsTest {
    /**
     * Null until a test calls start, so tearDown closes only what was opened.
     */
    private ChatJobsTest.Pair pair;

    @After
    public void tearDown() {
        // The peer's connection is closed before core is destroyed; each check covers a test that
        // failed before start returned.
        if (pair != null && pair.peer != null) pair.peer.disconnect();
        if (pair != null && pair.core != null) pair.core.destroy();
    }

    /** Messages tab, "+", 发起群聊: the member picker (InviteActivity) with my friend in it. */
    private Activity createGroupPicker() throws Exception {
        // The friendship is stored on the server before the tab is opened, so the picker's friend
        // list loads with the peer in it.
        StandInApp.server().addFriends(pair.me, pair.peerIm);
        pair.main.findViewById(R.id.rb_mail_list).performClick();
        // The addFriend button is polled for after the tab switch, because it is looked up among
        // the main screen's views.
        waitFor(() -> pair.main.findViewById(R.id.addFriend) != null);
        pair.main.findViewById(R.id.addFriend).performClick();
        Screens.click(lastPopup(), "发起群聊");
        Activity invite = Screens.follow(pair.main);
        assertTrue(invite instanceof InviteActivity);
        RecyclerView list = invite.findViewById(R.id.recyclerView);
        // Four rows are expected: two fixed entries, a title for friends and the one friend. With
        // two friends the count would be five.
        waitFor(() -> list.getAdapter().getItemCount() == 4); // 辅导员和老师, 同班同学, the friends' title, the friend
        assertTrue(Screens.texts(invite).toString(), Screens.texts(invite).containsAll(List.of("辅导员和老师", "同班同学")));
        // The RecyclerView creates views only for the rows it shows, so it is scrolled to row 3
        // before the friend's name can appear among the shown texts.
        list.scrollToPosition(3); // the user scrolls down to the friends
        waitFor(() -> Screens.texts(invite).contains(pair.peerName));
        return invite;
    }

    @Test
    public void createAGroupWithAFriend() throws Exception {
        pair = start();
        Activity invite = createGroupPicker();
        Screens.row(invite.findViewById(R.id.recyclerView), pair.peerName).performClick();
        Screens.png(invite, new File("target/start/group-46-invite.png"));
        assertTrue("back key without an image", ((android.widget.ImageView) invite.findViewById(R.id.img_back)).getDrawable() != null);
        // The create button's label carries the number of picked members, here 创建(1).
        Screens.click(invite.getWindow().getDecorView(), "创建(1)");
        Activity confirm = Screens.follow(invite);
        assertTrue(confirm instanceof CreateConfirmActivity);
        // the group's first picture (CREATE_ROOM_IOCN) loads while the user types the name; the create uploads it
        long loaded = System.currentTimeMillis() + 3000;
        waitFor(() -> System.currentTimeMillis() > loaded);
        ((EditText) confirm.findViewById(R.id.et_name)).setText("课题小组");
        Screens.png(confirm, new File("target/start/group-46-confirm.png"));
        confirm.findViewById(R.id.btn_create).performClick();
        // The room is looked up on the server by name until it exists with two members: the owner
        // first, then the invited peer.
        waitFor(() -> room("课题小组") != null && members(room("课题小组")).size() == 2);
        JsonObject room = room("课题小组");
        assertEquals(pair.me, room.get("userId").getAsString());
        assertEquals(List.of(pair.me, pair.peerIm), members(room));
        Activity chat = Screens.follow(confirm);
        Screens.png(chat, new File("target/start/group-46.png"));
        assertTrue(chat instanceof MucChatActivity);
        assertTrue(Screens.texts(chat).toString(), Screens.texts(chat).contains("课题小组"));
        // The group picture is fetched from the server's avatar path, built from the room's jid;
        // any non-empty body passes.
        byte[] picture = new URL(StandInApp.server().baseUrl() + "im/download/avatar/group/o/"
                + room.get("jid").getAsString() + ".jpg").openStream().readAllBytes(); // ROOM_UPDATE_PICTURE kept it
        assertTrue(picture.length > 0);
    }

    @Test
    public void aFailedInviteDeletesTheNewRoom() throws Exception {
        pair = start();
        Activity invite = createGroupPicker();
        Screens.row(invite.findViewById(R.id.recyclerView), pair.peerName).performClick();
        Screens.click(invite.getWindow().getDecorView(), "创建(1)");
        Activity confirm = Screens.follow(invite);
        ((EditText) confirm.findViewById(R.id.et_name)).setText("失败小组");
        // From this call on, the server refuses the session, so the create that follows fails
        // partway through.
        StandInApp.server().signInElsewhere(pair.myId); // the portal refuses this session from now on (303)
        confirm.findViewById(R.id.btn_create).performClick();
        waitFor(() -> "您的账号已在其他设备登录".equals(ShadowToast.getTextOfLatestToast()));
        // After the failure, mRoomKeyLastCreate must hold something other than compatible.
        assertTrue(!"compatible".equals(MyApplication.mRoomKeyLastCreate)); // ROOM_ADD took the room: its jid stays marked
        // Polls until no room named 失败小组 is left on the server.
        waitFor(() -> room("失败小组") == null); // ROOM_DELETE took it away again
    }

    /** Main screen, 通讯录, contacts, the group list's row of the room: its chat (MucChatActivity). */
    private Activity openRoom(String name) throws Exception {
        pair.main.findViewById(R.id.rb_mail_list).performClick();
        // Each tap that opens a screen is followed with Screens.follow before the next view is
        // looked up on that screen.
        Screens.follow(pair.main);
        pair.main.findViewById(R.id.contactList).performClick();
        Activity contacts = Screens.follow(pair.main);
        ((ViewPager) contacts.findViewById(R.id.viewPager)).setCurrentItem(1); // the user swipes to 群组
        waitFor(() -> Screens.texts(contacts).contains(name));
        Screens.row(groupList(contacts), name).performClick();
        Activity chat = Screens.follow(contacts);
        assertTrue(chat instanceof MucChatActivity);
        return chat;
    }

    private static ViewGroup groupList(Activity contacts) {
        // The recyclerView is searched under the parent of the searchGroup view, so the list
        // beside that search box is returned, not the first view with that id elsewhere in the
        // window.
        return (ViewGroup) ((View) contacts.findViewById(R.id.searchGroup).getParent()).findViewById(R.id.recyclerView);
    }

    @Test
    public void theOwnerInvitesAFriendIntoTheGroup() throws Exception {
        pair = start();
        StandInServer server = StandInApp.server();
        // Logins and room jids take a part of System.nanoTime so that accounts and rooms added to
        // the same server do not collide; % 1000000 keeps the login's numeric part to at most six
        // digits.
        String third = server.addImAccount(server.addUser("e" + System.nanoTime() % 1000000, "pw", "同学三", "STUDENT", "13900000003"));
        server.addFriends(pair.me, third);
        // The room is created on the server with me as owner and the peer as its only other
        // member.
        String roomId = server.addRoom(pair.me, "g" + System.nanoTime(), "英语组", pair.peerIm);
        // invitePicker returns the member management screen after tapping its add button;
        // following from it gives the InviteActivity.
        Activity invite = Screens.follow(invitePicker("英语组"));
        assertTrue(invite instanceof InviteActivity);
        RecyclerView list = invite.findViewById(R.id.recyclerView);
        // The same four rows as in createGroupPicker: two fixed entries, the friends' title and
        // the one friend.
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        list.scrollToPosition(3);
        waitFor(() -> Screens.texts(invite).contains("同学三"));
        Screens.row(list, "同学三").performClick();
        Screens.png(invite, new File("target/start/group-47.png"));
        Screens.click(invite.getWindow().getDecorView(), "添加(1)");
        waitFor(() -> members(room(roomId, true)).contains(third));
        // Members are listed in this order: the owner, the peer added at creation, then the
        // invited friend.
        assertEquals(List.of(pair.me, pair.peerIm, third), members(room(roomId, true)));
    }

    /** The room's chat, its info (RoomInfoActivity), 成员管理 (RoomManageActivity), whose add button opens InviteActivity. */
    private Activity invitePicker(String name) throws Exception {
        Activity chat = openRoom(name);
        // img_right2 opens the room info screen.
        chat.findViewById(R.id.img_right2).performClick();
        Activity info = Screens.follow(chat);
        assertTrue(info instanceof RoomInfoActivity);
        info.findViewById(R.id.tv_manager_member).performClick();
        Activity manage = Screens.follow(info);
        assertTrue(manage instanceof RoomManageActivity);
        // The label is checked so the test fails here if the management screen offers a different
        // action.
        assertEquals("添加成员", ((android.widget.TextView) manage.findViewById(R.id.btn_commit)).getText().toString());
        manage.findViewById(R.id.btn_commit).performClick();
        // The management screen is returned, not the screen it started, so callers can follow to
        // the picker and still read the member list later.
        return manage;
    }

    @Test
    public void theOwnerConfirmsAMembersInviteRequest() throws Exception {
        pair = start();
        StandInServer server = StandInApp.server();
        String third = server.addImAccount(server.addUser("f" + System.nanoTime() % 1000000, "pw", "同学四", "STUDENT", "13900000004"));
        // The jid is kept because the request message must name this same room.
        String jid = "v" + System.nanoTime();
        String roomId = server.addRoom(pair.me, jid, "数学组", pair.peerIm);
        Activity chat = openRoom("数学组");
        chat.findViewById(R.id.img_right2).performClick();
        Activity info = Screens.follow(chat);
        waitFor(() -> Screens.texts(info).contains("数学组"));
        info.findViewById(R.id.sb_confirm_group_manager).performClick(); // invites of members need the owner
        // The test goes on only once the server's room has isNeedVerify set to 1.
        waitFor(() -> room(roomId, true).has("isNeedVerify") && room(roomId, true).get("isNeedVerify").getAsInt() == 1);
        // The info screen is finished and the chat followed again, so the tip arrives on the
        // screen in front.
        info.finish();
        Screens.follow(chat);
        // the member's app asks the owner (InviteActivity.sendInviteMsg): a type 916 message naming the group
        ChatMessage ask = new ChatMessage();
        ask.setType(916);
        ask.setFromUserId(pair.peerIm);
        ask.setToUserId(pair.me);
        ask.setFromUserName(pair.peerName);
        // The objectId is the JSON built by JsonUtils.initJsonContent, naming the invited account,
        // the room jid and the reason 一起备课; the other fields are empty or 0.
        ask.setObjectId(com.edu.eduapp.xmpp.util.JsonUtils.initJsonContent(third, "", jid, "0", "一起备课", "", ""));
        ask.setDoubleTimeSend(TimeUtils.sk_time_current_time_double());
        ask.setPacketId("ask" + System.nanoTime());
        pair.peer.sendStanza(StanzaBuilder.buildMessage(ask.getPacketId()).to(JidCreate.from(pair.me + "@" + XmppServer.DOMAIN))
                .ofType(Message.Type.chat).setBody(ask.toJsonString()).build());
        String tip = pair.peerName + " 邀请 1 位成员 加入群聊 去确认";
        // The tip counts the invited members and ends with 去确认 while unconfirmed.
        waitFor(() -> Screens.texts(chat).contains(tip));
        // The tip's TextView may not take taps itself, so the walk climbs through the parents to
        // the first view that has a click listener.
        View bubble = shown(chat.getWindow().getDecorView(), tip);
        while (!bubble.hasOnClickListeners()) bubble = (View) bubble.getParent(); // the tip's bubble takes the tap
        bubble.performClick();
        Activity confirm = Screens.follow(chat);
        assertTrue(confirm instanceof InviteConfirmActivity);
        waitFor(() -> Screens.texts(confirm).containsAll(List.of("同学四", "一起备课")));
        Screens.png(confirm, new File("target/start/group-47-confirm.png"));
        confirm.findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> members(room(roomId, true)).contains(third));
        waitFor(confirm::isFinishing);
        // The confirm screen's result is fed back to the chat by hand, with the confirm screen's
        // own intent as the request, so the chat can mark the tip as confirmed.
        shadowOf(chat).receiveResult(confirm.getIntent(), shadowOf(confirm).getResultCode(), shadowOf(confirm).getResultIntent());
        Screens.follow(chat);
        // After the result, the same tip ends with 已确认.
        waitFor(() -> Screens.texts(chat).contains(pair.peerName + " 邀请 1 位成员 加入群聊 已确认"));
    }

    @Test
    public void aVideoMeetingIsCreatedAndItsInviteReachesTheMember() throws Exception {
        pair = start();
        String roomId = StandInApp.server().addRoom(pair.me, "m" + System.nanoTime(), "物理组", pair.peerIm);
        // the device's media player: any sound (the dial tone) plays as one second
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        Activity chat = openRoom("物理组");
        chat.findViewById(R.id.more_btn).performClick();
        Screens.follow(chat);
        // The tools panel is searched by text through the view tree, and the cell's index in its
        // GridView serves as both position and id for the click.
        View cell = tool(chat.getWindow().getDecorView(), "视频会议");
        GridView tools = (GridView) cell.getParent();
        tools.performItemClick(cell, tools.indexOfChild(cell), tools.indexOfChild(cell)); // the user taps the cell
        Activity pick = Screens.follow(chat);
        assertTrue(pick instanceof MeetingInviteActivity);
        waitFor(() -> Screens.texts(pick).contains(pair.peerName));
        assertTrue("back key without an image", ((android.widget.ImageView) pick.findViewById(R.id.img_back)).getDrawable() != null);
        Screens.png(pick, new File("target/start/group-50-invite.png"));
        // The peer is picked through MeetSearchActivity with the query 老师, not in the list, and
        // the search screen is then finished so the pick screen's commit button can be used.
        pick.findViewById(R.id.searchLayout).performClick(); // the member is picked through the search
        Activity search = Screens.follow(pick);
        assertTrue(search instanceof MeetSearchActivity);
        Screens.find(search.getWindow().getDecorView(), EditText.class).setText("老师");
        waitFor(() -> Screens.texts(search).contains(pair.peerName));
        Screens.row(search.findViewById(R.id.recyclerView), pair.peerName).performClick();
        search.finish();
        pick.findViewById(R.id.btn_commit).performClick();
        Activity dial = Screens.follow(pick);
        assertTrue(dial instanceof MeetingDialCall);
        // The meeting is found on the server by its room id and must name that room and me as its
        // creator.
        JsonObject meeting = meetingOf(roomId);
        assertEquals(roomId, meeting.get("roomId").getAsString());
        assertEquals(pair.me, meeting.get("creator").getAsString());
        // 会议成员(2) counts me and the one picked member.
        assertTrue(Screens.texts(dial).toString(), Screens.texts(dial).containsAll(List.of("物理组", "会议成员(2)")));
        Screens.png(dial, new File("target/start/group-50.png"));
        // The peer must receive a message whose body contains the new meeting's id.
        waitFor(() -> pair.peerGot.stream().anyMatch(b -> b.contains(meeting.get("meetingId").getAsString())));
        // The player is read from the dial screen's private mediaPlayer field before recreate,
        // because the new instance gets its own player.
        android.media.MediaPlayer ring = org.robolectric.util.ReflectionHelpers.getField(dial, "mediaPlayer");
        dial.recreate(); // the device turns: the dial screen is made anew, and the old one's ring ends with it
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // END is the state a MediaPlayer enters after release, so the old screen's ring was
        // released when that screen was destroyed.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(ring).getState());
    }

    @Test
    public void aMeetingInviteIsAnsweredAndJoined() throws Exception {
        pair = start();
        StandInServer server = StandInApp.server();
        String jid = "j" + System.nanoTime();
        String roomId = server.addRoom(pair.peerIm, jid, "化学组", pair.me);
        String meetingId = server.addMeeting(roomId, pair.peerIm);
        JSONObject json = new JSONObject(); // the invite the peer's app sends for its video meeting (type 115)
        json.put("type", 115);
        json.put("messageId", "meet1");
        json.put("fromUserId", pair.peerIm);
        json.put("fromUserName", pair.peerName);
        json.put("toUserId", pair.me);
        json.put("content", "邀请您视频会议");
        json.put("meetingRoomId", roomId);
        json.put("meetingRoomJid", jid);
        json.put("meetingRoomName", "化学组");
        // In this message, geographicStr carries the meeting's id.
        json.put("geographicStr", meetingId);
        json.put("timeSend", TimeUtils.sk_time_current_time_double());
        pair.peer.sendStanza(StanzaBuilder.buildMessage("meet1").to(JidCreate.from(pair.me + "@" + XmppServer.DOMAIN))
                .ofType(Message.Type.chat).setBody(json.toJSONString()).build());
        // The invite alone must start the incoming-call screen over the main screen.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity incoming = Screens.follow(pair.main);
        assertTrue(incoming instanceof InComingCallActivity);
        Screens.png(incoming, new File("target/start/group-50-incoming.png"));
        incoming.findViewById(R.id.call_answer).performClick();
        waitFor(() -> meeting(meetingId).getAsJsonArray("members").size() == 2);
        assertEquals(pair.me, meeting(meetingId).getAsJsonArray("members").get(1).getAsString());
        Activity calling = Screens.follow(incoming);
        assertTrue(calling instanceof CallingActivity);
        assertTrue(Screens.texts(calling).toString(), Screens.texts(calling).contains("视频会议中"));
        Screens.png(calling, new File("target/start/group-50-calling.png"));
    }

    private static JsonObject meeting(String id) {
        // Linear search over the server's meetings, returning null when no id matches.
        for (JsonObject m : StandInApp.server().meetings()) if (m.get("meetingId").getAsString().equals(id)) return m;
        return null;
    }

    private static JsonObject meetingOf(String roomId) {
        // Returns the first meeting listed for the room, so when a room has several meetings, only
        // that one is seen.
        for (JsonObject m : StandInApp.server().meetings()) if (m.get("roomId").getAsString().equals(roomId)) return m;
        return null;
    }

    /** The room the stand-in keeps under the name. */
    private static JsonObject room(String name) {
        // The first room with exactly this name, or null.
        for (JsonObject r : StandInApp.server().rooms()) if (r.get("name").getAsString().equals(name)) return r;
        return null;
    }

    private static JsonObject room(String id, boolean byId) {
        // Matches on the id field; the boolean only selects this overload over room(String), and
        // its value is never read.
        for (JsonObject r : StandInApp.server().rooms()) if (r.get("id").getAsString().equals(id)) return r;
        return null;
    }

    private static List<String> members(JsonObject room) {
        List<String> ids = new ArrayList<>();
        // Keeps the order of the members array and takes only each entry's userId.
        room.getAsJsonArray("members").forEach(m -> ids.add(m.getAsJsonObject().get("userId").getAsString()));
        return ids;
    }

    /** The shown TextView with the text. */
    private static View shown(View view, String text) {
        // Searches depth-first in child order; only views currently shown count, and the first
        // exact text match wins.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().equals(text)) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** The chat tools panel's cell (a grid item) that shows the text. */
    private static View tool(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().equals(text)) {
            while (!(view.getParent() instanceof GridView)) view = (View) view.getParent();
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = tool(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The list's row that shows the text. */
    @Test
    public void theOwnerInvitesAContactFoundThroughTheSearch() throws Exception {
        pair = start();
        StandInServer server = StandInApp.server();
        String fifth = server.addImAccount(server.addUser("s" + System.nanoTime() % 1000000, "pw", "同学五", "STUDENT", "13900000005"));
        server.addFriends(pair.me, fifth);
        String roomId = server.addRoom(pair.me, "s" + System.nanoTime(), "历史组", pair.peerIm);
        Activity manage = invitePicker("历史组");
        Activity invite = Screens.follow(manage);
        // ll_center opens the search across all contacts.
        invite.findViewById(R.id.ll_center).performClick(); // 搜索全部联系人
        Activity search = Screens.follow(invite);
        assertTrue(search instanceof SearchContactActivity);
        // The query is part of the new contact's name.
        Screens.find(search.getWindow().getDecorView(), EditText.class).setText("学五");
        waitFor(() -> Screens.texts(search).contains("同学五"));
        View picked = Screens.row(search.findViewById(R.id.recyclerView), "同学五");
        picked.performClick();
        // Tapping the row checks its left checkbox instead of opening another screen.
        assertTrue(((CheckBox) picked.findViewById(R.id.cb_select_left)).isChecked());
        picked.jumpDrawablesToCurrentState(); // the check mark's animation runs to its end
        Screens.png(search, new File("target/start/group-47-search.png"));
        Screens.click(search.getWindow().getDecorView(), "添加(1)");
        waitFor(() -> members(room(roomId, true)).contains(fifth));
        // Adding from the search must close both the search and the picker behind it.
        waitFor(() -> search.isFinishing() && invite.isFinishing());
        assertEquals("邀请成功", ShadowToast.getTextOfLatestToast());
        // The member management screen, still open beneath them, must refresh to list the new
        // member.
        waitFor(() -> Screens.texts(manage).contains("同学五")); // the member list refreshes
    }
}
