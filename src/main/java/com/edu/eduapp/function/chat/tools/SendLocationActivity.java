/*
 * Lets the user pick a place on the map and returns it to the caller as this activity's result.
 * Once location permission is granted, any of four events sets latitude and longitude and starts a
 * nearby POI search: a one-shot fix, a tapped list item, a result from SearchChatActivity, or the
 * camera settling after a drag. The first three also go through location(), which recenters the
 * camera and drops a marker. onPoiSearched turns the found items into JsonBean rows, replacing the
 * list on page 1 or appending on later pages. The send button packs the selected bean
 * (jsonBeanInfo) into the result Intent.
 */
package com.edu.eduapp.function.chat.tools;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.edu.eduapp.LogUtil;
import com.edu.eduapp.R;
import com.edu.eduapp.function.chat.details.CLocationAdapter;
import com.edu.eduapp.http.bean.JsonBean;
import com.edu.eduapp.koltin.extend.PermissionExtentKt;
import com.edu.eduapp.tool.ThemeTool;
import com.edu.eduapp.utils.ToastUtil;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * description ：分享位置
 */
public class SendLocationActivity extends AppCompatActivity implements
        AMapLocationListener, PoiSearch.OnPoiSearchListener {

    private String TAG = "SendLocationActivity";
    private RecyclerView recyclerView;
    private MapView mapView;
    private AMap aMap;
    private AMapLocationClient AMapClient;
    /**
     * Currently selected place. It stays null until a first results page is non-empty or an item
     * is tapped, and send and search both refuse to run while it is null.
     */
    private JsonBean jsonBeanInfo;
    private CLocationAdapter adapter;
    /**
     * Center of the latest search, kept so load-more can ask for the next page around the same
     * point.
     */
    private double latitude, longitude;
    /**
     * Point of the last marker added; onCameraChangeFinish skips a new search when the camera
     * settles exactly on it.
     */
    private LatLng lat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        ThemeTool.INSTANCE.setTheme(this);
        setContentView(R.layout.activity_location);
        ButterKnife.bind(this);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CLocationAdapter(this);
        recyclerView.setAdapter(adapter);
        mapView = findViewById(R.id.map);// 获取地图控件引用
        mapView.onCreate(savedInstanceState); // 此方法必须重写
        smartRefresh = findViewById(R.id.smartRefresh);
        // Pull-to-refresh is off; the layout is used only for its load-more paging.
        smartRefresh.setEnableRefresh(false);
        // Load more asks for the next page around the last coordinates set by a fix, a tapped item,
        // a search result or the camera target after a drag.
        smartRefresh.setOnLoadMoreListener(refreshLayout -> {
            pageIndex++;
            getLocation(new LatLonPoint(latitude, longitude));
        });
        XXPermissions.with(this).permission(Permission.ACCESS_FINE_LOCATION)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        // aMap and AMapClient are created only when every requested permission was
                        // granted, so both stay null otherwise.
                        if (isAll) {
                            initAMap();
                            initLocate();
                        } else {
                            ToastUtil.show(R.string.edu_permission_not_allowed);
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        // When quick is set, a dialog sends the user to the settings screen to
                        // allow location; otherwise only a toast is shown.
                        if (quick) {
                            PermissionExtentKt.permissionDialog(getSupportFragmentManager(), getBaseContext(), getString(R.string.edu_pass_setting, "定位"));
                        } else {
                            ToastUtil.show(R.string.edu_permission_not_allowed);
                        }
                    }
                });
        // A tap recenters on the item, which resets to page 1 and reloads the list around that
        // place; the strings parse because onPoiSearched built them from doubles.
        adapter.setAdapterListener(jsonBeanInfo -> {
            this.jsonBeanInfo = jsonBeanInfo;
            latitude = Double.valueOf(jsonBeanInfo.getLatitude());
            longitude = Double.valueOf(jsonBeanInfo.getLongitude());
            location();
        });
    }

    /**
     * 初始化定位
     */
    private void initLocate() {
        // The client is built once per permission grant and reused by the locate button;
        // onLocationChanged stops it after each fix.
        AMapClient = new AMapLocationClient(this);
        AMapClient.setLocationListener(this);
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        // 设置定位模式为Hight_Accuracy高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置只定位一次
        mLocationOption.setOnceLocation(true);
        AMapClient.setLocationOption(mLocationOption);
        // 启动定位
        AMapClient.startLocation();
    }

    /**
     * Reached through the listeners that SendLocationActivity_ViewBinding installs when
     * ButterKnife.bind runs.
     */
    @OnClick({R.id.iv_send_location_back, R.id.bt_send_location_send,
            R.id.location, R.id.searchLayout})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_send_location_send:
                if (jsonBeanInfo == null) {
                    ToastUtil.show("请选择位置！");
                } else {
                    // The coordinates go back as doubles parsed from the bean's strings, and
                    // geographicStr carries the province, city, district and snippet text built in
                    // onPoiSearched.
                    Intent intent = new Intent();
                    intent.putExtra("latitude", Double.valueOf(jsonBeanInfo.getLatitude()));
                    intent.putExtra("longitude", Double.valueOf(jsonBeanInfo.getLongitude()));
                    intent.putExtra("address", jsonBeanInfo.getName());
                    intent.putExtra("geographicStr", jsonBeanInfo.getNickName());
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
            case R.id.iv_send_location_back:
                finish();
                break;
            case R.id.location:
                // 未授予定位权限时定位客户端尚未创建
                if (AMapClient != null) {
                    AMapClient.startLocation();
                }
                break;
            case R.id.searchLayout:
                // The search screen needs a center point and a city, and both come from the
                // selected bean.
                if (jsonBeanInfo == null) {
                    ToastUtil.show("请先进行定位！");
                    return;
                }
                Intent intent = new Intent(this, SearchChatActivity.class);
                intent.putExtra("latitude", Double.valueOf(jsonBeanInfo.getLatitude()));
                intent.putExtra("longitude", Double.valueOf(jsonBeanInfo.getLongitude()));
                intent.putExtra("city", jsonBeanInfo.city);
                // The chosen place comes back in onActivityResult under SEARCH_LOCATION.
                startActivityForResult(intent, SEARCH_LOCATION);
                overridePendingTransition(R.anim.from_bottom_to_top, R.anim.from_activity);
                break;
        }
    }

    /**
     * 初始化AMap对象
     */
    private void initAMap() {
        // The map and its custom style are set up only once, but the camera listener and zoom
        // setting are applied on every call.
        if (aMap == null) {
            aMap = mapView.getMap();
            CustomMapStyleOptions customMapStyleOptions = new CustomMapStyleOptions()
                    // 设置地图的自定义样式，需要先在官网申请自定义样式，并生成styleId
                    .setEnable(true).setStyleId("YOUR_MAP_STYLE_ID");
            aMap.setCustomMapStyle(customMapStyleOptions);
        }
        // This listener is what re-runs the nearby search after the user drags the map.
        aMap.setOnCameraChangeListener(mapChangedListener);
        aMap.getUiSettings().setZoomControlsEnabled(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mapView.onResume ()，实现地图生命周期管理
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mapView.onPause ()，实现地图生命周期管理
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mapView.onSaveInstanceState (outState)，实现地图生命周期管理
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // The client is null when permission was never granted.
        if (AMapClient != null) {
            AMapClient.onDestroy();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        try {
            LogUtil.e(TAG, "定位成功！！");
            // 停止定位
            AMapClient.stopLocation();
            if (aMapLocation == null) {
                ToastUtil.show("定位失败！");
                return;
            }
            if (aMapLocation.getErrorCode() != 0) {
                ToastUtil.show("定位失败 " + aMapLocation.getErrorInfo());
                return;
            }
            latitude = aMapLocation.getLatitude();
            longitude = aMapLocation.getLongitude();
            location();
        } catch (Exception e) {
            LogUtil.e(TAG, e.getMessage());
        }
    }

    private void location() {
        // Zoom 18, with tilt and bearing 0.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(
                new CameraPosition(new LatLng(latitude, longitude),
                        18, 0, 0));
        aMap.moveCamera(cameraUpdate);
        // addMarker records lat, so if the move ends on this same point, onCameraChangeFinish does
        // not search a second time.
        addMarker(new LatLng(latitude, longitude));
        // Page 1 makes onPoiSearched replace the list and preselect its first entry.
        pageIndex = 1;
        getLocation(new LatLonPoint(latitude, longitude));
    }

    private void getLocation(LatLonPoint lat) {
        // Keyword, type and city are all empty, so only the search bound below limits the query.
        PoiSearch.Query query = new PoiSearch.Query("", "", "");
        query.setPageNum(pageIndex);// 设置查询页码
        query.setPageSize(20);
        PoiSearch poiSearch = new PoiSearch(this, query);
        // A circle of 999999999 metres around the point, with results sorted by the service and
        // paged at 20 per page.
        poiSearch.setBound(new PoiSearch.SearchBound(lat, 999999999));
        poiSearch.setOnPoiSearchListener(this);
        // Each call builds a fresh PoiSearch; the result arrives asynchronously in onPoiSearched.
        poiSearch.searchPOIAsyn();
    }

    // 地图视图变化监听，移动结束后重新搜索周边
    private AMap.OnCameraChangeListener mapChangedListener = new AMap.OnCameraChangeListener() {
        // 当地图改变时，调用此接口
        @Override
        public void onCameraChange(CameraPosition cameraPosition) {
            Log.e(TAG, "onCameraChange: 视图改变中");
        }

        @Override
        public void onCameraChangeFinish(CameraPosition cameraPosition) {
            LatLng target = cameraPosition.target;
            // Exact double comparison: any camera target that differs at all from the marker point
            // triggers a search.
            if ((lat != null && lat.latitude == target.latitude && lat.longitude == target.longitude)) {
                return;
            }
            // The marker and selection are left alone here. latitude and longitude are updated so
            // that load-more continues from the dragged center, and the page-1 result will replace
            // jsonBeanInfo.
            pageIndex = 1;
            latitude = target.latitude;
            longitude = target.longitude;
            getLocation(new LatLonPoint(target.latitude, target.longitude));
            Log.e(TAG, "onCameraChange: 视图修改完成：" + new Gson().toJson(cameraPosition));

        }
    };

    /**
     * 1-based page for the next search. location() and camera drags reset it to 1, and load-more
     * increments it before searching.
     */
    private int pageIndex = 1;

    @Override
    public void onPoiSearched(PoiResult poiResult, int resultCode) {
        LogUtil.e(TAG, "搜索成功");
        if (smartRefresh != null) {
            // Load-more is finished whatever the result, so the footer stops even on failure.
            smartRefresh.finishLoadMore();
        }
        // Only resultCode 1000 with a non-null result is handled as success; anything else just
        // shows a toast.
        if (resultCode == 1000 && poiResult != null) {
            List<JsonBean> list = new ArrayList<>();
            for (PoiItem poi : poiResult.getPois()) {
                JsonBean bean = new JsonBean();
                bean.setName(poi.getTitle());
                // For example, province "A", city "B", district "C" and snippet "D" give "ABCD",
                // shown as the second line and sent as geographicStr.
                bean.setNickName(poi.getProvinceName()
                        + poi.getCityName()
                        + poi.getAdName()
                        + poi.getSnippet());
                // Coordinates are kept as strings and parsed back with Double.valueOf when the
                // item is tapped, sent or searched from.
                bean.setLatitude("" + poi.getLatLonPoint().getLatitude());
                bean.setLongitude("" + poi.getLatLonPoint().getLongitude());
                bean.city = poi.getCityName();
                list.add(bean);
            }
            // On page 1 an empty list leaves jsonBeanInfo as it was. Later pages append and never
            // change the selection.
            if (pageIndex == 1) {
                if (list.size() > 0) {
                    list.get(0).setCheck(true);
                    jsonBeanInfo = list.get(0);
                }
                adapter.initData(list);
                recyclerView.scrollToPosition(0);
            } else {
                adapter.addData(list);
            }
        } else {
            ToastUtil.show("获取周边地址失败！");
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int resultCode) {
        Log.e(TAG, "onPoiItemSearched: ");
    }

    /**
     * 添加一个marker
     *
     * @param lat 经纬度
     */
    private void addMarker(LatLng lat) {
        // Stored for the camera-change guard.
        this.lat = lat;
        MarkerOptions markerOptions = new MarkerOptions()
                .icon(BitmapDescriptorFactory
                        .fromBitmap(BitmapFactory.decodeResource(getResources(),
                                R.drawable.purple_pin_location)))
                .position(lat).draggable(false);

        // Pinning the marker to the map view's center pixel keeps it in the middle of the screen
        // while the map is dragged beneath it.
        aMap.addMarker(markerOptions).setPositionByPixels(mapView.getWidth() / 2, mapView.getHeight() / 2);
    }

    private SmartRefreshLayout smartRefresh;
    private static final int SEARCH_LOCATION = 1000;

    /**
     * dp 转换为 px
     */

    private static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest: 10dp at density 2.75 is 27.5 + 0.5,
        // which gives 28px.
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only an OK result with data from the search screen is used; a cancel leaves the current
        // place untouched.
        if (requestCode == SEARCH_LOCATION
                && resultCode == RESULT_OK && intent != null) {
            // The search screen returns the coordinates as strings, unlike the doubles this
            // activity sends out.
            String latitude = intent.getStringExtra("latitude");
            String longitude = intent.getStringExtra("longitude");
            if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
                ToastUtil.show("位置信息错误");
                return;
            }
            // Double.valueOf throws NumberFormatException for non-numeric text. The values then go
            // through location() to recenter, place a marker and reload from page 1.
            this.latitude = Double.valueOf(latitude);
            this.longitude = Double.valueOf(longitude);
            location();
        }
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // Every call overwrites the configuration with defaults, including fontScale 1, so the
        // system font-size setting does not scale this screen's text.
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

}
