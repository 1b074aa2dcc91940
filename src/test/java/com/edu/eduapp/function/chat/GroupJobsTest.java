package com.edu.eduapp.function.chat;

import static com.edu.eduapp.function.chat.ChatJobsTest.start;
import static com.edu.eduapp.function.chat.ChatJobsTest.waitFor;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.edu.eduapp.R;
import com.edu.eduapp.Screens;
import com.edu.eduapp.StandInApp;
import com.edu.eduapp.function.search.SearchGroupActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.UUID;

/**
 * Jobs 45, 46, 49: the signed-in user (IM and XMPP logged in, as in ChatJobsTest) opens the group list of the
 * contacts screen, searches, chats in and creates groups.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GroupJobsTest {
    private ChatJobsTest.Pair pair;

    @After
    public void tearDown() {
        if (pair != null && pair.peer != null) pair.peer.disconnect();
        if (pair != null && pair.core != null) pair.core.destroy();
    }

    /** Main screen, the 通讯录 tab, its contacts entry (ContactListActivity with the group list). */
    private Activity contacts() {
        pair.main.findViewById(R.id.rb_mail_list).performClick();
        Screens.follow(pair.main);
        pair.main.findViewById(R.id.contactList).performClick();
        return Screens.follow(pair.main);
    }

    @Test
    public void groupSearchFromTheGroupListFindsMyGroup() throws Exception {
        pair = start();
        String name = "数学组" + UUID.randomUUID().toString().substring(0, 4);
        StandInApp.server().addRoom(pair.peerIm, "r" + System.nanoTime(), name, pair.me);
        StandInApp.server().addRoom(pair.peerIm, "r" + System.nanoTime(), "语文组", pair.me);
        Activity contacts = contacts();
        contacts.findViewById(R.id.searchGroup).performClick();
        Activity search = Screens.follow(contacts);
        assertTrue(search instanceof SearchGroupActivity);
        Screens.find(search.getWindow().getDecorView(), EditText.class).setText("数学");
        waitFor(() -> Screens.texts(search).contains(name));
        assertTrue(!Screens.texts(search).contains("语文组"));
        Screens.png(search, new File("target/start/group-49.png"));
    }
}
