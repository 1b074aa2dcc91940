/*
 * Shows one place on an AMap map: the launching intent supplies latitude, longitude, a place name
 * and a detail line. onCreate binds the views, starts the MapView and fills the two text lines.
 * init then obtains the map once, applies a custom style and centers the camera on the point with
 * a blue, draggable marker. The activity lifecycle callbacks are passed on to the MapView.
 */
package com.edu.eduapp.function.home.alumni;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.edu.eduapp.R;
import com.edu.eduapp.tool.ThemeTool;

public class LocationMapActivity extends AppCompatActivity implements GeocodeSearch.OnGeocodeSearchListener {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.addressName)
    TextView addressName;
    @BindView(R.id.addressDetail)
    TextView addressDetail;
    @BindView(R.id.mv_map)
    MapView mMapView;


    private AMap aMap;

    /**
     * Both default to 0 when the intent lacks them, giving the point 0,0 rather than an error.
     */
    private double lantitude;
    private double longitude;

    private LatLng latLng;
    private MarkerOptions markerOption;

    private String adrress;
    private String detail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //设置竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        //设置主题
        ThemeTool.INSTANCE.setTheme(this);
        // Comes after the ThemeTool call, so whatever that call sets is in place before the layout
        // is inflated.
        setContentView(R.layout.activity_location_map);

        ButterKnife.bind(this);

        // Must follow ButterKnife.bind, which assigns mMapView; the saved state lets the map
        // restore itself.
        mMapView.onCreate(savedInstanceState);

        title.setText(R.string.edu_alumni_location_detail);
        lantitude = getIntent().getDoubleExtra("latitude", 0);
        longitude = getIntent().getDoubleExtra("longitude", 0);
        latLng = new LatLng(lantitude,longitude);
        adrress = getIntent().getStringExtra("addressName");
        detail = getIntent().getStringExtra("addressDetail");


        addressName.setText(adrress);
        addressDetail.setText(detail);

        init();
    }

    @OnClick({R.id.img_back})
    public void OnClick(View view) {
        finish();
    }

    /**
     * 初始化AMap对象
     */
    private void init() {
        // The guard keeps the style and marker from being applied twice if init runs again.
        if (aMap == null) {
            aMap = mMapView.getMap();

            aMap.setCustomMapStyle(new CustomMapStyleOptions()
                    .setEnable(true)
                    .setStyleId("YOUR_AMAP_STYLE_ID"));
            addMarkersToMap();// 往地图上添加marker
        }
    }

    /**
     * 在地图上添加marker
     */
    private void addMarkersToMap() {
        try {
            if (latLng != null) {
                // Zoom 18 with tilt and bearing 0 gives a close, flat, north-up view centered on
                // the point.
                changeCamera(
                        CameraUpdateFactory.newCameraPosition(new CameraPosition(
                                new LatLng(lantitude, longitude), 18, 0, 0))
                );
                markerOption = new MarkerOptions().icon(
                        BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE))
                        .position(latLng).draggable(true);
                aMap.addMarker(markerOption);
            }
        } catch (Exception e) {
            // Any exception while moving the camera or adding the marker is logged and swallowed,
            // so the screen still opens with the address text.
            Log.d("地图", "addMarkersToMap: " + e.toString());
        }
    }



    /**
     * This and the next three callbacks forward each lifecycle step to the MapView, which relies
     * on them to start, pause and release its rendering.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the map's state into the bundle that onCreate later passes back to
        // mMapView.onCreate.
        mMapView.onSaveInstanceState(outState);
    }


    private void changeCamera(CameraUpdate update) {
        aMap.moveCamera(update);

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {

    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {

    }
}
