// Stand-in for the AMap location SDK (a device: served, but its location service can't run here). The fix is the
// device's own: the newest last known location of Android's LocationManager (GPS, then network). Its address
// (country, province, city, district, formatted address, codes) is looked up from the AMap web service's reverse
// geocoding (v3/geocode/regeo), which the stand-in server plays at the portal's address. One fix per start.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapWebService;

import org.json.JSONObject;

public class AMapLocationClient {
    private final Context context;
    private AMapLocationListener listener;
    /**
     * This option is stored but never read, so each startLocation gives a single fix whatever the
     * mode, interval or once settings; the SDK instead keeps reporting at the interval unless once
     * location is set.
     */
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        started = true;
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            AMapLocation fix = locate();
            main.post(() -> {
                if (started && listener != null) listener.onLocationChanged(fix);
            });
        }).start();
    }

    public void stopLocation() {
        started = false;
    }

    public void onDestroy() {
        started = false;
        listener = null;
    }

    private AMapLocation locate() {
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return failed(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "缺少定位权限");
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            Location l = manager.getLastKnownLocation(provider);
            if (l != null && (best == null || l.getTime() > best.getTime())) best = l;
        }
        if (best == null) return failed(AMapLocation.ERROR_CODE_FAILURE_NOENOUGHSATELLITES, "定位失败，没有可用的位置");
        AMapLocation fix = new AMapLocation(best);
        try {
            // The coordinates go out as Android gives them, in WGS-84, with no shift to the GCJ-02
            // system that the SDK's fixes use in mainland China.
            JSONObject regeo = AMapWebService.get("v3/geocode/regeo", "location", best.getLongitude() + "," + best.getLatitude())
                    .getJSONObject("regeocode");
            JSONObject part = regeo.getJSONObject("addressComponent");
            fix.setAddress(regeo.optString("formatted_address"));
            fix.setCountry(part.optString("country"));
            fix.setProvince(part.optString("province"));
            fix.setCity(part.optString("city"));
            fix.setDistrict(part.optString("district"));
            fix.setCityCode(part.optString("citycode"));
            fix.setAdCode(part.optString("adcode"));
        } catch (Exception e) {
            fix.setErrorCode(4);
            fix.setErrorInfo("地址解析失败 " + e.getMessage());
        }
        return fix;
    }

    private static AMapLocation failed(int code, String info) {
        AMapLocation fix = new AMapLocation(LocationManager.GPS_PROVIDER);
        fix.setErrorCode(code);
        fix.setErrorInfo(info);
        return fix;
    }
}
