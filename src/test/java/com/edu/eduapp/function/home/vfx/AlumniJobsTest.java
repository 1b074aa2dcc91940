package com.edu.eduapp.function.home.vfx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.edu.eduapp.R;
import com.edu.eduapp.Screens;
import com.edu.eduapp.StandInApp;
import com.edu.eduapp.function.home.MainActivity;
import com.edu.eduapp.function.home.alumni.AlumniInfoActivity;
import com.edu.eduapp.function.home.alumni.ChangeInfoActivity;
import com.edu.eduapp.function.home.alumni.LocationMapActivity;
import com.edu.eduapp.function.home.alumni.MpListActivity;
import com.edu.eduapp.function.home.alumni.SeePictureActivity;
import com.edu.eduapp.function.home.alumni.UserCenterActivity;
import com.edu.eduapp.function.home.vfx.detail.DetailActivity;
import com.edu.eduapp.function.home.vfx.detail.FragmentForward;
import com.edu.eduapp.function.home.vfx.detail.FragmentPraise;
import com.edu.eduapp.function.home.vfx.message.MsgNtfActivity;
import com.edu.eduapp.function.home.vfx.release.ReleaseInfoActivity;
import com.edu.eduapp.http.HttpHelper;
import com.edu.eduapp.http.bean.CommentBody;
import com.edu.eduapp.http.bean.ForwardBody;
import com.edu.eduapp.http.bean.PraiseBody;
import com.edu.eduapp.http.bean.SaveAlumniBody;
import com.edu.eduapp.http.bean.SaveDynamic;
import com.edu.eduapp.utils.LanguageUtil;
import com.edu.eduapp.widget.kdtablayout.KDTabLayout;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubs.server.StandInServer;

/**
 * The alumni circle as two users use it. Alice writes a post; Bob sees it, opens it, comments on it and
 * praises it; Alice is told. Each user's profile and the other user's actions go in through the app's own requests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class, qualifiers = "h1000dp")
public class AlumniJobsTest {
    private final StandInServer server = StandInApp.server();
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The user ids returned by addUser, used as userId in every request body.
     */
    private String alice, bob;
    private static final byte[] PNG = java.util.Base64.getDecoder().decode( // a 1x1 picture
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    @Before
    public void users() {
        // The nanoTime suffix gives each test's users new account names on the shared server.
        alice = server.addUser("alice" + System.nanoTime(), "pw123", "Alice", "STUDENT", "13800000011");
        bob = server.addUser("bob" + System.nanoTime(), "pw123", "Bob", "STUDENT", "13800000012");
    }

    @Test
    public void composedPostIsSavedUnderTheWritersName() throws Exception {
        signIn(alice);
        Activity main = openAlumni();
        main.findViewById(R.id.releaseInfo).performClick();
        Activity compose = Screens.follow(main);
        assertTrue(compose instanceof ReleaseInfoActivity);
        // Saving an empty post is refused on the device with a toast, before anything is sent.
        compose.findViewById(R.id.right_btn).performClick();
        assertEquals("请输入动态内容或添加图片", ShadowToast.getTextOfLatestToast());
        ((EditText) compose.findViewById(R.id.content)).setText("Spring reunion on May 5");
        // Adds one album picture; the saved post must then carry its original and thumbnail
        // addresses.
        picked(compose.findViewById(R.id.imageView), "IMG-20240505-WA0001.jpg");
        compose.findViewById(R.id.right_btn).performClick();
        Screens.follow(compose);
        JsonObject post = server.posts().get(0);
        assertEquals("Spring reunion on May 5", post.get("content").getAsString());
        assertEquals(post.get("image").getAsString(), 2, post.get("image").getAsString().split("-").length); // "original-thumb"
        // The post carries the nickname saved by signIn: the user's name Alice plus Nick.
        assertEquals("AliceNick", post.get("nickName").getAsString());
        // After a successful save the compose screen finishes.
        assertTrue(compose.isFinishing());
    }

    @Test
    public void alumniTabListsOthersPostsAndUnreadCount() {
        String post = postsSeenByBob("Hello from Alice");
        // Bob comments, then Alice forwards her own post; with both done, Alice's unread count
        // below is 1.
        comment(bob, post, "Nice post");
        ForwardBody forward = new ForwardBody();
        forward.setUserId(alice);
        forward.setActionId(post);
        forward.setContent("Worth reading");
        HttpHelper.getInstance().forwardDynamic(lang(), forward).blockingFirst();
        signIn(alice);
        Activity main = openAlumni();
        List<String> texts = Screens.texts(main);
        assertTrue(texts.toString(), texts.contains("Hello from Alice"));
        // The forward shows on the list as the writer's nickname and a full-width colon before the
        // original text.
        assertTrue(texts.toString(), texts.contains("AliceNick：Hello from Alice"));
        assertEquals("1", ((TextView) main.findViewById(R.id.newMessageNum)).getText().toString());
    }

    @Test
    public void anotherUserCommentsAndPraisesInTheDetail() {
        postsSeenByBob("Hello from Alice");
        Activity main = openAlumni();
        // postsSeenByBob ends signed in as Bob, so the detail is opened and acted on as him.
        Activity detail = Screens.open(main, "Hello from Alice");
        assertTrue(detail instanceof DetailActivity);
        detail.findViewById(R.id.detailsComment).performClick();
        Screens.follow(detail);
        // The comment box is a dialog, so its input and send button are found in the last dialog.
        View input = Screens.lastDialog();
        ((EditText) input.findViewById(R.id.chat_edit)).setText("Nice post, Alice");
        input.findViewById(R.id.send_btn).performClick();
        Screens.follow(detail);
        detail.findViewById(R.id.detailsPraise).performClick();
        Screens.follow(detail);
        assertTrue(Screens.texts(detail).toString(), Screens.texts(detail).contains("Nice post, Alice"));
        ((KDTabLayout) detail.findViewById(R.id.tabLayout)).getTab(2).performClick();
        Screens.follow(detail);
        assertEquals(Screens.texts(detail).toString(), 2, Collections.frequency(Screens.texts(detail), "BobNick"));
        // The server keeps Bob's comment and praise on the post under his nickname.
        JsonObject kept = server.posts().get(0);
        assertEquals("BobNick", kept.getAsJsonArray("commentList").get(0).getAsJsonObject().get("commentName").getAsString());
        assertEquals("BobNick", kept.getAsJsonArray("fabulousList").get(0).getAsJsonObject().get("nickname").getAsString());
        ((KDTabLayout) detail.findViewById(R.id.tabLayout)).getTab(0).performClick(); // no forwards yet
        Screens.follow(detail);
        assertTrue(Screens.texts(detail).toString(), Screens.texts(detail).contains("还没有相关内容"));
    }

    @Test
    public void writerIsToldOfTheCommentAndThePraise() throws Exception {
        signIn(alice);
        SaveDynamic body = byAlice("Hello from Alice");
        // Both files hold the same one-pixel PNG; they differ only by name and URL.
        String hall = server.putFile("hall.png", PNG), lawn = server.putFile("lawn.png", PNG);
        // Pictures are joined by commas, each as original and thumbnail joined by a hyphen, here
        // the same URL twice.
        body.setImage(hall + "-" + hall + "," + lawn + "-" + lawn); // two pictures
        String post = post(body);
        signIn(bob);
        comment(bob, post, "Nice post");
        praise(bob, post);
        signIn(alice);
        Activity main = openAlumni();
        // Two notices for Alice: Bob's comment and his praise.
        assertEquals("2", ((TextView) main.findViewById(R.id.newMessageNum)).getText().toString());
        main.findViewById(R.id.newMessage).performClick();
        Activity notices = Screens.follow(main);
        assertTrue(notices instanceof MsgNtfActivity);
        String shown = Screens.texts(notices).toString();
        assertTrue(shown, shown.contains("BobNick"));
        assertTrue(shown, shown.contains("评论：Nice post"));
        android.widget.ImageView picture = notices.findViewById(R.id.picture); // the post's first picture loads
        // The notice's picture counts as loaded when the Glide request stored on the view is
        // complete.
        Screens.waitFor(() -> ((com.bumptech.glide.request.Request) picture.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)).isComplete());
    }

    @Test
    public void userCentreShowsTheWritersProfileAndPosts() {
        // Bob needs an IM account for the main screen to sign him in below.
        server.addImAccount(bob);
        postsSeenByBob("Hello from Alice");
        // The policy is accepted first, so MainActivity starts without asking for it.
        StandInApp.acceptPolicy();
        Screens.follow(StandInApp.launch(MainActivity.class)); // the main screen signs Bob in to the IM server
        Activity main = openAlumni();
        // The avatar is tapped on the row that shows the post, which opens the writer's user
        // centre.
        Screens.row(main.getWindow().getDecorView(), "Hello from Alice").findViewById(R.id.headPortrait).performClick();
        Activity centre = Screens.follow(main);
        assertTrue(centre instanceof UserCenterActivity);
        String shown = Screens.texts(centre).toString();
        assertTrue(shown, shown.contains("AliceNick"));
        assertTrue(shown, shown.contains("Hello from Alice"));
        centre.findViewById(R.id.addFriend).performClick(); // not yet friends: a greeting, not 你们已经是好友了
        Screens.follow(centre);
        assertEquals(app.getString(R.string.say_hello_success), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void searchFindsPostsByWord() {
        // Three posts; the third has a line break, and it must still be matched and shown whole.
        postsSeenByBob("Hello from Alice", "Basketball on Friday", "Basketball shoes:\nbring your own");
        Activity main = openAlumni();
        main.findViewById(R.id.searchInfo).performClick();
        Activity search = Screens.follow(main);
        assertTrue(search instanceof SearchAlumniActivity);
        ((EditText) search.findViewById(R.id.editSearch)).setText("Basketball");
        Screens.follow(search);
        String shown = Screens.texts(search).toString();
        assertTrue(shown, shown.contains("Basketball on Friday"));
        // Alice's post lacks the word, so it must not be listed.
        assertTrue(shown, !shown.contains("Hello from Alice"));
        assertTrue(shown, shown.contains("Basketball shoes:\nbring your own"));
    }

    @Test
    public void postAsAnOfficialAccountChosenFromTheList() {
        // Linking an official account to Alice makes the post button open the account list first,
        // unlike the first test, where it opens the compose screen.
        server.addAlumniMp(alice, "Alumni Office", server.addPublicAccount("Alumni Office", 1, ""));
        signIn(alice);
        Activity main = openAlumni();
        main.findViewById(R.id.releaseInfo).performClick();
        Activity list = Screens.follow(main);
        assertTrue(list instanceof MpListActivity);
        assertTrue(Screens.texts(list).toString(), Screens.texts(list).contains("Alumni Office"));
        Activity compose = Screens.open(list, "Alumni Office");
        ((EditText) compose.findViewById(R.id.content)).setText("Office hours changed");
        compose.findViewById(R.id.right_btn).performClick();
        Screens.follow(compose);
        JsonObject post = server.posts().get(0);
        // Posting as the account saves the account's name as the nickname and userType 1, where
        // Alice's own posts use "0".
        assertEquals("Alumni Office", post.get("nickName").getAsString());
        assertEquals(1, post.get("userType").getAsInt());
        StandInApp.acceptPolicy(); // the my tab's 校友圈 lists the accounts; the account's row opens its page
        Activity home = Screens.follow(StandInApp.launch(MainActivity.class));
        home.findViewById(R.id.rb_my).performClick();
        home.findViewById(R.id.alumniCircle).performClick();
        Activity page = Screens.open(Screens.follow(home), "Alumni Office");
        assertTrue(Screens.texts(page).toString(), Screens.texts(page).containsAll(List.of("Alumni Office", "关注", "Office hours changed")));
    }

    @Test
    public void postAsAnAccountQuotesOneOfItsMessagesFoundBySearch() {
        // The account id "mp" plus Alice's id is both linked to her and given two messages to
        // search.
        server.addAlumniMp(alice, "Alumni Office", "mp" + alice);
        server.addMpMessage("mp" + alice, "Gala tickets on sale", "Buy them at the office");
        server.addMpMessage("mp" + alice, "Library closed", "Closed on Monday");
        signIn(alice);
        // The compose screen is opened directly with the account id in its extras, skipping the
        // account list.
        Activity compose = Screens.launch(new Intent(app, ReleaseInfoActivity.class)
                .putExtra("DyType", 3000).putExtra(ReleaseInfoActivity.MP_ID, "mp" + alice));
        compose.findViewById(R.id.mpMsg).performClick();
        Screens.follow(compose);
        View dialog = Screens.lastDialog();
        ((EditText) dialog.findViewById(R.id.editSearch)).setText("Gala");
        // After the search word is typed, the tap on this view leaves only the matching message
        // listed.
        dialog.findViewById(R.id.cancel).performClick();
        Screens.follow(compose);
        RecyclerView list = dialog.findViewById(R.id.recyclerview);
        assertEquals(1, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Screens.follow(compose);
        // The chosen message's title replaces the text of the view that opened the dialog.
        assertEquals("Gala tickets on sale", ((TextView) compose.findViewById(R.id.mpMsg)).getText().toString());
        ((EditText) compose.findViewById(R.id.content)).setText("Come along");
        compose.findViewById(R.id.right_btn).performClick();
        Screens.follow(compose);
        // The post carries the quoted message under mpQuoteMsginfo, checked here by its title.
        assertEquals("Gala tickets on sale", server.posts().get(0).getAsJsonObject("mpQuoteMsginfo").get("title").getAsString());
    }

    @Test
    public void labelChosenInTheDialogGoesWithThePost() {
        server.addAlumniLabel("Sports");
        signIn(alice);
        Activity compose = Screens.launch(new Intent(app, ReleaseInfoActivity.class));
        compose.findViewById(R.id.label).performClick();
        Screens.follow(compose);
        RecyclerView list = Screens.lastDialog().findViewById(R.id.recyclerview);
        // The label just added is expected last in the dialog's list, so the last row is clicked.
        list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView.performClick();
        Screens.follow(compose);
        assertEquals("Sports", ((TextView) compose.findViewById(R.id.label)).getText().toString());
        ((EditText) compose.findViewById(R.id.content)).setText("Match on Friday");
        compose.findViewById(R.id.right_btn).performClick();
        Screens.follow(compose);
        // The server stores the label under the field lableName.
        assertEquals("Sports", server.posts().get(0).get("lableName").getAsString());
    }

    @Test
    public void editedNicknameIsSavedAndShown() {
        signIn(alice);
        Activity main = openAlumni();
        main.findViewById(R.id.headerView).performClick();
        Activity centre = Screens.follow(main);
        // The user centre's 编辑资料 entry opens the profile screen.
        Activity info = Screens.open(centre, "编辑资料");
        assertTrue(info instanceof AlumniInfoActivity);
        info.findViewById(R.id.nickNameLay).performClick();
        Activity change = Screens.follow(info);
        assertTrue(change instanceof ChangeInfoActivity);
        ((EditText) change.findViewById(R.id.content)).setText("Alice Liddell");
        change.findViewById(R.id.right_btn).performClick();
        Screens.follow(change);
        assertTrue(change.isFinishing());
        // The new nickname must show on the profile screen and on the user centre still beneath
        // it.
        assertTrue(Screens.texts(info).toString(), Screens.texts(info).contains("Alice Liddell"));
        assertEquals("Alice Liddell", ((TextView) centre.findViewById(R.id.userName)).getText().toString());
    }

    @Test
    public void postLocationOpensTheMap() {
        signIn(alice);
        SaveDynamic body = byAlice("At the library");
        // Address, detail and coordinates are sent as given; the map screen shows the detail line.
        body.setAddress("School Library");
        body.setAddressDetail("1 College Road");
        body.setLatitude("31.2");
        body.setLongitude("121.5");
        post(body);
        signIn(bob);
        Activity main = openAlumni();
        // The post is opened by its text, then the map by the place name shown in the detail.
        Activity map = Screens.open(Screens.open(main, "At the library"), "School Library");
        assertTrue(map instanceof LocationMapActivity);
        assertTrue(Screens.texts(map).toString(), Screens.texts(map).contains("1 College Road"));
    }

    @Test
    public void newHeadPictureIsUploadedAndSavedAsTheAvatar() throws Exception {
        signIn(alice);
        Activity info = Screens.launch(new Intent(app, AlumniInfoActivity.class));
        // The crop writes four bytes that differ from the album file's three, so the check shows
        // the cropped picture was uploaded.
        headPicked(info.findViewById(R.id.headLayout), new byte[]{4, 5, 6, 7});
        Screens.follow(info);
        // The new avatar URL is kept in the alumniIcon preference, under the server's alumni files
        // path.
        String avatar = com.edu.eduapp.utils.share_data.UserSPUtil.getString(app, "alumniIcon");
        assertTrue(avatar, avatar.startsWith(server.baseUrl() + "files/alumni/"));
        try (java.io.InputStream in = new java.net.URL(avatar).openStream()) {
            org.junit.Assert.assertArrayEquals(new byte[]{4, 5, 6, 7}, in.readAllBytes());
        }
    }

    @Test
    public void postPictureOpensTheViewer() {
        signIn(alice);
        String url = server.putFile("gate.png", new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        SaveDynamic body = byAlice("The new gate");
        // One picture, with the same URL as original and thumbnail.
        body.setImage(url + "-" + url);
        String post = post(body);
        signIn(bob);
        Activity detail = detail(post);
        ((ViewGroup) detail.findViewById(R.id.nineGridLayout)).getChildAt(0).performClick();
        Activity viewer = Screens.follow(detail);
        assertTrue(viewer instanceof SeePictureActivity);
        // The viewer shows its position as 1/1 and gets only the original URL in its extras.
        assertTrue(Screens.texts(viewer).toString(), Screens.texts(viewer).contains("1/1"));
        assertEquals(List.of(url), viewer.getIntent().getStringArrayListExtra("picture"));
    }

    @Test
    public void forwardFromTheDetailQuotesTheOriginalAndTellsItsWriter() {
        String original = postsSeenByBob("Hello from Alice");
        Activity detail = detail(original);
        // Bob forwards from the detail; the forward screen shows the quoted original before he
        // types.
        detail.findViewById(R.id.detailsForward).performClick();
        Activity forward = Screens.follow(detail);
        assertTrue(Screens.texts(forward).toString(), Screens.texts(forward).contains("AliceNick：Hello from Alice"));
        ((EditText) forward.findViewById(R.id.content)).setText("Worth reading");
        forward.findViewById(R.id.right_btn).performClick();
        Screens.follow(forward);
        JsonObject post = server.posts().get(0);
        assertEquals("Worth reading", post.get("content").getAsString());
        // The new post is first and points at the original by id. The original, now second, counts
        // one forward.
        assertEquals(original, post.getAsJsonObject("oriDynamic").get("id").getAsString());
        assertEquals(1, server.posts().get(1).get("forwardNum").getAsInt());
    }

    @Test
    public void detailIsShownAgainWhenTheScreenIsRecreated() {
        String post = postsSeenByBob("Hello from Alice");
        // Built through an ActivityController so the same detail screen can be recreated and
        // checked again.
        ActivityController<DetailActivity> detail = Robolectric.buildActivity(DetailActivity.class,
                new Intent(app, DetailActivity.class).putExtra(DetailActivity.DY_ID, post)).setup();
        Screens.follow(detail.get());
        detail.recreate();
        Screens.follow(detail.get());
        assertTrue(Screens.texts(detail.get()).toString(), Screens.texts(detail.get()).contains("Hello from Alice"));
    }

    @Test
    public void praisesAndForwardsAreShownAgainWhenTheScreenIsRecreated() {
        String post = postsSeenByBob("Hello from Alice");
        praise(bob, post);
        // forward() always acts as Alice, so the forward list holds her forward while Bob views
        // the detail.
        forward(post, "Worth reading");
        ActivityController<DetailActivity> detail = Robolectric.buildActivity(DetailActivity.class,
                new Intent(app, DetailActivity.class).putExtra(DetailActivity.DY_ID, post)).setup();
        Screens.follow(detail.get());
        detail.recreate();
        Screens.follow(detail.get());
        ((KDTabLayout) detail.get().findViewById(R.id.tabLayout)).getTab(2).performClick();
        Screens.follow(detail.get());
        assertTrue(Screens.texts(detail.get()).toString(), Screens.texts(detail.get()).contains("BobNick"));
        ((KDTabLayout) detail.get().findViewById(R.id.tabLayout)).getTab(0).performClick();
        Screens.follow(detail.get());
        assertTrue(Screens.texts(detail.get()).toString(), Screens.texts(detail.get()).contains("转发：Worth reading"));
    }

    @Test
    public void forwardsOfAFailedLoadMoreAreShownOnTheNextOne() throws Exception {
        String post = postsSeenByBob("Hello from Alice");
        for (int i = 1; i <= 25; i++) forward(post, "Forward " + i); // a page of 20, then 5
        Activity detail = detail(post);
        ((KDTabLayout) detail.findViewById(R.id.tabLayout)).getTab(0).performClick();
        Screens.follow(detail);
        // The failed request adds nothing. The retry brings the remaining 5, so 20 plus 5 gives
        // the 25 rows.
        RecyclerView list = loadMoreAfterAFailedOne(detail, FragmentForward.class);
        Screens.waitFor(() -> list.getAdapter().getItemCount() == 25);
    }

    @Test
    public void praisesOfAFailedLoadMoreAreShownOnTheNextOne() throws Exception {
        String post = postsSeenByBob("Hello from Alice");
        for (int i = 1; i <= 25; i++) // a page of 20, then 5
            praise(server.addUser("fan" + i + "_" + System.nanoTime(), "pw123", "Fan" + i, "STUDENT", "138000" + (10000 + i)), post);
        Activity detail = detail(post);
        ((KDTabLayout) detail.findViewById(R.id.tabLayout)).getTab(2).performClick();
        Screens.follow(detail);
        // Same check as for forwards, on the praise tab's list.
        RecyclerView list = loadMoreAfterAFailedOne(detail, FragmentPraise.class);
        Screens.waitFor(() -> list.getAdapter().getItemCount() == 25);
    }

    @Test
    public void writerDeletesOwnPostFromTheDetailButOthersMayOnlyReport() {
        String post = postsSeenByBob("To be removed");
        Activity other = detail(post);
        other.findViewById(R.id.moreOperation).performClick();
        // For Bob the more menu hides its delete item, leaving reporting.
        View menu = shadowOf(app).getLatestPopupWindow().getContentView();
        assertTrue(Screens.texts(other).toString(), menu.findViewById(R.id.delete).getVisibility() == View.GONE);
        signIn(alice);
        Activity mine = detail(post);
        mine.findViewById(R.id.moreOperation).performClick();
        menu = shadowOf(app).getLatestPopupWindow().getContentView();
        // The writer's menu deletes after a confirmation dialog; then the post is gone from the
        // server and the detail finishes.
        menu.findViewById(R.id.delete).performClick();
        Screens.follow(mine);
        Screens.lastDialog().findViewById(R.id.define).performClick();
        Screens.follow(mine);
        assertTrue(server.posts().stream().noneMatch(p -> p.get("id").getAsString().equals(post)));
        assertTrue(mine.isFinishing());
    }

    @Test
    public void anotherUserReportsAPostWithAReasonFromThePicker() {
        server.addReportReason("Spam");
        String post = postsSeenByBob("Buy cheap watches");
        Activity detail = detail(post);
        detail.findViewById(R.id.moreOperation).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView()
                .findViewById(R.id.report).performClick();
        Screens.follow(detail);
        // The report dialog's select button sends the report; the newest stored report names the
        // post and Bob.
        Screens.lastDialog().findViewById(R.id.select).performClick();
        Screens.follow(detail);
        JsonObject report = server.reports().get(server.reports().size() - 1);
        assertEquals(post, report.get("actionId").getAsString());
        assertEquals(bob, report.get("userId").getAsString());
        assertEquals(detail.getString(R.string.report_success), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void closedCircleShowsTheServersMessage() {
        server.setAlumniOpen(false, "校友圈维护中");
        // The finally block reopens the circle, so the next test on the shared server is not left
        // with it closed.
        try {
            signIn(alice);
            assertTrue(Screens.texts(openAlumni()).toString(), Screens.texts(openAlumni()).contains("校友圈维护中"));
        } finally {
            server.setAlumniOpen(true, "");
        }
    }

    @Test
    public void firstVisitAsksForAHeadPictureBeforeAnything() {
        // Signing in without signIn's profile save leaves Alice with no alumni profile, so the
        // first-visit setup screen opens.
        StandInApp.signIn(server.user(alice).get("account").getAsString(), "pw123");
        Activity setup = openAlumni();
        ((EditText) setup.findViewById(R.id.nickName)).setText("AliceNick");
        // A nickname without a head picture is refused with a toast.
        Screens.click(setup.getWindow().getDecorView(), "开始使用");
        assertEquals(setup.getString(R.string.edu_alumni_head_can_not_empty),
                org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void placeChosenInTheLocationDialogGoesWithThePost() {
        // Two places, one near the simulated location below and one far from it.
        server.addPlace("Far Stadium", "9 Ring Road", "上海市", "上海市", "浦东新区", 31.9, 121.9);
        server.addPlace("School Library", "1 College Road", "上海市", "上海市", "杨浦区", 31.2, 121.5);
        signIn(alice);
        shadowOf(app).grantPermissions(
                android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION);
        android.location.Location here = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        // Here is a few metres from the library and far from the stadium, so the library is the
        // nearer place.
        here.setLatitude(31.2001);
        here.setLongitude(121.5001);
        here.setTime(System.currentTimeMillis());
        shadowOf((android.location.LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE))
                .simulateLocation(here);
        Activity compose = Screens.launch(new Intent(app, ReleaseInfoActivity.class));
        compose.findViewById(R.id.location).performClick();
        Screens.follow(compose);
        RecyclerView list = Screens.lastDialog().findViewById(R.id.recyclerview);
        assertEquals(4, list.getAdapter().getItemCount()); // 不显示, the city, then the places, nearest first
        // Position 2 is the first place, the nearest: School Library.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Screens.follow(compose);
        assertEquals("School Library", ((TextView) compose.findViewById(R.id.location)).getText().toString());
        ((EditText) compose.findViewById(R.id.content)).setText("Reading day");
        compose.findViewById(R.id.right_btn).performClick();
        Screens.follow(compose);
        JsonObject post = server.posts().get(0);
        assertEquals("School Library", post.get("address").getAsString());
        // The post carries the chosen place's address and its latitude as text.
        assertEquals("31.2", post.get("latitude").getAsString());
    }

    @Test
    public void firstVisitAgreementIsSavedAndNotAskedAgain() throws Exception {
        // The agreement text is set before the setup screen opens, so the dialog after 开始使用 shows
        // it.
        server.setAlumniContract("请文明发言");
        StandInApp.signIn(server.user(alice).get("account").getAsString(), "pw123");
        Activity setup = openAlumni();
        headPicked(setup.findViewById(R.id.setHeader), new byte[]{4, 5, 6});
        ((EditText) setup.findViewById(R.id.nickName)).setText("AliceNick");
        ((android.widget.CheckBox) setup.findViewById(R.id.readStatus)).setChecked(true);
        Screens.click(setup.getWindow().getDecorView(), "开始使用");
        Screens.follow(setup);
        View contract = Screens.lastDialog();
        assertTrue(Screens.texts(setup).toString(), Screens.texts(setup).contains("请文明发言"));
        contract.findViewById(R.id.agree).performClick();
        Screens.follow(setup);
        // After 同意 the profile is saved on the server with the typed nickname.
        assertEquals("AliceNick", server.alumniUser(alice).get("nickname").getAsString());
        Activity again = openAlumni();
        // On a second open the setup view is gone and the post button shows, so the agreement is
        // not asked for again.
        assertTrue(again.findViewById(R.id.startAlumni) == null);
        assertTrue(again.findViewById(R.id.releaseInfo).isShown());
    }

    // ---------------------------------------------------------------- the users' own requests

    /** Signs the user in; their alumni profile is saved with the nickname name + "Nick". */
    private void signIn(String userId) {
        // Signs in through the app, then saves the alumni profile by request, so screens opened
        // afterwards find a profile.
        StandInApp.signIn(server.user(userId).get("account").getAsString(), "pw123");
        SaveAlumniBody body = new SaveAlumniBody();
        body.setUserId(userId);
        // XM is the server user's name, Alice or Bob, which gives AliceNick and BobNick.
        body.setNickname(server.user(userId).get("XM").getAsString() + "Nick");
        body.setSign("Sign of " + body.getNickname());
        // blockingFirst waits for the reply, so the profile exists before the caller goes on.
        HttpHelper.getInstance().saveAlumniUser(lang(), body).blockingFirst();
    }

    /** Alice signs in and writes the posts, then Bob signs in; the last post's id. */
    private String postsSeenByBob(String... contents) {
        // Alice writes the posts, then Bob is signed in. The return is the id of the last post
        // written, or null when no contents are given.
        signIn(alice);
        String id = null;
        for (String content : contents) id = post(byAlice(content));
        signIn(bob);
        return id;
    }

    /** A post of Alice's own, with no picture. */
    private SaveDynamic byAlice(String content) {
        SaveDynamic body = new SaveDynamic();
        body.setUserId(alice);
        body.setContent(content);
        // No picture and userType "0", Alice's own, not an official account.
        body.setImage("");
        body.setUserType("0");
        return body;
    }

    private String post(SaveDynamic body) {
        HttpHelper.getInstance().saveDynamic(lang(), body).blockingFirst();
        // The server lists the newest post first, so index 0 is the one just saved.
        return server.posts().get(0).get("id").getAsString();
    }

    private void comment(String userId, String postId, String content) {
        CommentBody body = new CommentBody();
        body.setUserId(userId);
        body.setActionId(postId);
        // Parent and action are both the post, making this a comment on the post itself.
        body.setParentId(postId);
        body.setContent(content);
        HttpHelper.getInstance().commentDynamic(lang(), body).blockingFirst();
    }

    private void forward(String postId, String content) {
        ForwardBody body = new ForwardBody();
        // Always sent as Alice, whoever is signed in.
        body.setUserId(alice);
        body.setActionId(postId);
        body.setContent(content);
        HttpHelper.getInstance().forwardDynamic(lang(), body).blockingFirst();
    }

    private void praise(String userId, String postId) {
        PraiseBody body = new PraiseBody();
        // The praiser is given per call, so several users can praise one post.
        body.setUserId(userId);
        body.setActionId(postId);
        HttpHelper.getInstance().prasie(lang(), body).blockingFirst();
    }

    private int lang() {
        // The app's language value goes with every request, as the app's own requests send it.
        return LanguageUtil.getLanguage(app);
    }

    private Activity openAlumni() {
        // Each call launches a new alumni main screen.
        return Screens.launch(new Intent(app, AlumniMainActivity.class));
    }

    private Activity detail(String postId) {
        return Screens.launch(new Intent(app, DetailActivity.class).putExtra(DetailActivity.DY_ID, postId));
    }

    /**
     * Taps the head-picture button with the IM config fetched (as the splash fetches it); a picture is picked
     * in the album and the crop screen writes the given bytes.
     */
    private void headPicked(View button, byte[] cropped) throws Exception {
        // The album step runs first; the crop request that follows names the file it must write in
        // EXTRA_OUTPUT.
        ShadowActivity screen = picked(button, "head.jpg");
        Intent crop = screen.getNextStartedActivityForResult().intent;
        Uri out = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The cropped bytes are written to the crop's output path before its result is returned,
        // as a crop screen would.
        Files.write(new File(out.getPath()).toPath(), cropped);
        screen.receiveResult(crop, Activity.RESULT_OK, null);
        while (shadowOf(app).getNextStartedActivity() != null) ;
    }

    /** Taps the button with the IM config fetched (as the splash fetches it); the album gives a picture of that name. */
    private ShadowActivity picked(View button, String name) throws Exception {
        // Storage and camera permissions are granted so the tap goes on to the album.
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA");
        com.edu.eduapp.base.MyApplication.getInstance().getIMConfig();
        // Waits up to 200 times 50 ms, 10 seconds in all, for the IM config, since the upload
        // address comes from it.
        for (int i = 0; i < 200 && new com.edu.eduapp.xmpp.base.CoreManager(app, null).getConfig() == null; i++) Thread.sleep(50);
        button.performClick();
        ShadowActivity screen = shadowOf((Activity) button.getContext());
        Intent pick = screen.getNextStartedActivityForResult().intent;
        File chosen = new File(app.getCacheDir(), name);
        // The album file holds three bytes, different from any crop output the tests write.
        Files.write(chosen.toPath(), new byte[]{1, 2, 3});
        // The album's answer is the chosen path in select_result.
        screen.receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result",
                new ArrayList<>(List.of(chosen.getPath()))));
        return screen;
    }

    /**
     * Asks the tab's list for its next page while the portal can't be reached (its port is closed), then again once
     * it is back; returns the tab's list.
     */
    private RecyclerView loadMoreAfterAFailedOne(Activity detail, Class<? extends Fragment> tab) throws Exception {
        // The tab's page is the view of the first fragment of the given class in the detail.
        View page = ((FragmentActivity) detail).getSupportFragmentManager().getFragments().stream()
                .filter(tab::isInstance).findFirst().get().getView();
        int closed;
        // Port 0 asks for a free port; the socket closes at the end of the block, so nothing
        // listens there afterwards.
        try (java.net.ServerSocket s = new java.net.ServerSocket(0)) {
            closed = s.getLocalPort();
        }
        // The toast count is read before the failing load, so a failure toast shows as an
        // increase.
        int told = ShadowToast.shownToastCount();
        portalAt("http://127.0.0.1:" + closed + "/");
        try {
            loadMore(page.findViewById(R.id.smartRefresh));
            Screens.waitFor(() -> ShadowToast.shownToastCount() > told); // the failure is told
        } finally {
            portalAt(server.baseUrl());
        }
        // The second load, with the server back, must still bring the page the failed one missed.
        loadMore(page.findViewById(R.id.smartRefresh));
        return page.findViewById(R.id.recyclerview);
    }

    /**
     * Calls the refresh layout's load-more listener, as the layout does when the list is dragged up at its end
     * (here the layout, which has no footer, stays in its loading state after one, so it is called directly).
     */
    private static void loadMore(SmartRefreshLayout refresh) throws Exception {
        // The listener is private in SmartRefreshLayout, so it is read by reflection.
        java.lang.reflect.Field listener = SmartRefreshLayout.class.getDeclaredField("mLoadMoreListener");
        listener.setAccessible(true);
        ((OnLoadMoreListener) listener.get(refresh)).onLoadMore(refresh);
    }

    private static void portalAt(String url) {
        // Stores the new address, applies it to the app, and clears HttpHelper's URL so the next
        // request uses it.
        com.edu.eduapp.DebugUtil.putString(RuntimeEnvironment.getApplication(), "COMB_URL", url);
        com.edu.eduapp.base.MyApplication.getInstance().setDebugUrl();
        HttpHelper.clearUrl();
    }

    /** The list row that shows the given text. */}
