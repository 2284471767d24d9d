/*
 * Shows a paged list of call records that can be filtered by call status, call duration, intent
 * level and a date range. initData reads the task and scene ids from the intent, puts them in the
 * shared params map and asks the presenter for the filter options and the first page. The
 * presenter answers through showRecordFilter, which fills the option lists, and showRecords, which
 * fills the list for each page. Each picker choice and the date confirm button writes into params
 * and calls autoRefresh, whose listener resets page to 1 and reloads. page is shared by the
 * refresh listeners and showRecords, which undoes a failed load-more.
 */
package com.brametec.planner.ui.home.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.CalendarView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.brametec.planner.R
import com.brametec.planner.app.App
import com.brametec.planner.databinding.ActivityRecordBinding
import com.brametec.planner.ui.base.BaseActivity
import com.brametec.planner.ui.home.adapter.RecordAdapter
import com.brametec.planner.ui.home.bean.Duration
import com.brametec.planner.ui.home.bean.Level
import com.brametec.planner.ui.home.bean.Record
import com.brametec.planner.ui.home.bean.RecordFilterBean
import com.brametec.planner.ui.home.bean.Status
import com.brametec.planner.ui.home.presenter.RecordPresenter
import com.brametec.planner.widget.MyItemDecoration
import com.scwang.smartrefresh.header.MaterialHeader
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.footer.BallPulseFooter

import api.callback.RefreshHelper
import app.home.RecordView
import app.util.DateUtils
import app.util.DensityUtil2
import app.util.ResUtils
import app.util.SharedPrefsUtils

import java.util.ArrayList

class RecordActivity : BaseActivity<RecordView, RecordPresenter>(), RecordView {

    private lateinit var calendarView: CalendarView
    private lateinit var selectDateLayout: LinearLayout
    private lateinit var filterText1: TextView
    private lateinit var filterText2: TextView
    private lateinit var filterText3: TextView
    private lateinit var filterText4: TextView

    private lateinit var dateText1: TextView
    private lateinit var dateText2: TextView
    /**
     * 0 means the calendar popup fills the start field dateText1; 1 means it fills the end field
     * dateText2.
     */
    private var dateIndex = 0

    private lateinit var recyclerView: RecyclerView
    private var taskId: String? = null
    private var sceneId: String? = null
    private lateinit var refreshLayout: SmartRefreshLayout
    private lateinit var recordAdapter: RecordAdapter
    private lateinit var binding: ActivityRecordBinding

    private var statusPicker: OptionsPickerView<String>? = null
    private var durationPicker: OptionsPickerView<String>? = null
    private var levelPicker: OptionsPickerView<String>? = null
    /**
     * Set by the status, duration or level click handler (to 1, 2 or 3) before its picker opens,
     * so the shared optionsSelectListener knows which list op1 indexes.
     */
    private var filterType = 0
    /**
     * Indexes into the matching names list. Index 0 is the "all" entry that showRecordFilter
     * prepends with an empty id.
     */
    private var statusIndex = 0
    private var durationIndex = 0
    private var levelIndex = 0
    private val drawableDown = ResUtils.getDrawable(R.drawable.drawable_down)
    private val drawableUp = ResUtils.getDrawable(R.drawable.drawable_up)
    /**
     * 1-based page number of the last requested page.
     */
    private var page = 1
    /**
     * Read once when the activity is constructed and sent as api_token with every records request.
     */
    private val token = SharedPrefsUtils.getString2("token", "")
    /**
     * Request parameters for every page load. Filters overwrite their own key here, so each reload
     * uses all current filter choices together.
     */
    private var params: MutableMap<String, String?> = mutableMapOf()
    private var datePopup: PopupWindow? = null

    /**
     * The same list instance is handed to RecordAdapter in initData, so changing it and notifying
     * the adapter updates the screen.
     */
    private var records = ArrayList<Record>()
    private val durations = mutableListOf<Duration>()
    private val levels = mutableListOf<Level>()
    private val statuses = mutableListOf<Status>()
    /**
     * Each names list is parallel to its object list: the same index gives the display text and
     * the id sent in params.
     */
    private val durationNames = mutableListOf<String>()
    private val levelNames = mutableListOf<String>()
    private val statusNames = mutableListOf<String>()

    override fun createPresenter(): RecordPresenter {
        return RecordPresenter(this)
    }

    /**
     * A non-null result replaces the list on page 1 and is appended on later pages. A null result
     * counts as a failed load: a load-more that bumped page from 2 to 3 gets page set back to 2,
     * so the next attempt asks for the same page again.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun showRecords(beans: List<Record>?) {
        beans?.let {
            if (1 == page)
                records.clear()
            records.addAll(it)
            recordAdapter.notifyDataSetChanged()
            RefreshHelper.getInstance().handleResult(it, page, refreshLayout, this)
        } ?: run {
            if (page > 1) {
                page--
                refreshLayout.finishLoadMore(false)
            } else
                refreshLayout.finishRefresh(false)
        }
    }

    /**
     * The refresh listener always restarts at page 1. The load-more listener increments page
     * before the request, which is why showRecords decrements it when a load fails.
     */
    private fun setupRefreshLayout() {
        refreshLayout.setBackgroundColor(ResUtils.getColor(R.color.bg_color))
        refreshLayout.setPadding(0, DensityUtil2.dp2px(4f), 0, 0)
        refreshLayout.setEnableAutoLoadMore(true)
        val header = MaterialHeader(App.getAppContext())
        header.setColorSchemeResources(R.color.colorPrimary, R.color.blue_light, R.color.green_ok)
        refreshLayout.setRefreshHeader(header)
        val footer = BallPulseFooter(App.getAppContext())
        footer.setAnimatingColor(ResUtils.getColor(R.color.colorPrimary))
        refreshLayout.setRefreshFooter(footer)
        refreshLayout.setOnRefreshListener {
            page = 1
            presenter.loadRecords(params, page)
        }
        refreshLayout.setOnLoadMoreListener {
            page++
            presenter.loadRecords(params, page)
        }
    }

    /**
     * The popup and calendarView are built on first use and reused afterwards. calendarView is
     * only assigned here.
     */
    @SuppressLint("InflateParams")
    private fun showDatePopup() {
        if(datePopup==null) {
            val view = View.inflate(App.getAppContext(), R.layout.layout_calendar, null)
            calendarView = view.findViewById(R.id.calendarView)
            // Days after the current time cannot be picked.
            calendarView.maxDate = DateUtils.currentMillis()
            calendarView.setOnDateChangeListener { _, year, month, day ->
                val dateStr = "$year-${month + 1}-$day"
                if (dateIndex == 0) {
                    dateText1.text = dateStr
                } else if (1 == dateIndex) {
                    dateText2.text = dateStr
                }
                // Closing the popup on each pick triggers the dismiss listener, which restores the
                // window alpha.
                datePopup?.dismiss()
            }

            // A focusable popup with a background drawable and outside touch enabled is dismissed
            // when the user taps outside it.
            datePopup =
                PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            datePopup?.contentView = view
            datePopup?.animationStyle = R.style.AnimBottom
            datePopup?.setBackgroundDrawable(ColorDrawable())
            datePopup?.isOutsideTouchable = true
            datePopup?.setOnDismissListener {
                setWindowAlpha(1f)
            }
        }
        datePopup?.showAtLocation(binding.include3.subtitleView, Gravity.BOTTOM, 0, 0)
        // Sets the window alpha to 0.6 while the popup is showing. The dismiss listener sets it
        // back to 1.
        setWindowAlpha(0.6f)
    }

    /**
     * One listener serves all three pickers. filterType, set just before a picker opens, chooses
     * which names list, object list and params key op1 applies to. Picking the "all" entry at
     * index 0 puts an empty id into params. autoRefresh then fires the refresh listener, which
     * reloads from page 1.
     */
    private val optionsSelectListener = object : OnOptionsSelectListener {

        override fun onOptionsSelect(op1: Int, op2: Int, op3: Int, v: View?) {
            when (filterType) {
                1 -> { //状态筛选
                    statusIndex = op1
                    filterText1.text = statusNames[statusIndex]
                    params["status"] = statuses[statusIndex].id
                }
                2 -> { //时长筛选
                    durationIndex = op1
                    filterText2.text = durationNames[durationIndex]
                    params["duration"] = durations[durationIndex].id
                }
                3 -> { //意向筛选
                    levelIndex = op1
                    filterText3.text = levelNames[levelIndex]
                    params["level"] = levels[levelIndex].id
                }
            }
            refreshLayout.autoRefresh()
        }
    }

    /**
     * Builds a single-column string picker with shared styling. The caller supplies the options
     * each time before showing it.
     */
    private fun createPicker(title: String, listener: OnOptionsSelectListener): OptionsPickerView<String> {
        return OptionsPickerBuilder(this, listener).setTitleText(title).setContentTextSize(15).setLineSpacingMultiplier(2f)
            .setSubmitColor(ResUtils.getColor(R.color.colorPrimary)).setCancelColor(Color.GRAY).build()
    }

    /**
     * Each filter picker is created lazily once. setPicker is called on every open, so options
     * that arrive from showRecordFilter after creation still appear. setSelectOptions reopens the
     * picker on the last chosen index.
     */
    override fun initView() {
        recyclerView = binding.include2.recyclerView
        refreshLayout = binding.include2.refreshLayout
        selectDateLayout = binding.ll
        filterText1 = binding.tv2
        filterText2 = binding.tvContent1
        filterText3 = binding.tvContent2
        filterText4 = binding.tvContent3

        dateText1 = binding.tvUnion2
        dateText2 = binding.tvUnion3

        binding.include3.subtitleView.text = "外呼记录"
        binding.include3.firstIcon.setOnClickListener {
            finish()
        }
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.addItemDecoration(MyItemDecoration(4f))
        setupRefreshLayout()

        /* 按状态筛选 */
        binding.cl1.setOnClickListener {
            filterType = 1
            // The arrow points up while the picker is open, and the picker's dismiss listener
            // turns it back down.
            filterText1.setCompoundDrawables(null, null, drawableUp, null)
            if (statusPicker == null) {
                statusPicker = createPicker("选择通话状态", optionsSelectListener)
                statusPicker?.setOnDismissListener {
                    filterText1.setCompoundDrawables(null, null, drawableDown, null)
                }
            }
            statusPicker?.setPicker(statusNames)
            statusPicker?.setSelectOptions(statusIndex)
            statusPicker?.show()
        }

        /* 按时长筛选 */
        binding.cl2.setOnClickListener {
            filterType = 2
            filterText2.setCompoundDrawables(null, null, drawableUp, null)
            if (durationPicker == null) {
                durationPicker = createPicker("选择通话时长", optionsSelectListener)
                durationPicker?.setOnDismissListener {
                    filterText2.setCompoundDrawables(null, null, drawableDown, null)
                }
            }
            durationPicker?.setPicker(durationNames)
            durationPicker?.setSelectOptions(durationIndex)
            durationPicker?.show()
        }

        /* 按意向筛选 */
        binding.cl3.setOnClickListener {
            filterType = 3
            filterText3.setCompoundDrawables(null, null, drawableUp, null)
            if (levelPicker == null) {
                levelPicker = createPicker("选择意向等级", optionsSelectListener)
                levelPicker?.setOnDismissListener {
                    filterText3.setCompoundDrawables(null, null, drawableDown, null)
                }
            }
            levelPicker?.setPicker(levelNames)
            levelPicker?.setSelectOptions(levelIndex)
            levelPicker?.show()
        }

        /* 按日期筛选 */
        binding.cl4.setOnClickListener {
            // Toggles the date bar. Opening it also opens the start-date calendar at once through
            // dateText1's click handler.
            if (selectDateLayout.visibility == View.GONE) {
                filterText4.setCompoundDrawables(null, null, drawableUp, null)
                selectDateLayout.visibility = View.VISIBLE
                dateText1.performClick()
            } else {
                filterText4.setCompoundDrawables(null, null, drawableDown, null)
                selectDateLayout.visibility = View.GONE
            }
        }
        dateText1.setOnClickListener {
            dateIndex = 0
            // If the field already holds a date, the calendar is moved to it before showing,
            // parsed with the same year-month-day order that the pick listener writes.
            if (dateText1.text.isNotEmpty())
                calendarView.date = DateUtils.parseDate(dateText1.text.toString(), "yyyy-MM-dd")
            showDatePopup()
        }
        dateText2.setOnClickListener {
            dateIndex = 1
            if (dateText2.text.isNotEmpty())
                calendarView.date = DateUtils.parseDate(dateText2.text.toString(), "yyyy-MM-dd")
            showDatePopup()
        }
        binding.tv1.setOnClickListener { //点击确定
            filterText4.setCompoundDrawables(null, null, drawableDown, null)
            selectDateLayout.visibility = View.GONE
            // Sent as "start - end". A side that was never picked is sent as empty text.
            params["date"] = "${dateText1.text} - ${dateText2.text}"
            refreshLayout.autoRefresh()
        }
    }

    /**
     * Prepends an "all" option with an empty id to each list, so index 0 means no filter for that
     * field. The lists are appended to, not cleared.
     */
    override fun showRecordFilter(bean: RecordFilterBean) {
        durations.add(Duration("", "全部"))
        durations.addAll(bean.duration_list)
        durations.forEach {
            durationNames.add(it.text)
        }
        levels.add(Level("", "全部"))
        levels.addAll(bean.level_list)
        levels.forEach {
            // Levels without text get an empty name, so names stay aligned with levels.
            levelNames.add(it.text ?: "")
        }
        statuses.add(Status("", "全部"))
        statuses.addAll(bean.status_list)
        statuses.forEach {
            statusNames.add(it.text)
        }
    }

    override fun initData() {
        taskId = intent.getStringExtra("task_id")
        sceneId = intent.getStringExtra("scene_id")
        // setCompoundDrawables draws nothing unless the drawable has bounds, so both arrow
        // drawables get their natural size here.
        drawableDown.setBounds(0, 0, drawableDown.minimumWidth, drawableDown.minimumHeight)
        drawableUp.setBounds(0, 0, drawableUp.minimumWidth, drawableUp.minimumHeight)
        // showRecords uses recordAdapter, which is first assigned here.
        recordAdapter = RecordAdapter(records)
        recyclerView.adapter = recordAdapter
        presenter.loadRecordFilter(token)
        params["api_token"] = token
        // getStringExtra gives null when the extra is missing, which the nullable params map
        // accepts.
        params["task_id"] = taskId
        params["scene_id"] = sceneId
        presenter.loadRecords(params, page)
    }

    /**
     * Retrying after an error reloads from the first page with the current filters.
     */
    override fun onRetry(v: View) {
        super.onRetry(v)
        page = 1
        presenter.loadRecords(params, page)
    }

    override fun getLoadingView(): View {
        return binding.include2.refreshLayout.layout
    }

    /**
     * Stores the binding that initView and the other methods read, so this must run before them.
     */
    override fun getViewBinding(): ViewBinding {
        binding = ActivityRecordBinding.inflate(layoutInflater)
        return binding
    }

}
