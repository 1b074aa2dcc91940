/*
 * Shows a bottom sheet for picking a nearby place. It asks for location permission, takes one fix
 * from the AMap location client, then runs AMap POI searches around that point and feeds the
 * results to AlumniGPSAdapter. The cancel button switches between browsing nearby places and a
 * keyword search; refresh, load-more and the search callbacks share status, pageIndex and point.
 * onPoiSearched decides whether a page replaces or extends the list. A keyword search only works
 * after a fix has stored both point and the city in cityInfo, and tapping a row hands a
 * SelectLabelEvent to the listener given through setLocationListener.
 */
package com.edu.eduapp.function.home.vfx.release

import android.Manifest
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.edu.eduapp.R
import com.edu.eduapp.databinding.ActivityAddLocationBinding
import com.edu.eduapp.event.SelectLabelEvent
import com.edu.eduapp.http.bean.JsonBean
import com.edu.eduapp.koltin.extend.requestPermission
import com.edu.eduapp.koltin.extend.showToast
import com.edu.eduapp.koltin.extend.toText
import com.edu.eduapp.utils.InputUtil

/**
 * Implements both AMap listener interfaces, so this instance itself receives location fixes and
 * POI results.
 */
class AlumniGPSDialog : BaseBottomDialog<ActivityAddLocationBinding>(), AMapLocationListener,
    PoiSearch.OnPoiSearchListener {

    private var adapter: AlumniGPSAdapter? = null
    private var listener: ((SelectLabelEvent) -> Unit)? = null
    private var mLocationClient: AMapLocationClient? = null

    /**
     * 原来定位地址
     */
    private var locationAddress: String? = null
    /**
     * Stays null until the first successful fix; load-more and searchLocation refuse to run
     * without it.
     */
    private var point: LatLonPoint? = null

    /**
     * 正常状态
     */
    private val search = 0

    /**
     * 查询状态
     */
    private val cancel = 1

    /**
     * 查询界面状态
     */
    private var status = search

    /**
     * One-based page number sent with each POI query; it is set back to 1 on refresh or a mode
     * switch, raised before load-more and lowered again when a later page fails.
     */
    private var pageIndex = 1

    /**
     * Row for the current city; it is filled only when a fix arrives while pageIndex is 1, and its
     * city also limits keyword searches.
     */
    private val cityInfo = JsonBean()

    override fun setLayout(inflater: LayoutInflater, container: ViewGroup?) {
        bind = ActivityAddLocationBinding.inflate(inflater, container, false)

    }

    override fun initView() {
        // Name of the place chosen before; the city row or a POI whose title equals it starts out
        // checked.
        locationAddress = arguments?.getString("location")

        bind.dismiss.setOnClickListener(this::onClick)

        //状态操作
        status = search
        //按钮文字
        bind.cancel.setText(R.string.edu_search)
        bind.cancel.setOnClickListener(this::onClick)

        //设置适配器
        adapter = AlumniGPSAdapter(requireContext())
        bind.recyclerview.adapter = adapter

        //是否全屏触发加载事件
        bind.smartRefresh.setEnableLoadMoreWhenContentNotFull(false)
        //加载
        bind.smartRefresh.setOnLoadMoreListener {
            // Before any fix there is no centre to page around, so the spinner is closed and
            // nothing is requested.
            if (point == null) {
                showToast(R.string.data_exception)
                finishRefresh()
                return@setOnLoadMoreListener
            }
            // The page is raised before the request; onPoiSearched lowers it again if the request
            // fails.
            pageIndex++
            //判断是否是查询状态
            if (status == cancel) {
                searchLocation(bind.editSearch.toText())
            } else {
                getLocation(point)
            }
        }

        //设置刷新事件
        bind.smartRefresh.setOnRefreshListener {
            // In nearby mode a refresh takes a new fix instead of reusing point, which also
            // rebuilds cityInfo because pageIndex is 1.
            pageIndex = 1
            if (status == cancel) {
                searchLocation(bind.editSearch.toText())
            } else {
                //开始定位
                startLocation()
            }
        }

        //选中条目回调事件
        adapter?.selectItem {
            val event = SelectLabelEvent(
                it.name,
                it.nickName,
                it.longitude,
                it.latitude
            )
            // If setLocationListener was never called, tapping a row has no effect.
            listener?.invoke(event)

        }
        adapter?.loading()
        // First load; the adapter shows its loading state until a POI or location callback
        // arrives.
        startLocation()
    }

    //开始定位
    private fun startLocation() {
        requestPermission(
            activity as AppCompatActivity, arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION), "定位"
        ) { success ->
            if (success) {
                locationStart()
            } else {
                showToast("无定位权限，请授权后使用")
            }
        }
    }

    /**
     * 点击事件
     */
    fun onClick(view: View) {
        when (view.id) {
            R.id.cancel -> {
                // One button does both jobs: in search state it starts a keyword search, otherwise
                // it cancels back to nearby results.
                if (status == search) {
                    if (bind.editSearch.toText().isEmpty()) {
                        showToast("请输入搜索位置")
                        return
                    }
                    //关闭输入
                    InputUtil.hideInput(activity)
                    adapter?.loading()
                    adapter?.setSearchText(bind.editSearch.toText())
                    status = cancel
                    // Stays disabled until finishRefresh re-enables it, so the mode cannot be
                    // switched again while a request is pending.
                    bind.cancel.isEnabled = false
                    bind.cancel.setText(R.string.cancel)
                    pageIndex = 1
                    //搜索
                    searchLocation(bind.editSearch.toText())
                } else {
                    // Cancelling reloads nearby results around the stored point without taking a
                    // new fix.
                    status = search
                    bind.cancel.isEnabled = false
                    adapter?.setSearchText(null)
                    adapter?.loading()
                    pageIndex = 1
                    getLocation(point)
                    bind.cancel.setText(R.string.edu_search)
                }
            }

            R.id.dismiss -> {
                dismiss()
            }
        }
    }

    /**
     * 定位
     */
    private fun locationStart() {
        //初始化定位
        mLocationClient = AMapLocationClient(context)
        //初始化定位参数
        val mLocationOption = AMapLocationClientOption()
        //设置定位监听
        mLocationClient?.setLocationListener(this)
        //设置定位模式为高精度模式
        mLocationOption.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        // 设置定位间隔，单位毫秒
        mLocationOption.interval = 2000
        // onLocationChanged also stops the client after its first successful fix, so each start
        // yields at most one used fix.
        mLocationOption.isOnceLocationLatest = true
        //设置定位参数
        mLocationClient?.setLocationOption(mLocationOption)
        //启动定位
        mLocationClient?.startLocation()
    }

    /**
     * Stops and releases the client so no fixes arrive after closing; nulling the field makes the
     * later calls in onDestroy do nothing.
     */
    override fun dismiss() {
        super.dismiss()
        //停止定位
        mLocationClient?.stopLocation()
        mLocationClient?.onDestroy()
        mLocationClient = null
    }

    override fun onLocationChanged(aMapLocation: AMapLocation?) {
        if (aMapLocation == null) {
            showToast("定位失败")
            adapter?.clearData()
            finishRefresh()
            return
        }
        //errCode等于0代表定位成功，其他的为定位失败
        if (aMapLocation.errorCode == 0) {
            //停止定位
            mLocationClient?.stopLocation()
            //获取定位信息
            val location = aMapLocation.locationType//获取当前定位结果来源
            val latitude = aMapLocation.latitude//获取纬度
            val longitude = aMapLocation.longitude//获取经度
            val accuracy = aMapLocation.accuracy//获取精度信息
            Log.d("位置", aMapLocation.address)
            //判断是否是第一次请求
            if (pageIndex == 1) {
                // The city row is built only for the first page and is checked when the earlier
                // location equals the city name.
                cityInfo.name = aMapLocation.city
                cityInfo.city = aMapLocation.city
                cityInfo.latitude = aMapLocation.latitude.toString()
                cityInfo.longitude = aMapLocation.longitude.toString()
                cityInfo.jsonType = 1
                cityInfo.isCity = true
                cityInfo.isCheck = aMapLocation.city == locationAddress
            }

            // Kept for load-more, cancelling and keyword search, which all page around this point.
            point = LatLonPoint(latitude, longitude)
            // Loads the nearby page set by the caller; the callers of startLocation set pageIndex
            // to 1 before starting.
            getLocation(point)
        } else {
            //显示错误信息
            aMapLocation.errorInfo?.let { showToast(it) }
            adapter?.clearData()
            finishRefresh()
        }
    }

    /**
     * 搜索位置
     */
    private fun getLocation(point: LatLonPoint?) {
        //点周边搜索
        val query = PoiSearch.Query("", "", "")
        // The query has no keyword, type or city, so results depend only on the bound around the
        // point.
        query.pageNum = pageIndex// 设置查询页码
        query.pageSize = 20// 设置每页最多返回多少条poiitem
        //构造 PoiSearch 对象，并设置监听
        val poiSearch = PoiSearch(context, query)
        // Radius argument 10000000, against 10000 in searchLocation.
        poiSearch.bound = PoiSearch.SearchBound(point, 10000000)
        poiSearch.setOnPoiSearchListener(this)
        //调用 PoiSearch 的 searchPOIAsyn() 方法发送请求
        poiSearch.searchPOIAsyn()
    }

    /**
     * 搜索指定位置
     */
    fun searchLocation(text: String) {
        // A keyword search is limited to the city from the fix, so it cannot run before a
        // successful location.
        if (TextUtils.isEmpty(cityInfo.city)) {
            showToast("获取城市失败")
            finishRefresh()
            adapter?.clearData()
            return
        }
        if (point == null) {
            showToast("获取位置失败")
            finishRefresh()
            adapter?.clearData()
            return
        }
        //点周边搜索
        val query = PoiSearch.Query(text, "", cityInfo.city)
        query.pageNum = pageIndex// 设置查询页码
        query.pageSize = 20// 设置每页最多返回多少条poiitem
        //构造 PoiSearch 对象，并设置监听
        val poiSearch = PoiSearch(context, query)
        // Keyword results are further bounded to radius 10000 around the fixed point.
        poiSearch.bound = PoiSearch.SearchBound(point, 10000)
        poiSearch.setOnPoiSearchListener(this)
        //调用 PoiSearch 的 searchPOIAsyn() 方法发送请求
        poiSearch.searchPOIAsyn()
    }

    override fun onPoiItemSearched(p0: PoiItem?, p1: Int) {

    }

    override fun onPoiSearched(p0: PoiResult?, code: Int) {
        // 1000 is the success code AMap search passes to this callback.
        if (code == 1000 && p0 != null) {
            // 解析result获取POI信息
            val list = ArrayList<JsonBean>()
            //判断是否有数据返回
            if (p0.pois.size == 0 && pageIndex == 1) {
                // An empty first page shows the empty view; an empty later page instead tells the
                // refresh layout there is no more data.
                adapter?.setEmptyDrawable(
                    getString(R.string.edu_no_search_data), R.drawable.edu_empty2
                )
                finishRefresh()
                return
            } else if (p0.pois.size == 0 && pageIndex != 1) {
                bind.smartRefresh.setNoMoreData(true)
                finishRefresh()
                return
            }

            p0.pois.forEach {
                val bean = JsonBean()
                bean.name = it.title
                // The subtitle joins province, city, district and snippet with no separator.
                bean.nickName = "${it.provinceName}${it.cityName}${it.adName}${it.snippet}"
                bean.latitude = "${it.latLonPoint.latitude}"
                bean.longitude = "${it.latLonPoint.longitude}"
                // Checked only when an earlier location exists and matches this POI's title
                // exactly.
                bean.isCheck = !TextUtils.isEmpty(locationAddress) && locationAddress == it.title

                list.add(bean)

            }
            if (pageIndex == 1) {
                // Only nearby results get the extra rows; inserting cityInfo at 0 and then the new
                // row at 0 gives the order "不显示", city, POIs.
                if (status == search) {
                    val json = JsonBean()
                    // The "不显示" row is the checked one when no earlier location was passed.
                    json.isCheck = TextUtils.isEmpty(locationAddress)
                    json.name = "不显示"
                    json.jsonType = 1
                    list.add(0, cityInfo)
                    list.add(0, json)
                }
                adapter?.initData(list)
            } else {
                adapter?.addData(list)
            }
        } else {
            // A failed first page clears the list; a failed later page rolls pageIndex back, so if
            // page 3 fails it returns to 2 and the next load-more asks for page 3 again.
            if (pageIndex == 1) {
                adapter?.clearData()
                showToast("搜索附近位置失败")
            } else {
                showToast("请求失败")
                pageIndex--
            }
        }
        finishRefresh()
    }

    /**
     * 结束刷新
     */
    private fun finishRefresh() {
        // Re-enables the mode button disabled in onClick, then closes whichever spinner is still
        // running.
        bind.cancel.isEnabled = true
        if (bind.smartRefresh.isRefreshing) {
            bind.smartRefresh.finishRefresh()
        }
        if (bind.smartRefresh.isLoading) {
            bind.smartRefresh.finishLoadMore()
        }
    }

    //销毁定位服务
    override fun onDestroy() {
        // Exceptions from the client are logged, not thrown, so super.onDestroy still runs.
        try {
            mLocationClient?.stopLocation();//停止定位
            mLocationClient?.onDestroy();//销毁定位客户端
        } catch (e: Exception) {
            Log.e("gps", "销毁定位服务 onDestroy: " + e.message);
        }
        super.onDestroy()
    }

    /**
     * 选中条目回调
     */
    fun setLocationListener(listener: (SelectLabelEvent) -> Unit) {
        // Only one listener is kept; a later call replaces the earlier one.
        this.listener = listener
    }
}
