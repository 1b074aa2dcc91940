/*
 * Service grid widget provider: each update binds the grid to MyServiceView, whose factory
 * supplies the rows, and sets one click template that starts WebViewActivity. A row's fill-in
 * intent adds its service name and url, so a tap opens the activity with that row's extras. The
 * remaining callbacks only log or call the base class.
 */
package com.edu.eduapp.app_widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.RemoteViews;

import com.edu.eduapp.R;
import com.edu.eduapp.function.other.WebViewActivity;

/**
 * @description: 首页我的服务
 */
public class ServiceWidgetProvider extends AppWidgetProvider {
    /**
     * These strings equal NoticeProvider's, whose keys the rows use for their extras.
     */
    public final static String VIEW_ACTION_CLICK = "com.edu.yschuanyin.VIEW_ACTION_CLICK";
    public final static String VIEW_ACTION_REFRESH = "com.edu.yschuanyin.VIEW_ACTION_REFRESH";
    public final static String POSITION_NAME = "name";
    public final static String POSITION_URL = "url";




    /**
     * Rebuilds every id it receives; an empty array updates nothing.
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);

        // 遍历所有的AppWidget实例id，全部都更新
        for (int appWidgetId : appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId);
        }

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        Log.e("TestWidgetProvider", "onReceive action:" + intent.getAction());
        if (VIEW_ACTION_REFRESH.equals(intent.getAction())) {
        }
    }


    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        Log.e("TestWidgetProvider", "onDeleted");
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        Log.e("TestWidgetProvider", "onDisabled");
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        Log.e("TestWidgetProvider", "onEnabled");
    }

    @Override
    public void onRestored(Context context, int[] oldWidgetIds, int[] newWidgetIds) {
        super.onRestored(context, oldWidgetIds, newWidgetIds);
    }

    /**
     * Builds a fresh RemoteViews for each id and replaces that instance's whole view.
     */
    static void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        // Construct the RemoteViews object
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.app_desktop_1);
        // The factory does not read this intent, so every instance shows the same list.
        Intent intent = new Intent(context, MyServiceView.class);
        views.setRemoteAdapter(R.id.gridView, intent);

        Intent onClickIntent = new Intent(context, WebViewActivity.class); //设置意图，打开WebViewActivity
        onClickIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // With request code 0 and FLAG_UPDATE_CURRENT, every instance shares one PendingIntent. It is
        // mutable (Android 12 and later require a mutability flag) so the rows' fill-in intents apply.
        PendingIntent pi = PendingIntent.getActivity(context, 0, onClickIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);

        // Items of a collection view take clicks through this one template merged with each row's
        // fill-in intent, not through PendingIntents of their own.
        views.setPendingIntentTemplate(R.id.gridView, pi);//响应gridView的点击事件

        // Instruct the widget manager to update the widget
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }
}
