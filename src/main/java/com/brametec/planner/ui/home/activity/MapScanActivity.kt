/*
 * Lets the user pick a province, city and district, enter an address, set a radius, and collect
 * phone numbers from nearby places found through Baidu, Tencent and AMap searches, then submit
 * them through the presenter. initData loads the scan config and region data, then requests
 * location permission; a location fix is matched to the region lists and becomes the map center.
 * The start button either searches from that center directly or geocodes the typed address first.
 * Each provider pages through results on its own and sets a done flag, and checkAllDone submits
 * once all three flags are set. The presenter then calls back showScanResult and showNumbers, and
 * the scanning flag makes every late callback a no-op after a stop.
 */
package com.brametec.planner.ui.home.activity

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptor
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.CircleOptions
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.Stroke
import com.baidu.mapapi.map.UiSettings
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.core.SearchResult
import com.baidu.mapapi.search.geocode.GeoCodeOption
import com.baidu.mapapi.search.geocode.GeoCodeResult
import com.baidu.mapapi.search.geocode.GeoCoder
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener
import com.baidu.mapapi.search.poi.PoiDetailResult
import com.baidu.mapapi.search.poi.PoiDetailSearchResult
import com.baidu.mapapi.search.poi.PoiIndoorResult
import com.baidu.mapapi.search.poi.PoiNearbySearchOption
import com.baidu.mapapi.search.poi.PoiSearch
import com.brametec.planner.R
import com.brametec.planner.app.App
import com.brametec.planner.databinding.ActivityMapScanBinding
import com.brametec.planner.ui.base.BaseActivity
import com.brametec.planner.ui.client.bean.ProvinceBean2
import com.brametec.planner.ui.home.adapter.MapScanAdapter
import com.brametec.planner.ui.home.bean.Number
import com.brametec.planner.ui.home.bean.ScanConfigBean
import app.follow.presenter.ScanPresenter
import app.home.viewmap.DialogFactory
import app.home.ScanView
import com.brametec.planner.util.CommonUtil
import com.brametec.planner.util.GsonUtils
import app.util.KeyboardUtils
import app.util.PermissionUtils
import app.util.PhoneUtils
import app.util.ToastUtils
import com.brametec.planner.widget.MyItemDecoration
import com.tencent.lbssearch.TencentSearch
import com.tencent.map.tools.net.http.HttpResponseListener
import com.orhanobut.logger.Logger
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.tencent.lbssearch.httpresponse.BaseObject
import com.tencent.lbssearch.`object`.param.SearchParam
import com.tencent.lbssearch.`object`.result.SearchResultObject
import com.yanzhenjie.permission.runtime.Permission

/**
 * Acts as its own Baidu geocode and POI listener, registered in initData, and as the ScanView that
 * the presenter reports the scan config, submit result and number list to.
 */
class MapScanActivity : BaseActivity<ScanView, ScanPresenter>(), ScanView, OnGetGeoCoderResultListener, OnGetPoiSearchResultListener {

    private lateinit var baiduMap: BaiduMap //主地图
    private lateinit var uiSettings: UiSettings
    private lateinit var geoCoder: GeoCoder //地理编码
    private lateinit var poiSearch: PoiSearch
    private lateinit var centerBitmap: BitmapDescriptor
    private lateinit var locationClient: LocationClient

    /**
     * Built only when the Baidu page counter is 0 and reused for later pages, where only the page
     * number changes.
     */
    private lateinit var nearbySearchOption: PoiNearbySearchOption

    private var locProvince: String? = null
    private var locCity: String? = null
    private var locArea: String? = null
    private var locAddress: String? = null
    /**
     * The 0.0 defaults mark that no fix has arrived yet; applyLocationResult rejects a location
     * when neither coordinate is above zero.
     */
    private var locLatitude: Double = 0.0
    private var locLongitude: Double = 0.0

    /**
     * Stays null until a location fix or a geocode result sets it; the Tencent and AMap searches
     * send no request while it is null.
     */
    private var center: LatLng? = null
    private var keyword: String? = null
    /**
     * In meters; the seek bar sets it to (progress + 1) * 1000, so progress 0 gives 1000 and
     * progress 4 gives 5000.
     */
    private var radius = 1 * 1000 //the radius to search
    /**
     * Baidu pages count from 0 while Tencent and AMap count from 1, which is why their stop checks
     * differ by one while each still allows 50 pages.
     */
    private var pageNum = 0 //百度 poi检索页数
    private var tencentPageNum = 1 //腾讯 poi检索页数
    private var amapPageNum = 1 //高德 poi检索页数
    /**
     * Upper bound on pages per provider; the stop button also writes it into all three counters so
     * in-flight paging reaches its stop check.
     */
    private val maxPages = 50
    /**
     * A page with fewer than this many results is treated as the last page by all three providers.
     */
    private val pageSize = 20
    /**
     * Raw phone strings per provider, possibly comma-joined; checkAllDone copies them into
     * allPhones in Baidu, Tencent, AMap order.
     */
    private val baiduPhones = ArrayList<String>()
    private val tencentPhones = ArrayList<String>()
    private val amapPhones = ArrayList<String>()
    private val allPhones = ArrayList<String>()

    /**
     * Comma-joined numbers that passed the phone check, built by appendPhoneNumbers and cleared
     * right after each submit.
     */
    private val phoneBuilder = StringBuilder()

    private lateinit var binding: ActivityMapScanBinding
    private lateinit var tvToolbarRight: TextView //工具栏右侧按钮
    /**
     * Done flags for each provider; all three must be true before checkAllDone merges and submits.
     */
    private var baiduDone = false
    private var tencentDone = false
    private lateinit var tvCity: TextView //点击选择地区
    private var amapDone = false
    private lateinit var etAddress: TextView //输入地址的编辑框
    private lateinit var ivClear: ImageView //清除编辑框地址的按钮
    private var numbers = ArrayList<Number>()
    private var adapter: MapScanAdapter? = null
    private lateinit var seekBar: SeekBar //控制搜索半径的进度条
    private lateinit var clStart: ConstraintLayout //开始/停止搜索布局
    /**
     * True from the start button until a stop, reset or final result; showNumbers, showScanResult,
     * onGetGeoCodeResult and checkAllDone return early while it is false.
     */
    private var scanning = false
    private lateinit var mapView: MapView
    private var spinAnimation: RotateAnimation? = null
    private lateinit var clAnim: ConstraintLayout
    private var areaApplied = false //标记是否重新选择了地区
    private lateinit var ivAnim: ImageView
    /**
     * When true, the start button searches from the current center and skips geocoding; any
     * address edit or picker change clears it.
     */
    private var locationApplied = false //标记地图定位是否匹配了地区选项
    private lateinit var recyclerView: RecyclerView

    private lateinit var tencentSearch: TencentSearch
    /**
     * Passed on to the history and detail screens.
     */
    private var taskId: String? = ""

    private lateinit var tencentNearbyParam: SearchParam.Nearby

    private lateinit var searchParam: SearchParam //腾讯搜索实体类实例

    //弹出的地址 picker
    private var pickerView: OptionsPickerView<Any>? = null
    /**
     * Picker column indices; provinceIndex and cityIndex are used to preselect the picker when it
     * opens.
     */
    private var provinceIndex = 0
    private var amapQuery: com.amap.api.services.poisearch.PoiSearch.Query? = null
    private var cityIndex = 0
    private lateinit var amapPoiSearch: com.amap.api.services.poisearch.PoiSearch
    private var areaIndex = 0
    /**
     * Defaults used until showScanConfig overwrites them from the server config.
     */
    private var baiduMapEnabled = true
    private var tencentMapEnabled = true
    private var aliMapEnabled = false
    private var provinces: List<ProvinceBean2> = emptyList()
    /**
     * Parallel to provinces as filled by loadCityData: index i of provinceNames, cityNames and
     * areaNames all describe provinces[i].
     */
    private val cityNames: MutableList<MutableList<Any>> = java.util.ArrayList()
    private val areaNames: MutableList<MutableList<MutableList<Any>>> = java.util.ArrayList()
    private val provinceNames: MutableList<String> = java.util.ArrayList()
    /**
     * Set by showScanResult and handed to the detail screen; it stays empty until a scan submits
     * successfully.
     */
    private var conditionId: String = ""
    private var selectedProvince = ""
    private var selectedCity = ""
    private var selectedArea = ""
    private var selectedAddress = "" //输入栏输入的地址

    /**
     * The token is read once here; checkAllDone sets the presenter's token again before each
     * submit.
     */
    override fun createPresenter(): ScanPresenter {
        val token = App.getInstance().token
        return ScanPresenter(this, token)
    }

    /**
     * Assigns binding, which initView uses for every view lookup, so this must run before
     * initView.
     */
    override fun getViewBinding(): ViewBinding {
        binding = ActivityMapScanBinding.inflate(layoutInflater)
        return binding
    }

    //展示扫描得到的号码
    override fun showNumbers(list: List<Number>?) {
        // Results arriving after a stop are dropped. The reset runs before the null check, so the
        // idle UI returns even when the list is null. The adapter is created once around the same
        // numbers list, so later results only need a notify; an empty list leaves the result area
        // hidden, as showScanningState left it.
        if (!scanning) return
        resetScanState()
        if (list == null) return
        numbers.clear()
        numbers.addAll(list)
        if (numbers.isNotEmpty()) {
            if (adapter == null) {
                adapter = MapScanAdapter(numbers)
                recyclerView.adapter = adapter
            } else adapter?.notifyDataSetChanged()
            binding.textNine.text = "共${numbers.size}个"
            binding.textNine.visibility = View.VISIBLE
            binding.listLayout.visibility = View.VISIBLE
        }
    }

    //根据配置决定启用哪些地图检索
    override fun showScanConfig(bean: ScanConfigBean) {
        // Only the exact string "1" enables a provider; any other value, including null, disables
        // it. For example, Baidu and AMap on with Tencent off fills the tip with "百度", "" and
        // "、高德".
        baiduMapEnabled = "1" == bean.baidu_map_android_enabled
        tencentMapEnabled = "1" == bean.tencent_map_enabled
        aliMapEnabled = "1" == bean.ali_map_android_enabled
        val baidu = if (baiduMapEnabled) "百度" else ""
        val tencent = if (tencentMapEnabled) "、腾讯" else ""
        val amap = if (aliMapEnabled) "、高德" else ""
        binding.textSeven.text = String.format(CommonUtil.getString(R.string.scan_tips), baidu, tencent, amap)
    }

    //拆分并筛选号码，拼接到待提交的号码串中
    private fun appendPhoneNumbers(phones: String) {
        // Input may hold one number or several joined by commas; each part is kept only if
        // PhoneUtils accepts it, and a comma is added only when the builder already has content,
        // so the result never starts with a separator.
        if (phones.contains(",")) {
            val parts = phones.split(Regex(",")).toTypedArray()
            for (phone in parts) {
                if (PhoneUtils.isPhoneNumber(phone)) {
                    if (phoneBuilder.isNotEmpty()) phoneBuilder.append(",")
                    phoneBuilder.append(phone)
                }
            }
        } else if (PhoneUtils.isPhoneNumber(phones)) {
            if (phoneBuilder.isNotEmpty()) phoneBuilder.append(",")
            phoneBuilder.append(phones)
        }
    }

    /**
     * Caches the binding views in fields and wires the toolbar, region picker, address box, radius
     * bar, start/stop button and the detail link.
     */
    override fun initView() {
        tvToolbarRight = binding.toolbar.titleView
        tvCity = binding.textTwo
        etAddress = binding.editText
        ivClear = binding.imageOne
        seekBar = binding.seekBar
        clStart = binding.layoutThree
        mapView = binding.mapView
        clAnim = binding.layoutTwo
        ivAnim = binding.imageTwo
        recyclerView = binding.recyclerView

        binding.toolbar.subtitleView.text = "地图扫描"
        binding.toolbar.subtitleView.setTextColor(Color.WHITE)
        binding.toolbar.firstIcon.setImageResource(R.mipmap.ic_close_white)

        tvToolbarRight.text = "搜索记录"
        tvToolbarRight.setTextColor(Color.WHITE)
        tvToolbarRight.visibility = View.VISIBLE

        //点击左上角返回按钮
        binding.toolbar.firstLayout.setOnClickListener {
            // During a scan, leaving needs confirmation; resetScanState clears scanning first so
            // callbacks arriving before the activity is gone are ignored.
            if (scanning) {
                showConfirm("是否停止搜索？", DialogInterface.OnClickListener { dialog, which ->
                    resetScanState()
                    finish()
                })
            } else finish()
        }
        binding.toolbar.container.setBackgroundColor(Color.TRANSPARENT)

        //点击搜索记录
        tvToolbarRight.setOnClickListener {
            var intent = Intent(this@MapScanActivity, MapScanHistoryActivity::class.java)
            intent.putExtra("task_id", taskId)
            startActivity(intent)
        }

        //点击选择地区
        tvCity.setOnClickListener({
            //隐藏键盘
            KeyboardUtils.hideKeyboard(this)

            // The picker is created once and filled with the lists built by loadCityData; only the
            // province and city columns are preselected on later openings.
            if (null == pickerView) {
                pickerView = createPickerView("请选择地区")
                pickerView?.setPicker(provinces, cityNames, areaNames)
            }

            pickerView?.setSelectOptions(provinceIndex, cityIndex)
            pickerView?.show()
        })

        etAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any edit of the address clears both applied flags, so the next start geocodes
                // the typed text instead of reusing the old center.
                if (s == null || s.isEmpty()) ivClear.visibility = View.GONE
                else ivClear.visibility = View.VISIBLE
                if (locationApplied) locationApplied = false
                if (areaApplied) areaApplied = false
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        //编辑框的清除按钮
        ivClear.setOnClickListener {
            etAddress.text = ""
        }

        //设置搜索半径
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Keeps radius and its label in step, e.g. progress 2 gives 3000 m and "3公里"; the
                // map is redrawn only once a center exists.
                radius = (progress + 1) * 1000
                binding.textFive.text = "${(progress + 1)}公里"
                if (null != center) {
                    //重绘
                    redrawOverlays()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        //开始、停止搜索
        clStart.setOnClickListener {
            // Stop branch: scanning goes false first so checkAllDone ignores late callbacks.
            // Setting the counters to maxPages makes any in-flight page callback meet its stop
            // check (Baidu at maxPages - 1, the others at maxPages) instead of requesting another
            // page.
            if (scanning) {
                //在“停止搜索”按钮，立即过滤掉搜索回调结果
                scanning = false
                restoreIdleState()
                //百度
                pageNum = maxPages //确保能在下一次百度回调中停止继续搜索
                //腾讯
                tencentPageNum = maxPages
                //高德
                amapPageNum = maxPages
                //使整体结果return的逻辑一直保持false，确保在中途点击“停止检索”时的识别对比
                baiduPhones.clear()
                tencentPhones.clear()
                amapPhones.clear()
                allPhones.clear()
                baiduDone = false
                tencentDone = false
                amapDone = false
                return@setOnClickListener
            }
            // Checks run in order region, then address, and each one stops the start with a toast.
            if (selectedProvince.isEmpty() || selectedCity.isEmpty()) {
                showInfoToast("请选择地区")
                return@setOnClickListener
            }

            selectedAddress = etAddress.text.toString()
            if (selectedAddress.isEmpty()) {
                showInfoToast("请输入详细地址")
                return@setOnClickListener
            }

            // Shows the full search address as province, city, district and typed address joined
            // without separators.
            binding.textOne.text = selectedProvince + selectedCity + selectedArea + selectedAddress

            // With every provider disabled, nothing starts and scanning stays false.
            if (!baiduMapEnabled && !tencentMapEnabled && !aliMapEnabled) return@setOnClickListener

            // From here the scan is live. With a location-matched center the searches start at
            // once; otherwise the typed address is geocoded and onGetGeoCodeResult starts them.
            scanning = true
            showScanningState()

            //已使用定位坐标时直接检索，否则先对输入地址进行地理编码
            if (locationApplied) startAllSearches()
            else geocodeAddress()
        }

        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.addItemDecoration(MyItemDecoration())

        //查看更多
        binding.textFour.setOnClickListener {
            // conditionId is empty until showScanResult has run for a scan.
            var intent = Intent(this@MapScanActivity, MapScanDetailActivity::class.java)
            intent.putExtra("task_id", taskId)
            intent.putExtra("condition_id", conditionId)
            startActivity(intent)
        }
    }

    /**
     * Sends one Baidu nearby search page. On page 0 the option is rebuilt from the current center,
     * keyword, radius and page size, so a changed radius applies only to a new scan.
     * onGetPoiResult increments pageNum and calls this again for the next page.
     */
    private fun searchBaiduNearby() {
        //百度
        if (0 == pageNum) { //第一页
            nearbySearchOption = PoiNearbySearchOption()
                .location(center)
                .keyword(keyword)
                .radius(radius)
                .pageCapacity(pageSize)
        }
        nearbySearchOption.pageNum(pageNum)
        poiSearch.searchNearby(nearbySearchOption)
    }

    /**
     * Finds the located province, city and district in the region lists by checking whether the
     * located text contains a list name; for example, a list entry "广东" matches a located "广东省". A
     * full match applies the location; the first containing name wins at each level. Failure is
     * detected only on the last entry of a level, and the alert shows only when nothing is
     * selected at that level yet.
     */
    private fun matchLocationRegion() {
        // Closes the progress dialog opened when permission was granted.
        dismissProgressDialog()
        if (null == locProvince) {
            Logger.e("定位失败：null == locProvince")
            return
        }

        for (province in provinceNames) {
            if (null != locProvince && locProvince!!.contains(province)) {
                selectedProvince = province
                // indexOf returns the first equal name, which equals the loop position as long as
                // province names are unique.
                provinceIndex = provinceNames.indexOf(selectedProvince)

                // The province is stored before its city is found, so a city miss still leaves the
                // province selected.
                val cityBeans = provinces[provinceIndex].city
                for (index in cityBeans.indices) {
                    if (null != locCity && locCity!!.contains(cityBeans[index].name)) {
                        cityIndex = index
                        selectedCity = cityBeans[index].name

                        for (area in cityBeans[index].area) {
                            if (null != locArea && locArea!!.contains(area)) {
                                areaIndex = cityBeans[index].area.indexOf(area)
                                selectedArea = area

                                // Only this path sets center and locationApplied; any partial
                                // match leaves the scan to geocode the address.
                                applyLocationResult()
                                return
                            } else if (area == cityBeans[index].area.last()) {
                                // The alert appears only when no area has been chosen before, so
                                // an earlier manual choice is not overridden by an error.
                                if (selectedArea.isEmpty()) {
                                    Logger.e("locArea=" + locArea + "：区域列表中不包含定位区域")
                                    showAlert("定位信息不可用，请手动选择！")
                                }
                            }
                        }
                        // Returns after the city's district loop whether or not a district
                        // matched, so no later city is tried.
                        return
                    } else if (index == cityBeans.size - 1) {
                        if (selectedCity.isEmpty()) {
                            Logger.e("locCity=" + locCity + "：城市列表中不包含定位城市")
                            showAlert("定位信息不可用，请手动选择！")
                        }
                    }
                }
                return
            } else if (province.trim() == provinceNames.last()) {
                if (selectedProvince.isEmpty()) {
                    Logger.e("locProvince=" + locProvince + "：省份列表中不包含定位省份")
                    showAlert("定位信息不可用，请手动选择！")
                }
            }
        }
    }

    /**
     * Builds the three-column region picker. On submit it stores all three indices, and each level
     * whose name changed clears both applied flags so the next scan geocodes again. The city label
     * is rewritten and the address cleared only when the district name changed.
     */
    private fun createPickerView(title: String): OptionsPickerView<Any> {
        val pvOptions = OptionsPickerBuilder(this, object : OnOptionsSelectListener {
            override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
                provinceIndex = options1
                if (selectedProvince != provinceNames[options1]) {
                    selectedProvince = provinceNames[options1]
                    if (locationApplied) locationApplied = false
                    if (areaApplied) areaApplied = false
                }
                cityIndex = options2
                if (selectedCity != provinces[options1].city[options2].name) {
                    selectedCity = provinces[options1].city[options2].name
                    if (locationApplied) locationApplied = false
                    if (areaApplied) areaApplied = false
                }
                areaIndex = options3
                if (selectedArea != provinces[options1].city[options2].area[options3]) {
                    selectedArea = provinces[options1].city[options2].area[options3]
                    tvCity.text = selectedProvince + selectedCity + selectedArea
                    etAddress.text = ""
                    if (locationApplied) locationApplied = false
                    if (areaApplied) areaApplied = false
                }
            }
        })
        // Title, text size, row spacing and button colors only; the data is set by the caller.
        pvOptions.setTitleText(title)
            .setContentTextSize(15)
            .setLineSpacingMultiplier(2.0f)
            .setSubmitColor(CommonUtil.getColor(R.color.main_title))
            .setCancelColor(Color.GRAY)
        return pvOptions.build()
    }

    /**
     * Runs the setup in order: task id, search keyword, config request, map and search objects,
     * empty-state text, region data, then the permission request that leads to the first location
     * fix.
     */
    override fun initData() {
        taskId = intent.getStringExtra("task_id")

        // Used only by searchBaiduNearby in this class; the Tencent and AMap searches build their
        // own queries.
        keyword = "店\$院\$校\$修\$吧\$馆\$公\$园\$所\$厅"

        // Asynchronous; until showScanConfig runs, Baidu and Tencent are enabled and AMap is not.
        presenter.loadScanConfig()

        // Hides the zoom buttons and disables overlooking; restoreIdleState later re-enables only
        // scroll, zoom and rotate, so overlooking stays off.
        baiduMap = mapView.getMap()
        mapView.showZoomControls(false) //隐藏缩放控件

        uiSettings = baiduMap.getUiSettings()
        //禁止设置地图当前的俯视角度，可以使用以下代码就行
        uiSettings.setOverlookingGesturesEnabled(false)

        // Both search objects report back to this activity and are destroyed in onDestroy.
        geoCoder = GeoCoder.newInstance()
        geoCoder.setOnGetGeoCodeResultListener(this) //设置监听器

        poiSearch = PoiSearch.newInstance()
        poiSearch.setOnGetPoiSearchResultListener(this)


        // Center marker icon for redrawOverlays, recycled in onDestroy.
        centerBitmap = BitmapDescriptorFactory.fromResource(2131231180)

        val stringArray = CommonUtil.getStringArray(2130903043)
        val numberList = stringArray.toList()

        //添加默认 没有扫描数据的 介绍文字
        val emptyHint = "您还没有搜索数据，快去搜索吧~\n一键搜索，区域号段更精准"
        // Colors characters 9 to 13 of the hint orange, since the span end is exclusive; the
        // offsets depend on the exact hint text.
        val style = SpannableString(emptyHint).apply {
            setSpan(ForegroundColorSpan(CommonUtil.getColor(R.color.orange)), 9, 14, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }
        binding.textThree.text = style

        //解析assets目录下的省市区数据
        provinces = GsonUtils.parseData(this, "city_map.json")
        loadCityData(provinces)

        showSuccessView()

        //申请定位权限
        PermissionUtils.getInstance().requestPermissionGroups(
            this,
            object : PermissionUtils.PermissionCallback {
                // Location starts only after permission is granted; the progress dialog closes in
                // matchLocationRegion, applyLocationResult or on a null fix.
                override fun onPermissionGranted() {
                    showProgress("定位中...")
                    startLocation()
                }
            },
            Permission.Group.LOCATION
        )
    }

    /**
     * 按页搜索高德POI数据的方法
     */
    private fun searchAmapPois() {
        // On page 1 a new query and search object are built, with page size, a bound around center
        // using radius, and a listener that fetches the next page from inside its callback. Later
        // pages reuse them.
        if (amapPageNum == 1) {
            //高德搜索设置
            amapQuery = com.amap.api.services.poisearch.PoiSearch.Query("店", "", "")
            amapQuery?.setPageSize(pageSize) // 设置每页最多返回多少条poiitem
            //构造 PoiSearch 对象
            amapPoiSearch = com.amap.api.services.poisearch.PoiSearch(this, amapQuery)
            //设置周边搜索的中心点以及半径
            if (null != center) {
                amapPoiSearch.setBound(
                    com.amap.api.services.poisearch.PoiSearch.SearchBound(
                        LatLonPoint(
                            center!!.latitude,
                            center!!.longitude
                        ), radius
                    )
                )
            }
            amapPoiSearch.setOnPoiSearchListener(object : com.amap.api.services.poisearch.PoiSearch.OnPoiSearchListener {
                override fun onPoiSearched(result: PoiResult, rCode: Int) {
                    // Each page callback either marks AMap done and checks the overall state, or
                    // increments the page and requests again.
                    Logger.d("高德-第${amapPageNum}次检索结果数量：" + result.pois?.size)

                    //这里可能出现result.pois存在的，但是size为0的情况，因此需要额外判断
                    if (result.pois?.isNullOrEmpty() == true) {
                        amapDone = true
                        checkAllDone()
                        return
                    }

                    for (poi in result.pois) {
                        amapPhones.add(poi.tel)
                    }

                    // For example, page 3 returning 12 items (fewer than 20) stops, and page 50
                    // stops whatever its size.
                    if (amapPageNum >= maxPages || result.pois.size < pageSize) {
                        amapDone = true
                        checkAllDone()
                        return
                    }
                    // The next call skips setup because the counter is no longer 1 and only sets
                    // the new page number before sending.
                    amapPageNum++
                    searchAmapPois()
                }

                override fun onPoiItemSearched(poi: PoiItem?, rCode: Int) {

                }

            })
        }

        if (null != center) {
            // The page number is written into the shared query before each request, since the
            // search object reads it from there.
            amapQuery?.pageNum = amapPageNum
            amapPoiSearch.searchPOIAsyn()
        }
    }

    /**
     * Shows the matched region and located address, then centers the map on the fix. With a usable
     * coordinate it sets locationApplied so the start button can skip geocoding.
     */
    private fun applyLocationResult() {
        dismissProgressDialog()

        tvCity.text = selectedProvince + selectedCity + selectedArea
        if (null != locAddress) etAddress.text = locAddress

        // Accepts the fix when either coordinate is above zero; the 0.0 defaults fail this and are
        // only logged.
        if (locLatitude > 0 || locLongitude > 0) {
            center = LatLng(locLatitude, locLongitude)
            //重绘
            redrawOverlays()
            locationApplied = true
        } else {
            Logger.e("定位坐标错误: locLatitude=$locLatitude locLongitude=$locLongitude")
        }
    }

    /**
     * locationClient is created only after permission is granted, hence the isInitialized check;
     * the other resources are created unconditionally in initData.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 停止定位，销毁定位服务
        if (::locationClient.isInitialized) locationClient.stop()
        geoCoder.destroy()
        poiSearch.destroy()
        baiduMap.clear()
        mapView.onDestroy()
        centerBitmap.recycle()
    }

    /*
     * <========================百度地图搜索监听回调===================
     */
    override fun onGetGeoCodeResult(result: GeoCodeResult?) {
        // Geocoding is started only by a scan, so results after a stop are ignored; a failed or
        // missing result ends the scan with a toast.
        if (!scanning) return
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            resetScanState()
            ToastUtils.showShortToast("抱歉，未能找到结果")
            return
        }

        Logger.d(String.format(
            "地理编码查询结果：纬度：%f 经度：%f",
            result.location.latitude,
            result.location.longitude
        ))
        //获取经纬度
        center = LatLng(result.location.latitude, result.location.longitude)
        //重绘
        redrawOverlays()

        startAllSearches()
    }

    /**
     * Not gated by scanning itself; every terminal path ends in checkAllDone, which drops the
     * result after a stop. A missing result, no-result error or any other error marks Baidu done,
     * so the scan can still finish with the other providers.
     */
    override fun onGetPoiResult(result: com.baidu.mapapi.search.poi.PoiResult?) {
        // 获取POI检索结果
        if (result == null || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            Logger.d("未找到结果")
            baiduDone = true
            checkAllDone()
            return
        }
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            Logger.d("百度-第${pageNum}次检索结果数量：" + result.allPoi.size)
            for (info in result.allPoi) {
                // Places without a phone number are skipped.
                info.phoneNum?.let { baiduPhones.add(it) }
            }
            // pageNum counts from 0, so 49 is the 50th page: the check stops there, or earlier
            // when a page returns fewer than 20 items.
            if (pageNum >= maxPages - 1 || result.allPoi.size < pageSize) {
                baiduDone = true
                checkAllDone()
                return
            }
            pageNum++
            searchBaiduNearby()
        } else {
            baiduDone = true
            checkAllDone()
        }
    }

    /**
     * Detail, indoor and reverse-geocode searches are never started by this class, so these
     * listener methods do nothing.
     */
    override fun onGetPoiDetailResult(result: PoiDetailResult?) {
        // 获取Place详情页检索结果
    }

    override fun onGetPoiDetailResult(result: PoiDetailSearchResult?) {

    }

    override fun onGetPoiIndoorResult(result: PoiIndoorResult?) {
    }

    override fun onGetReverseGeoCodeResult(result: ReverseGeoCodeResult?) {
    }

    /**
     * Forwards the lifecycle to the map view, which needs these calls to pause and resume its
     * rendering.
     */
    override fun onPause() {
        super.onPause()
        mapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        mapView.onResume()
    }

    /*<=======================百度地图搜索监听回调==================*/

    //加载城市数据
    private fun loadCityData(provinces: List<ProvinceBean2>) {
        //获取省市区对象名称，便于遍历使用
        for (provinceBean in provinces) {
            // Mirrors the parsed provinces into name lists for the picker. A city with null or
            // empty districts gets a single empty entry, so the third column always has a row and
            // choosing it gives an empty district name.
            provinceNames.add(provinceBean.name)
            val options2Items = java.util.ArrayList<Any>()
            val options3Items: MutableList<MutableList<Any>> = java.util.ArrayList()
            for (cityBean in provinceBean.city) {
                options2Items.add(cityBean.name)
                val options3Items01: MutableList<Any> = java.util.ArrayList()
                val areas = cityBean.area
                if (null == areas || areas.isEmpty()) {
                    options3Items01.add("")
                } else {
                    options3Items01.addAll(areas)
                }
                options3Items.add(options3Items01)
            }
            cityNames.add(options2Items)
            areaNames.add(options3Items)
        }
    }

    /**
     * Launches the Baidu, Tencent and AMap searches back to back after clearing the per-provider
     * lists, so their callbacks may interleave in any order.
     */
    private fun startAllSearches() {
        Logger.d("检索中心坐标：${center?.latitude}\t${center?.longitude}\nradius=$radius")
        // The page counters and done flags are reset here, so every scan starts at the first page.
        pageNum = 0
        tencentPageNum = 1
        amapPageNum = 1
        baiduDone = false
        tencentDone = false
        amapDone = false
        baiduPhones.clear()
        tencentPhones.clear()
        amapPhones.clear()
        allPhones.clear()

        //按页搜索百度POI数据
        if (baiduMapEnabled) searchBaiduNearby()
        else baiduDone = true

        //按页搜索腾讯POI数据
        if (tencentMapEnabled) searchTencentPois()
        else tencentDone = true

        //按页搜索高德POI数据
        if (aliMapEnabled) searchAmapPois()
        else amapDone = true
    }

    //提交号码后返回的条件id，用于查询扫描结果
    override fun showScanResult(conditionId: String?) {
        // An empty id ends the scan with nothing shown; otherwise the id is kept for the detail
        // screen and the presenter loads the numbers, which come back through showNumbers.
        if (!scanning) return
        if (conditionId.isNullOrEmpty()) {
            resetScanState()
            return
        }
        this.conditionId = conditionId
        presenter.loadScanResult(conditionId)
    }

    //重绘覆盖物：中心点图标与检索范围圆
    private fun redrawOverlays() {
        // Clearing first removes the previous marker and circle, so only the current center and
        // radius are shown.
        baiduMap.clear()
        //绘制中心点图标
        baiduMap.addOverlay(
            MarkerOptions().position(center).icon(centerBitmap)
        )
        //绘制圆
        baiduMap.addOverlay(
            CircleOptions()
                .fillColor(CommonUtil.getColor(R.color.circle_map_alpha_7))
                .center(center)
                .stroke(Stroke(2, CommonUtil.getColor(R.color.orange)))
                .radius(radius)
        )
        //适配线圈大小修改缩放尺寸
        var zoom: Float
        // Zoom steps down as the circle grows: 1000 m gives 15, 2000 to 3000 m give 14, 4000 to
        // 8000 m give 13, and 9000 m or more give 12, e.g. radius 5000 lands on 13.
        if (radius >= 9000) {
            zoom = 12.0f
        } else if (radius >= 4000) {
            zoom = 13.0f
        } else if (radius >= 2000) {
            zoom = 14.0f
        } else zoom = 15.0f

        val builder = MapStatus.Builder()
        builder.target(center).zoom(zoom)
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()))
    }

    /**
     * 检测所有的搜索是否都已经完毕
     * */
    private fun checkAllDone() {
        //根据是否触发过“停止搜索”来return：在“停止搜索”按钮，立即过滤掉搜索回调结果
        if (!scanning) {
            // Reached from every provider's final page or failure; after a stop the call only
            // logs.
            Logger.e("搜索已手动停止！")
            return
        }
        //结果判断
        if (baiduDone && tencentDone && amapDone) {
            // Runs once all three flags are true. The per-provider lists are appended in a fixed
            // order and each entry goes through appendPhoneNumbers. The presenter gets the current
            // token, the selected region, address, radius, the joined numbers and the center, and
            // the reply comes back through showScanResult.
            allPhones.addAll(baiduPhones)
            allPhones.addAll(tencentPhones)
            allPhones.addAll(amapPhones)

            Logger.d("检索结果总数量：" + allPhones.size)
            // An empty merged list ends the scan here, before anything is submitted.
            if (allPhones.isEmpty()) {
                showInfoToast("无检索结果")
                resetScanState()
                return
            }

            for (phone in allPhones) {
                appendPhoneNumbers(phone)
            }

            //提交扫描得到的号码
            presenter.token = App.getInstance().token
            // Without a center both coordinates are sent as 0.0.
            presenter.submitScan(
                selectedProvince,
                selectedCity,
                selectedArea,
                selectedAddress,
                radius,
                phoneBuilder.toString(),
                if (null == center) 0.0 else center?.latitude!!,
                if (null == center) 0.0 else center?.longitude!!
            )
            //清空上一次的数据
            phoneBuilder.clear()
        } else Logger.e("百度检索：${baiduDone}\n腾讯检索：${tencentDone}\n高德检索：${amapDone}\n")
    }

    /**
     * Geocodes the typed address within the selected city; the district is not passed. The answer
     * arrives in onGetGeoCodeResult, which starts the searches.
     */
    private fun geocodeAddress() {
        //隐藏键盘
        KeyboardUtils.hideKeyboard(this)

        Logger.d("地理编码搜索：$selectedCity  $selectedAddress")
        geoCoder.geocode(GeoCodeOption().city(selectedCity).address(selectedAddress))
    }

    /**
     * 开始定位
     * */
    private fun startLocation() {
        // 定位初始化
        locationClient = LocationClient(applicationContext)
        // 通过LocationClientOption设置LocationClient相关参数
        val option = LocationClientOption()
        // Requests Baidu's BD-09 latitude/longitude so the fix can be used directly as the map
        // center, plus address details, so province, city and district are filled for
        // matchLocationRegion.
        option.setOpenGps(true) // 打开gps
        option.setCoorType("bd09ll") // 设置坐标类型
        option.setIsNeedAddress(true) //可选，是否需要地址信息，默认为不需要，即参数为false
        // 设置locationClientOption
        locationClient.setLocOption(option)
        // 注册位置监听器
        locationClient.registerLocationListener(object : BDAbstractLocationListener() {
            // A null fix only closes the dialog and shows a toast. Otherwise the located fields
            // are stored, and matching runs only when the region lists are already loaded.
            override fun onReceiveLocation(location: BDLocation?) {
                // 获取定位类型、定位错误返回码，具体信息可参照类参考中BDLocation类中的说明
                if (location == null) {
                    dismissProgressDialog()
                    showInfoToast("定位失败！")
                    return
                }
                locProvince = location.province
                locCity = location.city
                locArea = location.district
                locAddress = location.addrStr
                locLatitude = location.latitude
                locLongitude = location.longitude
                val builder = StringBuilder("Location Code = ")
                builder.append(location.locType).append("\nlocProvince=").append(locProvince)
                    .append(" locCity=").append(locCity).append(" locAddress=").append(locAddress)
                    .append("\"")
                Logger.d(builder.toString())
                if (provinceNames.isNotEmpty()) {
                    //解析定位的省
                    matchLocationRegion()
                }
            }

        })
        // Fixes are delivered to the listener above, which may run more than once while the client
        // stays started until onDestroy.
        locationClient.start()
    }

    /**
     * Creates the spinning animation once and reuses it. It hides old results and turns the button
     * into stop. It disables the region, address, radius and history controls and all map
     * gestures, so the search input cannot change mid-scan.
     */
    private fun showScanningState() {
        //定义动画
        if (null == spinAnimation) {
            spinAnimation =
                RotateAnimation(360f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
            spinAnimation?.interpolator = AccelerateInterpolator()
            spinAnimation?.duration = 1000
            spinAnimation?.repeatCount = Animation.INFINITE
        }
        //启动动画
        ivAnim.startAnimation(spinAnimation)
        clAnim.visibility = View.VISIBLE

        binding.listLayout.visibility = View.GONE
        binding.textEight.text = "停止\n搜索"

        tvToolbarRight.isEnabled = false
        tvCity.isEnabled = false
        etAddress.isEnabled = false
        ivClear.isEnabled = false
        seekBar.isEnabled = false
        binding.textNine.visibility = View.GONE
        uiSettings.setAllGesturesEnabled(false)
        binding.textSeven.visibility = View.VISIBLE
    }

    /**
     * Ends a scan and puts the page counters back to their first pages, unlike the stop button,
     * which sets them to maxPages. Phone lists are left as they are, since startAllSearches clears
     * them before the next scan.
     */
    private fun resetScanState() {
        scanning = false
        restoreIdleState()
        //百度
        pageNum = 0 //pageNum重置为0，允许下一次进来重置
        baiduDone = false
        //腾讯
        tencentPageNum = 1
        tencentDone = false
        //高德
        amapPageNum = 1
        amapDone = false
    }

    /**
     * Undoes the UI part of showScanningState except the result list, which showNumbers reveals
     * when it has numbers.
     */
    private fun restoreIdleState() {
        //恢复动画
        ivAnim.clearAnimation()
        //移除加载动画的容器
        clAnim.visibility = View.GONE

        //重写改变标题
        binding.textEight.text = "开始\n搜索"
        //恢复搜索记录入口
        tvToolbarRight.isEnabled = true
        //在调用详情接口后，将其设置为可选择状态
        tvCity.isEnabled = true
        etAddress.isEnabled = true
        ivClear.isEnabled = true
        seekBar.isEnabled = true
        uiSettings.setScrollGesturesEnabled(true)
        uiSettings.setZoomGesturesEnabled(true)
        uiSettings.setRotateGesturesEnabled(true)
        binding.textSeven.visibility = View.GONE
    }

    /**
     * Sends one Tencent search page. On page 1, with a center, a new search object and a nearby
     * request around center with radius are built. The page size of 20 matches pageSize, so the
     * short-page stop check works. Later pages reuse them and change only the page index.
     */
    private fun searchTencentPois() {
        //搜索腾讯POI
        if (1 == tencentPageNum) {
            tencentSearch = TencentSearch(this)
            if (center != null) {
                //以检索中心和检索半径确定搜索范围，单位：米
                tencentNearbyParam = SearchParam.Nearby(
                    com.tencent.tencentmap.mapsdk.maps.model.LatLng(center!!.latitude, center!!.longitude),
                    radius
                )
                searchParam =
                    DialogFactory().createDialog(tencentNearbyParam)
                searchParam.pageSize(20)
            }
        }

        if (null != center) {
            searchParam.pageIndex(tencentPageNum)
            tencentSearch.search(
                searchParam,
                object : HttpResponseListener<BaseObject> {
                    override fun onSuccess(statusCode: Int, response: BaseObject?) {
                        if (null == response) return

                        // The search is a nearby place search, so the response is handled as a
                        // SearchResultObject.
                        val result = response as SearchResultObject
                        //数据为空代表搜索结果为空
                        if (null == result.data) {
                            tencentDone = true
                            checkAllDone()
                            return
                        }

                        Logger.d("腾讯-第${tencentPageNum}次检索结果数量：" + result.data.size)
                        for (placecard in result.data) {
                            tencentPhones.add(placecard.tel)
                        }

                        // Stops at page 50 or on a page with fewer than 20 places, otherwise it
                        // fetches the next page.
                        if (tencentPageNum >= maxPages || result.data.size < pageSize) {
                            tencentDone = true
                            checkAllDone()
                            return
                        }
                        tencentPageNum++
                        searchTencentPois()
                    }

                    // A failed request marks Tencent done, so the scan still completes with
                    // whatever the other providers returned.
                    override fun onFailure(statusCode: Int, message: String?, error: Throwable?) {
                        Logger.e("腾讯检索错误信息：$statusCode\n$message")
                        tencentDone = true
                        checkAllDone()
                    }
                }
            )
        }
    }

}
