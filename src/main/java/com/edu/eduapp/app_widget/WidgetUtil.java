/*
 * Static helpers that update widgets from the application context, outside any provider callback:
 * one rewrites the notice text, the other makes service grids reload.
 */
package com.edu.eduapp.app_widget;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.widget.RemoteViews;

import com.edu.eduapp.R;
import com.edu.eduapp.base.MyApplication;

public class WidgetUtil {

    /**
     * Writes the current epoch milliseconds as notice text to every NoticeProvider instance at
     * once, replacing each whole view; with no instances it does nothing.
     */
    public static void loading() {
        Context context = MyApplication.getContext();
        RemoteViews mRemoteViews = new RemoteViews(context.getPackageName(), R.layout.app_desktop_2); // 更新界面
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        ComponentName componentName = new ComponentName(context, NoticeProvider.class); // 获取桌面部件的id
        int[] appWidgetIds = manager.getAppWidgetIds(componentName);
        mRemoteViews.setTextViewText(R.id.noticeContent, String.valueOf(System.currentTimeMillis()));

        manager.updateAppWidget(appWidgetIds, mRemoteViews); // 更新界面
    }




    /**
     * 通知服务列表 gridView 数据更新
     */
    public static void updateView() {
        // Makes each service grid's factory run onDataSetChanged and reread the saved list.
        Context context = MyApplication.getContext();
        AppWidgetManager mAppWidgetManager = AppWidgetManager.getInstance(context);
        ComponentName mComponentName = new ComponentName(context, ServiceWidgetProvider.class);
        int[] appWidgetIds = mAppWidgetManager.getAppWidgetIds(mComponentName);
        mAppWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.gridView);
    }


    public static void upDate(Context context, Class<?> cls) {
    }


}
