package com.edu.eduapp.function.home.vfx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.edu.eduapp.R;
import com.edu.eduapp.Screens;
import com.edu.eduapp.StandInApp;
import com.edu.eduapp.function.home.alumni.AlumniInfoActivity;
import com.edu.eduapp.function.home.alumni.ChangeInfoActivity;
import com.edu.eduapp.function.home.alumni.LocationMapActivity;
import com.edu.eduapp.function.home.alumni.MpListActivity;
import com.edu.eduapp.function.home.alumni.SeePictureActivity;
import com.edu.eduapp.function.home.alumni.UserCenterActivity;
import com.edu.eduapp.function.home.vfx.detail.DetailActivity;
import com.edu.eduapp.function.home.vfx.message.MsgNtfActivity;
import com.edu.eduapp.function.home.vfx.release.ReleaseInfoActivity;
import com.edu.eduapp.http.HttpHelper;
import com.edu.eduapp.http.bean.CommentBody;
import com.edu.eduapp.http.bean.PraiseBody;
import com.edu.eduapp.http.bean.SaveAlumniBody;
import com.edu.eduapp.http.bean.SaveDynamic;
import com.edu.eduapp.utils.LanguageUtil;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import stubs.server.StandInServer;

/**
 * Jobs 62-68: the alumni circle as two users use it. Alice writes a post; Bob sees it, opens it, comments on it and
 * praises it; Alice is told. Each user's profile and the other user's actions go in through the app's own requests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class, qualifiers = "h1000dp")
public class AlumniJobsTest {
    private final StandInServer server = StandInApp.server();
    private String alice, bob;

    @Before
    public void users() {
        alice = server.addUser("alice" + System.nanoTime(), "pw123", "Alice", "STUDENT", "13800000011");
        bob = server.addUser("bob" + System.nanoTime(), "pw123", "Bob", "STUDENT", "13800000012");
    }

    @Test
    public void job64_composedPostIsSavedUnderTheWritersName() {
        signIn(alice, "AliceNick");
        Activity main = openAlumni();
        main.findViewById(R.id.releaseInfo).performClick();
        Activity compose = Screens.follow(main);
        assertTrue(compose instanceof ReleaseInfoActivity);
        ((EditText) compose.findViewById(R.id.content)).setText("Spring reunion on May 5");
        compose.findViewById(R.id.right_btn).performClick();
        Screens.follow(compose);
        JsonObject post = server.posts().get(0);
        assertEquals("Spring reunion on May 5", post.get("content").getAsString());
        assertEquals("AliceNick", post.get("nickName").getAsString());
        assertTrue(compose.isFinishing());
    }

    @Test
    public void job62_alumniTabListsOthersPostsAndUnreadCount() {
        signIn(alice, "AliceNick");
        String post = post(alice, "Hello from Alice");
        signIn(bob, "BobNick");
        comment(bob, post, "Nice post");
        signIn(alice, "AliceNick");
        Activity main = openAlumni();
        List<String> texts = Screens.texts(main);
        assertTrue(texts.toString(), texts.contains("Hello from Alice"));
        assertEquals("1", ((TextView) main.findViewById(R.id.newMessageNum)).getText().toString());
    }

    @Test
    public void job63_anotherUserCommentsAndPraisesInTheDetail() {
        signIn(alice, "AliceNick");
        post(alice, "Hello from Alice");
        signIn(bob, "BobNick");
        Activity main = openAlumni();
        row(main, "Hello from Alice").performClick();
        Activity detail = Screens.follow(main);
        assertTrue(detail instanceof DetailActivity);
        detail.findViewById(R.id.detailsComment).performClick();
        Screens.follow(detail);
        View input = Screens.lastDialog();
        ((EditText) input.findViewById(R.id.chat_edit)).setText("Nice post, Alice");
        input.findViewById(R.id.send_btn).performClick();
        Screens.follow(detail);
        detail.findViewById(R.id.detailsPraise).performClick();
        Screens.follow(detail);
        assertTrue(Screens.texts(detail).toString(), Screens.texts(detail).contains("Nice post, Alice"));
        JsonObject kept = server.posts().get(0);
        assertEquals("BobNick", kept.getAsJsonArray("commentList").get(0).getAsJsonObject().get("commentName").getAsString());
        assertEquals("BobNick", kept.getAsJsonArray("fabulousList").get(0).getAsJsonObject().get("nickname").getAsString());
    }

    @Test
    public void job65_writerIsToldOfTheCommentAndThePraise() {
        signIn(alice, "AliceNick");
        String post = post(alice, "Hello from Alice");
        signIn(bob, "BobNick");
        comment(bob, post, "Nice post");
        praise(bob, post);
        signIn(alice, "AliceNick");
        Activity main = openAlumni();
        assertEquals("2", ((TextView) main.findViewById(R.id.newMessageNum)).getText().toString());
        main.findViewById(R.id.newMessage).performClick();
        Activity notices = Screens.follow(main);
        assertTrue(notices instanceof MsgNtfActivity);
        String shown = Screens.texts(notices).toString();
        assertTrue(shown, shown.contains("BobNick"));
        assertTrue(shown, shown.contains("评论：Nice post"));
    }

    @Test
    public void job66_userCentreShowsTheWritersProfileAndPosts() {
        signIn(alice, "AliceNick");
        post(alice, "Hello from Alice");
        signIn(bob, "BobNick");
        Activity main = openAlumni();
        row(main, "Hello from Alice").findViewById(R.id.headPortrait).performClick();
        Activity centre = Screens.follow(main);
        assertTrue(centre instanceof UserCenterActivity);
        String shown = Screens.texts(centre).toString();
        assertTrue(shown, shown.contains("AliceNick"));
        assertTrue(shown, shown.contains("Hello from Alice"));
    }

    @Test
    public void job68_searchFindsPostsByWord() {
        signIn(alice, "AliceNick");
        post(alice, "Hello from Alice");
        post(alice, "Basketball on Friday");
        signIn(bob, "BobNick");
        Activity main = openAlumni();
        main.findViewById(R.id.searchInfo).performClick();
        Activity search = Screens.follow(main);
        assertTrue(search instanceof SearchAlumniActivity);
        ((EditText) search.findViewById(R.id.editSearch)).setText("Basketball");
        Screens.follow(search);
        String shown = Screens.texts(search).toString();
        assertTrue(shown, shown.contains("Basketball on Friday"));
        assertTrue(shown, !shown.contains("Hello from Alice"));
    }

    @Test
    public void job67_postAsAnOfficialAccountChosenFromTheList() {
        server.addAlumniMp(alice, "Alumni Office", "mp" + alice);
        signIn(alice, "AliceNick");
        Activity main = openAlumni();
        main.findViewById(R.id.releaseInfo).performClick();
        Activity list = Screens.follow(main);
        assertTrue(list instanceof MpListActivity);
        assertTrue(Screens.texts(list).toString(), Screens.texts(list).contains("Alumni Office"));
        row(list, "Alumni Office").performClick();
        Activity compose = Screens.follow(list);
        ((EditText) compose.findViewById(R.id.content)).setText("Office hours changed");
        compose.findViewById(R.id.right_btn).performClick();
        Screens.follow(compose);
        JsonObject post = server.posts().get(0);
        assertEquals("Alumni Office", post.get("nickName").getAsString());
        assertEquals(1, post.get("userType").getAsInt());
    }

    @Test
    public void job64_postAsAnAccountQuotesOneOfItsMessagesFoundBySearch() {
        server.addAlumniMp(alice, "Alumni Office", "mp" + alice);
        server.addMpMessage("mp" + alice, "Gala tickets on sale", "Buy them at the office");
        server.addMpMessage("mp" + alice, "Library closed", "Closed on Monday");
        signIn(alice, "AliceNick");
        Activity compose = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), ReleaseInfoActivity.class)
                .putExtra("DyType", 3000).putExtra(ReleaseInfoActivity.MP_ID, "mp" + alice));
        compose.findViewById(R.id.mpMsg).performClick();
        Screens.follow(compose);
        View dialog = Screens.lastDialog();
        ((EditText) dialog.findViewById(R.id.editSearch)).setText("Gala");
        dialog.findViewById(R.id.cancel).performClick();
        Screens.follow(compose);
        RecyclerView list = dialog.findViewById(R.id.recyclerview);
        assertEquals(1, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Screens.follow(compose);
        assertEquals("Gala tickets on sale", ((TextView) compose.findViewById(R.id.mpMsg)).getText().toString());
        ((EditText) compose.findViewById(R.id.content)).setText("Come along");
        compose.findViewById(R.id.right_btn).performClick();
        Screens.follow(compose);
        assertEquals("Gala tickets on sale", server.posts().get(0).getAsJsonObject("mpQuoteMsginfo").get("title").getAsString());
    }

    @Test
    public void job64_labelChosenInTheDialogGoesWithThePost() {
        server.addAlumniLabel("Sports");
        signIn(alice, "AliceNick");
        Activity compose = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), ReleaseInfoActivity.class));
        compose.findViewById(R.id.label).performClick();
        Screens.follow(compose);
        RecyclerView list = Screens.lastDialog().findViewById(R.id.recyclerview);
        list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView.performClick();
        Screens.follow(compose);
        assertEquals("Sports", ((TextView) compose.findViewById(R.id.label)).getText().toString());
        ((EditText) compose.findViewById(R.id.content)).setText("Match on Friday");
        compose.findViewById(R.id.right_btn).performClick();
        Screens.follow(compose);
        assertEquals("Sports", server.posts().get(0).get("lableName").getAsString());
    }

    @Test
    public void job69_editedNicknameIsSavedAndShown() {
        signIn(alice, "AliceNick");
        Activity main = openAlumni();
        main.findViewById(R.id.headerView).performClick();
        Activity centre = Screens.follow(main);
        Screens.click(centre.getWindow().getDecorView(), "编辑资料");
        Activity info = Screens.follow(centre);
        assertTrue(info instanceof AlumniInfoActivity);
        info.findViewById(R.id.nickNameLay).performClick();
        Activity change = Screens.follow(info);
        assertTrue(change instanceof ChangeInfoActivity);
        ((EditText) change.findViewById(R.id.content)).setText("Alice Liddell");
        change.findViewById(R.id.right_btn).performClick();
        Screens.follow(change);
        assertTrue(change.isFinishing());
        assertTrue(Screens.texts(info).toString(), Screens.texts(info).contains("Alice Liddell"));
        assertEquals("Alice Liddell", ((TextView) centre.findViewById(R.id.userName)).getText().toString());
    }

    @Test
    public void job70_postLocationOpensTheMap() {
        signIn(alice, "AliceNick");
        SaveDynamic body = new SaveDynamic();
        body.setUserId(alice);
        body.setContent("At the library");
        body.setImage("");
        body.setUserType("0");
        body.setAddress("School Library");
        body.setAddressDetail("1 College Road");
        body.setLatitude("31.2");
        body.setLongitude("121.5");
        HttpHelper.getInstance().saveDynamic(lang(), body).blockingFirst();
        signIn(bob, "BobNick");
        Activity main = openAlumni();
        row(main, "At the library").performClick();
        Activity detail = Screens.follow(main);
        Screens.click(detail.getWindow().getDecorView(), "School Library");
        Activity map = Screens.follow(detail);
        assertTrue(map instanceof LocationMapActivity);
        assertTrue(Screens.texts(map).toString(), Screens.texts(map).contains("1 College Road"));
    }

    @Test
    public void newHeadPictureIsUploadedAndSavedAsTheAvatar() throws Exception {
        signIn(alice, "AliceNick");
        android.app.Application app = RuntimeEnvironment.getApplication();
        org.robolectric.Shadows.shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA");
        com.edu.eduapp.base.MyApplication.getInstance().getIMConfig(); // as the splash fetches it
        for (int i = 0; i < 200 && new com.edu.eduapp.xmpp.base.CoreManager(app, null).getConfig() == null; i++) Thread.sleep(50);
        Activity info = Screens.launch(new Intent(app, AlumniInfoActivity.class));
        info.findViewById(R.id.headLayout).performClick();
        org.robolectric.shadows.ShadowActivity screen = org.robolectric.Shadows.shadowOf(info);
        Intent pick = screen.getNextStartedActivityForResult().intent;
        java.io.File chosen = new java.io.File(app.getCacheDir(), "me.jpg");
        java.nio.file.Files.write(chosen.toPath(), new byte[]{1, 2, 3});
        java.util.ArrayList<String> paths = new java.util.ArrayList<>(List.of(chosen.getPath()));
        screen.receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
        Intent crop = screen.getNextStartedActivityForResult().intent;
        android.net.Uri out = crop.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        java.nio.file.Files.write(new java.io.File(out.getPath()).toPath(), new byte[]{4, 5, 6, 7});
        screen.receiveResult(crop, Activity.RESULT_OK, null);
        while (org.robolectric.Shadows.shadowOf(app).getNextStartedActivity() != null) ;
        Screens.follow(info);
        String avatar = com.edu.eduapp.utils.share_data.UserSPUtil.getString(app, "alumniIcon");
        assertTrue(avatar, avatar.startsWith(server.baseUrl() + "files/alumni/"));
        try (java.io.InputStream in = new java.net.URL(avatar).openStream()) {
            org.junit.Assert.assertArrayEquals(new byte[]{4, 5, 6, 7}, in.readAllBytes());
        }
    }

    @Test
    public void job70_postPictureOpensTheViewer() {
        signIn(alice, "AliceNick");
        String url = server.putFile("gate.png", new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        SaveDynamic body = new SaveDynamic();
        body.setUserId(alice);
        body.setContent("The new gate");
        body.setImage(url + "-" + url);
        body.setUserType("0");
        HttpHelper.getInstance().saveDynamic(lang(), body).blockingFirst();
        signIn(bob, "BobNick");
        Activity detail = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class)
                .putExtra(DetailActivity.DY_ID, server.posts().get(0).get("id").getAsString()));
        ((ViewGroup) detail.findViewById(R.id.nineGridLayout)).getChildAt(0).performClick();
        Activity viewer = Screens.follow(detail);
        assertTrue(viewer instanceof SeePictureActivity);
        assertTrue(Screens.texts(viewer).toString(), Screens.texts(viewer).contains("1/1"));
    }

    @Test
    public void forwardFromTheDetailQuotesTheOriginalAndTellsItsWriter() {
        signIn(alice, "AliceNick");
        String original = post(alice, "Hello from Alice");
        signIn(bob, "BobNick");
        Activity detail = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class)
                .putExtra(DetailActivity.DY_ID, original));
        detail.findViewById(R.id.detailsForward).performClick();
        Activity forward = Screens.follow(detail);
        assertTrue(Screens.texts(forward).toString(), Screens.texts(forward).contains("AliceNick：Hello from Alice"));
        ((EditText) forward.findViewById(R.id.content)).setText("Worth reading");
        forward.findViewById(R.id.right_btn).performClick();
        Screens.follow(forward);
        JsonObject post = server.posts().get(0);
        assertEquals("Worth reading", post.get("content").getAsString());
        assertEquals(original, post.getAsJsonObject("oriDynamic").get("id").getAsString());
        assertEquals(1, server.posts().get(1).get("forwardNum").getAsInt());
    }

    @Test
    public void writerDeletesOwnPostFromTheDetailButOthersMayOnlyReport() {
        signIn(alice, "AliceNick");
        String post = post(alice, "To be removed");
        signIn(bob, "BobNick");
        Activity other = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class)
                .putExtra(DetailActivity.DY_ID, post));
        other.findViewById(R.id.moreOperation).performClick();
        View menu = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(Screens.texts(other).toString(), menu.findViewById(R.id.delete).getVisibility() == View.GONE);
        signIn(alice, "AliceNick");
        Activity mine = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class)
                .putExtra(DetailActivity.DY_ID, post));
        mine.findViewById(R.id.moreOperation).performClick();
        menu = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        menu.findViewById(R.id.delete).performClick();
        Screens.follow(mine);
        Screens.lastDialog().findViewById(R.id.define).performClick();
        Screens.follow(mine);
        assertTrue(server.posts().stream().noneMatch(p -> p.get("id").getAsString().equals(post)));
        assertTrue(mine.isFinishing());
    }

    @Test
    public void job63_anotherUserReportsAPostWithAReasonFromThePicker() {
        server.addReportReason("Spam");
        signIn(alice, "AliceNick");
        String post = post(alice, "Buy cheap watches");
        signIn(bob, "BobNick");
        Activity detail = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class)
                .putExtra(DetailActivity.DY_ID, post));
        detail.findViewById(R.id.moreOperation).performClick();
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.report).performClick();
        Screens.follow(detail);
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
        try {
            signIn(alice, "AliceNick");
            assertTrue(Screens.texts(openAlumni()).toString(), Screens.texts(openAlumni()).contains("校友圈维护中"));
        } finally {
            server.setAlumniOpen(true, "");
        }
    }

    @Test
    public void firstVisitAsksForAHeadPictureBeforeAnything() {
        StandInApp.signIn(server.user(alice).get("account").getAsString(), "pw123");
        Activity setup = openAlumni();
        ((EditText) setup.findViewById(R.id.nickName)).setText("AliceNick");
        Screens.click(setup.getWindow().getDecorView(), "开始使用");
        assertEquals(setup.getString(R.string.edu_alumni_head_can_not_empty),
                org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void job64_placeChosenInTheLocationDialogGoesWithThePost() {
        server.addPlace("Far Stadium", "9 Ring Road", "上海市", "上海市", "浦东新区", 31.9, 121.9);
        server.addPlace("School Library", "1 College Road", "上海市", "上海市", "杨浦区", 31.2, 121.5);
        signIn(alice, "AliceNick");
        android.app.Application app = RuntimeEnvironment.getApplication();
        org.robolectric.Shadows.shadowOf(app).grantPermissions(
                android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION);
        android.location.Location here = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        here.setLatitude(31.2001);
        here.setLongitude(121.5001);
        here.setTime(System.currentTimeMillis());
        org.robolectric.Shadows.shadowOf((android.location.LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE))
                .simulateLocation(here);
        Activity compose = Screens.launch(new Intent(app, ReleaseInfoActivity.class));
        compose.findViewById(R.id.location).performClick();
        Screens.follow(compose);
        RecyclerView list = Screens.lastDialog().findViewById(R.id.recyclerview);
        assertEquals(4, list.getAdapter().getItemCount()); // 不显示, the city, then the places, nearest first
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Screens.follow(compose);
        assertEquals("School Library", ((TextView) compose.findViewById(R.id.location)).getText().toString());
        ((EditText) compose.findViewById(R.id.content)).setText("Reading day");
        compose.findViewById(R.id.right_btn).performClick();
        Screens.follow(compose);
        JsonObject post = server.posts().get(0);
        assertEquals("School Library", post.get("address").getAsString());
        assertEquals("31.2", post.get("latitude").getAsString());
    }

    @Test
    public void firstVisitAgreementIsSavedAndNotAskedAgain() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        org.robolectric.Shadows.shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA");
        server.setAlumniContract("请文明发言");
        StandInApp.signIn(server.user(alice).get("account").getAsString(), "pw123");
        com.edu.eduapp.base.MyApplication.getInstance().getIMConfig(); // as the splash fetches it
        for (int i = 0; i < 200 && new com.edu.eduapp.xmpp.base.CoreManager(app, null).getConfig() == null; i++) Thread.sleep(50);
        Activity setup = openAlumni();
        setup.findViewById(R.id.setHeader).performClick();
        org.robolectric.shadows.ShadowActivity screen = org.robolectric.Shadows.shadowOf(setup);
        Intent pick = screen.getNextStartedActivityForResult().intent;
        java.io.File chosen = new java.io.File(app.getCacheDir(), "head.jpg");
        java.nio.file.Files.write(chosen.toPath(), new byte[]{1, 2, 3});
        screen.receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result",
                new java.util.ArrayList<>(List.of(chosen.getPath()))));
        Intent crop = screen.getNextStartedActivityForResult().intent;
        android.net.Uri out = crop.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        java.nio.file.Files.write(new java.io.File(out.getPath()).toPath(), new byte[]{4, 5, 6});
        screen.receiveResult(crop, Activity.RESULT_OK, null);
        while (org.robolectric.Shadows.shadowOf(app).getNextStartedActivity() != null) ;
        ((EditText) setup.findViewById(R.id.nickName)).setText("AliceNick");
        ((android.widget.CheckBox) setup.findViewById(R.id.readStatus)).setChecked(true);
        Screens.click(setup.getWindow().getDecorView(), "开始使用");
        Screens.follow(setup);
        View contract = Screens.lastDialog();
        assertTrue(Screens.texts(setup).toString(), Screens.texts(setup).contains("请文明发言"));
        contract.findViewById(R.id.agree).performClick();
        Screens.follow(setup);
        assertEquals("AliceNick", server.alumniUser(alice).get("nickname").getAsString());
        Activity again = openAlumni();
        assertTrue(again.findViewById(R.id.startAlumni) == null);
        assertTrue(again.findViewById(R.id.releaseInfo).isShown());
    }

    // ---------------------------------------------------------------- the users' own requests

    private void signIn(String userId, String nickname) {
        StandInApp.signIn(server.user(userId).get("account").getAsString(), "pw123");
        SaveAlumniBody body = new SaveAlumniBody();
        body.setUserId(userId);
        body.setNickname(nickname);
        body.setSign("Sign of " + nickname);
        HttpHelper.getInstance().saveAlumniUser(lang(), body).blockingFirst();
    }

    private String post(String userId, String content) {
        SaveDynamic body = new SaveDynamic();
        body.setUserId(userId);
        body.setContent(content);
        body.setImage("");
        body.setUserType("0");
        HttpHelper.getInstance().saveDynamic(lang(), body).blockingFirst();
        return server.posts().get(0).get("id").getAsString();
    }

    private void comment(String userId, String postId, String content) {
        CommentBody body = new CommentBody();
        body.setUserId(userId);
        body.setActionId(postId);
        body.setParentId(postId);
        body.setContent(content);
        HttpHelper.getInstance().commentDynamic(lang(), body).blockingFirst();
    }

    private void praise(String userId, String postId) {
        PraiseBody body = new PraiseBody();
        body.setUserId(userId);
        body.setActionId(postId);
        HttpHelper.getInstance().prasie(lang(), body).blockingFirst();
    }

    private static int lang() {
        return LanguageUtil.getLanguage(RuntimeEnvironment.getApplication());
    }

    private static Activity openAlumni() {
        return Screens.launch(new Intent(RuntimeEnvironment.getApplication(), AlumniMainActivity.class));
    }

    /** The list row that shows the given text. */
    private static View row(Activity screen, String text) {
        View v = withText(screen.getWindow().getDecorView(), text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
