/*
 * Searches places by keyword with the AMap POI search, near the given location, and returns the
 * chosen place's coordinates. editChange resets to page 1 and starts a search; load-more
 * increments pageIndex and searches again. The search reads keyWord and pageIndex when it is
 * built, and the result callback reads pageIndex to decide whether to replace the list or append
 * to it. CLocationAdapter shows the results, and its selection callback ends the screen with the
 * bean's coordinate strings.
 */
package com.edu.eduapp.function.chat.tools;

import android.content.Intent;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.edu.eduapp.R;
import com.edu.eduapp.base.BaseActivity;
import com.edu.eduapp.base.custom.SearchEditText;
import com.edu.eduapp.function.chat.details.CLocationAdapter;
import com.edu.eduapp.http.bean.JsonBean;
import com.edu.eduapp.utils.ToastUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 位置搜索（发送位置页打开）：在当前城市、当前位置附近按关键字搜索地点，选中后把 "latitude"/"longitude"（字符串）
 * 以 RESULT_OK 返回。extras："latitude"、"longitude"（double）、"city"
 */
public class SearchChatActivity extends BaseActivity implements SearchEditText.SearchTextListener,
        PoiSearch.OnPoiSearchListener {

    private CLocationAdapter adapter;
    private SmartRefreshLayout smartRefresh;
    /**
     * Default to 0 when the extras are missing; search treats (0, 0) as having no location.
     */
    private double latitude, longitude;
    private String city;
    private String keyWord = "";
    /**
     * 1-based, as passed to the query's page number.
     */
    private int pageIndex = 1;

    @Override
    protected int setLayout() {
        return R.layout.activity_search_location2;
    }

    @Override
    protected void initView() {
        latitude = getIntent().getDoubleExtra("latitude", 0);
        longitude = getIntent().getDoubleExtra("longitude", 0);
        city = getIntent().getStringExtra("city");
        SearchEditText searchText = findViewById(R.id.searchText);
        searchText.setSearchTextListener(this);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CLocationAdapter(this);
        recyclerView.setAdapter(adapter);
        // The latitude and longitude returned are the strings built in onPoiSearched, not doubles.
        adapter.setAdapterListener(bean -> {
            Intent intent = new Intent();
            intent.putExtra("latitude", bean.getLatitude());
            intent.putExtra("longitude", bean.getLongitude());
            setResult(RESULT_OK, intent);
            finish();
        });
        smartRefresh = findViewById(R.id.smartRefresh);
        // Pull-down is disabled, so the only gesture is loading the next page.
        smartRefresh.setEnableRefresh(false);
        smartRefresh.setOnLoadMoreListener(refreshLayout -> {
            // The index is increased before searching, so onPoiSearched sees a value above 1 and
            // appends.
            pageIndex++;
            search();
        });
    }

    @Override
    public void editChange(String text) {
        // A null text becomes empty and the rest is trimmed, so a whitespace-only input clears the
        // list without searching.
        keyWord = text == null ? "" : text.trim();
        pageIndex = 1;
        if (TextUtils.isEmpty(keyWord)) {
            adapter.initData(new ArrayList<>());
            return;
        }
        search();
    }

    @Override
    public void cancel() {
        finish();
    }

    private void search() {
        // Built from the current keyword with an empty type filter, and an empty city when none
        // was passed.
        PoiSearch.Query query = new PoiSearch.Query(keyWord, "", city == null ? "" : city);
        query.setPageNum(pageIndex);
        // Each request asks for 20 results per page.
        query.setPageSize(20);
        PoiSearch poiSearch = new PoiSearch(this, query);
        // The search is bounded around the location only when at least one coordinate is non-zero.
        if (latitude != 0 || longitude != 0) {
            poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latitude, longitude), 999999999));
        }
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int resultCode) {
        // Called first on every result, success or failure, so the load-more footer always stops.
        smartRefresh.finishLoadMore();
        // Only result code 1000 with a non-null result counts as success. Anything else shows a
        // toast and leaves the list as it was.
        if (resultCode == 1000 && poiResult != null) {
            List<JsonBean> list = new ArrayList<>();
            for (PoiItem poi : poiResult.getPois()) {
                JsonBean bean = new JsonBean();
                bean.setName(poi.getTitle());
                // The address row is the province, city, district and snippet joined with no
                // separators.
                bean.setNickName(poi.getProvinceName() + poi.getCityName() + poi.getAdName() + poi.getSnippet());
                // Coordinates are stored as strings made by concatenation with "".
                bean.setLatitude("" + poi.getLatLonPoint().getLatitude());
                bean.setLongitude("" + poi.getLatLonPoint().getLongitude());
                bean.city = poi.getCityName();
                list.add(bean);
            }
            // Page 1 replaces the list for a new keyword; later pages are appended.
            if (pageIndex == 1) {
                adapter.initData(list);
            } else {
                adapter.addData(list);
            }
        } else {
            ToastUtil.show("搜索地址失败！");
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int resultCode) {
    }

}
