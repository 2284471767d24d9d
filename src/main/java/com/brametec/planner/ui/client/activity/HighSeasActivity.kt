/*
 * Shows the high-seas client statistics screen: five counters and a twelve-slice pie chart,
 * narrowed by five filters. The filters are residence, intended property, release date range,
 * reporting department and purchase intention. Each filter picker writes its choice into a string
 * field and then calls requestHouseList, which sends all committed filters to the presenter. The
 * presenter answers through onHighSeasPreview, which fills the counters and chart. Department and
 * property lists arrive through onDepartments and onRecommendHouseList, and the toolbar reset
 * clears every filter and requests again. The bottom button opens HighSeasDataActivity with the
 * same committed filters.
 */
package com.brametec.planner.ui.client.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.google.gson.Gson
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.hyphenate.easeui.R
import com.brametec.planner.app.App
import com.brametec.planner.databinding.ActivityHighSeasBinding
import com.brametec.planner.ui.base.BaseActivity
import com.brametec.planner.ui.client.bean.HighSeasPreview
import com.brametec.planner.ui.client.bean.ProvinceBean2
import com.brametec.planner.ui.client.presenter.HighSeasPresenter
import com.brametec.planner.ui.home.bean.HouseBean
import com.brametec.planner.ui.mine.bean.DepartmentBean
import com.brametec.planner.ui.mine.bean.RecommendHouseListBean
import com.openxu.cview.chart.bean.PieChartBean
import com.openxu.cview.chart.piechart.PieChartLayout
import app.client.view.HighSeasView
import app.util.DateUtils
import app.util.DensityUtil2
import app.util.ResUtils
import app.util.SharedPrefsUtils
import com.orhanobut.logger.Logger
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import org.json.JSONArray

/**
 * 公海-数据
 */
class HighSeasActivity : BaseActivity<HighSeasView, HighSeasPresenter>(),
    HighSeasView, CalendarView.OnCalendarRangeSelectListener {
    /**
     * Receives range picks from the date popup's calendar. A false flag puts the tapped day into
     * both picked dates, so a single tap already forms a one-day range. A true flag moves only the
     * end. These picked values take effect only when the popup's submit button copies them into
     * startDate and endDate.
     */
    override fun onCalendarRangeSelect(calendar: Calendar?, isClick: Boolean) {
        if (!isClick) {
            pickedStartDate = calendar.toString()
            pickedEndDate = calendar.toString()
            Logger.d("开始日期：$pickedStartDate")
        } else {
            pickedEndDate = calendar.toString()
            Logger.d("结束日期：$pickedEndDate")
        }
    }

    /**
     * Assigned in getViewBinding; initView and every later handler read views through it.
     */
    private lateinit var binding: ActivityHighSeasBinding
    private lateinit var toolbarRightText: TextView
    private lateinit var pieChart: PieChartLayout
    /**
     * Read from the App instance in initData and sent with each preview and department request.
     */
    private lateinit var token: String
    /**
     * Parsed from the province.json asset; cityNames and areaNames are built from it in the same
     * order, so the three picker columns line up by index.
     */
    private lateinit var provinces: List<ProvinceBean2>
    private var addressPicker: OptionsPickerView<Any>? = null
    private var housePicker: OptionsPickerView<HouseBean>? = null
    /**
     * Last chosen index into houses; it is restored as the picker's selection each time the picker
     * opens.
     */
    private var houseIndex = 0
    private var datePopup: PopupWindow? = null
    private var calendarView: CalendarView? = null
    /**
     * Split from the popup's default date when the popup is first built. Reset uses these values
     * to scroll the calendar back; until then they stay 0, but calendarView is also still null
     * then.
     */
    private var todayYear: Int = 0
    private var todayMonth: Int = 0
    private var todayDay: Int = 0

    /**
     * One list of city names per province, at the province's index.
     */
    private val cityNames: MutableList<List<Any>> = ArrayList()
    /**
     * One list per province, holding one list of area names per city; a city without areas holds a
     * single empty string.
     */
    private val areaNames: MutableList<List<List<Any>>> = ArrayList()

    private var liveArea = "" //客户居住地--表头的居住地
    /**
     * Filled by onRecommendHouseList and shown by the property picker, whose chosen index reads
     * the title back from this list.
     */
    private var houses: List<HouseBean> = ArrayList()
    private var intentionHouse = "" //意向楼盘
    private var startDate = "" //开始时间
    private var endDate = "" //结束时间
    private var pickedStartDate = "" //下拉选择的时间；临时变量，点了确定之后再赋值给最终的时间
    private var pickedEndDate = ""
    /**
     * Built lazily on first click and reused after that.
     */
    private var departmentPicker: OptionsPickerView<String>? = null
    private var departmentIndex = 0
    private var intentionPicker: OptionsPickerView<String>? = null
    private var intentionIndex = 0
    /**
     * Index 0 is always the all-departments entry added in onDepartments; departmentNames holds
     * the matching display names at the same indices.
     */
    private val departments: MutableList<DepartmentBean.DepartmentListBean> =
        ArrayList()
    private val departmentNames: MutableList<String> = ArrayList()
    private var departmentId = "" //曾上报部门id
    /**
     * Display labels for the intention picker and the pie slices. Position i here matches
     * filterKeys[i] and pieData[i].
     */
    private val filterLabels: List<String> =
        listOf(
            "付款方式", "意向区域",
            "意向楼盘", "意向户型",
            "意向楼层", "购房用途",
            "购房类型", "意向面积",
            "客户来源", "关注点",
            "抗性点", "意向购房总价",
        )
    /**
     * Request values sent as intention. For example, picking index 2 shows "意向楼盘" and sends
     * "intention_houses".
     */
    private val filterKeys: List<String> =
        listOf(
            "payment", "area",
            "intention_houses", "house_type",
            "floor", "use",
            "mold", "acreage",
            "source", "focus",
            "resistance", "total_price",
        )
    private var intention = "" //意向购房的意向类型，取值见filterKeys
    private val pieData: MutableList<PieChartBean> = ArrayList()
    /**
     * Twelve RGB triples, one per pie slice, handed to the chart in setupPieChart.
     */
    private val pieColors: Array<IntArray> = arrayOf(
        intArrayOf(0x55, 0x89, 0xFB),
        intArrayOf(0xFF, 0x49, 0x5E),
        intArrayOf(0xFF, 0x96, 0x00),
        intArrayOf(0xFF, 0xC3, 0x30),
        intArrayOf(0x00, 0xD6, 0x83),
        intArrayOf(0x99, 0x33, 0xFF),
        intArrayOf(0x09, 0xBD, 0xFF),
        intArrayOf(0xFF, 0x68, 0x00),
        intArrayOf(0xFF, 0x00, 0x1E),
        intArrayOf(0xD8, 0x86, 0xFE),
        intArrayOf(0xFF, 0x8B, 0x8B),
        intArrayOf(0x24, 0xFA, 0xFF),
    )

    /**
     * Creates the presenter with this activity as its view, so presenter results come back through
     * the HighSeasView overrides below.
     */
    override fun createPresenter(): HighSeasPresenter {
        return HighSeasPresenter(this)
    }

    /**
     * Inflates the layout and stores the binding before returning it, so later code can use the
     * binding field.
     */
    override fun getViewBinding(): ViewBinding? {
        binding = ActivityHighSeasBinding.inflate(layoutInflater)
        return binding
    }

    /**
     * setupPieChart reads pieChart, which initView assigns, so this relies on initView having run
     * first.
     */
    override fun initData() {
        token = App.getInstance().token
        setupPieChart()
        provinces = loadProvinces()
        // Builds the city and area columns once, before any address picker can be built from them.
        buildCityLists(provinces!!)
        presenter!!.loadRecommendHouses() //获取楼盘列表
        presenter!!.loadDepartments(token, SharedPrefsUtils.getString2("company_id", "")) //获取部门列表
        // Requests the first preview; all filters are still empty strings here.
        requestHouseList()
    }

    override fun initView() {
        binding.toolbar.subtitleView.setText(R.string.high_seas_txt1)
        binding.toolbar.firstLayout.setOnClickListener { v: View? -> finish() }
        pieChart = binding.pieChartLayout
        toolbarRightText = binding.toolbar.titleView
        // The toolbar title view is reused as a reset button with a leading icon.
        toolbarRightText.setText("重置")
        toolbarRightText.setTextColor(ResUtils.getColor(R.color.color_448aff))
        val drawable = ResUtils.getDrawable(R.mipmap.ic_chongzhi)
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        toolbarRightText.setCompoundDrawables(drawable, null, null, null)
        toolbarRightText.setCompoundDrawablePadding(DensityUtil2.dp2px(3f))
        // The reset puts the picked dates back to the default day, clears the committed dates, sets
        // every index back to 0 and every filter string to "". It then requests the preview again
        // with no filters.
        toolbarRightText.setOnClickListener {
            // Uses the same formatDaysAgo(7) call as the popup's default, so the picked range
            // returns to the day the popup starts on.
            pickedStartDate = DateUtils.formatDaysAgo(7, "yyyyMMdd")
            pickedEndDate = pickedStartDate
            startDate = ""
            endDate = ""
            // Scrolls only if the date popup was already built; otherwise calendarView is null and
            // the call is skipped.
            calendarView?.scrollToCalendar(todayYear, todayMonth, todayDay)
            binding.textView2.setText("释放时间")

            departmentIndex = 0
            departmentId = ""
            binding.textView3.setText("曾上报部门")
            binding.textView6.setText("全部部门")

            intentionIndex = 0
            intention = ""
            binding.textView5.setText("购房意向")
            binding.textView7.setText("购房意向")

            binding.textView1.setText("客户住址")
            liveArea = ""
            houseIndex = 0
            binding.textView4.setText("意向楼盘")
            intentionHouse = ""
            requestHouseList()
        }
        toolbarRightText.visibility = View.VISIBLE

        //设置居住地列表-------------------------------------------------------------
        binding.constraintLayout1.setOnClickListener {
            // Built once on first tap, using the province, city and area lists as they stand at
            // that moment.
            if (addressPicker == null) {
                addressPicker = createAddressPicker()
                addressPicker!!.setPicker(provinces, cityNames, areaNames)
            }
            addressPicker!!.show()
        }
        //设置楼盘列表-------------------------------------------------------------
        binding.constraintLayout4.setOnClickListener {
            // Built on first tap with the houses list present then; setPicker runs only in this
            // branch.
            if (housePicker == null) {
                housePicker = OptionsPickerBuilder(this@HighSeasActivity) { options1, option2, options3, v ->
                    binding.textView4.text = houses[options1].title
                    // Stores the index so the next opening preselects this row.
                    houseIndex = options1
                    intentionHouse = houses[options1].title
                    requestHouseList()
                }.setTitleText("选择意向楼盘")
                    .setContentTextSize(15)
                    .setLineSpacingMultiplier(2f)
                    .setSubmitColor(ResUtils.getColor(R.color.color_0095ff))
                    .setCancelColor(Color.GRAY)
                    .build()
                housePicker!!.setPicker(houses)
            }
            // Reselects the last chosen row, or row 0 after a reset.
            housePicker!!.setSelectOptions(houseIndex)
            housePicker!!.show()
        }
        //设置时间列表-------------------------------------------------------------
        binding.constraintLayout2.setOnClickListener { showDatePopup() }
        //设置曾上报部门-------------------------------------------------------------
        binding.constraintLayout3.setOnClickListener {
            // Created once, but setPicker below runs on every tap, so names received after
            // creation still appear.
            if (departmentPicker == null) {
                departmentPicker = createTextPicker("选择曾上报部门") { options1, option2, options3, v ->
                    binding.textView3.text = departmentNames[options1]
                    binding.textView6.text = departmentNames[options1]
                    departmentIndex = options1
                    // Index 0 gives an empty id, which is the same value reset uses for no
                    // department filter.
                    departmentId = departments[options1].id
                    requestHouseList()
                }
            }
            departmentPicker!!.setPicker(departmentNames)
            departmentPicker!!.setSelectOptions(departmentIndex)
            departmentPicker!!.show()
        }
        //设置购房意向-------------------------------------------------------------
        binding.constraintLayout5.setOnClickListener {
            // Built once; its rows are the twelve filterLabels entries.
            if (intentionPicker == null) {
                intentionPicker = createTextPicker("选择购房意向") { options1, option2, options3, v ->
                    binding.textView5.text = filterLabels[options1]
                    binding.textView7.text = filterLabels[options1]
                    intentionIndex = options1

                    // Sends the request key at the same index as the shown label.
                    intention = filterKeys[options1]
                    requestHouseList()
                }
            }
            intentionPicker!!.setPicker(filterLabels)
            intentionPicker!!.setSelectOptions(intentionIndex)
            intentionPicker!!.show()
        }
        // Passes the committed filters; picked dates that were never submitted are not included.
        binding.button.setOnClickListener { v: View? ->
            startActivity(
                Intent(this@HighSeasActivity, HighSeasDataActivity::class.java)
                    .putExtra("start_date", startDate)
                    .putExtra("end_date", endDate)
                    .putExtra("department_id", departmentId)
                    .putExtra("intention", intention)
                    .putExtra("live_area", liveArea)
                    .putExtra("intention_house", intentionHouse)
            )
        }
        // Switches the base screen to its content view once all listeners are wired.
        showSuccessView()
    }


    /**
     * 获取到楼盘列表
     */
    override fun onDepartments(departmentList: List<DepartmentBean.DepartmentListBean>) {
        // The leading entry with an empty id stands for every department, as after a reset.
        departments.clear()
        departments.add(DepartmentBean.DepartmentListBean("", "全部部门"))
        departments.addAll(departmentList)
        departmentNames.clear()
        // Names are appended in the same order as departments, so a picker index selects the
        // matching id.
        departments.forEach { departmentNames.add(it.name) }
    }

    /**
     * A null or empty houses_list leaves the current houses unchanged.
     */
    override fun onRecommendHouseList(bean: RecommendHouseListBean) {
        bean.houses_list?.let {
            // Returns from onRecommendHouseList itself, because let is inline.
            if (it.isEmpty()) return
            houses = bean.houses_list
        }
    }

    /**
     * 筛选数据,获取统计
     */
    @SuppressLint("SetTextI18n")
    override fun onHighSeasPreview(preview: HighSeasPreview?) {
        // Closes the progress dialog opened by requestHouseList, even when the preview is null.
        dismissProgressDialog()
        // A null preview leaves the counters and the chart showing their previous values.
        preview?.let {
            // Each count is shown with the unit "组" appended.
            binding.textView8.text = it.total_num + "组"
            binding.textView9.text = it.guest_sentiment_num + "组"
            binding.textView10.text = it.follow_num + "组"
            binding.textView11.text = it.report_num + "组"
            binding.textView12.text = it.transfer_num + "组"

            pieChart.setLoading(true)
            // Indices follow the order in which setupPieChart added the twelve labelled entries,
            // so it must have run first.
            pieData[0].num =
                preview.payment_num.toFloat() //"付款方式"
            pieData[1].num =
                preview.area_num.toFloat() //"意向区域"
            pieData[2].num =
                preview.intention_houses_num.toFloat() //"意向楼盘"
            pieData[3].num =
                preview.house_type_num.toFloat() //"意向户型"
            pieData[4].num =
                preview.floor_num.toFloat() //"意向楼层"
            pieData[5].num =
                preview.use_num.toFloat() //"购房用途"
            pieData[6].num =
                preview.mold_num.toFloat() //"购房类型"
            pieData[7].num =
                preview.acreage_num.toFloat() //"意向面积"
            pieData[8].num =
                preview.source_num.toFloat() //"客户来源"
            pieData[9].num =
                preview.focus_num.toFloat() //"关注点"
            pieData[10].num =
                preview.resistance_num.toFloat() //"抗性点"
            pieData[11].num =
                preview.total_price_num.toFloat() //"意向购房总价"
            pieChart.setLoading(false)
            // "num" and "name" name the PieChartBean properties that the chart reads for each
            // slice's value and label.
            pieChart.setChartData(
                PieChartBean::class.java, "num", "name", pieData, null
            )
        }
    }

    /**
     * The three callback indices select the province, the city within it and the area within that
     * city. liveArea joins the three names with single spaces, for example province name, space,
     * city name, space, area name. That text is shown and sent as the residence filter.
     */
    private fun createAddressPicker(): OptionsPickerView<Any> {
        val pvOptions: OptionsPickerView<Any> =
            OptionsPickerBuilder(this@HighSeasActivity) { options1, option2, options3, v -> //返回的分别是三个级别的选中位置
                liveArea =
                    provinces!![options1].name + " " + provinces!![options1].city[option2].name + " " + provinces!![options1].city[option2].area[options3]
                binding.textView1.text = liveArea
                requestHouseList()
            }
                .setTitleText("选择客户住址")
                .setContentTextSize(15)
                .setLineSpacingMultiplier(2f)
                .setSubmitColor(ResUtils.getColor(R.color.color_448aff))
                .setCancelColor(Color.GRAY)
                .build()
        return pvOptions
    }

    /**
     * Shared builder for the department and intention pickers; only the title and the select
     * callback differ.
     */
    private fun createTextPicker(
        title: String,
        onOptionsSelectListener: OnOptionsSelectListener?
    ): OptionsPickerView<String> {
        val pvOptions = OptionsPickerBuilder(
            this@HighSeasActivity,
            onOptionsSelectListener
        )
            .setTitleText(title)
            .setContentTextSize(15)
            .setLineSpacingMultiplier(2f)
            .setSubmitColor(ResUtils.getColor(R.color.color_0095ff))
            .setCancelColor(Color.GRAY)
            .build<String>()
        return pvOptions
    }

    //饼状图----------------------------------------------------------------

    private fun setupPieChart() {
        // With zero parts shown, all twelve slices appear before any counts arrive.
        pieChart.setDebug(false)
        pieChart.setRingWidth(DensityUtil2.dp2px(30f)) // 设置圆环宽度
        pieChart.setLineLenth(DensityUtil2.dp2px(20f)) //标注线长
        pieChart.setTagModul(PieChartLayout.TAG_MODUL.MODUL_CHART)
        pieChart.setArrColorRgb(pieColors)
        pieChart.setShowZeroPart(true)
        // Each entry starts at 0 and takes its label from filterLabels at the same index;
        // onHighSeasPreview later overwrites num in place.
        pieData.add(
            PieChartBean(
                0f,
                filterLabels[0]
            )
        )
        pieData.add(
            PieChartBean(
                0f,
                filterLabels[1]
            )
        )
        pieData.add(
            PieChartBean(
                0f,
                filterLabels[2]
            )
        )
        pieData.add(
            PieChartBean(
                0f,
                filterLabels[3]
            )
        )
        pieData.add(
            PieChartBean(
                0f,
                filterLabels[4]
            )
        )
        pieData.add(
            PieChartBean(
                0f,
                filterLabels[5]
            )
        )
        pieData.add(
            PieChartBean(
                0f,
                filterLabels[6]
            )
        )
        pieData.add(
            PieChartBean(
                0f,
                filterLabels[7]
            )
        )
        pieData.add(
            PieChartBean(
                0f,
                filterLabels[8]
            )
        )
        pieData.add(
            PieChartBean(
                0f,
                filterLabels[9]
            )
        )
        pieData.add(
            PieChartBean(
                0f,
                filterLabels[10]
            )
        )
        pieData.add(
            PieChartBean(
                0f,
                filterLabels[11]
            )
        )
        // Draws the chart once with all zeros, before the first preview comes back.
        pieChart.setChartData(
            PieChartBean::class.java, "num", "name", pieData, null
        )
    }

    /**
     * Builds the second and third picker columns from the province tree. For a province with two
     * cities, where the second has no areas, this gives cities [c1, c2] and areas [[c1's areas],
     * [""]]. The empty string keeps the third column from being empty for that city.
     */
    private fun buildCityLists(province_list: List<ProvinceBean2>) {
        for (i in province_list.indices) {
            val province = province_list[i]
            val cities: MutableList<Any> = ArrayList()
            val areas: MutableList<List<Any>> = ArrayList()
            for (j in province.city.indices) {
                val city = province.city[j]
                cities.add(city.getName())
                val cityAreas: MutableList<String> = ArrayList()
                if (city.area == null || city.area.size == 0) {
                    cityAreas.add("")
                } else {
                    cityAreas.addAll(city.area)
                }
                areas.add(cityAreas)
            }
            cityNames.add(cities)
            areaNames.add(areas)
        }
    }

    /**
     * Parses each element of the asset's JSON array into a ProvinceBean2 with Gson. Any exception
     * stops the loop and the provinces parsed so far are returned, possibly none.
     */
    private fun loadProvinces(): List<ProvinceBean2> {
        val text: String = readAssetText(this, "province.json")
        val province_list: MutableList<ProvinceBean2> = ArrayList<ProvinceBean2>()
        try {
            val jsonArray = JSONArray(text)
            val gson = Gson()
            for (i in 0 until jsonArray.length()) {
                val province =
                    gson.fromJson(jsonArray.optJSONObject(i).toString(), ProvinceBean2::class.java)
                province_list.add(province)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return province_list
    }

    /**
     * Joins the asset's lines with no separators, which suits a JSON file. On an IOException it
     * returns whatever was read before the error, possibly an empty string.
     */
    fun readAssetText(context: Context, fileName: String?): String {
        val sb = StringBuilder()
        try {
            // Closing the BufferedReader through use also closes the wrapped reader and this
            // stream.
            val `is` = context.assets.open(fileName!!)
            val isr = InputStreamReader(`is`)
            BufferedReader(isr).use { br ->
                var line: String?
                while (br.readLine().also { line = it } != null) {
                    sb.append(line)
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return sb.toString()
    }

    /**
     * Every filter change and the reset go through here. It sends the committed values, not the
     * picked dates, and a filter that was never set is sent as an empty string.
     */
    private fun requestHouseList() {
        // Stays visible until onHighSeasPreview dismisses it.
        showProgress("")
        presenter!!.loadSeaPreview(
            token, startDate, endDate,
            departmentId, intention, liveArea, intentionHouse
        )
    }

    /**
     * Builds the popup once, on first use, and reuses it after that; every call then shows it and
     * dims the window.
     */
    private fun showDatePopup() {
        if (datePopup == null) {
            val contentView = View.inflate(App.getAppContext(), R.layout.layout_date_chooser2, null)
            val tvYearMonth = contentView.findViewById<TextView>(R.id.tv_year_month)!!
            calendarView = contentView.findViewById<CalendarView>(R.id.calendarView)
            contentView.findViewById<View>(R.id.iv_pre)!!
                .setOnClickListener { v: View? -> calendarView?.scrollToPre(true) }
            contentView.findViewById<View>(R.id.iv_next)!!
                .setOnClickListener { v: View? -> calendarView?.scrollToNext(true) }
            // Copies the picked dates into the committed ones only on submit, so dismissing the
            // popup any other way keeps the previous range.
            contentView.findViewById<View>(R.id.tv_submit)!!
                .setOnClickListener { v: View? ->
                    datePopup?.dismiss()
                    startDate = pickedStartDate
                    endDate = pickedEndDate
                    // When start and end are the same yyyyMMdd day, one yyyy-MM-dd date is shown.
                    // Otherwise both dates are shown, joined by " 至 ".
                    val txt = if (TextUtils.equals(startDate, endDate)) {  //两个日期相同只显示一个日期
                        DateUtils.convertDate(startDate, "yyyyMMdd", "yyyy-MM-dd")
                    } else {
                        DateUtils.convertDate(startDate, "yyyyMMdd", "yyyy-MM-dd") +
                                " 至 " + DateUtils.convertDate(endDate, "yyyyMMdd", "yyyy-MM-dd")
                    }
                    binding.textView2.text = txt
                    requestHouseList()
                }

            /**********日历相关 */
            val calendar = java.util.Calendar.getInstance()
            // The selectable range ends 7 days before today and starts on 1 January of the
            // previous year. For example, if that day falls in year Y, the range is Y-1/1/1 to
            // that day.
            calendar.add(java.util.Calendar.DAY_OF_MONTH, -7)
            val curYear = calendar[java.util.Calendar.YEAR]
            // java.util.Calendar months start at 0, so 1 is added for the calendar view's months,
            // which start at 1.
            val curMonth = calendar[java.util.Calendar.MONTH] + 1
            val curDay = calendar[java.util.Calendar.DAY_OF_MONTH]
            calendarView?.setSelectRangeMode()
            calendarView?.setRange(
                curYear - 1, 1, 1,
                curYear, curMonth, curDay
            )
            // The default day is split by position: characters 0–4 give the year, 4–6 the month
            // and 6–8 the day.
            val todayStr = DateUtils.formatDaysAgo(7, "yyyyMMdd")
            todayYear = todayStr.substring(0, 4).toInt()
            todayMonth = todayStr.substring(4, 6).toInt()
            todayDay = todayStr.substring(6, 8).toInt()
            tvYearMonth.text = "${todayYear}年$todayMonth" + "月"
            // Until the user taps, the picked range is this single default day.
            pickedStartDate = todayStr
            pickedEndDate = todayStr
            calendarView?.scrollToCalendar(todayYear, todayMonth, todayDay)
            calendarView?.setOnMonthChangeListener(MonthChangeListener(tvYearMonth))
            calendarView?.setOnCalendarRangeSelectListener(this)
            // Passing true makes the popup focusable, so it takes touches while it is shown.
            datePopup = PopupWindow(
                contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true
            )
            datePopup!!.contentView = contentView
            datePopup!!.animationStyle = R.style.AnimBottom
            // A background drawable together with isOutsideTouchable lets a tap outside the popup
            // dismiss it.
            datePopup!!.setBackgroundDrawable(ColorDrawable())
            datePopup!!.isOutsideTouchable = true
            // Undoes the 0.6 dimming applied when the popup is shown.
            datePopup!!.setOnDismissListener { setWindowAlpha(1.0f) }
        }
        datePopup?.showAtLocation(binding.toolbar.subtitleView, Gravity.BOTTOM, 0, 0)
        setWindowAlpha(0.6f)
    }

    /**
     * Keeps the popup's year-month header in step with the month the calendar has scrolled to.
     */
    internal class MonthChangeListener(private val tvYearMonth: TextView) :
        CalendarView.OnMonthChangeListener {
        override fun onMonthChange(year: Int, month: Int) {
            tvYearMonth.text = "$year" + "年" + month + "月"
        }

    }

    /**
     * Left empty, so out-of-range single picks get no feedback.
     */
    override fun onCalendarSelectOutOfRange(calendar: Calendar?) {
    }

    /**
     * A true flag reports a date below the minimum range and a false flag a date above the
     * maximum, each prefixed with the calendar's string form.
     */
    override fun onSelectOutOfRange(calendar: Calendar?, isClick: Boolean) {
        showToast(calendar.toString() + (if (isClick) "小于最小选择范围" else "超过最大选择范围"))
    }
}
