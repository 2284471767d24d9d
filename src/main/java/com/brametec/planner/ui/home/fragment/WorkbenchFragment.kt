/*
 * Shows call statistics for a chosen task. The presenter first loads the task list, and
 * showTaskList requests statistics for the first task. showTaskStatistics then fills the summary
 * fields and redraws the tab that is currently selected. Three tabs (typeOneView, typeTwoView,
 * typeThreeView) switch between the call_level, call_duration and call_rotation lists; switchTab
 * fills up to six count rows and a ring pie chart whose centre shows the summed total. A picker
 * lets the user choose another task, and EventBus messages trigger reloads. The selected tab is
 * tracked only by its isClickable being false, and pendingRefresh decides whether a finished
 * refresh closes a loading dialog or shows the content.
 */
package com.brametec.planner.ui.home.fragment

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.hyphenate.easeui.model.MessageEvent
import com.brametec.planner.R
import com.brametec.planner.databinding.FragmentWorkbenchBinding
import com.brametec.planner.ui.base.BaseLazyFragment
import com.brametec.planner.ui.home.activity.TaskCreateActivity
import com.brametec.planner.ui.home.bean.CallDuration
import com.brametec.planner.ui.home.bean.CallInfo
import com.brametec.planner.ui.home.bean.CallLevel
import com.brametec.planner.ui.home.bean.CallRotation
import com.brametec.planner.ui.home.bean.Task
import com.brametec.planner.ui.home.bean.TaskStatistics
import com.openxu.cview.chart.bean.ChartLable
import com.openxu.cview.chart.bean.PieChartBean
import com.openxu.cview.chart.piechart.PieChartLayout

import app.follow.presenter.TaskStatisticsPresenter
import app.home.TaskStatisticsView
import com.brametec.planner.util.CommonUtil
import app.util.DateUtils
import app.util.DensityUtil2
import com.brametec.planner.util.SpUtil
import com.orhanobut.logger.Logger

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 线索统计
 */
class WorkbenchFragment : BaseLazyFragment<TaskStatisticsView, TaskStatisticsPresenter?>(), TaskStatisticsView,
    View.OnClickListener {
    /**
     * Tab text colors: normalColor for unselected tabs and selectedColor for the active one, both
     * applied in switchTab.
     */
    private val normalColor = CommonUtil.getColor(2131099989)
    private val selectedColor = CommonUtil.getColor(2131099684)

    /**
     * Drawn beneath the selected tab's text through setCompoundDrawables, which uses the
     * drawable's existing bounds; those bounds are set in lazyLoad.
     */
    private val selectedDrawable: Drawable = CommonUtil.getDrawable(R.drawable.radius_60dp_blue_3e)
    /**
     * Six RGB triples, one per statistic slot that fillStatisticItem can show. Slot i of a list
     * uses palette entry i, and initPieChart sets the same array on the chart.
     */
    private val colorPalette = arrayOf(
        intArrayOf(0xAB, 0x56, 0xF3),
        intArrayOf(0x55, 0x89, 0xFB),
        intArrayOf(0xFF, 0x49, 0x5E),
        intArrayOf(0xFF, 0x96, 0x00),
        intArrayOf(0xFF, 0xC3, 0x30),
        intArrayOf(0x00, 0xD6, 0x83)
    )
    /**
     * Colors actually passed to the chart on each refresh, packed so that only non-zero slots take
     * an entry; nonZeroSliceCount is the next free index.
     */
    private var sliceColors = Array(colorPalette.size) { IntArray(3) }

    /**
     * Sum of the current tab's counts. switchTab resets it, fillStatisticItem adds to it, and
     * refreshPieChart shows it in the chart centre.
     */
    var totalCount = 0

    private lateinit var binding: FragmentWorkbenchBinding
    private lateinit var typeOneView: TextView
    private lateinit var typeTwoView: TextView
    private lateinit var typeThreeView: TextView
    private lateinit var emptyLayout: ConstraintLayout
    private lateinit var numLayout: LinearLayout
    private lateinit var pieChartLayout: PieChartLayout
    private lateinit var updateTimeView: TextView

    override fun lazyLoad() {
        // setCompoundDrawables draws with the drawable's current bounds, so they must be set from
        // its minimum size before switchTab attaches it; otherwise the drawable would have zero
        // size.
        selectedDrawable.setBounds(0, 0, selectedDrawable.minimumWidth, selectedDrawable.minimumHeight)
        loadStatistics()
    }

    /**
     * Builds a string options picker with the given title and selection callback; onClick uses it
     * once, lazily, for the task picker.
     */
    private fun createOptionsPicker(title: String, listener: OnOptionsSelectListener): OptionsPickerView<String> {
        val builder = OptionsPickerBuilder(context, listener)
        builder.setTitleText(title).setContentTextSize(15).setLineSpacingMultiplier(2F)
            .setSubmitColor(CommonUtil.getColor(2131099953))
            .setCancelColor(Color.GRAY)
        return builder.build()
    }


    /**
     * Created on first use and then reused; selectedIndex is the last chosen position in taskNames
     * and is restored each time the picker reopens.
     */
    private var taskPicker: OptionsPickerView<String>? = null
    private var selectedIndex = 0
    /**
     * Set when the user picks a task and a loading dialog is shown, so that finishRefresh
     * dismisses that dialog instead of calling showContent.
     */
    private var pendingRefresh = false

    /**
     * True when the statistics on screen belong to the first task; only then does message 163
     * reload them.
     */
    private var taskSelected = false
    /**
     * The presenter is built with the token stored under "token", or an empty string when none is
     * stored.
     */
    override fun createPresenter(): TaskStatisticsPresenter? {
        return TaskStatisticsPresenter(
            context,
            SpUtil.getString("token", "")
        )
    }

    override fun initView(view: View) {
        Logger.d("--------WorkbenchFragment()----------")
        // Registers this fragment for onMessageEvent, which EventBus delivers on the main thread.
        EventBus.getDefault().register(this)
        typeOneView = binding.textView20
        typeTwoView = binding.textView21
        typeThreeView = binding.textView22
        emptyLayout = binding.constraintLayout1
        numLayout = binding.linearLayout
        pieChartLayout = binding.pieChartLayout
        updateTimeView = binding.textView23
        typeOneView.setOnClickListener(this)
        typeTwoView.setOnClickListener(this)
        typeThreeView.setOnClickListener(this)
        //切换任务
        binding.textView7.setOnClickListener(this)
        // The button and textView7 both open the task picker in onClick.
        binding.button.setOnClickListener(this)
        // Runs last because it needs pieChartLayout, which is assigned above.
        initPieChart()
    }

    /**
     * 对饼形图的一些设置进行初始化
     */
    private fun initPieChart() {
        // Ring width of 44dp with zero-length label lines; labels are removed below, and slices
        // are tagged by percent.
        pieChartLayout.setRingWidth(DensityUtil2.dp2px(44f))
        pieChartLayout.setLineLenth(DensityUtil2.dp2px(0f))
        pieChartLayout.setCenterLableSpace(DensityUtil2.dp2px(3f))
        // 去除标签
        pieChartLayout.setTagModul(PieChartLayout.TAG_MODUL.MODEUL_NULL)
        pieChartLayout.setTagType(PieChartLayout.TAG_TYPE.TYPE_PERCENT)
        // 设置是否为调试模式
        pieChartLayout.setDebug(false)
        // Initial colors only; refreshPieChart replaces them with the packed sliceColors each time
        // data is drawn.
        pieChartLayout.setArrColorRgb(colorPalette)
    }

    private fun loadStatistics() {
        // Requests the task list. The presenter answers through showTaskList, which in turn
        // requests statistics for the first task.
        presenter!!.loadTaskList(2)
    }

    /**
     * 填充统计数据
     */
    private fun fillStatisticItem(index: Int, num: String, text: String) {
        // num must parse as an integer or toInt throws. For nums "3", "0", "5", totalCount ends at
        // 8.
        totalCount += num.toInt()
        // Slots 0 to 5 each have their own count text, label text and row layout, made visible
        // here after switchTab hid all six. Any index above 5 only adds to totalCount.
        when (index) {
            0 -> {
                binding.textView14.text = num
                binding.textView8.text = text
                binding.constraintLayout2.visibility = View.VISIBLE
            }
            1 -> {
                binding.textView15.text = num
                binding.textView9.text = text
                binding.constraintLayout3.visibility = View.VISIBLE
            }
            2 -> {
                binding.textView16.text = num
                binding.textView10.text = text
                binding.constraintLayout4.visibility = View.VISIBLE
            }
            3 -> {
                binding.textView17.text = num
                binding.textView11.text = text
                binding.constraintLayout5.visibility = View.VISIBLE
            }
            4 -> {
                binding.textView18.text = num
                binding.textView12.text = text
                binding.constraintLayout6.visibility = View.VISIBLE
            }
            5 -> {
                binding.textView19.text = num
                binding.textView13.text = text
                binding.constraintLayout7.visibility = View.VISIBLE
            }
        }
    }

    private fun refreshPieChart() {
        // Colors come from the packed sliceColors, and loading stays switched on while data and
        // labels are set.
        pieChartLayout.setArrColorRgb(sliceColors)
        pieChartLayout.setLoading(true)
        chartLabels.clear()
        // The centre shows two labels, a fixed caption and totalCount, so fillStatisticItem must
        // have summed every item before this runs.
        chartLabels.add(ChartLable("全部线索", DensityUtil2.sp2px(14f), CommonUtil.getColor(2131099994)))
        chartLabels.add(ChartLable(totalCount.toString(), DensityUtil2.sp2px(18f), CommonUtil.getColor(2131099989)))
        // Passes the field names "num" and "name" together with the PieChartBean class and the
        // rebuilt lists.
        pieChartLayout.setChartData(PieChartBean::class.java, "num", "name", pieBeans, chartLabels)
        pieChartLayout.setLoading(false)
        finishRefresh()
    }

    /**
     * Ends any refresh, whether data or empty. After a task is picked from the picker, it closes
     * the loading dialog and clears the flag; otherwise it calls showContent.
     */
    private fun finishRefresh() {
        if (pendingRefresh) {
            dismissLoadingDialog()
            pendingRefresh = false
        } else {
            showContent()
        }
    }

    /**
     * Call summary from the latest statistics, written into textView1 through textView6.
     */
    private var callInfo: CallInfo? = null
    /**
     * Redraws the tab whose view id is tabId. It hides all six rows, resets the totals and marks
     * that tab selected by color, drawable and being unclickable. It then fills the rows and chart
     * from that tab's list, or shows the empty layout.
     */
    private fun switchTab(tabId: Int) {
        binding.constraintLayout2.visibility = View.INVISIBLE
        binding.constraintLayout3.visibility = View.INVISIBLE
        binding.constraintLayout4.visibility = View.INVISIBLE
        binding.constraintLayout5.visibility = View.INVISIBLE
        binding.constraintLayout6.visibility = View.INVISIBLE
        binding.constraintLayout7.visibility = View.INVISIBLE
        totalCount = 0
        // Reset so that packing into sliceColors starts again from index 0.
        nonZeroSliceCount = 0
        when (tabId) {
            R.id.textView20 -> {
                typeOneView.setTextColor(selectedColor)
                typeOneView.setCompoundDrawables(null, null, null, selectedDrawable)
                // Being unclickable is how showTaskStatistics later recognises the selected tab.
                typeOneView.isClickable = false
                typeTwoView.setTextColor(normalColor)
                typeTwoView.setCompoundDrawables(null, null, null, null)
                typeTwoView.isClickable = true
                typeThreeView.setTextColor(normalColor)
                typeThreeView.setCompoundDrawables(null, null, null, null)
                typeThreeView.isClickable = true
                // An empty list shows the empty layout but still calls finishRefresh, so a pending
                // loading dialog is closed.
                if (callLevels.isEmpty()) {
                    numLayout.visibility = View.GONE
                    emptyLayout.visibility = View.VISIBLE
                    finishRefresh()
                } else {
                    pieBeans.clear()
                    for (i in callLevels.indices) {
                        val item = callLevels[i]
                        val value = item.num.toFloat()
                        if (value != 0f) {
                            // Only non-zero values take a color, packed forward. For nums 3, 0, 5,
                            // sliceColors gets palette entries 0 and 2 at indexes 0 and 1.
                            sliceColors[nonZeroSliceCount++] = colorPalette[i]
                        }
                        // Every value, including zeros, is added to pieBeans.
                        pieBeans.add(PieChartBean(value, ""))
                        fillStatisticItem(i, callLevels[i].num, callLevels[i].text)
                    }
                    // Called after the loop so that totalCount is complete for the centre label.
                    refreshPieChart()
                    numLayout.visibility = View.VISIBLE
                    emptyLayout.visibility = View.GONE
                }
            }
            R.id.textView21 -> {
                typeOneView.setTextColor(normalColor)
                typeOneView.setCompoundDrawables(null, null, null, null)
                typeOneView.isClickable = true
                typeTwoView.setTextColor(selectedColor)
                typeTwoView.setCompoundDrawables(null, null, null, selectedDrawable)
                typeTwoView.isClickable = false
                typeThreeView.setTextColor(normalColor)
                typeThreeView.setCompoundDrawables(null, null, null, null)
                typeThreeView.isClickable = true
                // Same steps as the first tab, using callDurations.
                if (callDurations.isEmpty()) {
                    numLayout.visibility = View.GONE
                    emptyLayout.visibility = View.VISIBLE
                    finishRefresh()
                } else {
                    pieBeans.clear()
                    for (i in callDurations.indices) {
                        val item = callDurations[i]
                        val value = item.num.toFloat()
                        if (value != 0f) {
                            sliceColors[nonZeroSliceCount++] = colorPalette[i]
                        }
                        pieBeans.add(PieChartBean(value, ""))
                        fillStatisticItem(i, callDurations[i].num, callDurations[i].text)
                    }
                    refreshPieChart()
                    numLayout.visibility = View.VISIBLE
                    emptyLayout.visibility = View.GONE
                }
            }
            R.id.textView22 -> {
                typeOneView.setTextColor(normalColor)
                typeOneView.setCompoundDrawables(null, null, null, null)
                typeOneView.isClickable = true
                typeTwoView.setTextColor(normalColor)
                typeTwoView.setCompoundDrawables(null, null, null, null)
                typeTwoView.isClickable = true
                typeThreeView.setTextColor(selectedColor)
                typeThreeView.setCompoundDrawables(null, null, null, selectedDrawable)
                typeThreeView.isClickable = false
                // Same steps again, using callRotations.
                if (callRotations.isEmpty()) {
                    numLayout.visibility = View.GONE
                    emptyLayout.visibility = View.VISIBLE
                    finishRefresh()
                } else {
                    pieBeans.clear()
                    for (i in callRotations.indices) {
                        val item = callRotations[i]
                        val value = item.num.toFloat()
                        if (value != 0f) {
                            sliceColors[nonZeroSliceCount++] = colorPalette[i]
                        }
                        pieBeans.add(PieChartBean(callRotations[i].num.toFloat(), ""))
                        fillStatisticItem(i, callRotations[i].num, callRotations[i].text)
                    }
                    refreshPieChart()
                    numLayout.visibility = View.VISIBLE
                    emptyLayout.visibility = View.GONE
                }
            }
        }
    }

    override fun retry(v: View) {
        super.retry(v)
        // After the base retry handling, starts the whole load again from the task list.
        loadStatistics()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // Tab clicks. switchTab makes the selected tab unclickable, so touches on it no longer
            // reach this listener.
            R.id.textView20, R.id.textView21, R.id.textView22 -> {
                switchTab(view!!.id)
            }
            binding.button.id, binding.textView7.id -> {
                // With no named tasks, a toast is shown and the picker does not open.
                if (taskNames.isEmpty()) {
                    showToast("没有任务")
                    return
                }
                // Built once. Its callback maps the picked position back to a task by filtering
                // tasks to those with a name, which is the order used to build taskNames. So
                // position 1 is the second named task even when an unnamed task sits between them.
                if (taskPicker == null) {
                    taskPicker = createOptionsPicker("选择任务", (object : OnOptionsSelectListener {
                        override fun onOptionsSelect(options1: Int, option2: Int, options3: Int, v: View?) {
                            selectedIndex = options1
                            binding.textView7.text = taskNames[options1]
                            // Only position 0 counts as the first task, which decides whether
                            // message 163 reloads.
                            taskSelected = selectedIndex == 0
                            // The dialog is shown and pendingRefresh is set before the request, so
                            // the resulting finishRefresh closes the dialog.
                            showLoadingDialog("")
                            pendingRefresh = true
                            tasks.filter { it.task_name != null }[options1].task_id?.let { presenter!!.loadTaskStatistics(it) }
                        }
                    }))
                }
                // Items are set on every open so the picker shows the latest taskNames, with the
                // last choice preselected.
                taskPicker?.setPicker(taskNames)
                taskPicker?.setSelectOptions(selectedIndex)
                taskPicker?.show()
            }
            R.id.img_add -> {
                startActivity(Intent(context, TaskCreateActivity::class.java))
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        when (event.what) {
            // Messages 158 and 159 reload everything, starting from the task list.
            158, 159 -> {
                loadStatistics()
            }
            163 -> {
                // Message 163 refreshes statistics only while the first task is selected, and
                // always for tasks[0].
                if (taskSelected) {
                    tasks[0].task_id?.let { presenter!!.loadTaskStatistics(it) }
                }
            }


        }
    }

    /**
     * Latest statistics, one list per tab; showTaskStatistics replaces them and switchTab reads
     * them.
     */
    private var callLevels: List<CallLevel> = listOf()
    private var callDurations: List<CallDuration> = listOf()
    private var callRotations: List<CallRotation> = listOf()

    /**
     * Both lists are rebuilt on each refresh before being handed to the chart.
     */
    private var pieBeans = mutableListOf<PieChartBean>()
    private var chartLabels = mutableListOf<ChartLable>()
    private var nonZeroSliceCount = 0 // 有效分段数量
    /**
     * tasks keeps every loaded task, while taskNames keeps only the non-null names in the same
     * order. Their indexes therefore differ when a name is null.
     */
    private val tasks = mutableListOf<Task>()

    private val taskNames = mutableListOf<String>()

    override fun showTaskList(list: List<Task>) {
        // An empty list leaves the previous tasks in place and shows the empty layout.
        if (list.isNotEmpty()) {
            tasks.clear()
            tasks.addAll(list)
            taskNames.clear()
            tasks.forEach { if (it.task_name != null) taskNames.add(it.task_name!!) }

            //去请求第一个任务的统计
            taskSelected = true
            // Each new list resets the selection to the first task and requests its statistics;
            // the reply arrives through showTaskStatistics.
            selectedIndex = 0
            binding.textView7.text = tasks[0].task_name
            tasks[0].task_id?.let { presenter!!.loadTaskStatistics(it) }
        } else {
            showContent()
            numLayout.visibility = View.GONE
            emptyLayout.visibility = View.VISIBLE
        }
    }

    override fun getViewBinding(): ViewBinding {
        // binding is assigned here, and every other member that reads it depends on this having
        // run first.
        binding = FragmentWorkbenchBinding.inflate(layoutInflater)
        return binding
    }

    override fun showTaskStatistics(statistics: TaskStatistics?) {
        // A null result shows the empty layout and still ends the refresh.
        if (statistics == null) {
            numLayout.visibility = View.GONE
            emptyLayout.visibility = View.VISIBLE
            finishRefresh()
            return
        }
        callInfo = statistics.call_info
        binding.textView1.text = callInfo?.called_num
        binding.textView2.text = callInfo?.called_success
        binding.textView3.text = callInfo?.call_success_rate
        binding.textView4.text = callInfo?.total_duration
        binding.textView5.text = callInfo?.average_duration
        binding.textView6.text = callInfo?.intention_num

        // The lists are stored before switchTab runs, because switchTab reads them.
        callLevels = statistics.call_level
        callDurations = statistics.call_duration
        callRotations = statistics.call_rotation
        // Keeps the tab the user had chosen, which is the unclickable one. On the first load no
        // tab is selected yet, so performClick goes through onClick and selects the first tab.
        if (!typeOneView.isClickable) {
            switchTab(typeOneView.id)
        } else if (!typeTwoView.isClickable) {
            switchTab(typeTwoView.id)
        } else if (!typeThreeView.isClickable) {
            switchTab(typeThreeView.id)
        } else {
            typeOneView.performClick()
        }
        //更新时间方法中先获取系统时间
        updateTimeView.text = String.format(CommonUtil.getString(R.string.statistics_update_time),
            DateUtils.formatNow("HH") + ":00")
    }
}
