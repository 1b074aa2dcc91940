// Stand-in for the AMap search SDK's place search (served, but it calls AMap's servers): the same search goes to the
// AMap web service's place search (v3/place/around: keywords, city, location "lon,lat", radius, page, offset),
// which the stand-in server plays at the portal's address. Results come to the listener on the main thread with
// code 1000, or an empty page (code 1802, AMap's I/O error) when the service can't be reached.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapWebService;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

public class PoiSearch {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int code);

        /**
         * This stub never calls this method because it has no search by ID; in the SDK it answers
         * searchPOIIdAsyn.
         */
        void onPoiItemSearched(PoiItem item, int code);
    }

    public static class Query {
        private final String query, ctgr, city;
        private int pageNum = 1, pageSize = 20;

        public Query(String query, String ctgr, String city) {
            this.query = query;
            this.ctgr = ctgr;
            this.city = city;
        }

        public int getPageNum() { return pageNum; }
        public void setPageNum(int pageNum) { this.pageNum = pageNum; }
        public int getPageSize() { return pageSize; }
        public void setPageSize(int pageSize) { this.pageSize = pageSize; }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int range;

        public SearchBound(LatLonPoint center, int range) {
            this.center = center;
            this.range = range;
        }

        public LatLonPoint getCenter() { return center; }
        public int getRange() { return range; }
    }

    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public SearchBound getBound() { return bound; }
    public void setBound(SearchBound bound) { this.bound = bound; }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            ArrayList<PoiItem> pois = new ArrayList<>();
            int code = 1000;
            try {
                JSONArray found = AMapWebService.get("v3/place/around", "keywords", query.query, "types", query.ctgr,
                        "city", query.city, "location", bound == null ? "" : bound.center.getLongitude() + "," + bound.center.getLatitude(),
                        "radius", bound == null ? "" : String.valueOf(bound.range),
                        "page", String.valueOf(query.pageNum), "offset", String.valueOf(query.pageSize)).getJSONArray("pois");
                for (int i = 0; i < found.length(); i++) {
                    JSONObject p = found.getJSONObject(i);
                    String[] at = p.getString("location").split(",");
                    pois.add(new PoiItem(p.optString("name"), p.optString("address"), p.optString("pname"),
                            p.optString("cityname"), p.optString("adname"),
                            new LatLonPoint(Double.parseDouble(at[1]), Double.parseDouble(at[0]))));
                }
            } catch (Exception e) {
                code = 1802;
            }
            int c = code;
            main.post(() -> {
                if (listener != null) listener.onPoiSearched(new PoiResult(pois), c);
            });
        }).start();
    }
}
