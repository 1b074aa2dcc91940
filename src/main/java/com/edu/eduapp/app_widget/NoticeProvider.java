/*
 * Notice widget provider: on each update it sets a fixed text on every instance's layout and
 * pushes it through AppWidgetManager. The other callbacks only log or call the base class. Its
 * POSITION_NAME and POSITION_URL keys also name the extras that MyRemoteViewsFactory puts on
 * service rows.
 */
package com.edu.eduapp.app_widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.RemoteViews;

import com.edu.eduapp.R;
import com.edu.eduapp.function.other.WebViewActivity;

/**
 * @description: 首页 公告
 */
public class NoticeProvider extends AppWidgetProvider {
    /**
     * Same values as the matching constants in ServiceWidgetProvider.
     */
    public final static String VIEW_ACTION_CLICK = "com.edu.yschuanyin.VIEW_ACTION_CLICK";
    public final static String VIEW_ACTION_REFRESH = "com.edu.yschuanyin.VIEW_ACTION_REFRESH";
    public final static String POSITION_NAME = "name";
    public final static String POSITION_URL = "url";




    /**
     * The base call comes first, then every id in the array is rebuilt; an empty array updates
     * nothing.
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
        // The base class turns the standard widget broadcasts into the onUpdate, onDeleted,
        // onEnabled and similar callbacks.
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
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.app_desktop_2);

        // WidgetUtil.loading later overwrites this text with a timestamp.
        views.setTextViewText(R.id.noticeContent, "zhang2131231231231231");

        // Instruct the widget manager to update the widget
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }
}
