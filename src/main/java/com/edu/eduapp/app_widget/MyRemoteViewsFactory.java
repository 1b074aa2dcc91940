/*
 * Builds the rows of the home-screen service grid from the current user's saved service list,
 * capped at ten entries. onCreate and onDataSetChanged load and trim the list in the same way, and
 * getCount and getViewAt read that cached list. Each row gets the service name, an icon downloaded
 * over HTTP on the calling thread, an optional label, and a fill-in intent carrying the service
 * name and url.
 */
package com.edu.eduapp.app_widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.edu.eduapp.R;
import com.edu.eduapp.http.bean.MyServiceBean;
import com.edu.eduapp.utils.share_data.UserData;
import com.edu.eduapp.utils.share_data.UserSPUtil;
import com.google.gson.Gson;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class MyRemoteViewsFactory implements RemoteViewsService.RemoteViewsFactory {


    /**
     * Replaced on every reload and set to null by onDestroy, after which getCount and getViewAt
     * must not be called.
     */
    public List<MyServiceBean> mList;
    private final Context context;

    public MyRemoteViewsFactory(Context context, Intent intent) {
        this.context = context;
    }

    @Override
    public void onCreate() {
        // The saved user id selects which user's service list is read.
        String userId = UserSPUtil.getString(context, "userId");
        mList = UserData.getInstance().getListData(userId, "service_my", MyServiceBean.class);
        Log.e("tag", "mList:" + new Gson().toJson(mList));
        // A missing list becomes empty, so getCount returns 0.
        if (mList == null) mList = new ArrayList<>();
        if (mList.size() > 10) {
            // Trims in place to the first ten entries; a list of 14 loses indices 10 to 13.
            mList.subList(10, mList.size()).clear();
        }
    }

    //当调用notifyAppWidgetViewDataChanged方法时，如果远程RemoteViewsFactory存在，
    // 此方法会被调用，这里给RemoteViewsFactory提供一个机会来更新内容。在此方法内，
    // 应用主上可以做耗时的操作，如果在此方法内没有完成RemoteViewsFactory的更新，
    // 那么AppWidget上ListView的内容可能会暂时呈老的状态。这也是一个统计对原有的数据
    // 请求次数的好机会，一旦这个函数返回，数据就会被缓存起来供随后的getViewAt()，
    // getHeaderViewAt()，getFooterViewAt()以及getCount()等方法调用。
    @Override
    public void onDataSetChanged() {
        // Repeats the load from onCreate, so the key, the null fallback and the limit of ten must
        // be changed in both.
        Log.e("MyRemoteViewsFactory", "onDataSetChanged: 更新 ");
        String userId = UserSPUtil.getString(context, "userId");
        mList = UserData.getInstance().getListData(userId, "service_my", MyServiceBean.class);
        Log.e("tag", "mList:" + new Gson().toJson(mList));
        if (mList == null) mList = new ArrayList<>();
        if (mList.size() > 10) {
            mList.subList(10, mList.size()).clear();
        }
    }

    @Override
    public void onDestroy() {
        mList.clear();
        mList = null;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    //getViewAt当滚动到指定位置的时候回调，比如getViewAt(5)，那么表需要加载5号位置的图片。
    @Override
    public RemoteViews getViewAt(int position) {
        // An out-of-range position yields null rather than throwing.
        if (position < 0 || position >= mList.size()) {
            return null;
        }

        MyServiceBean data = mList.get(position);
        RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.item_widget_service);
        rv.setTextViewText(R.id.servcieName, data.getServiceInfoVO().getServiceName());
        try {// 获取Bitmap
            // Any failure here, from a bad or null url to a read error, is caught and logged, and
            // the row is returned without a bitmap.
            URL url = new URL(data.getServiceInfoVO().getServiceIcon());
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.connect();
            InputStream is = conn.getInputStream();
            Bitmap bmap = BitmapFactory.decodeStream(is);
            is.close();
            rv.setImageViewBitmap(R.id.servcieIcon, bmap);
        } catch (Exception e) {
            Log.e("tag", "mList " +  e.getMessage());
        }


        // Only the value 1 shows the label; any other value hides the view.
        if (data.getServiceInfoVO().getHasLabel() == 1) {
            rv.setViewVisibility(R.id.status, View.VISIBLE);
            rv.setTextViewText(R.id.status, data.getServiceInfoVO().getShelfLabel().getName());
        } else {
            rv.setViewVisibility(R.id.status, View.GONE);
        }
        // 设置点击事件
        Intent localIntent = new Intent();
        // These extras fill in the PendingIntent template that ServiceWidgetProvider sets on the
        // grid, so a tap starts WebViewActivity with this row's name and url.
        localIntent.putExtra(NoticeProvider.POSITION_NAME, data.getServiceInfoVO().getServiceName());
        localIntent.putExtra(NoticeProvider.POSITION_URL, data.getServiceInfoVO().getServiceUrl());
        rv.setOnClickFillInIntent(R.id.user_item,localIntent);

        //返回remoteviews
        return rv;
    }

    @Override
    public RemoteViews getLoadingView() {
        // Returning null makes the host show its default loading view.
        return null;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they stay tied to an item only while the list order stays the
        // same.
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }
}
