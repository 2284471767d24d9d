/*
 * Lets the user pick an address on a Baidu map and returns it to the caller. Once location
 * permission is granted, the device is located, and the first fix triggers a nearby search around
 * that point. Typing in the edit text switches to a suggestion search, and clearing the text
 * brings the nearby results back. Both search listeners refill the shared suggestions list behind
 * the adapter and then select its first entry, which moves the marker and records the address and
 * coordinates that the finish button returns. initView must run before initData, because initData
 * reads mapView and rvAddress.
 */
package com.brametec.planner.ui.client.activity

import android.Manifest
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.util.KeyboardUtils
import app.util.PermissionUtils
import app.util.ResUtils
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptor
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.core.SearchResult
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener
import com.baidu.mapapi.search.poi.PoiDetailResult
import com.baidu.mapapi.search.poi.PoiDetailSearchResult
import com.baidu.mapapi.search.poi.PoiIndoorResult
import com.baidu.mapapi.search.poi.PoiNearbySearchOption
import com.baidu.mapapi.search.poi.PoiResult
import com.baidu.mapapi.search.poi.PoiSearch
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener
import com.baidu.mapapi.search.sug.SuggestionResult
import com.baidu.mapapi.search.sug.SuggestionSearch
import com.baidu.mapapi.search.sug.SuggestionSearchOption
import com.brametec.planner.R
import com.brametec.planner.databinding.ActivitySelectAddressBinding
import com.brametec.planner.ui.base.BaseActivity
import com.brametec.planner.ui.client.adapter.AddressAdapter
import app.planner.core.ui.base.BasePresenter
import app.planner.core.ui.base.BaseView
import com.orhanobut.logger.Logger

class SelectAddressActivity : BaseActivity<BaseView, BasePresenter<BaseView>>() {

    /**
     * Assigns the lateinit binding as a side effect, so it must run before initView reads any
     * binding views.
     */
    override fun getViewBinding(): ViewBinding {
        binding = ActivitySelectAddressBinding.inflate(layoutInflater)
        return binding
    }

    override fun createPresenter() = null

    private lateinit var binding: ActivitySelectAddressBinding
    private lateinit var mapView: MapView
    private lateinit var rvAddress: RecyclerView
    private lateinit var mAdapter: AddressAdapter

    // 百度地图
    private lateinit var mBaiduMap: BaiduMap

    // 周边地址检索
    private lateinit var mPoiSearch: PoiSearch

    // 百度地图定位相关
    private lateinit var mLocationClient: LocationClient

    // 建议地址检索
    private lateinit var mSuggestionSearch: SuggestionSearch
    /**
     * This same list instance is handed to AddressAdapter, and the listeners clear and refill it
     * in place. Assigning a new list here would leave the adapter showing stale data.
     */
    private val suggestions = mutableListOf<SuggestionResult.SuggestionInfo>()

    /**
     * Stays null until the first successful location fix. When set, it is prepended to every
     * nearby result list, and selectSuggestion checks for it by reference identity.
     */
    private var locationInfo: SuggestionResult.SuggestionInfo? = null
    /**
     * These stay 0.0 until an entry with a non-null pt is selected. Tapping finish earlier returns
     * 0.0 for both.
     */
    private var selectedLat = 0.0
    private var selectedLng = 0.0
    private lateinit var centerBitmap: BitmapDescriptor
    /**
     * Stays empty until the first fix. Being non-empty is the guard that ignores later fixes, and
     * it also scopes the suggestion search.
     */
    private var city = ""
    private var keyword = ""
    private var selectedAddress = ""

    override fun initView() {
        binding.toolbar.subtitleView.setText(R.string.select_address)
        binding.toolbar.firstLayout.setOnClickListener { finish() }
        binding.toolbar.titleView.setText(R.string.finish)
        binding.toolbar.titleView.setTextColor(ResUtils.getColor(R.color.blue))
        binding.toolbar.titleView.visibility = View.VISIBLE
        // The caller reads the result under the extras "select_address", "select_lat" and
        // "select_long".
        binding.toolbar.titleView.setOnClickListener {
            setResult(RESULT_OK, Intent()
                .putExtra("select_address", selectedAddress)
                .putExtra("select_lat", selectedLat)
                .putExtra("select_long", selectedLng))
            finish()
        }

        mapView = binding.mapView
        // 搜索地址
        binding.editText.addTextChangedListener(searchWatcher)
        binding.imageView.setOnClickListener {
            // Emptying the text fires afterTextChanged, which reruns the nearby search.
            binding.editText.setText("")
        }
        rvAddress = binding.recyclerView
        rvAddress.layoutManager = LinearLayoutManager(this)
        // 数据加载成功
        showSuccessView()
    }

    override fun initData() {
        mBaiduMap = mapView.map
        mBaiduMap.uiSettings.isOverlookingGesturesEnabled = false
        // 搜索周边地址服务
        mPoiSearch = PoiSearch.newInstance()
        mPoiSearch.setOnGetPoiSearchResultListener(poiResultListener)
        // 搜索地址服务
        mSuggestionSearch = SuggestionSearch.newInstance()
        mSuggestionSearch.setOnGetSuggestionResultListener(suggestionListener)

        // Used for every marker and recycled in onDestroy.
        centerBitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon_client_gender_checked)
        // 地址列表
        mAdapter = AddressAdapter(suggestions)
        // Hides the keyboard first so the map is not covered after a pick.
        mAdapter.setOnItemClickListener { position ->
            KeyboardUtils.hideKeyboard(this)
            selectSuggestion(position)
        }
        rvAddress.adapter = mAdapter
        // 定位当前位置
        PermissionUtils.getInstance()
            .requestPermissions(this, object : PermissionUtils.PermissionCallback {
                override fun onPermissionGranted() {
                    startLocation()
                }
            }, Manifest.permission.ACCESS_FINE_LOCATION)
    }

    override fun onDestroy() {
        super.onDestroy()
        // 未授予定位权限时定位客户端不会被创建
        if (::mLocationClient.isInitialized) mLocationClient.stop()
        // Both search objects are created unconditionally in initData, so unlike mLocationClient
        // they need no isInitialized check.
        mPoiSearch.destroy()
        mSuggestionSearch.destroy()
        mapView.onDestroy()
        centerBitmap.recycle()
    }


    private val searchWatcher = object : TextWatcher {
        override fun beforeTextChanged(
            charSequence: CharSequence,
            start: Int,
            count: Int,
            after: Int,
        ) = Unit


        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit


        // Any non-empty text queries suggestions. Empty text falls back to the nearby search and
        // hides the clear button.
        override fun afterTextChanged(editable: Editable) {
            keyword = editable.toString()
            if (keyword.isNotEmpty()) {
                requestSuggestion()
                binding.imageView.visibility = View.VISIBLE
            } else {
                searchNearby()
                binding.imageView.visibility = View.GONE
            }
        }
    }


    private val poiResultListener = object : OnGetPoiSearchResultListener {
        override fun onGetPoiResult(poiResult: PoiResult) {

            // A not-found result leaves the current list and selection untouched. Any other
            // non-success error still clears the list, leaving only locationInfo if it is set.
            if (poiResult.error === SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                Logger.d("Poi检索未找到结果")
                return
            }
            suggestions.clear()
            // Puts the located position at index 0, so selectSuggestion(0) below selects the
            // device's own address when one exists.
            locationInfo?.apply { suggestions.add(this) }
            if (poiResult.error === SearchResult.ERRORNO.NO_ERROR) {
                for (poiInfo in poiResult.allPoi) {
                    val info = SuggestionResult.SuggestionInfo()
                    info.key = poiInfo.name
                    info.address = poiInfo.address
                    info.pt = poiInfo.location
                    suggestions.add(info)
                }
            }
            // Clears the old highlight before the list changes. If the list ends up empty,
            // selectSuggestion(0) returns at its size check.
            mAdapter.resetSelection()
            mAdapter.notifyDataSetChanged()
            selectSuggestion(0)
        }

        override fun onGetPoiDetailResult(poiResult: PoiDetailResult) = Unit

        override fun onGetPoiDetailResult(poiDetailSearchResult: PoiDetailSearchResult) = Unit

        override fun onGetPoiIndoorResult(poiIndoorResult: PoiIndoorResult) = Unit
    }

    /**
     * Null or empty suggestions keep the previous list, so typing with no match leaves earlier
     * results shown.
     */
    private val suggestionListener = OnGetSuggestionResultListener { res ->
        if (res.allSuggestions == null || res.allSuggestions.isEmpty()) {
            Logger.d("Sug检索未找到结果")
            return@OnGetSuggestionResultListener
        }
        suggestions.clear()
        suggestions.addAll(res.allSuggestions)
        mAdapter.resetSelection()
        mAdapter.notifyDataSetChanged()
        selectSuggestion(0)
    }

    /**
     * Indexes into the shared list. Any position at or past its size, such as 0 on an empty list,
     * does nothing.
     */
    private fun selectSuggestion(position: Int) {
        if (position >= suggestions.size) return
        Logger.d(suggestions[position].toString())
        val info = suggestions[position]
        // A null pt skips the marker, but selectedAddress below is still updated.
        showMarker(info.pt)
        // The name is appended directly after the address with no separator; for the located entry
        // both hold addrStr, so it is used once.
        selectedAddress = if (info === locationInfo) info.address else info.address + info.key
        // With a null pt, the coordinates keep the previous selection's values while the address
        // changes.
        info.pt?.let {
            selectedLat = it.latitude
            selectedLng = it.longitude
        }
    }


    // 展示中心标记
    private fun showMarker(position: LatLng?) {
        if (position == null) return
        // Clearing first keeps a single marker on the map.
        mBaiduMap.clear()
        mBaiduMap.addOverlay(MarkerOptions().position(position).icon(centerBitmap))
        // 将地图移到该位置
        val builder = MapStatus.Builder()
        // Zoom 18 frames the picked point at street level.
        builder.target(position).zoom(18.0f)
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()))
    }

    // 开始定位
    private fun startLocation() {
        // 定位初始化
        mLocationClient = LocationClient(applicationContext)
        val option = LocationClientOption()
        option.isOpenGps = true // 打开gps
        // Requests Baidu's bd09ll coordinates so the LatLng built from the fix lines up with the
        // map and the POI search.
        option.coorType = "bd09ll" // 设置坐标类型
        // Without this setting, addrStr and city are not filled, and the null-city check below
        // would treat every fix as a failure.
        option.setIsNeedAddress(true)
        mLocationClient.locOption = option
        mLocationClient.registerLocationListener(object : BDAbstractLocationListener() {
            override fun onReceiveLocation(location: BDLocation?) {
                // A missing city counts as a failure, because city is needed for suggestions and
                // for the guard below.
                if (location == null || location.city == null) {
                    showInfoToast("定位失败！")
                    return
                }
                // Only the first successful fix is used. Later callbacks do not move the list.
                if (city.isNotEmpty()) return

                city = location.city
                // key and address both hold addrStr, which is why selectSuggestion uses it only
                // once for this entry.
                locationInfo = SuggestionResult.SuggestionInfo().also {
                    it.key = location.addrStr
                    it.address = location.addrStr
                    it.pt = LatLng(location.latitude, location.longitude)
                }
                Logger.d("定位信息：$locationInfo")
                searchNearby()
            }
        })
        mLocationClient.start()
    }

    /**
     * 搜索周边
     */
    private fun searchNearby() {
        // Searches up to 2000 m around the located point for the keyword 小区 and asks for the first
        // page of at most 20 results. The result arrives in poiResultListener.
        mPoiSearch.searchNearby(
            PoiNearbySearchOption()
                .location(locationInfo?.pt)
                .radius(2000)
                .keyword("小区")
                .pageNum(0) // 第1页
                .pageCapacity(20))
    }

    /**
     * 搜索建议地址
     */
    private fun requestSuggestion() {
        // city is empty before the first fix. citylimit(false) also allows results outside that
        // city.
        mSuggestionSearch.requestSuggestion(SuggestionSearchOption()
            .city(city)
            .keyword(keyword)
            .citylimit(false))
    }
}
