/*
 * Drives the home screen's alumni tab while the StandInServer reports the alumni circle closed,
 * and checks that the fragment shown there turns the server's work labels into pager pages.
 * openWorkTab sets server state, signs in and opens the tab. The test then adds labels after the
 * tab is already showing and relies on the tab's retry action to fetch them. It finally checks
 * that tab titles and pager pages agree in count and order, and that the first page's web view
 * loaded the matching file URL.
 */
package com.edu.eduapp.function.home.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.edu.eduapp.R;
import com.edu.eduapp.Screens;
import com.edu.eduapp.StandInApp;
import com.edu.eduapp.base.webview.WVJBWebView;
import com.edu.eduapp.function.home.MainActivity;
import com.edu.eduapp.widget.kdtablayout.KDTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import stubs.server.StandInServer;

/** With the alumni circle off, its tab is the work tab, one web page per label from the portal. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
public class WorkJobsTest {

    /** A signed-in user opens the app and taps the alumni tab's place; returns the fragment shown there. */
    public static Fragment openWorkTab(String account) {
        StandInServer server = StandInApp.server();
        // Set before launch, so the tab opened below already sees the closed state.
        server.setAlumniOpen(false, "未开放");
        Activity main = StandInApp.launchSignedIn(account, "教工一", "TEACHER");
        assertTrue(main instanceof MainActivity);
        main.findViewById(R.id.rb_alumni).performClick();
        Screens.follow(main);
        // The fragment is looked up by a tag built from the radio button's id, so a tab committed
        // under any other tag makes this return null.
        return ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.rb_alumni));
    }

    @Test
    public void workTabShowsOnePagePerLabel() {
        StandInServer server = StandInApp.server();
        Fragment work = openWorkTab("worker"); // no labels yet: the tab says 暂无内容
        // putFile hands back the URL string that the page's web view is later expected to have
        // loaded.
        String hall = server.putFile("work/hall.html", "<html><body>办事大厅</body></html>".getBytes(StandardCharsets.UTF_8));
        String centre = server.putFile("work/centre.html", "<html><body>服务中心</body></html>".getBytes(StandardCharsets.UTF_8));
        server.addWorkLabel("办事大厅", hall);
        server.addWorkLabel("一站式服务中心", centre);
        Screens.open(work.requireActivity(), "重新加载"); // its retry asks again, without a restart
        assertTrue(work instanceof FragmentWork);
        View view = work.requireView();
        ViewPager pager = view.findViewById(R.id.viewPager);
        TabAdapter tabs = (TabAdapter) ((KDTabLayout) view.findViewById(R.id.tabLayout)).getContentAdapter();
        List<String> titles = tabs.getTitle();
        // Ties the tab strip to the pager: each title must have exactly one page.
        assertEquals(titles.size(), pager.getAdapter().getCount());
        assertEquals(Arrays.asList("办事大厅", "一站式服务中心"), titles);
        int hallPage = 0;
        pager.setCurrentItem(hallPage);
        Screens.follow(work.requireActivity());
        // Index 0 of the child fragments is taken as the hall page, which assumes pages are added
        // in title order.
        Fragment first = work.getChildFragmentManager().getFragments().get(hallPage);
        WVJBWebView web = first.requireView().findViewById(R.id.webView);
        // The wrapper's inner view is cast to the platform WebView so Robolectric's shadow can
        // report the last URL it loaded.
        assertEquals(hall, shadowOf((android.webkit.WebView) web.getView()).getLastLoadedUrl());
    }
}
