/*
 * Shows the single current calling task as a card and lets the user start, pause or terminate it,
 * edit its script, and import numbers into it through a grid of option tiles. Data flows in one
 * loop: a pull-to-refresh, an EventBus message or a finished action calls lazyLoad, the presenter
 * loads the task, and showTaskDetail writes it into the card and caches taskId, sceneId and
 * taskStatus. The click handlers read those cached fields, so they rely on showTaskDetail having
 * run first. Child screens launched for a result hand their data back through onActivityResult,
 * which forwards it to presenter import calls whose outcome arrives in showImportResult.
 */
package com.brametec.planner.ui.home.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.hyphenate.easeui.model.MessageEvent
import com.brametec.planner.app.App
import com.brametec.planner.databinding.FragmentCurrentTaskBinding
import com.brametec.planner.ui.base.BaseLazyFragment
import com.brametec.planner.ui.home.activity.CallCenterActivity
import com.brametec.planner.ui.home.activity.DataCenterActivity
import com.brametec.planner.ui.home.activity.IndustryScanActivity
import com.brametec.planner.ui.home.activity.MapScanActivity
import com.brametec.planner.ui.home.activity.RecordActivity
import com.brametec.planner.ui.home.activity.TaskCreateActivity
import com.brametec.planner.ui.home.activity.VerbalTrickDetailActivity
import com.brametec.planner.ui.home.adapter.TaskOptionAdapter
import com.brametec.planner.ui.home.bean.Task
import com.brametec.planner.ui.home.bean.TaskOptionBean
import com.brametec.planner.ui.mine.activity.ChinaConnectionActivity
import com.brametec.planner.ui.mine.activity.OcrHintActivity
import com.brametec.planner.widget.MyGridItemDecoration2
import com.scwang.smartrefresh.header.MaterialHeader
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import app.follow.presenter.TaskDetailPresenter
import app.home.TaskDetailView
import app.util.ResUtils
import com.brametec.planner.util.SpUtil
import com.orhanobut.logger.Logger
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CurrentTaskFragment : BaseLazyFragment<TaskDetailView, TaskDetailPresenter>(),
    TaskDetailView {
    private lateinit var binding: FragmentCurrentTaskBinding
    /**
     * Set only from a loaded task and stays null until one arrives; every presenter action and
     * child-screen intent passes it as is.
     */
    var taskId: String? = null
        private set
    var sceneId: String? = null
        private set
    private lateinit var refreshLayout: SmartRefreshLayout

    private lateinit var taskOptionList: RecyclerView
    private lateinit var optionAdapter: TaskOptionAdapter
    private var lastClickTime: Long = 0
    /**
     * Read once when the fragment is constructed, so a token saved afterwards is not picked up by
     * this instance's presenter.
     */
    private val token = SpUtil.getString("token", "")
    /**
     * Filled only once, by initTaskOptions; showTaskDetail uses its emptiness as the "grid already
     * built" flag.
     */
    private var taskOptions: MutableList<TaskOptionBean> = ArrayList()

    // 1 = running, 2 = paused, 3 = terminated
    private var taskStatus = 2

    /**
     * The last non-null task shown; a later null result hides the card but leaves this value in
     * place.
     */
    var task: Task? = null
        private set

    override fun createPresenter(): TaskDetailPresenter {
        return TaskDetailPresenter(context, token)
    }

    override fun getViewBinding(): ViewBinding {
        binding = FragmentCurrentTaskBinding.inflate(layoutInflater)
        return binding
    }

    override fun initView(view: View) {
        EventBus.getDefault().register(this)
        refreshLayout = binding.refreshLayout
        refreshLayout.setEnableRefresh(true)
        refreshLayout.setEnableLoadMore(false)
        val materialHeader = MaterialHeader(App.getAppContext())
        materialHeader.setColorSchemeResources(2131099953, 2131099683, 2131099787)
        refreshLayout.setRefreshHeader(materialHeader)
        // A pull reruns the same load that the lazy first display runs; the spinner is stopped in
        // showTaskDetail.
        refreshLayout.setOnRefreshListener(OnRefreshListener {
            lazyLoad()
        })
        setClickListeners()
        showContent()
    }

    private fun setClickListeners() {
        binding.itemBinding.tvTitle.setOnClickListener {
            // Editing the script is refused while the task runs; the dialog asks the user to pause
            // first and to wait for approval before restarting.
            if (1 == taskStatus) {
                showTipDialog(
                    "当前任务正在开启状态，请暂停再修改话术，修改之后请等待审核成功之后才能开启任务。",
                    2131099684
                )
                return@setOnClickListener
            }
            startActivity(
                Intent(context, VerbalTrickDetailActivity::class.java)
                    .putExtra("scene_name", task?.scene_name)
                    .putExtra("scene_id", sceneId)
            )
        }
        binding.secondButton.setOnClickListener {
            // A terminated task can no longer be started, paused or terminated again, so both
            // action buttons only show a toast.
            if (3 == taskStatus) {
                showToast("任务已终止！")
                return@setOnClickListener
            }
            showLoadingDialog("")
            // Toggles the task: any status other than running (including the 0 used when status is
            // null) sends 1 to start, running sends 2 to pause.
            if (taskStatus != 1) {
                presenter.launchTask(taskId, 1)
            } else {
                presenter.launchTask(taskId, 2)
            }
        }
        binding.thirdButton.setOnClickListener {
            if (3 == taskStatus) {
                showToast("任务已终止！")
                return@setOnClickListener
            }
            // Sends 3 to terminate; no loading dialog is opened here, although showLaunchResult
            // still dismisses one.
            presenter.launchTask(taskId, 3)
        }
        binding.firstButton.setOnClickListener {
            startActivity(Intent(context, TaskCreateActivity::class.java))
        }
    }

    /**
     * Builds the option grid once: seven fixed entries, then two more gated by stored "1" flags,
     * and binds a click handler that branches on the tapped position.
     */
    private fun initTaskOptions() {
        taskOptionList = binding.itemBinding.recyclerView
        taskOptionList.layoutManager = GridLayoutManager(context, 4)
        // Called only once per view because the caller guards on an empty list; another call would
        // stack a second decoration onto the same RecyclerView.
        taskOptionList.addItemDecoration(MyGridItemDecoration2(4, 0F))
        val tricks =
            mutableListOf("手动录入", "人脉获取", "扫描录入", "外呼记录", "重呼未接号", "删除未呼号码", "地图扫描")
        // Each fixed entry takes its list index as its id, so the seven labels get ids 0 to 6.
        tricks.forEach { item -> taskOptions.add(TaskOptionBean(tricks.indexOf(item), item)) }
        val openQcc = "1" == SpUtil.getString("open_qcc", "")
        if (isCompanyReady() && openQcc) {
            taskOptions.add(
                TaskOptionBean(7, "企查查")
            )
        }
        if ("1" == SpUtil.getString("open_ai_data_center", "")) {
            taskOptions.add(
                TaskOptionBean(8, "数据中心")
            )
        }
        optionAdapter = TaskOptionAdapter(taskOptions)
        taskOptionList.adapter = optionAdapter
        optionAdapter.setOnItemClickListener { position ->
            // ignore clicks within a second of the previous one
            if (System.currentTimeMillis() - lastClickTime < 1000) {
                return@setOnItemClickListener
            }
            lastClickTime = System.currentTimeMillis()
            // Request codes decide which onActivityResult branch handles the return: 2 for the
            // call center, 1 for contacts, 0 for OCR and industry scan, 3 for the data center.
            when (position) {
                0 -> {
                    startActivityForResult(
                        Intent(context, CallCenterActivity::class.java)
                            .putExtra("enter_type", 1), 2
                    )
                }
                1 -> {
                    startActivityForResult(
                        Intent(context, ChinaConnectionActivity::class.java)
                            .putExtra("enter_type", 2), 1
                    )
                }
                2 -> {
                    startActivityForResult(
                        Intent(context, OcrHintActivity::class.java)
                            .putExtra("enter_type", 1), 0
                    )

                }
                3 -> {
                    startActivity(
                        Intent(context, RecordActivity::class.java)
                            .putExtra("task_id", taskId)
                            .putExtra("scene_id", sceneId)
                    )
                }
                4 -> {
                    // The redial and delete entries open a confirmation first; only its positive
                    // callback shows the loading dialog and calls the presenter.
                    showConfirmDialog(
                        "确认重呼未接号？",
                        { _, _ ->
                            showLoadingDialog("")
                            presenter.redial(taskId)
                        }
                    )
                }
                5 -> {
                    showConfirmDialog(
                        "确认删除未呼号码？",
                        { _, _ ->
                            showLoadingDialog("")
                            presenter.deleteTask(taskId)
                        }
                    )
                }
                6 -> {
                    startActivity(
                        Intent(context, MapScanActivity::class.java)
                            .putExtra("task_id", taskId)
                    )
                }
                7 -> {
                    startActivityForResult(
                        Intent(context, IndustryScanActivity::class.java), 0
                    )
                }
                8 -> {
                    startActivityForResult(
                        Intent(context, DataCenterActivity::class.java)
                            .putExtra("task_id", taskId), 3
                    )
                }
            }
        }
    }

    /**
     * Also the handler for pull-to-refresh and for two EventBus codes, so every reload goes
     * through loadTaskList.
     */
    override fun lazyLoad() {
        presenter.loadTaskList()
    }

    override fun showTaskDetail(task: Task?) {
        // Stops the pull spinner whether or not a task came back.
        refreshLayout.finishRefresh()
        // With no task the card is hidden and the create button plus message are shown instead;
        // the grid is not built in this case.
        if (task == null) {
            binding.containerLayout.visibility = View.GONE
            binding.firstButton.visibility = View.VISIBLE
            binding.messageText.visibility = View.VISIBLE
        } else {
            if (taskOptions.isEmpty()) {
                initTaskOptions()
            }
            this.task = task
            taskId = task.task_id
            sceneId = task.scene_id
            binding.itemBinding.taskRole.text = task.task_name
            binding.itemBinding.tvTitle.text = task.scene_name
            binding.itemBinding.taskPercent.text = task.called_success

            // Status becomes 1, 2, 3, or 0 when the field is null, and drives the button label,
            // the name colour and the click guards above.
            taskStatus = task.status?.toInt() ?: 0
            if (taskStatus != 1) {
                binding.itemBinding.taskUserName.setTextColor(ResUtils.getColor(2131099970))
                binding.secondButton.text = "开始"
            } else {
                binding.itemBinding.taskUserName.setTextColor(Color.GREEN)
                binding.secondButton.text = "暂停"
            }
            binding.itemBinding.taskUserName.text = task.status_text

            // Progress uses called_num against total_num, for example 50 of 200 fills a quarter of
            // the bar and shows "50/200".
            binding.itemBinding.progressBar.max = task.total_num?.toInt() ?: 0
            binding.itemBinding.progressBar.progress = task.called_num?.toInt() ?: 0
            binding.itemBinding.taskCurrent.text = "${task.called_num?.toInt()}/${task.total_num}"

            binding.itemBinding.taskProjectText.text = "创建于" + task.created_at

            binding.itemBinding.taskProject.text = task.robot

            binding.containerLayout.visibility = View.VISIBLE
            binding.firstButton.visibility = View.GONE
            binding.messageText.visibility = View.GONE
        }
    }

    /**
     * Only RESULT_OK returns are handled; cancelled child screens leave the task untouched.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Both the OCR screen and the industry scan return under code 0 with a "mobiles"
                // extra; a null or empty value imports nothing.
                0 -> {
                    val mobiles = data?.getStringExtra("mobiles")
                    if (mobiles != null && mobiles.isNotEmpty()) {
                        showCancelableLoadingDialog("正在导入...", false)
                        presenter.importTasks(taskId, mobiles)
                    } else {
                        Logger.d("mobiles can not be empty")
                        dismissLoadingDialog()
                    }
                }
                // The call center returns a single "mobile"; only null is rejected here, not an
                // empty string.
                2 -> {
                    val mobile = data?.getStringExtra("mobile")
                    if (mobile != null) {
                        showCancelableLoadingDialog("正在导入...", false)
                        presenter.importTasks(taskId, mobile)
                    } else {
                        Logger.d("mobile can not be empty")
                        dismissLoadingDialog()
                    }
                }
                1 -> {
                    // The contact screen's "order_ids" goes to a different import call and is
                    // passed on even when null.
                    val orderIds = data?.getStringExtra("order_ids")
                    showCancelableLoadingDialog("正在导入...", false)
                    presenter.importTasksNew(taskId, orderIds)
                }
                3 -> {
                    // The data center has already done the import; it returns used and remaining
                    // daily counts, which are shown before the list is reloaded.
                    val usedTimes = data?.getStringExtra("used_times")
                    val remainTimes = data?.getStringExtra("remain_times")
                    showTipDialog(
                        "本日您已成功导入${usedTimes}组数据,本日剩余导入${remainTimes}组数据",
                        2131099684
                    )
                    refreshLayout.autoRefresh()
                }
            }
        }
    }

    /**
     * Runs on the main thread, so it may touch views; registration happens in initView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(messageEvent: MessageEvent) {
        when (messageEvent.what) {
            160 -> {
                lazyLoad()
            }
            // autoRefresh plays the header animation and fires the refresh listener, which ends in
            // lazyLoad, while the other two codes reload without the animation.
            158 -> {
                refreshLayout.autoRefresh()
            }
            161 -> {
                lazyLoad()
            }
        }
    }

    /**
     * type echoes the value passed to launchTask; on failure nothing is shown beyond closing the
     * loading dialog.
     */
    override fun showLaunchResult(success: Boolean, type: Int) {
        dismissLoadingDialog()
        if (success) {
            // The button label is set right away, and the reload started below then refreshes
            // taskStatus from the server.
            val tip = when (type) {
                1 -> {
                    binding.secondButton.text = "暂停"
                    "任务开始！"
                }
                2 -> {
                    binding.secondButton.text = "开始"
                    "任务暂停！"
                }
                3 -> {
                    binding.secondButton.text = "开始"
                    // Termination is also broadcast as code 162 for other EventBus subscribers.
                    EventBus.getDefault().post(MessageEvent(162))
                    "任务终止！"
                }
                else -> ""
            }
            showTip(tip)
            refreshLayout.autoRefresh()
        }
    }

    override fun showDeleteResult(success: Boolean) {
        dismissLoadingDialog()
        if (success) {
            refreshLayout.autoRefresh()
        }
    }

    /**
     * The returned string is shown to the user as the import summary; a null or empty result
     * closes the dialog without reloading.
     */
    override fun showImportResult(mobiles: String?) {
        dismissLoadingDialog()
        if (!mobiles.isNullOrEmpty()) {
            showTipDialog(mobiles, 2131099684)
            refreshLayout.autoRefresh()
        }
    }

    /**
     * Only closes the loading dialog; the task card is not reloaded after a redial.
     */
    override fun showRedialResult(isSuccess: Boolean) {
        dismissLoadingDialog()
    }
}
