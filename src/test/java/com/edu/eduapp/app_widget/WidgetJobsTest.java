/*
 * Checks the two home-screen widgets through Robolectric's AppWidgetManager shadow. The service
 * widget is created before the user saves services at the service hall. Its rows come from the
 * MyServiceView factory and are applied into the grid of the widget's current views, so the test
 * covers both the saved list and the update that reached the host. The notice widget is checked by
 * its text alone.
 */
package com.edu.eduapp.app_widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import com.edu.eduapp.R;
import com.edu.eduapp.Screens;
import com.edu.eduapp.StandInApp;
import com.edu.eduapp.event.SaveServiceEvent;
import com.edu.eduapp.function.home.MainActivity;
import com.edu.eduapp.http.HttpHelper;
import com.edu.eduapp.http.bean.SaveServiceBody;
import com.edu.eduapp.utils.LanguageUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

import stubs.server.StandInServer;

/** The home-screen widgets. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
public class WidgetJobsTest {

    /** The widget lists the services the user saves at the service hall. */
    @Test
    public void widgetFollowsTheSavedServices() {
        StandInServer server = StandInApp.server();
        StandInApp.acceptPolicy();
        // addService and addUser return the ids the save request needs.
        String card = server.addService("一卡通", server.baseUrl() + "files/card.html", 1, "生活", false);
        String userId = server.addUser("widget", "widget123", "学生三", "STUDENT", "13800000085");
        StandInApp.signIn("widget", "widget123");
        Context app = RuntimeEnvironment.getApplication();
        // The widget exists before MainActivity starts, so the later updates have a widget to
        // reach.
        int widget = shadowOf(AppWidgetManager.getInstance(app)).createWidget(ServiceWidgetProvider.class, R.layout.app_desktop_1);
        Activity main = StandInApp.launch(MainActivity.class);
        assertTrue(main instanceof MainActivity);

        // the user keeps only 一卡通 at the service hall, which saves it and tells the service tab
        SaveServiceBody body = new SaveServiceBody();
        body.setUserId(userId);
        SaveServiceBody.ServiceArrayBean one = new SaveServiceBody.ServiceArrayBean();
        one.setServiceId(card);
        one.setSortNum("1");
        body.setServiceArray(Collections.singletonList(one));
        // blockingFirst waits for the server to store the list before the event is posted.
        HttpHelper.getInstance().saveUserService(LanguageUtil.getLanguage(app), body).blockingFirst();
        // The follow after the event lets the main screen react on the main looper.
        EventBus.getDefault().post(new SaveServiceEvent(0));
        Screens.follow(main);

        // The factory is built from a set-up service, and onCreate must run before getCount, which
        // here counts the single saved service.
        RemoteViewsService.RemoteViewsFactory rows = Robolectric.setupService(MyServiceView.class).onGetViewFactory(new Intent());
        rows.onCreate();
        assertEquals(1, rows.getCount());
        // the host applies each row into the grid that AppWidgetManager's update gave it
        ViewGroup grid = shadowOf(AppWidgetManager.getInstance(app)).getViewFor(widget).findViewById(R.id.gridView);
        // Applying the row's RemoteViews with the grid as parent inflates it as the host would;
        // servcieName is the id as it stands.
        assertEquals("一卡通", ((TextView) rows.getViewAt(0).apply(app, grid).findViewById(R.id.servcieName)).getText().toString());
    }

    /** The notice widget shows its text as written (it has no server calls). */
    @Test
    public void noticeWidgetShowsItsText() {
        Context app = RuntimeEnvironment.getApplication();
        org.robolectric.shadows.ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // Creating the widget runs the provider's update, so its view already carries the text.
        int id = widgets.createWidget(NoticeProvider.class, R.layout.app_desktop_2);
        TextView notice = widgets.getViewFor(id).findViewById(R.id.noticeContent);
        assertEquals("zhang2131231231231231", notice.getText().toString());
    }
}
