package com.edu.eduapp.function.home.vmsg.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.edu.eduapp.R;
import com.edu.eduapp.Screens;
import com.edu.eduapp.StandInApp;
import com.edu.eduapp.function.chat.ChatActivity;
import com.edu.eduapp.function.chat.access.BasicInfoActivity;
import com.edu.eduapp.function.home.vmsg.addf.AddFriendActivity;
import com.edu.eduapp.function.home.vmsg.contact.add.NewFriendActivity;
import com.edu.eduapp.function.home.vmsg.contact.black.BlackListActivity;
import com.edu.eduapp.function.home.vmsg.org.OrganizationActivity;
import com.edu.eduapp.function.home.vmsg.org.SearchContactActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.UUID;

import stubs.server.StandInServer;

/**
 * Jobs 51-57: a signed-in student opens the contacts from the messages tab (通讯录) and from there the
 * organization, the contact search, add friend, new friends, the blacklist and a user's profile card.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ContactJobsTest {
    private final StandInServer server = StandInApp.server();
    private String run, me, meIm, teacherIm, mateIm, strangerIm;

    /** A student in a class, his teacher (a friend), a classmate and a stranger, each with an IM account. */
    @Before
    public void users() {
        server.startXmpp();
        run = UUID.randomUUID().toString().substring(0, 6);
        me = server.addUser("me" + run, "pw", "王小明", "STUDENT", "139" + run);
        server.setUserField(me, "BJMC", "一班" + run);
        String teacher = server.addUser("te" + run, "pw", "李老师" + run, "TEACHER", "138" + run);
        server.setUserField(teacher, "TEACHES", "一班" + run);
        String mate = server.addUser("cm" + run, "pw", "张同学" + run, "STUDENT", "137" + run);
        server.setUserField(mate, "BJMC", "一班" + run);
        String stranger = server.addUser("st" + run, "pw", "赵同学" + run, "STUDENT", "136" + run);
        meIm = server.imAccount(me);
        teacherIm = server.imAccount(teacher);
        mateIm = server.imAccount(mate);
        strangerIm = server.imAccount(stranger);
        server.addFriends(meIm, teacherIm);
    }

    /** Launcher, main screen, the 通讯录 tab (FragmentMsg), its contacts entry. */
    private Activity contacts() {
        StandInApp.acceptPolicy();
        StandInApp.signIn("me" + run, "pw");
        Activity main = StandInApp.launch();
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
        assertTrue(texts.toString(), texts.contains("李老师" + run));
        assertTrue(texts.contains("辅导员和老师"));
        assertTrue(texts.contains("同班同学"));
        show(contacts, "contacts");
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
        Screens.find(search.getWindow().getDecorView(), EditText.class).setText("李老");
        search = Screens.follow(search);
        assertTrue(Screens.texts(search).toString(), Screens.texts(search).contains("李老师" + run));
        show(search, "search");
    }

    @Test
    public void addFriendFindsAStrangerAndAddsHim() {
        Activity contacts = contacts();
        contacts.findViewById(R.id.addFriend).performClick();
        Screens.click(popup(contacts).getContentView(), "添加好友");
        Activity add = Screens.follow(contacts);
        assertTrue(add instanceof AddFriendActivity);
        ((EditText) add.findViewById(R.id.etText)).setText("赵同学" + run);
        add = Screens.follow(add);
        show(add, "add");
        Activity card = open(add, "赵同学" + run);
        assertTrue(card instanceof BasicInfoActivity);
        show(card, "card");
        card.findViewById(R.id.addFriend).performClick();
        Screens.follow(card);
        assertTrue(server.friendIds(meIm).contains(strangerIm));
        card.finish();
        add.finish();
        contacts.findViewById(R.id.newFriends).performClick();
        Activity newFriends = Screens.follow(contacts);
        assertTrue(newFriends instanceof NewFriendActivity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // it lists after a 200 ms pause
        show(newFriends, "newFriends");
        // a friend the server passed at once (type 2) is no pending request: the list shows none
        assertTrue(Screens.texts(newFriends).toString(), Screens.texts(newFriends).contains("暂无好友申请"));
    }

    @Test
    public void blacklistShowsTheBlockedFriend() {
        server.addFriends(meIm, mateIm);
        server.addToBlacklist(meIm, mateIm);
        Activity contacts = contacts();
        assertTrue(!Screens.texts(contacts).contains("张同学" + run));
        contacts.findViewById(R.id.blackList).performClick();
        Activity black = Screens.follow(contacts);
        assertTrue(black instanceof BlackListActivity);
        show(black, "blacklist");
        assertTrue(Screens.texts(black).toString(), Screens.texts(black).contains("张同学" + run));
        // his card's "more" menu takes him off the blacklist (FRIENDS_BLACKLIST_DELETE)
        Activity card = open(black, "张同学" + run);
        assertTrue(card instanceof BasicInfoActivity);
        card.findViewById(R.id.img_right2).performClick();
        Screens.click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "移出黑名单");
        Screens.follow(card);
        assertFalse(server.isBlacklisted(meIm, mateIm));
    }

    @Test
    public void profileCardOfAFriendSendsAMessage() {
        Activity contacts = contacts();
        Activity card = open(contacts, "李老师" + run);
        assertTrue(card instanceof BasicInfoActivity);
        List<String> texts = Screens.texts(card);
        show(card, "profile");
        assertTrue(texts.toString(), texts.contains("发消息"));
        card.findViewById(R.id.sendMsg).performClick();
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
    }

    /** The contacts' "+" menu (MessagePopupWindow), which it keeps once shown. */
    private static PopupWindow popup(Activity contacts) {
        try {
            java.lang.reflect.Field field = ContactListActivity.class.getDeclaredField("popupWindow");
            field.setAccessible(true);
            return (PopupWindow) field.get(contacts);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Taps the row that shows the text (its nearest clickable parent), then follows the app. */
    private static Activity open(Activity screen, String text) {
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
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void show(Activity screen, String name) {
        try {
            Screens.png(screen, new File("target/contacts/" + name + ".png"));
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
