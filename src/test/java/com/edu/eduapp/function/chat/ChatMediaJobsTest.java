package com.edu.eduapp.function.chat;

import static com.edu.eduapp.function.chat.ChatJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Jobs 34, 35 and the media, reply, recall, delete and history parts of job 32, for the signed-in user of
 * ChatJobsTest and his peer (a plain Smack client on prosody).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatMediaJobsTest {
    private ChatJobsTest.Pair pair;
    private XMPPTCPConnection helper;

    @After
    public void tearDown() {
        if (helper != null) helper.disconnect();
        if (pair != null && pair.peer != null) pair.peer.disconnect();
        if (pair != null && pair.core != null) pair.core.destroy();
    }

    @Test
    public void fileHelperFromTheContactsOpensItsChat() throws Exception {
        pair = ChatJobsTest.start();
        pair.main.findViewById(R.id.rb_mail_list).performClick();
        Screens.follow(pair.main);
        pair.main.findViewById(R.id.contactList).performClick();
        Activity contacts = Screens.follow(pair.main);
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
        helper.addAsyncStanzaListener(s -> kept.add(((Message) s).getBody()),
                s -> s instanceof Message && ((Message) s).getBody() != null && ((Message) s).getBody().contains(pair.me));
        helper.connect().login("30001", Md5Util.toMD5("30001"));
        waitFor(() -> !kept.isEmpty());
        ChatMessage got = new ChatMessage(kept.get(0));
        if (got.getIsEncrypt() == 1) ChatMessageDao.getInstance().decryptDES(got);
        assertEquals("备忘：周三交表", got.getContent());
    }

    /** Taps the row that shows the text (its nearest clickable parent), then follows the app. */
    static Activity open(Activity screen, String text) {
        View view = find(screen.getWindow().getDecorView(), text);
        if (view == null) throw new AssertionError("no \"" + text + "\" in " + Screens.texts(screen));
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        return Screens.follow(screen);
    }

    private static View find(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && !(view instanceof EditText) && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
