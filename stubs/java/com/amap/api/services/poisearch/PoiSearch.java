// Map-search stand-in for AMap's POI search (the served jar's search asks AMap's servers). It searches the places put
// on the map with addPlace: by keyword in the name or address, within the bound's radius, nearest first, a page at a
// time, and answers with the served jar's PoiResult (code 1000) on the main thread.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PoiSearch {
    private static final List<PoiItem> places = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int code);

        void onPoiItemSearched(PoiItem item, int code);
    }

    /** Puts a place on the map. */
    public static synchronized void addPlace(PoiItem place) {
        places.add(place);
    }

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public SearchBound getBound() {
        return bound;
    }

    public void searchPOIAsyn() {
        List<PoiItem> found = new ArrayList<>();
        synchronized (PoiSearch.class) {
            for (PoiItem place : places) {
                String key = query.getQueryString();
                boolean named = key == null || key.isEmpty() || place.getTitle().contains(key)
                        || (place.getSnippet() != null && place.getSnippet().contains(key));
                if (named && (bound == null || distance(place) <= bound.getRange())) found.add(place);
            }
        }
        if (bound != null) Collections.sort(found, Comparator.comparingDouble(this::distance));
        int from = Math.min(found.size(), (Math.max(query.getPageNum(), 1) - 1) * query.getPageSize());
        ArrayList<PoiItem> page = new ArrayList<>(found.subList(from, Math.min(found.size(), from + query.getPageSize())));
        int pages = (found.size() + query.getPageSize() - 1) / query.getPageSize();
        PoiResult result = PoiResult.createPagedResult(query, bound, new ArrayList<>(), new ArrayList<>(), query.getPageSize(), pages, page);
        handler.post(() -> {
            if (listener != null) listener.onPoiSearched(result, 1000);
        });
    }

    private double distance(PoiItem place) {
        float[] metres = new float[1];
        Location.distanceBetween(bound.getCenter().getLatitude(), bound.getCenter().getLongitude(),
                place.getLatLonPoint().getLatitude(), place.getLatLonPoint().getLongitude(), metres);
        return metres[0];
    }

    public static class Query {
        private final String queryString;
        private final String category;
        private final String city;
        private int pageNum = 1;
        private int pageSize = 20;

        public Query(String queryString, String category) {
            this(queryString, category, "");
        }

        public Query(String queryString, String category, String city) {
            this.queryString = queryString;
            this.category = category;
            this.city = city;
        }

        public String getQueryString() {
            return queryString;
        }

        public String getCategory() {
            return category;
        }

        public String getCity() {
            return city;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int range;

        public SearchBound(LatLonPoint center, int range) {
            this.center = center;
            this.range = range;
        }

        public LatLonPoint getCenter() {
            return center;
        }

        public int getRange() {
            return range;
        }
    }
}
