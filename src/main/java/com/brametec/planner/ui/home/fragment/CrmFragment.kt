/*
 * Hosts a filter bar with three headers above a two-page ViewPager2 of CrmListFragment pages, and
 * broadcasts the chosen filter values over EventBus. lazyLoad builds the pager and asks the
 * presenter for the record filter and the task list. showRecordFilter and showTasks each seed
 * params with default values and raise a flag, and loadIfReady posts an "initialize" event once
 * both flags are set. Each header opens a PopupWindow that is built on the first tap and reused
 * after that. Confirming a choice writes params and posts an event keyed by the params key, and
 * the events 158 and 159 reload the task list.
 */
package com.brametec.planner.ui.home.fragment

import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.PopupWindow
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.hyphenate.easeui.model.MessageEvent
import com.brametec.planner.R
import com.brametec.planner.databinding.FragmentCrmBinding
import com.brametec.planner.ui.base.BaseLazyFragment
import com.brametec.planner.ui.home.adapter.CrmFilterAdapter
import com.brametec.planner.ui.home.bean.CrmDetailBean
import com.brametec.planner.ui.home.bean.Level
import com.brametec.planner.ui.home.bean.Member
import com.brametec.planner.ui.home.bean.RecordFilterBean
import com.brametec.planner.ui.home.bean.Status
import com.brametec.planner.ui.home.bean.Task
import com.brametec.planner.widget.MyGridItemDecoration
import com.brametec.planner.widget.MyItemDecoration

import app.follow.presenter.CrmPresenter
import app.home.CrmView
import app.util.DensityUtil2
import app.util.ResUtils
import com.brametec.planner.util.SpUtil
import com.orhanobut.logger.Logger

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CrmFragment : BaseLazyFragment<CrmView, CrmPresenter>(), CrmView {

    /**
     * Assigned in getViewBinding, which must run before initView because initView reads every view
     * from it.
     */
    lateinit var binding: FragmentCrmBinding
        private set

    lateinit var clFilter: ConstraintLayout
    private lateinit var tvFilter01: TextView
    private lateinit var tvFilter02: TextView
    private lateinit var tvFilter03: TextView
    lateinit var mTabLayout: TabLayout
    lateinit var mViewPager2: ViewPager2

    /**
     * Written as 1, 2 or 3 by the level, status or task header click, and stays 0 until the first
     * tap.
     */
    private var filterType = 0
    /**
     * This flag and taskLoaded are set only by the presenter callbacks, and loadIfReady needs both
     * of them to be true.
     */
    private var filterLoaded = false
    private var taskLoaded = false
    private var levelPopup: PopupWindow? = null
    private var statusPopup: PopupWindow? = null
    private var taskPopup: PopupWindow? = null
    private var taskAdapter: CrmFilterAdapter? = null

    /**
     * Zero means not yet measured; the first popup opened, of any of the three, measures it and
     * all three share the value.
     */
    private var popupHeight = 0

    private val tabTitles = listOf("未查看", "已查看")
    private val defaultTextColor = ResUtils.getColor(R.color.text_course_sub)
    private val selectedTextColor = ResUtils.getColor(R.color.accent)
    private val drawableDown = ResUtils.getDrawable(R.drawable.ic_down_arrow_grey)
    private val drawableUp = ResUtils.getDrawable(R.drawable.ic_up_arrow_grey)
    /**
     * Read once when the fragment is constructed, then passed to the presenter and stored as
     * params["api_token"].
     */
    private val token = SpUtil.getString("token", "")

    /**
     * Set by a 158 or 159 event; while it is true, showTasks pushes the reloaded list into the
     * already built taskAdapter.
     */
    private var needRefresh = false

    private var levelList = mutableListOf<Level>()
    private var statusList = mutableListOf<Status>()
    private var taskList = mutableListOf<Task>()
    /**
     * Shared filter state with the keys api_token, level, status and task_id. The popups and both
     * presenter callbacks write it, and the events read it.
     */
    private var params = mutableMapOf<String, String>()

    override fun getViewBinding(): ViewBinding {
        binding = FragmentCrmBinding.inflate(layoutInflater)

        return binding
    }

    override fun createPresenter(): CrmPresenter {
        return CrmPresenter(context, token)
    }

    override fun initView(view: View) {
        Logger.d("--------CRMFragment()----------")

        EventBus.getDefault().register(this)

        clFilter = binding.firstLayout
        tvFilter01 = binding.label1
        tvFilter02 = binding.label2
        tvFilter03 = binding.label3
        mTabLayout = binding.tabLayout
        mViewPager2 = binding.viewPager

        // The arrow turns up before the popup opens, and the popup's dismiss listener turns it
        // back down.
        binding.secondLayout.setOnClickListener {
            filterType = 1
            tvFilter01.setCompoundDrawables(null, null, drawableUp, null)
            showLevelPopup()
        }

        binding.thirdLayout.setOnClickListener {
            filterType = 2
            tvFilter02.setCompoundDrawables(null, null, drawableUp, null)
            showStatusPopup()
        }

        binding.fourthLayout.setOnClickListener {
            filterType = 3
            tvFilter03.setCompoundDrawables(null, null, drawableUp, null)
            showTaskPopup()
        }

        // Returns false, so touches still reach the pager; swiping is turned off by
        // isUserInputEnabled in lazyLoad.
        mViewPager2.setOnTouchListener(NoOpTouchListener)
    }

    override fun lazyLoad() {
        // setCompoundDrawables draws drawables at their own bounds, so without setBounds the
        // arrows would be drawn with empty bounds.
        drawableDown.setBounds(0, 0, drawableDown.minimumWidth, drawableDown.minimumHeight)
        drawableUp.setBounds(0, 0, drawableUp.minimumWidth, drawableUp.minimumHeight)
        mViewPager2.isUserInputEnabled = false
        // With two pages this keeps both CrmListFragment instances alive, so switching tabs does
        // not recreate them.
        mViewPager2.offscreenPageLimit = tabTitles.size
        mViewPager2.adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                // Page 0 is given the "view" argument "0" and every other page "1", to match the
                // tab order in tabTitles.
                val fragment = when (position) {
                    0 -> CrmListFragment().apply {
                        val bundle = Bundle().apply {
                            putString("view", "0")
                        }
                        arguments = bundle
                    }

                    else -> CrmListFragment().apply {
                        val bundle = Bundle().apply {
                            putString("view", "1")
                        }
                        arguments = bundle
                    }
                }
                return fragment
            }

            override fun getItemCount() = tabTitles.size
        }

        TabLayoutMediator(
            mTabLayout,
            mViewPager2
        ) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()

        // Both requests are started together, and their callbacks may arrive in either order
        // because loadIfReady waits for both flags.
        params["api_token"] = token
        presenter.loadRecordFilter()
        presenter.loadTaskList()
    }

    /**
     * A null bean leaves the level and status params unset, but still sets the flag so loading can
     * go ahead.
     */
    override fun showRecordFilter(bean: RecordFilterBean?) {
        bean?.let {
            levelList.clear()
            levelList.addAll(it.level_list)
            if (levelList.isNotEmpty()) {
                var levelIds: String
                var levelNames: String
                // The default level is the first up to three entries joined with commas; for
                // example, levels with the ids 4, 7, 9 and 12 give "4,7,9", and a single level
                // gives just its id.
                if (levelList.size >= 3) {
                    levelIds = "${levelList[0].id},${levelList[1].id},${levelList[2].id}"
                    levelNames = "${levelList[0].text},${levelList[1].text},${levelList[2].text}"
                } else if (levelList.size >= 2) {
                    levelIds = "${levelList[0].id},${levelList[1].id}"
                    levelNames = "${levelList[0].text},${levelList[1].text}"
                } else {
                    levelIds = "${levelList[0].id}"
                    levelNames = "${levelList[0].text}"
                }
                // This must match selectPositions(0, 1, 2) in showLevelPopup, so the popup opens
                // with the same items that the params already hold.
                params["level"] = levelIds
                tvFilter01.text = levelNames
                tvFilter01.setTextColor(selectedTextColor)
            }

            statusList.clear()
            statusList.addAll(it.status_list)
            // Only the first status is the default, which matches selectPositions(0) in
            // showStatusPopup.
            if (statusList.isNotEmpty()) {
                params["status"] = statusList[0].id
                tvFilter02.text = statusList[0].text
                tvFilter02.setTextColor(selectedTextColor)
            }
        }

        filterLoaded = true
        loadIfReady()
    }

    override fun showCrmLoading(show: Boolean) {

    }

    override fun showMembers(list: List<Member>) {

    }

    override fun showCrmDetail(data: CrmDetailBean?) {

    }

    /**
     * Called for the first load and again after every 158 or 159 event. Each call resets task_id
     * to the first task, and each call re-runs loadIfReady.
     */
    override fun showTasks(data: List<Task>?) {
        data?.let {
            taskList.clear()
            taskList.addAll(it)
            if (needRefresh) {
                // The adapter gets a copy of the list, while the item clicks in showTasks read
                // taskList directly, so both must hold the same order.
                taskAdapter?.updateItems(ArrayList(taskList))
                taskAdapter?.notifyDataSetChanged()
            }
            if (taskList.isNotEmpty()) {
                params["task_id"] = taskList[0].task_id
                tvFilter03.text = taskList[0].task_name
                tvFilter03.setTextColor(selectedTextColor)
            } else {
                // An empty list stores "" rather than leaving the key missing, so the initialize
                // event carries an empty string instead of null.
                params["task_id"] = ""
            }
        }

        taskLoaded = true
        loadIfReady()
    }

    /**
     * The height is the screen height minus the filter bar's top y, minus its layout height and
     * minus 44dp. For example, 2340 − 300 − 120 − 132 (44dp at 3x) gives 1788. From Android P on,
     * the top and bottom cutout safe insets are added back.
     */
    private fun measurePopupHeight() {
        val location = IntArray(2)
        clFilter.getLocationOnScreen(location)
        val y = location[1]
        val btnHeight = clFilter.layoutParams.height
        popupHeight = DensityUtil2.getScreenHeight() - y - btnHeight - DensityUtil2.dp2px(44f)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // rootWindowInsets can be null until the view is attached, and in that case the cutout
            // adjustment is skipped.
            activity?.window?.decorView?.let { decorView ->
                val cutout = decorView.rootWindowInsets?.displayCutout
                cutout?.let {
                    // 获取安全区的顶部和底部距离
                    val mSafeInsetTop = it.safeInsetTop
                    val mSafeInsetBottom = it.safeInsetBottom
                    Logger.d("mSafeInsetTop = $mSafeInsetTop\nmSafeInsetBottom = $mSafeInsetBottom")
                    popupHeight += (mSafeInsetTop + mSafeInsetBottom)
                }
            }
        }
        Logger.d("popHeight=$popupHeight")
    }

    /**
     * The adapter copies levelList on the first open only, so later changes to levelList do not
     * reach this popup. Confirming stores whatever getSelectedIds returns, and an empty result
     * resets the header to its placeholder text.
     */
    private fun showLevelPopup() {
        // 设置PopupWindow的内容和其他属性
        if (levelPopup == null) {
            val inflater = LayoutInflater.from(context)
            val popupView = inflater.inflate(R.layout.view_select_popup_windows, context?.let { ConstraintLayout(it) }, false)
            val mRecycleView = popupView.findViewById<RecyclerView>(R.id.rv_pop)
            val btnConfirm = popupView.findViewById<Button>(R.id.btn_pop_sure)
            // Taps on the popup's root view, outside any child that handles them, close the popup.
            popupView.setOnClickListener {
                levelPopup?.dismiss()
            }
            // 设置适配器和布局管理器
            mRecycleView.layoutManager = GridLayoutManager(context, 3)
            mRecycleView.addItemDecoration(MyGridItemDecoration(3, 10.0f))
            val filterAdapter = CrmFilterAdapter(ArrayList(levelList), itemType = 0).apply {
                setMode(CrmFilterAdapter.Mode.MULTIPLE)
            }.apply {
                selectPositions(0, 1, 2)
            }
            mRecycleView.adapter = filterAdapter

            btnConfirm.visibility = View.VISIBLE
            btnConfirm.setOnClickListener {
                params["level"] = filterAdapter.getSelectedIds()
                if (params["level"].isNullOrEmpty()) {
                    tvFilter01.text = "意向等级"
                } else {
                    tvFilter01.text = filterAdapter.getSelectedTexts()
                }

                sendFilterEvent("level")
                levelPopup?.dismiss()
            }

            // Measured here because clFilter must already be laid out on screen, which is true
            // once the user can tap a header.
            if (popupHeight == 0) measurePopupHeight()

            // Passing true makes the popup focusable, so it takes key and touch focus while it is
            // shown.
            levelPopup = PopupWindow(
                popupView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                popupHeight,
                true
            )

            levelPopup?.isOutsideTouchable = true
            levelPopup?.setBackgroundDrawable(
                ColorDrawable(
                    ResUtils.getColor(R.color.bg_black_transparency)
                )
            )

            // This runs on every dismiss, including a confirm, an outside tap or a back press. It
            // hands the last committed params value to restoreSelection, and it greys the header
            // only when nothing is committed.
            levelPopup?.setOnDismissListener {
                tvFilter01.setCompoundDrawables(null, null, drawableDown, null)
                if (params["level"].isNullOrEmpty()) {
                    tvFilter01.setTextColor(defaultTextColor)
                }

                filterAdapter.restoreSelection(params["level"])
            }
        }
        // The header is highlighted while the popup is open, and the dismiss listener may grey it
        // again.
        tvFilter01.setTextColor(selectedTextColor)
        levelPopup?.showAsDropDown(clFilter)
    }

    /**
     * Works the same way as showLevelPopup, but for call status, with itemType 1 and only the
     * first item selected by default.
     */
    private fun showStatusPopup() {
        // 设置PopupWindow的内容和其他属性
        if (statusPopup == null) {
            val inflater = LayoutInflater.from(context)
            val popupView = inflater.inflate(R.layout.view_select_popup_windows, context?.let { ConstraintLayout(it) }, false)
            val mRecycleView = popupView.findViewById<RecyclerView>(R.id.rv_pop)
            val btnConfirm = popupView.findViewById<Button>(R.id.btn_pop_sure)
            popupView.setOnClickListener {
                statusPopup?.dismiss()
            }
            // 设置适配器和布局管理器
            mRecycleView.layoutManager = GridLayoutManager(context, 3)
            mRecycleView.addItemDecoration(MyGridItemDecoration(3, 10.0f))
            // The adapter copies statusList at the first open, so a later showRecordFilter does
            // not refresh this popup.
            val filterAdapter = CrmFilterAdapter(ArrayList(statusList), itemType = 1).apply {
                setMode(CrmFilterAdapter.Mode.MULTIPLE)
            }.apply {
                selectPositions(0)
            }
            mRecycleView.adapter = filterAdapter

            btnConfirm.visibility = View.VISIBLE
            btnConfirm.setOnClickListener {
                params["status"] = filterAdapter.getSelectedIds()
                if (params["status"].isNullOrEmpty()) {
                    tvFilter02.text = "通话状态"
                } else {
                    tvFilter02.text = filterAdapter.getSelectedTexts()
                }

                sendFilterEvent("status")
                statusPopup?.dismiss()
            }

            if (popupHeight == 0) measurePopupHeight()

            statusPopup = PopupWindow(
                popupView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                popupHeight,
                true
            )

            statusPopup?.isOutsideTouchable = true
            statusPopup?.setBackgroundDrawable(
                ColorDrawable(
                    ResUtils.getColor(R.color.bg_black_transparency)
                )
            )

            statusPopup?.setOnDismissListener {
                tvFilter02.setCompoundDrawables(null, null, drawableDown, null)
                if (params["status"].isNullOrEmpty()) {
                    tvFilter02.setTextColor(defaultTextColor)
                }

                filterAdapter.restoreSelection(params["status"])
            }
        }
        tvFilter02.setTextColor(selectedTextColor)
        statusPopup?.showAsDropDown(clFilter)
    }

    /**
     * A single-choice list with no confirm button: one item tap commits and closes the popup. The
     * adapter is kept in taskAdapter so that showTasks can refresh it.
     */
    private fun showTaskPopup() {
        // 设置PopupWindow的内容和其他属性
        if (taskPopup == null) {
            val inflater = LayoutInflater.from(context)
            val popupView = inflater.inflate(R.layout.view_select_popup_windows, context?.let { ConstraintLayout(it) }, false)
            val mRecycleView = popupView.findViewById<RecyclerView>(R.id.rv_pop)
            popupView.setOnClickListener {
                taskPopup?.dismiss()
            }
            // 设置适配器和布局管理器
            mRecycleView.layoutManager = LinearLayoutManager(context)
            mRecycleView.addItemDecoration(MyItemDecoration())
            taskAdapter = CrmFilterAdapter(ArrayList(taskList), itemType = 2).apply {
                setOnItemClickListener { position, selected ->
                    if (selected) {
                        // The position indexes the live taskList, which is correct only while the
                        // adapter's copy has the same order.
                        params["task_id"] = taskList[position].task_id
                        tvFilter03.text = taskList[position].task_name
                    } else {
                        params["task_id"] = ""
                        tvFilter03.text = "呼叫任务"
                    }
                    sendFilterEvent("task_id")
                    taskPopup?.dismiss()
                }
            }.apply {
                // Selects the first item to match the task_id default that showTasks sets.
                selectPositions(0)
            }
            mRecycleView.adapter = taskAdapter

            if (popupHeight == 0) measurePopupHeight()

            taskPopup = PopupWindow(
                popupView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                popupHeight,
                true
            )

            taskPopup?.isOutsideTouchable = true
            taskPopup?.setBackgroundDrawable(
                ColorDrawable(
                    ResUtils.getColor(R.color.bg_black_transparency)
                )
            )

            taskPopup?.setOnDismissListener {
                tvFilter03.setCompoundDrawables(null, null, drawableDown, null)
                if (params["task_id"].isNullOrEmpty()) {
                    tvFilter03.setTextColor(defaultTextColor)
                }
            }
        }
        tvFilter03.setTextColor(selectedTextColor)
        taskPopup?.showAsDropDown(clFilter)
    }

    /**
     * The flags are never cleared, so after the first load every later showTasks or
     * showRecordFilter call posts "initialize" again. For example, a 158 event reloads the tasks,
     * resets task_id to the first task and broadcasts all three values again.
     */
    private fun loadIfReady() {
        if (filterLoaded && taskLoaded) {
            showContent()
            EventBus.getDefault().post(
                MessageEvent(
                    "initialize",
                    arrayOf(params["level"], params["status"], params["task_id"])
                )
            )
        }
    }

    /**
     * The event name is the params key itself, so each listener gets one filter name and its
     * current value, which may be null or "".
     */
    private fun sendFilterEvent(key: String) {
        EventBus.getDefault().post(
            MessageEvent(key, params[key])
        )
    }

    /**
     * Delivered on the main thread because it starts a presenter load that updates the views. Only
     * the codes 158 and 159 are handled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        when (event.what) {
            158,
            159 -> {
                needRefresh = true
                presenter.loadTaskList()
            }
        }
    }

}
