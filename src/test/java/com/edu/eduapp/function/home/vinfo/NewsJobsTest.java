/*
 * Robolectric tests that sign a fresh user in, seed news sections, news items and public accounts
 * on the server that StandInApp.server() returns, then drive the main screen's news tab and the
 * public-account screens. They work by clicking views and following the activities those clicks
 * start. Each test gets its own account through the static counter n, which also suffixes every
 * seeded title, so rows left by earlier tests in the same JVM never match. newsTab() must run
 * before any step that reads main, and followedPage() only after newsTab(). idle() and settle()
 * run main-looper work so that posted tasks and delayed loads finish before the next click or
 * assertion.
 */
package com.edu.eduapp.function.home.vinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.edu.eduapp.R;
import com.edu.eduapp.Screens;
import com.edu.eduapp.StandInApp;
import com.edu.eduapp.base.custom.SearchEditText;
import com.edu.eduapp.function.home.MainActivity;
import com.edu.eduapp.function.home.vmsg.public_num.PublicNumActivity;
import com.edu.eduapp.function.home.vmsg.public_num.PublicNumInfoActivity;
import com.edu.eduapp.function.home.vmsg.public_num.SearchPNumActivity;
import com.edu.eduapp.function.other.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/** The news tab, its search, and finding and following a public account. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
public class NewsJobsTest {
    /**
     * Static because JUnit makes a new instance for each test, so only a static counter keeps
     * accounts apart across tests; it is incremented before use, so the first test signs in as
     * news1 with password pw1.
     */
    private static int n;
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Set only by newsTab(); it is null until then, so followedPage() and every check on main need
     * newsTab() first.
     */
    private Activity main;
    /**
     * The server-side id that addUser returns; it is what addImAccount takes to create this user's
     * IM account.
     */
    private String userId;

    @Before
    public void signedIn() {
        StandInApp.acceptPolicy();
        // With n = 3 the account is news3, the password pw3, the display name 读者3 and the phone
        // 13700000003.
        String account = "news" + (++n);
        userId = StandInApp.server().addUser(account, "pw" + n, "读者" + n, "STUDENT", "1370000000" + n);
        // Signing in before anything launches means MainActivity starts for an already signed-in
        // user.
        StandInApp.signIn(account, "pw" + n);
    }

    private Activity newsTab() {
        main = StandInApp.launch(MainActivity.class);
        // the main screen signs in to the IM server once the user's IM account is there; the followed
        // page takes the IM token when the tab is first shown
        String im = StandInApp.server().addImAccount(userId);
        // Polls at most 20 times, each time moving the main looper one second on and following
        // started screens, until the IM user id saved in UserSp equals the IM account just
        // created; if it never matches, the loop simply ends and the test goes on.
        for (int i = 0; i < 20 && !im.equals(com.edu.eduapp.xmpp.sp.UserSp.getInstance(app).getUserId("")); i++) {
            settle();
            Screens.follow(main);
        }
        // Clicking rb_message switches the main screen to the tab that holds the news pager, and
        // following then runs whatever that switch started.
        main.findViewById(R.id.rb_message).performClick();
        Screens.follow(main);
        return main;
    }

    /**
     * Turns to the followed page (index 0). When there are sections the tab opens on the first one, and the
     * followed page's first showing only marks it shown (FragmentList's labelSize shortcut), so the user turns
     * away and back.
     */
    private void followedPage() {
        androidx.viewpager.widget.ViewPager pager = main.findViewById(R.id.viewPager);
        // Each page change is idled before the next one so that its fragment work has run; the
        // followed page only loads on a later showing, hence the 0, 1, 0 sequence.
        pager.setCurrentItem(0);
        idle();
        pager.setCurrentItem(1);
        idle();
        pager.setCurrentItem(0);
        // The final return uses settle rather than idle, so that delayed loads of the followed
        // page can finish before following.
        settle();
        Screens.follow(main);
    }

    private static void idle() {
        // Runs only the tasks already due on the main looper without moving its clock, so delayed
        // posts stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void settle() {
        // Moves the main looper's clock one second forward, running everything posted with a delay
        // up to that point.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    /** The list row (a RecyclerView's child) that shows the text. */
    private static Intent next() {
        // Consumes the next activity start the application has recorded and not yet handed out, or
        // returns null when there is none, so each start is seen once.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void job29_sectionNewsOpensInTheWebPageAndTheLabelWindowPicksASection() {
        // With the followed page at index 0, the label window is expected to move the pager to
        // index 2 when 通知 is picked.
        String campus = StandInApp.server().addNewsSection("校园" + n);
        StandInApp.server().addNewsSection("通知" + n);
        // The link is kept so that the test can check that the web screen gets exactly the link
        // stored with the news item.
        String url = StandInApp.server().baseUrl() + "files/news" + n;
        StandInApp.server().addNews(campus, "运动会" + n, "秋季运动会", url);
        newsTab();
        assertTrue(Screens.texts(main).toString(), Screens.texts(main).contains("运动会" + n));
        Screens.row(main.getWindow().getDecorView(), "运动会" + n).performClick();
        // The row click starts WebViewActivity; its intent is read from the recorded starts rather
        // than followed, and it carries the link in the extra named url.
        Intent web = next();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(url, web.getStringExtra("url"));
        // moreTitle opens a PopupWindow of section labels; after idle, the application's latest
        // popup is where the label is clicked.
        main.findViewById(R.id.moreTitle).performClick();
        idle();
        View labels = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Screens.click(labels, "通知" + n);
        idle();
        assertEquals(2, ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void job30_searchFindsNewsByTitle() {
        String s = StandInApp.server().addNewsSection("搜索" + n);
        StandInApp.server().addNews(s, "图书馆开放时间" + n, "调整", StandInApp.server().baseUrl() + "files/lib");
        newsTab();
        // searchLayout starts SearchZxActivity, and follow returns that new screen.
        main.findViewById(R.id.searchLayout).performClick();
        Activity search = Screens.follow(main);
        assertTrue(search instanceof SearchZxActivity);
        // No search key is pressed: the result list shows after setting the text and following the
        // screen.
        Screens.find(search.getWindow().getDecorView(), SearchEditText.class).setText("图书馆");
        Screens.follow(search);
        List<String> texts = Screens.texts(search);
        // The check runs on the joined string of all texts, so the title only needs to appear
        // inside some text, not as a whole one.
        assertTrue(texts.toString(), texts.toString().contains("开放时间" + n));
    }

    @Test
    public void job59_60_searchAnAccountAndFollowIt() {
        // The seeded account's intro text is checked on the details screen, and its returned id is
        // the friend looked up in FriendDao at the end.
        String id = StandInApp.server().addPublicAccount("图书馆号" + n, 5, "图书馆的消息");
        newsTab();
        // The account list is launched directly rather than reached from the news tab, but only
        // after newsTab() has signed in to IM.
        Activity accounts = Screens.launch(new Intent(app, PublicNumActivity.class));
        accounts.findViewById(R.id.searchText).performClick();
        Activity search = Screens.follow(accounts);
        assertTrue(search instanceof SearchPNumActivity);
        Screens.find(search.getWindow().getDecorView(), SearchEditText.class).setText("图书馆");
        Screens.follow(search);
        // settle gives the delayed search results time to show before the row is opened by its
        // name.
        settle();
        Activity info = Screens.open(search, "图书馆号" + n);
        assertTrue(info instanceof PublicNumInfoActivity);
        assertTrue(Screens.texts(info).toString(), Screens.texts(info).contains("图书馆的消息"));
        assertTrue(!info.findViewById(R.id.sb_no_disturb).isShown()); // not followed: no mute switch
        // tv_add_or_remove sends the follow; following the info screen lets the reload after the
        // server call finish before its label is read.
        info.findViewById(R.id.tv_add_or_remove).performClick();
        Screens.follow(info);
        // the account is reloaded from the server, which now reports it followed
        assertEquals(app.getString(R.string.edu_join_subscribe), ((TextView) info.findViewById(R.id.tv_add_or_remove)).getText().toString());
        // pinned on the same page: the local conversation is pinned too
        info.findViewById(R.id.sb_top_chat).performClick();
        Screens.follow(info);
        // FriendDao is keyed by this local owner id and the account id; a nonzero top time means
        // that the pin was saved locally.
        String me = com.edu.eduapp.xmpp.sp.UserSp.getInstance(app).getUserId("");
        assertTrue(com.edu.eduapp.xmpp.db.dao.FriendDao.getInstance().getFriend(me, id).getTopTime() != 0);
    }

    @Test
    public void job58_anAccountFollowedFromTheListShowsUnderMyFollows() {
        String id = StandInApp.server().addPublicAccount("后勤处" + n, 4, "后勤");
        newsTab();
        followedPage();
        // no follow yet: the followed page invites the user to follow
        Screens.click(main.getWindow().getDecorView(), "去关注");
        Activity accounts = Screens.follow(main);
        assertTrue(accounts instanceof PublicNumActivity);
        settle();
        // settle and then follow let the account list load from the server before its row is
        // searched.
        Screens.follow(accounts);
        // it opens on the department accounts, type 4
        Screens.click(Screens.row(accounts.getWindow().getDecorView(), "后勤处" + n), "+ 关注");
        Screens.follow(accounts);
        String me = com.edu.eduapp.xmpp.sp.UserSp.getInstance(app).getUserId("");
        // The follow is checked first on the server, in the IM friend list of this user.
        assertTrue(StandInApp.server().friendIds(me).contains(id));
        // The page at index 0 is found by the tag FragmentPagerAdapter gives its pages,
        // android:switcher:<pager id>:<index>, so the name is looked for only in that page's view.
        View follows = ((androidx.fragment.app.FragmentActivity) accounts).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager + ":0").getView();
        assertTrue(Screens.texts(accounts).toString(), Screens.withText(follows, "后勤处" + n) != null);
    }

    @Test
    public void job60_aFollowedAccountIsMutedThenUnfollowed() {
        String id = StandInApp.server().addPublicAccount("教务处" + n, 3, "教务");
        newsTab();
        String me = com.edu.eduapp.xmpp.sp.UserSp.getInstance(app).getUserId("");
        // The friendship is made on the server before the details open, so the screen loads the
        // account as already followed and shows its switches.
        StandInApp.server().addFriends(me, id);
        // the details as the public-account search opens them
        Activity info = Screens.launch(new Intent(app, PublicNumInfoActivity.class).putExtra("userId", id));
        assertTrue(Screens.texts(info).toString(), Screens.texts(info).containsAll(List.of("消息免打扰", "置顶聊天")));
        info.findViewById(R.id.sb_no_disturb).performClick();
        Screens.follow(info);
        // The mute switch is checked on the server through offlineNoPushMsg for this user and
        // account.
        assertEquals(1, StandInApp.server().offlineNoPushMsg(me, id));
        info.findViewById(R.id.sb_top_chat).performClick();
        Screens.follow(info);
        // reopened, the details show the pin kept too
        View pin = Screens.launch(new Intent(app, PublicNumInfoActivity.class).putExtra("userId", id)).findViewById(R.id.sb_top_chat);
        assertTrue(((ch.ielse.view.SwitchView) pin).isOpened());
        // img_right2 opens the more menu as a popup; its 不再关注 item opens a confirm dialog whose
        // question is checked before confirming.
        info.findViewById(R.id.img_right2).performClick();
        idle();
        Screens.click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "不再关注");
        idle();
        assertTrue(Screens.texts(info).contains("不再关注“教务处" + n + "”，您仍会收到与您相关的业务消息"));
        // the question starts with the button's word too, so the button is tapped by its id
        Screens.lastDialog().findViewById(R.id.define).performClick();
        Screens.follow(info);
        assertTrue(!StandInApp.server().friendIds(me).contains(id));
    }

    @Test
    public void job61_theAccountOfAFollowedPostShowsItsMessageHistory() {
        String id = StandInApp.server().addPublicAccount("学工处" + n, 5, "学生工作");
        StandInApp.server().addAccountNews(id, "奖学金评定" + n, "名单公示", StandInApp.server().baseUrl() + "files/a");
        StandInApp.server().addAccountNews(id, "宿舍检查" + n, "周五", StandInApp.server().baseUrl() + "files/b");
        // The follow is seeded under this user's IM account before the tab opens, so the followed
        // page lists the account's posts when it first loads.
        StandInApp.server().addFriends(StandInApp.server().addImAccount(userId), id);
        newsTab();
        followedPage();
        // Inside the row of the later post, the account name is clicked rather than the title, and
        // that opens LookSubscribeActivity.
        Screens.withText(Screens.row(main.getWindow().getDecorView(), "宿舍检查" + n), "学工处" + n).performClick();
        Activity history = Screens.follow(main);
        assertTrue(history instanceof com.edu.eduapp.function.home.service.LookSubscribeActivity);
        // settle and then follow let the history load from the server before its texts are read.
        settle();
        Screens.follow(history);
        List<String> texts = Screens.texts(history);
        assertTrue(texts.toString(), texts.containsAll(List.of("学工处" + n, "学生工作", "奖学金评定" + n, "宿舍检查" + n,
                app.getString(R.string.edu_join_subscribe))));
    }
}
