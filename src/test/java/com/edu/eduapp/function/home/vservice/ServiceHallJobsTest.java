/*
 * Robolectric tests for the app's service tab inside MainActivity and the screens it opens: the
 * app hall and its editor, search, notices, media details and QR scanning with group joining. They
 * run against a StandInServer that hall() fills once per class with cards, services, a semester
 * and a special. Each test signs in a fresh user through start, whose counter makes account names
 * unique, so data seeded for "svc" + (users + 1) belongs to the user the next mainScreen call
 * creates. Helpers find views by their shown text: shown walks the visible view tree, item climbs
 * to the RecyclerView row, and scrollTo steps the feed until the text appears. The server state is
 * shared across tests, and the @After hook clears notices so the next test's main screen opens
 * without the notice pop-up.
 */
package com.edu.eduapp.function.home.vservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.speech.RecognitionService;
import android.speech.SpeechRecognizer;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.edu.eduapp.R;
import com.edu.eduapp.Screens;
import com.edu.eduapp.StandInApp;
import com.edu.eduapp.function.home.MainActivity;
import com.edu.eduapp.function.chat.MucChatActivity;
import com.edu.eduapp.function.chat.SeeMoreInfoActivity;
import com.edu.eduapp.function.home.service.ErrorUrlActivity;
import com.edu.eduapp.function.home.service.NoticeActivity;
import com.edu.eduapp.function.home.service.QRGroupActivity;
import com.edu.eduapp.function.home.service.QRRule;
import com.edu.eduapp.function.home.service.WXSubscribeActivity;
import com.edu.eduapp.function.home.vservice.main.FragmentMainService;
import com.edu.eduapp.function.home.vservice.main.MediaDetailServiceActivity;
import com.edu.eduapp.function.home.vservice.main.holder.AgencyHolder;
import com.edu.eduapp.function.home.vservice.main.holder.SpecialAdapter;
import com.edu.eduapp.function.home.vservice.scan.ScanQRActivity;
import com.edu.eduapp.function.home.vservice.search.SearchServiceActivity;
import com.edu.eduapp.function.home.vservice.square.AppHallActivity;
import com.edu.eduapp.function.home.vservice.square.AppHallAdapter;
import com.edu.eduapp.function.home.vservice.square.EditAppAdapter;
import com.edu.eduapp.function.home.vservice.square.EditAppHallActivity;
import com.edu.eduapp.function.other.WebViewActivity;
import com.edu.eduapp.http.OneStepHttpConstant;
import com.edu.eduapp.http.bean.AllServiceBean;
import com.edu.eduapp.utils.share_data.UserSPUtil;
import com.edu.eduapp.xmpp.xmpp.CoreService;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import me.devilsen.czxing.code.BarcodeWriter;
import stubs.server.StandInServer;

/** The service tab (MainActivity's first) and the screens it opens, against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
public class ServiceHallJobsTest {
    /**
     * One server shared by every test in the class; what hall() seeds stays for all of them, while
     * per-user data is keyed by the account names start makes.
     */
    private static final StandInServer server = StandInApp.server();
    /**
     * Count of users signed in so far; start pre-increments it, so the next account is "svc" +
     * (users + 1), which tests use to seed courses and to-dos before calling mainScreen.
     */
    private static int users;
    /**
     * Ids returned by addService, compared with server.myServiceIds in the favouring and app hall
     * tests.
     */
    private static String library, score, portal;

    /**
     * Runs once before any test. The two services added with true are the ones the app hall test
     * finds as a new user's own services, since after adding score it expects exactly library,
     * portal, score.
     */
    @BeforeClass
    public static void hall() {
        server.addServiceCard("1", "banner", "轮播");
        server.addServiceCard("2", "notice", "重要通知");
        server.addServiceCard("3", "myService", "我的服务");
        server.addServiceCard("6", "recommend", "为您推荐");
        library = server.addService("图书馆", server.baseUrl() + "files/library.html", 6, "学习", true);
        portal = server.addService("教务系统", server.baseUrl() + "files/jw.html", 4, "学习", true);
        score = server.addService("成绩查询", server.baseUrl() + "files/score.html", 6, "学习", false);
        server.addServiceCard("4", "tripartite", "校园新媒体");
        // The semester starts fourteen days before today, so today falls in its third teaching
        // week (days 0–6 are week 1, 7–13 week 2, day 14 week 3), which
        // serviceTabShowsMyAndRecommendedServices reads back as "3".
        server.setSemester("2026-2027", "1", java.time.LocalDate.now().minusDays(14).toString(), 20);
        // The extension JSON carries the texts the account's QR page shows above and below the
        // code; the media QR test checks both on WXSubscribeActivity.
        String account = server.addService("校园公众号", "", 23, "媒体", false);
        server.setServiceExtInfo(account, "{\"WXMPTop\":\"微信扫码关注\",\"WXMPBottom\":\"长按识别二维码\",\"WXMPImg\":\"\"}");
        // Mini-program service; on the test device no WeChat is installed, so tapping it ends in a
        // toast in miniProgramAndAppServicesOnAPhoneWithoutThem.
        String applet = server.addService("校园小程序", "", 24, "媒体", false);
        server.setServiceExtInfo(applet, "{\"WXAPPId\":\"gh_school\",\"WXAPPURL\":\"pages/index\"}");
        // App service naming an Android package and a market address; with the package not
        // installed, tapping it starts an ACTION_VIEW intent on that address.
        String app = server.addService("校园卡", "", 25, "媒体", false);
        server.setServiceExtInfo(app, "{\"APPAndroidPackageName\":\"com.example.card\",\"APPAndroidAppUrl\":\"https://market.example.com/card\"}");
        server.addServiceCard("8", "timetable", "课程表");
        server.addServiceCard("9", "agency", "我的待办");
        server.addServiceCard("7", "special", "专题");
        // The only special, so the special card's banner holds one item; its address already has a
        // query, which the app extends with &Subject_APP when opening it.
        server.addSpecial("迎新专题", server.baseUrl() + "files/welcome.html?id=1");
    }

    @After
    public void noNotices() {
        server.clearNotices(); // a signed-in user is shown every unread notice as the service tab opens
    }

    /** A new user signed in and saved; the app started from its launcher opens the main screen. */
    private static Activity mainScreen() {
        // Goes through start, so every call signs in a new user and, through the lifecycle
        // callback, sets the field main.
        Activity screen = start(MainActivity.class);
        assertTrue(screen instanceof MainActivity);
        return screen;
    }

    /**
     * Set by the lifecycle callback whenever a MainActivity is created; tests that start on
     * PushActivity reach the main screen underneath through it.
     */
    private static MainActivity main;

    /** Signs a new user in and starts the app until it shows the given screen (main is the main screen). */
    private static Activity start(Class<? extends Activity> screen) {
        // Registered before launching, so the MainActivity created beneath another requested
        // screen is captured even though launchSignedIn returns that other screen.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new LifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle saved) {
                if (activity instanceof MainActivity) main = (MainActivity) activity;
            }
        });
        // Pre-increment: with users at 2 this signs in svc3 with display name 学生3 and role
        // STUDENT, then returns the activity of the requested class.
        return StandInApp.launchSignedIn("svc" + (++users), "学生" + users, "STUDENT", screen);
    }

    /**
     * Empty bodies for the callbacks start doesn't need, so its anonymous subclass overrides only
     * onActivityCreated.
     */
    private abstract static class LifecycleCallbacks implements android.app.Application.ActivityLifecycleCallbacks {
        public void onActivityStarted(Activity a) { }
        public void onActivityResumed(Activity a) { }
        public void onActivityPaused(Activity a) { }
        public void onActivityStopped(Activity a) { }
        public void onActivitySaveInstanceState(Activity a, Bundle b) { }
        public void onActivityDestroyed(Activity a) { }
    }

    /** The list item (a RecyclerView's child) that shows the given text, the n-th one from the top. */
    private static View item(Activity screen, String text, int n) {
        List<View> found = new java.util.ArrayList<>();
        // Collects every shown TextView whose whole text equals the given text, in depth-first
        // view-tree order, which is the order n counts in.
        shown(screen.getWindow().getDecorView(), text, found);
        for (View v : found) {
            while (v.getParent() instanceof View && !(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
            // n counts only matches that sit in a row: with n = 1 the first such row is passed
            // over and the second returned.
            if (v.getParent() instanceof RecyclerView && n-- == 0) return v;
        }
        // Lists the screen's texts so a failure shows what was on screen.
        throw new AssertionError("no item \"" + text + "\" in " + Screens.texts(screen));
    }

    /**
     * Searches the main screen's fragments for the service tab; the cast requires the screen to be
     * a MainActivity.
     */
    private static FragmentMainService serviceTab(Activity screen) {
        for (Fragment f : ((MainActivity) screen).getSupportFragmentManager().getFragments())
            if (f instanceof FragmentMainService) return (FragmentMainService) f;
        throw new AssertionError("no service tab");
    }

    /** Swipes the service feed up, card by card, until the text shows. */
    private static void scrollTo(Activity screen, String text) {
        // bind is the fragment's view binding; its recyclerView holds the feed's cards.
        RecyclerView feed = serviceTab(screen).bind.recyclerView;
        // Stops once the text shows or after one pass over positions 0 to itemCount − 1, reading
        // itemCount again each step since cards can be added meanwhile; if the text never shows,
        // it returns quietly and the caller's own assertion fails.
        for (int i = 0; i < feed.getAdapter().getItemCount() && !Screens.texts(screen).contains(text); i++) {
            feed.scrollToPosition(i);
            // Idling the main looper lets the scroll lay out and bind the newly visible cards
            // before the next text check.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** A finger held on the view past the long-press time, then lifted. */
    private static void longPress(View view) {
        // Down at (1, 1) at time 0; idling one second of looper time lets the long-press callback
        // the view posts on ACTION_DOWN run before the finger lifts.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // Up at event time 1000 ms, matching the idled second, so the press counts as held
        // throughout.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    private static void shown(View view, String text, List<View> into) {
        // Hidden views and their whole subtrees are skipped, so texts in gone or invisible parts
        // are never matched.
        if (!view.isShown()) return;
        // Exact match on the full text, not a substring.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) into.add(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) shown(((ViewGroup) view).getChildAt(i), text, into);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // for the screen's PNG
    public void courseCardShowsTodaysCoursesOfTheUser() throws Exception {
        // Seeds the course for the user mainScreen is about to create, on today's weekday from
        // TimeUtils, in sections 3,4,5, which the card is expected to show as the range 3-5.
        server.addCourse("svc" + (users + 1), "2026-2027", "1",
                com.edu.eduapp.xmpp.util.TimeUtils.getTimeWeekDayInt(System.currentTimeMillis()), "高等数学", "教101", "王老师", "3,4,5");
        Activity screen = mainScreen();
        scrollTo(screen, "课程表");
        // Called after scrolling and before reading texts, so the course card is bound when its
        // texts are collected.
        Screens.follow(screen);
        List<String> texts = Screens.texts(screen);
        assertTrue(texts.toString(), texts.contains("课程表"));
        assertTrue(texts.toString(), texts.containsAll(List.of("高等数学", "教101", "王老师", "3-5")));
        // Written under target/start for looking at the rendered card; the NATIVE graphics mode is
        // what makes the pixels real.
        Screens.png(screen, new File("target/start/service-18-course.png"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // for the screen's PNG
    public void agencyCardShowsTheUsersToDosAndOpensOne() throws Exception {
        String me = "svc" + (users + 1); // the user mainScreen signs in
        // Both to-dos share column id 3001, so they appear under one tab together with its title.
        server.addAgency(me, "3001", "待我审批", "请假申请", "审核中", "李老师", server.baseUrl() + "files/leave.html");
        server.addAgency(me, "3001", "待我审批", "用车申请", "已同意", "张老师", server.baseUrl() + "files/car.html");
        Activity screen = mainScreen();
        scrollTo(screen, "请假申请");
        List<String> texts = Screens.texts(screen);
        assertTrue(texts.toString(), texts.containsAll(List.of("待我审批", "请假申请", "审核中", "李老师", "用车申请")));
        Screens.png(screen, new File("target/start/service-18-agency.png"));
        // The click goes to the row's itemLayout view; the to-do's address reaches WebViewActivity
        // as the url extra.
        item(screen, "请假申请", 0).findViewById(R.id.itemLayout).performClick();
        Activity page = Screens.follow(screen);
        assertTrue(page instanceof WebViewActivity);
        assertEquals(server.baseUrl() + "files/leave.html", page.getIntent().getStringExtra("url"));
    }

    @Test
    public void agencyCardDropsItsTabsWhenOnlyTheMoreLinkIsLeft() {
        server.addAgency("svc" + (users + 1), "3001", "待我审批", "请假申请", "审核中", "李老师", server.baseUrl() + "files/leave.html");
        Activity screen = mainScreen();
        scrollTo(screen, "请假申请");
        // tab keeps the first tab view so its visibility can be checked after the list is
        // replaced; the new list has only the column 3005 entry, so no to-do column remains.
        View card = item(screen, "待我审批", 0), tab = card.findViewById(R.id.tab1);
        ((AgencyHolder) serviceTab(screen).bind.recyclerView.getChildViewHolder(card)).setList(new Gson().fromJson( // as a rebind does
                "[{\"columnId\":\"3005\",\"columnName\":\"更多\",\"columnUrl\":\"\"}]",
                new com.google.gson.reflect.TypeToken<java.util.ArrayList<com.edu.eduapp.http.bean.AgencyBean>>() { }.getType()));
        // Lets the rebind lay out before the tab and the old row text are checked.
        Screens.follow(screen);
        assertFalse("a tap on the old column's tab would read past the new list", tab.isShown());
        // The old column's row text must be gone as well as its tab.
        assertFalse(Screens.texts(screen).toString(), Screens.texts(screen).contains("请假申请"));
    }

    @Test
    public void agencyCardKeepsItsAddLinkWhenBoundAgain() {
        Activity screen = mainScreen();
        RecyclerView feed = serviceTab(screen).bind.recyclerView;
        // The list has an empty column 3001 and a 3005 entry with no name but an address; the test
        // expects that address behind the first row of the card's inner list even after every card
        // is bound again.
        serviceTab(screen).updateAgency(new Gson().fromJson("[{\"columnId\":\"3001\",\"columnName\":\"待我审批\",\"columnUrl\":\"\",\"pageList\":[]},"
                + "{\"columnId\":\"3005\",\"columnUrl\":\"" + server.baseUrl() + "files/add.html\"}]",
                new com.google.gson.reflect.TypeToken<java.util.ArrayList<com.edu.eduapp.http.bean.AgencyBean>>() { }.getType()));
        scrollTo(screen, "待我审批");
        feed.getAdapter().notifyDataSetChanged(); // every card bound again, as the course card's reply does
        Screens.follow(screen);
        ((RecyclerView) item(screen, "待我审批", 0).findViewById(R.id.recyclerView)).getChildAt(0).performClick(); // the row to start a to-do
        Activity page = Screens.follow(screen);
        assertTrue(page instanceof WebViewActivity);
        // The url extra must still be the 3005 address after the rebind.
        assertEquals(server.baseUrl() + "files/add.html", page.getIntent().getStringExtra("url"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // for the screen's PNG
    public void specialCardShowsTheThemeArticlesAndOpensOne() throws Exception {
        Activity screen = mainScreen();
        RecyclerView feed = serviceTab(screen).bind.recyclerView;
        feed.scrollToPosition(feed.getAdapter().getItemCount() - 1); // the specials card comes last
        Screens.follow(screen);
        com.youth.banner.Banner<?, ?> banner = null;
        // More than one card may hold a Banner; the one whose adapter is a SpecialAdapter belongs
        // to the special card.
        for (int i = 0; i < feed.getChildCount(); i++) {
            com.youth.banner.Banner<?, ?> b = Screens.find(feed.getChildAt(i), com.youth.banner.Banner.class);
            if (b != null && b.getAdapter() instanceof SpecialAdapter) banner = b;
        }
        Screens.png(screen, new File("target/start/service-18-special.png"));
        SpecialAdapter specials = (SpecialAdapter) banner.getAdapter();
        // getRealCount counts the data items, not the banner's looping copies, so it matches the
        // one special seeded in hall().
        assertEquals(1, specials.getRealCount());
        assertEquals("迎新专题", specials.getRealData(0).getName());
        // The first ImageView inside the banner is the picture whose click opens the special.
        Screens.find(banner, android.widget.ImageView.class).performClick();
        Activity page = Screens.follow(screen);
        assertTrue(page instanceof WebViewActivity);
        // The seeded address ended in ?id=1, and the app appends &Subject_APP to it.
        assertEquals(server.baseUrl() + "files/welcome.html?id=1&Subject_APP", page.getIntent().getStringExtra("url"));
    }

    @Test
    public void serviceTabShowsMyAndRecommendedServices() {
        Activity screen = mainScreen();
        List<String> texts = Screens.texts(screen);
        assertTrue(texts.toString(), texts.contains("我的服务"));
        assertTrue(texts.toString(), texts.contains("图书馆"));
        // serviceWeek shows the week computed from the semester start set in hall().
        assertEquals("third teaching week", "3", serviceTab(screen).bind.serviceWeek.getText());
        assertTrue(serviceTab(screen).bind.serviceLayout.isShown());
        // The score service was added as not the user's own, so it sits further down under the
        // recommend card and needs scrolling.
        scrollTo(screen, "成绩查询");
        texts = Screens.texts(screen);
        assertTrue(texts.toString(), texts.contains("为您推荐"));
        assertTrue(texts.toString(), texts.contains("成绩查询"));
    }

    @Test
    public void tappedServiceOpensItsPageAndCasServiceEndsInErrorPage() {
        Activity screen = mainScreen();
        // Index 0 is the first row in tree order, the library service among the user's own
        // services; its address goes to WebViewActivity.
        item(screen, "图书馆", 0).performClick();
        Activity page = Screens.follow(screen);
        assertTrue(page instanceof WebViewActivity);
        assertEquals(server.baseUrl() + "files/library.html", page.getIntent().getStringExtra("url"));
        // a CAS service needs a ticket; the CAS SDK is never registered, so the ticket is refused
        item(screen, "教务系统", 0).performClick();
        page = Screens.follow(screen);
        // The portal service needs CAS sign-on, and without the SDK the app shows ErrorUrlActivity
        // with the same address in its url extra.
        assertTrue(page instanceof ErrorUrlActivity);
        assertEquals(server.baseUrl() + "files/jw.html", page.getIntent().getStringExtra("url"));
    }

    @Test
    public void recommendedServiceFavouredJoinsMyServices() {
        Activity screen = mainScreen();
        // The userId saved at sign-in, the key server.myServiceIds is queried with.
        String user = UserSPUtil.getString(screen, "userId");
        scrollTo(screen, "成绩查询");
        // A long press on a service row opens a dialog with the service's card and a confirm
        // button.
        item(screen, "成绩查询", 0).performLongClick();
        Screens.follow(screen);
        View dialog = Screens.lastDialog();
        assertTrue(Screens.texts(screen).contains("确定"));
        // R.id.collection in that dialog adds the service to the user's own services, confirmed by
        // a toast and on the server.
        dialog.findViewById(R.id.collection).performClick();
        Screens.follow(screen);
        assertEquals("已添加到“我的服务”", ShadowToast.getTextOfLatestToast());
        assertTrue(server.myServiceIds(user).contains(score));
    }

    @Test
    public void appHallEditsMyServices() {
        Activity screen = mainScreen();
        String user = UserSPUtil.getString(screen, "userId");
        screen.findViewById(R.id.serviceCenter).performClick();
        Activity hall = Screens.follow(screen);
        assertTrue(hall instanceof AppHallActivity);
        assertTrue(Screens.texts(hall).toString(), Screens.texts(hall).contains("学习"));
        for (View cell : List.of(item(hall, "图书馆", 0), item(hall, "成绩查询", 0))) { // my services, then a category
            // Real touch events held for a second, then a check that the long press opens only the
            // card dialog and no other screen.
            longPress(cell);
            assertEquals("a long press shows the service's card and opens nothing", hall, Screens.follow(hall));
            assertTrue(Screens.texts(hall).contains("确定"));
            // Dismissed before the next cell, so the next confirm-button check sees that cell's
            // own dialog.
            org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
        }
        // The editor is opened from the hall's 管理 text.
        Activity edit = Screens.open(hall, "管理");
        assertTrue(edit instanceof EditAppHallActivity);
        // Tapping a service in a category adds it; the editor then shows it twice, the second copy
        // among the user's own services.
        item(edit, "成绩查询", 0).performClick();
        Screens.follow(edit);
        item(edit, "成绩查询", 1); // now among my services too
        // Tapping 完成 saves the edited list to the server and closes the editor.
        Screens.click(edit.getWindow().getDecorView(), "完成");
        Screens.follow(edit);
        // Order matters: the added service follows the two the user started with.
        assertEquals(List.of(library, portal, score), server.myServiceIds(user));
        assertTrue(edit.isFinishing());
    }

    @Test
    public void appHallShowsFewerCategoriesAfterARefresh() {
        Activity screen = mainScreen();
        screen.findViewById(R.id.serviceCenter).performClick();
        Activity hall = Screens.follow(screen);
        // initData is called directly with a single empty category, as a refresh's reply does; the
        // old categories must be replaced, not kept beside the new one.
        assertTrue(Screens.texts(hall).containsAll(List.of("学习", "媒体")));
        ((AppHallAdapter) ((RecyclerView) hall.findViewById(R.id.recyclerview)).getAdapter()).initData( // as a refresh's reply does
                java.util.Arrays.asList(new Gson().fromJson("[{\"name\":\"生活\",\"serviceInfo\":[]}]", AllServiceBean[].class)));
        Screens.follow(hall);
        List<String> texts = Screens.texts(hall);
        assertTrue(texts.toString(), texts.contains("生活") && !texts.contains("学习") && !texts.contains("媒体"));
    }

    @Test
    public void serviceEditorShowsFewerCategoriesWhenGivenAgain() {
        Activity screen = mainScreen();
        screen.findViewById(R.id.serviceCenter).performClick();
        Activity edit = Screens.open(Screens.follow(screen), "管理");
        // Same check for the editor's adapter: one empty category given again must leave only that
        // category on screen.
        assertTrue(Screens.texts(edit).containsAll(List.of("学习", "媒体")));
        ((EditAppAdapter) ((RecyclerView) edit.findViewById(R.id.recyclerview)).getAdapter()).initData(
                java.util.Arrays.asList(new Gson().fromJson("[{\"name\":\"生活\",\"serviceInfo\":[]}]", AllServiceBean[].class)));
        Screens.follow(edit);
        List<String> texts = Screens.texts(edit);
        assertTrue(texts.toString(), texts.contains("生活") && !texts.contains("学习") && !texts.contains("媒体"));
    }

    @Test
    public void searchFindsServicesByName() {
        Activity screen = mainScreen();
        screen.findViewById(R.id.search).performClick();
        Activity search = Screens.follow(screen);
        assertTrue(search instanceof SearchServiceActivity);
        ((EditText) search.findViewById(R.id.editSearch)).setText("成绩");
        // Lets the search run on the typed text before the results are read.
        Screens.follow(search);
        List<String> texts = Screens.texts(search);
        assertTrue(texts.toString(), texts.contains("成绩查询"));
        // Names are matched by substring: the typed text finds the score service but not the
        // library.
        assertTrue(texts.toString(), !texts.contains("图书馆"));
        ((EditText) search.findViewById(R.id.editSearch)).setText("无此服务");
        // A text matching no service shows the empty-result message.
        assertTrue(Screens.texts(Screens.follow(search)).toString(), Screens.texts(search).contains("暂无搜索记录"));
    }

    @Test
    public void unreadNoticePopsUpUntilOpened() throws Exception {
        // The last argument is the notice's address; empty means its text opens natively in
        // SeeMoreInfoActivity.
        server.addNotice("后勤处", "停水通知", "明日宿舍区停水", "");
        // Starting at PushActivity: the new user has an unread notice, so the pop-up is the screen
        // shown.
        Activity screen = start(PushActivity.class);
        assertTrue(screen instanceof PushActivity);
        assertTrue(Screens.texts(screen).contains("停水通知"));
        String user = UserSPUtil.getString(screen, "userId");
        Thread.sleep(2100); // the pop-up refreshes its pages at most once in 2 s
        // noticeItem is the notice's row in the pop-up.
        screen.findViewById(R.id.noticeItem).performClick();
        Activity detail = Screens.follow(screen);
        assertTrue(detail instanceof SeeMoreInfoActivity);
        assertTrue(Screens.texts(detail).contains("明日宿舍区停水"));
        assertEquals(List.of("详情", "停水通知", "明日宿舍区停水"), Screens.texts(detail).subList(0, 3)); // title bar, heading, text
        // Opening the notice marks it read on the server for this user.
        assertEquals(1, server.readNotices(user).size());
        assertTrue("the last notice shown closes the pop-up", screen.isFinishing());
    }

    @Test
    public void importantNoticesListFromTheFeed() {
        server.addNotice("教务处", "选课通知", "下周一开始选课", server.baseUrl() + "files/xk.html");
        server.addNotice("教务处", "放假通知", "元旦放假三天", ""); // no address: its text opens natively
        Activity screen = start(PushActivity.class);
        Screens.click(screen.getWindow().getDecorView(), "关闭"); // the pop-up of unread notices
        // main is the MainActivity captured by start's callback beneath the closed pop-up; the
        // feed shows each notice as 【sender】title.
        assertTrue(Screens.texts(main).toString(), Screens.texts(main).contains("【教务处】选课通知"));
        Activity list = Screens.open(main, "查看更多");
        assertTrue(list instanceof NoticeActivity);
        List<String> texts = Screens.texts(list);
        assertTrue(texts.toString(), texts.contains("选课通知") && texts.contains("放假通知"));
        assertTrue(texts.toString(), texts.indexOf("放假通知") < texts.indexOf("元旦放假三天")); // a row's title first
        // The notice without an address opens SeeMoreInfoActivity showing its text.
        Activity detail = Screens.open(list, "放假通知");
        assertTrue(detail instanceof SeeMoreInfoActivity && Screens.texts(detail).contains("元旦放假三天"));
    }

    @Test
    public void mediaServicesOpenTheAccountQrAndSaveIt() throws Exception {
        Activity screen = mainScreen();
        scrollTo(screen, "校园公众号");
        // lookMoreInfo on the media card opens the list of all media services.
        screen.findViewById(R.id.lookMoreInfo).performClick();
        Activity media = Screens.follow(screen);
        assertTrue(media instanceof MediaDetailServiceActivity);
        // The click goes to the row's user_item view, which opens the account's QR page.
        item(media, "校园公众号", 0).findViewById(R.id.user_item).performClick();
        Activity qr = Screens.follow(media);
        assertTrue(qr instanceof WXSubscribeActivity);
        assertTrue(Screens.texts(qr).containsAll(List.of("校园公众号", "微信扫码关注", "长按识别二维码")));
        // Storage permissions are granted before saving, so the save doesn't stop at a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        Screens.click(qr.getWindow().getDecorView(), "保存图片");
        Screens.follow(qr);
        // Saved as "<name>-公众号.png" in the 智慧校园 folder of external storage; the latest toast is
        // shown as the message if the file is empty or missing.
        File saved = new File(new File(Environment.getExternalStorageDirectory(), "智慧校园"), "校园公众号-公众号.png");
        assertTrue(ShadowToast.getTextOfLatestToast(), saved.length() > 0);
    }

    @Test
    public void hiddenCardLeavesTheFeedAndItsLayoutIsSaved() {
        Activity screen = mainScreen();
        String user = UserSPUtil.getString(screen, "userId");
        scrollTo(screen, "为您推荐");
        // A long press on a card's title opens a popup window rather than a dialog, hence
        // getLatestPopupWindow below.
        item(screen, "为您推荐", 0).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        Screens.click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "隐藏卡片");
        Screens.follow(screen);
        // Spaces are removed before matching, so the saved layout's JSON spacing doesn't matter;
        // card 6, the recommend card, must be saved with isshow 0.
        assertTrue(server.serviceLayout(user), server.serviceLayout(user).replace(" ", "").contains("{\"id\":\"6\",\"isshow\":0}"));
        assertFalse(Screens.texts(screen).contains("为您推荐"));
        // The toast tells the user that a long press on another card brings a hidden card back.
        assertEquals("隐藏后，可长按其他卡片，重新添加", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the picked picture's pixels are read
    public void scannedCodeFromTheAlbumOpensItsPage() throws Exception {
        // scanFromAlbum turns the address into a QR picture, so the scan result is that same
        // address opened in WebViewActivity.
        Activity page = scanFromAlbum(mainScreen(), server.baseUrl() + "files/welcome.html");
        assertTrue(page instanceof WebViewActivity);
        assertEquals(server.baseUrl() + "files/welcome.html", page.getIntent().getStringExtra("url"));
    }

    @Test
    public void voiceSearchSearchesWhatWasSaid() {
        Activity screen = mainScreen();
        screen.findViewById(R.id.search).performClick();
        Activity search = Screens.follow(screen);
        ResolveInfo recognizer = new ResolveInfo(); // a speech service on the device
        recognizer.serviceInfo = new ServiceInfo();
        recognizer.serviceInfo.packageName = "com.example.speech";
        recognizer.serviceInfo.name = "com.example.speech.Recognizer";
        // Registering a service for RecognitionService.SERVICE_INTERFACE lets SpeechRecognizer
        // find a recognizer on the device.
        shadowOf(search.getPackageManager()).addResolveInfoForIntent(new Intent(RecognitionService.SERVICE_INTERFACE), recognizer);
        // The hold-to-talk row, found by its text.
        View voice = item(search, "按住说话，搜索应用", 0);
        // A short press, down and then up 10 ms later, starts listening through the latest
        // SpeechRecognizer.
        voice.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        voice.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 0, 0, 0));
        Bundle said = new Bundle();
        said.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new java.util.ArrayList<>(List.of("图书")));
        // One recognised phrase is delivered; the app puts it in the search box and searches for
        // it.
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(said);
        Screens.follow(search);
        assertEquals("图书", ((EditText) search.findViewById(R.id.editSearch)).getText().toString());
        List<String> texts = Screens.texts(search);
        // The recognised text finds the library service but not the score service.
        assertTrue(texts.toString(), texts.contains("图书馆") && !texts.contains("成绩查询"));
    }

    @Test
    public void miniProgramAndAppServicesOnAPhoneWithoutThem() throws Exception {
        server.addService("校园服务号", "", 23, "媒体", false); // its account's QR not set yet
        Activity screen = mainScreen();
        // Each click goes to the parent of the service's name, the cell holding it; this service
        // has no extension info, so the app reports it unavailable.
        scrollTo(screen, "校园服务号");
        ((View) Screens.withText(screen.getWindow().getDecorView(), "校园服务号").getParent()).performClick();
        // waitFor keeps checking until the condition holds, since the tap's outcome arrives after
        // other work.
        Screens.waitFor(() -> "该应用暂不可用".equals(ShadowToast.getTextOfLatestToast()));
        scrollTo(screen, "校园小程序");
        ((View) Screens.withText(screen.getWindow().getDecorView(), "校园小程序").getParent()).performClick();
        // With no WeChat on the device, the mini-program tap ends in this toast.
        Screens.waitFor(() -> "未安装微信".equals(ShadowToast.getTextOfLatestToast()));
        ((View) Screens.withText(screen.getWindow().getDecorView(), "校园卡").getParent()).performClick();
        // The card app's package isn't installed, so the app opens its market address instead.
        Screens.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent market = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("https://market.example.com/card", market.getDataString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the picked picture's pixels are read
    public void scannedGroupCodeJoinsTheGroupAndOpensItsChat() throws Exception {
        // Group scanning needs the server's XMPP side as well as HTTP.
        server.startXmpp();
        // users is read, not incremented, here; the student account below takes the next number.
        String owner = server.addUser("grp" + users, "pw", "老师甲", "TEACHER", "13700000099");
        String ownerIm = server.addImAccount(owner);
        String roomId = server.addRoom(ownerIm, "qr" + System.nanoTime(), "篮球群");
        String account = "svc" + (++users); // with an IM account, the app logs in to IM and XMPP
        String myIm = server.addImAccount(server.addUser(account, "pw", "学生" + users, "STUDENT", "13600000001"));
        StandInApp.acceptPolicy();
        StandInApp.signIn(account, "pw");
        Context app = RuntimeEnvironment.getApplication();
        ServiceController<CoreService> core = Robolectric.buildService(CoreService.class).create(); // Android runs it
        // bindService calls for CoreService get the created service's binder, so the app's IM
        // binding reaches it.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(app, CoreService.class), core.get().onBind(new Intent()));
        // Launched after sign-in, with the binding in place, so the main screen starts connected.
        Activity screen = StandInApp.launch(MainActivity.class);
        // try/finally destroys the CoreService even when an assertion fails.
        try {
            // the room's QR page encodes a QRRule so (RoomQrCodeActivity.loadQrCode)
            QRRule rule = new QRRule();
            rule.setUrlType("GROUP");
            rule.setGroupId(roomId);
            rule.setGroupName("篮球群");
            rule.setiMId(ownerIm);
            rule.setUserId(owner);
            rule.setIMN("老师甲");
            rule.setDate(System.currentTimeMillis());
            // The rule's JSON is passed through oneStepEncode, and the result is the text the QR
            // picture holds.
            String code = OneStepHttpConstant.oneStepEncode(new Gson().toJson(rule));
            Activity group = scanFromAlbum(screen, code);
            assertTrue(group instanceof QRGroupActivity);
            List<String> texts = Screens.texts(group);
            // The invitation names the owner and the group, with one member before this user
            // joins.
            assertTrue(texts.toString(), texts.containsAll(List.of("老师甲邀请你加入篮球群群聊", "群成员(1)", "加入群聊")));
            Screens.png(group, new File("target/start/service-28-group.png"));
            Screens.click(group.getWindow().getDecorView(), "加入群聊");
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600)); // the chat opens 500 ms later
            Activity chat = Screens.follow(group);
            assertTrue(String.valueOf(chat), chat instanceof MucChatActivity);
            assertEquals("篮球群", chat.getIntent().getStringExtra("nickName"));
            // The server's room must list this user's IM id among its members.
            assertTrue(server.rooms().toString(), server.rooms().stream().anyMatch(r -> roomId.equals(r.get("id").getAsString())
                    && r.get("members").toString().contains("\"userId\":\"" + myIm + "\"")));
            group = scanFromAlbum(screen, code); // scanned again, the code shows the group as joined
            assertTrue(Screens.texts(group).containsAll(List.of("群成员(2)", "已加入群聊")));
            // After joining, the join button is disabled.
            assertFalse(group.findViewById(R.id.joinGroup).isEnabled());
        } finally {
            core.destroy();
        }
    }

    /** From the main screen's scan button, a picture of the code picked from the album; the screen the code opens. */
    private static Activity scanFromAlbum(Activity screen, String code) throws java.io.IOException {
        // Written to the screen's cache dir as code.png, replaced on every call.
        File picture = new File(screen.getCacheDir(), "code.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A 400-pixel black QR code of the text, compressed as PNG, where the quality value is
            // ignored since PNG is lossless.
            new BarcodeWriter().write(code, 400, Color.BLACK).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The main screen's QRCode button opens ScanQRActivity.
        screen.findViewById(R.id.QRCode).performClick();
        Activity scan = Screens.follow(screen);
        assertTrue(scan instanceof ScanQRActivity);
        Screens.click(scan.getWindow().getDecorView(), "相册");
        // The album button starts a pick activity for a result, which Robolectric records instead
        // of running.
        Intent pick = shadowOf(scan).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The picture comes back as a file Uri with RESULT_OK, as a gallery pick would, and the
        // scanner decodes it.
        shadowOf(scan).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The screen the decoded code opens, returned for the caller's checks.
        return Screens.follow(scan);
    }
}
