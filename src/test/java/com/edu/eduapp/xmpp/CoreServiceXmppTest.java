/*
 * Drives CoreService end to end against a live XMPP server, with the second user b on a plain
 * Smack connection. CoreManager is given the server config and the login user a, CoreService is
 * started with a's credentials, and the test waits until it is authenticated before any traffic.
 * Messages then go both ways: what a receives is checked in ChatMessageDao and in the listener's
 * received list, what a sends is checked in the bodies b got and in the packetId:state pairs of
 * sentStates.
 */
package com.edu.eduapp.xmpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.edu.eduapp.Screens.waitFor;

import android.app.Application;

import com.alibaba.fastjson.JSONObject;
import com.edu.eduapp.stub.XmppServer;
import com.edu.eduapp.xmpp.base.CoreManager;
import com.edu.eduapp.xmpp.bean.ConfigBean;
import com.edu.eduapp.xmpp.bean.User;
import com.edu.eduapp.xmpp.bean.message.ChatMessage;
import com.edu.eduapp.xmpp.db.dao.ChatMessageDao;
import com.edu.eduapp.xmpp.util.JsonUtils;
import com.edu.eduapp.xmpp.util.TimeUtils;
import com.edu.eduapp.xmpp.xmpp.CoreService;
import com.edu.eduapp.xmpp.xmpp.ListenerManager;
import com.edu.eduapp.xmpp.xmpp.XmppConnectionManager;
import com.edu.eduapp.xmpp.xmpp.listener.ChatMessageListener;

import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.StanzaBuilder;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smackx.muc.MultiUserChat;
import org.jivesoftware.smackx.muc.MultiUserChatManager;
import org.jxmpp.jid.impl.JidCreate;
import org.jxmpp.jid.parts.Resourcepart;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * An app user logs in to the XMPP server (prosody) through CoreService and exchanges a one-to-one
 * and a group message with a second user, a plain Smack client: what arrives is saved by
 * ChatMessageDao and reaches the registered listener; what the app sends arrives (encrypted when
 * asked) and is marked sent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CoreServiceXmppTest {

    @Test
    public void oneToOneAndGroupMessages() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Eight characters of a random UUID make account and room names new on each run, so reruns
        // against the same server create fresh accounts.
        String run = UUID.randomUUID().toString().substring(0, 8);
        String a = "a" + run, b = "b" + run;
        XmppServer.createAccount(a, "pa");
        XmppServer.createAccount(b, "pb");

        CoreManager core = new CoreManager(app, null);
        ConfigBean config = new ConfigBean();
        config.XMPPHost = XmppServer.HOST;
        // The port the server reports is the one the app connects to.
        config.XMPPPort = XmppServer.start();
        config.XMPPDomain = XmppServer.DOMAIN;
        core.saveConfigBean(config);
        User self = new User();
        self.setUserId(a);
        self.setPassword("pa");
        self.setNickName("A");
        CoreManager.saveLoginUser(app, self, "token");

        // Listener and stanza callbacks run on other threads while the test thread polls, so these
        // lists are copy-on-write.
        List<Object[]> received = new CopyOnWriteArrayList<>();
        List<String> sentStates = new CopyOnWriteArrayList<>();
        ListenerManager.getInstance().addChatMessageListener(new ChatMessageListener() {
            @Override
            public void onMessageSendStateChange(int state, String packetId) {
                sentStates.add(packetId + ":" + state);
            }

            @Override
            public boolean onNewMessage(String from, ChatMessage message, boolean isGroupMsg) {
                received.add(new Object[]{from, message, isGroupMsg});
                return false;
            }
        });

        ServiceController<CoreService> controller = Robolectric.buildService(CoreService.class,
                CoreService.getIntent(app, a, "pa", "A")).create().startCommand(0, 1);
        CoreService service = controller.get();
        waitFor(() -> service.isAuthenticated() && XmppConnectionManager.mXMPPCurrentState == 2);

        XMPPTCPConnection other = new XMPPTCPConnection(XmppServer.configuration());
        other.connect().login(b, "pb");
        List<String> otherGot = new CopyOnWriteArrayList<>();
        // Only message stanzas with a body pass the filter, so otherGot holds just the JSON bodies
        // the app sends.
        other.addAsyncStanzaListener(s -> otherGot.add(((Message) s).getBody()),
                s -> s instanceof Message && ((Message) s).getBody() != null);

        // one-to-one: b -> a is saved and reaches the listener
        other.sendStanza(message(a + "@" + XmppServer.DOMAIN, Message.Type.chat, body("m1", b, a, "hello A")));
        // Both must hold: the stored row under owner a and peer b with packet id m1, and the
        // listener call.
        waitFor(() -> ChatMessageDao.getInstance().findMsgById(a, b, "m1") != null && !received.isEmpty());
        assertEquals("hello A", ChatMessageDao.getInstance().findMsgById(a, b, "m1").getContent());
        assertEquals(b, received.get(0)[0]);
        assertEquals("hello A", ((ChatMessage) received.get(0)[1]).getContent());
        // A chat-type stanza reaches the listener as a one-to-one message.
        assertEquals(false, received.get(0)[2]);

        // one-to-one: a -> b, encrypted on the wire, marked sent
        ChatMessage out = chat("m2", a, "secret B");
        out.setIsEncrypt(1);
        // The message is stored before sending, since its state is checked below in the stored
        // row.
        ChatMessageDao.getInstance().saveNewSingleChatMessage(a, b, out);
        service.sendChatMessage(b, out);
        waitFor(() -> !otherGot.isEmpty() && sentStates.contains("m2:1"));
        // b's body is the app's JSON; parsed back, its content is not the plain text until
        // decryptDES restores it, which shows it was encrypted on the wire.
        ChatMessage arrived = new ChatMessage(otherGot.get(0));
        assertTrue(!"secret B".equals(arrived.getContent()));
        ChatMessageDao.getInstance().decryptDES(arrived);
        assertEquals("secret B", arrived.getContent());
        assertEquals(1, ChatMessageDao.getInstance().findMsgById(a, b, "m2").getMessageState());

        // group: a makes the room, b joins and writes, a writes back
        String room = service.createMucRoom("group " + run);
        assertNotNull(room);
        MultiUserChat otherMuc = MultiUserChatManager.getInstanceFor(other)
                .getMultiUserChat(JidCreate.entityBareFrom(room + "@conference." + XmppServer.DOMAIN));
        // requestNoHistory keeps b from being sent earlier room messages on joining.
        otherMuc.join(otherMuc.getEnterConfigurationBuilder(Resourcepart.from(b)).requestNoHistory().build());
        otherMuc.sendMessage(StanzaBuilder.buildMessage("g1").setBody(body("g1", b, room, "hello group")));
        waitFor(() -> ChatMessageDao.getInstance().findMsgById(a, room, "g1") != null && received.size() > 1);
        // The latest listener call is the group message: the sender it reports is the room id and
        // the group flag is true.
        Object[] group = received.get(received.size() - 1);
        assertEquals(room, group[0]);
        assertEquals("hello group", ((ChatMessage) group[1]).getContent());
        assertEquals(true, group[2]);

        ChatMessage toGroup = chat("g2", a, "hello all");
        ChatMessageDao.getInstance().saveNewSingleChatMessage(a, room, toGroup);
        service.sendMucChatMessage(room, toGroup);
        // otherGot already holds the body of m2, so the check looks for the text in any body
        // rather than at one index.
        waitFor(() -> otherGot.stream().anyMatch(s -> s.contains("hello all")) && sentStates.contains("g2:1"));
        assertEquals(1, ChatMessageDao.getInstance().findMsgById(a, room, "g2").getMessageState());

        // b asks a, the owner, to let people in, with a quoted reason: the request shows in the group
        JSONObject ask = JSONObject.parseObject(body("m3", b, a, ""));
        // The reason passed to initJsonContent holds double quotes, which must survive being
        // nested inside the message JSON.
        ask.put("type", 916);
        ask.put("objectId", JsonUtils.initJsonContent(b, "", room, "0", "请加入\"新生群\"", "", ""));
        other.sendStanza(message(a + "@" + XmppServer.DOMAIN, Message.Type.chat, ask.toJSONString()));
        // Sent to a as a chat, the request must still be stored under the room.
        waitFor(() -> ChatMessageDao.getInstance().findMsgById(a, room, "m3") != null);

        other.disconnect();
        controller.destroy();
    }

    /**
     * Builds an outgoing app message of type 1 with the given packet id, sender and content,
     * stamped with the current time as a double.
     */
    private static ChatMessage chat(String id, String from, String content) {
        ChatMessage message = new ChatMessage();
        message.setType(1);
        message.setPacketId(id);
        message.setFromUserId(from);
        message.setContent(content);
        message.setDoubleTimeSend(TimeUtils.sk_time_current_time_double());
        return message;
    }

    /**
     * The body uses the JSON keys the app reads from incoming stanzas; fromUserName is the id in
     * capitals, so "bxyz" becomes "BXYZ".
     */
    private static String body(String id, String from, String to, String content) {
        JSONObject json = new JSONObject();
        json.put("type", 1);
        json.put("messageId", id);
        json.put("fromUserId", from);
        json.put("fromUserName", from.toUpperCase());
        json.put("toUserId", to);
        json.put("content", content);
        json.put("timeSend", TimeUtils.sk_time_current_time_double());
        return json.toJSONString();
    }

    /**
     * JidCreate.from parses the address string; the body is the JSON built by body.
     */
    private static Message message(String to, Message.Type type, String body) throws Exception {
        return StanzaBuilder.buildMessage().to(JidCreate.from(to)).ofType(type).setBody(body).build();
    }

}
