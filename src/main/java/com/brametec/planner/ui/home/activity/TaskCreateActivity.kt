/*
 * Screen for creating a new task, or editing one passed in the intent under "task": the user
 * enters a name, picks a scene and a line, then saves through the presenter. initData fills in the
 * fields from the task and asks the presenter for scenes and lines. The presenter answers through
 * showScenes and showLines, which build the picker name lists and, when editing, find the entry
 * matching the task. Saving checks the input, then calls modifyTask or createTask. The result
 * callbacks close the progress dialog and, on success, post a MessageEvent and finish.
 */
package com.brametec.planner.ui.home.activity

import android.graphics.Color
import android.view.View
import androidx.viewbinding.ViewBinding
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.hyphenate.easeui.model.MessageEvent
import com.brametec.planner.R
import com.brametec.planner.databinding.ActivityTaskCreateBinding
import com.brametec.planner.ui.base.BaseActivity
import com.brametec.planner.ui.home.bean.Line
import com.brametec.planner.ui.home.bean.LinesBean
import com.brametec.planner.ui.home.bean.Scene
import com.brametec.planner.ui.home.bean.Task
import app.follow.presenter.TaskPresenter2
import app.home.SceneView
import app.util.KeyboardUtils
import app.util.ResUtils
import com.brametec.planner.util.SpUtil
import org.greenrobot.eventbus.EventBus

class TaskCreateActivity : BaseActivity<SceneView, TaskPresenter2>(), SceneView {

    private lateinit var binding: ActivityTaskCreateBinding

    override fun getViewBinding(): ViewBinding {
        binding = ActivityTaskCreateBinding.inflate(layoutInflater)
        return binding
    }

    private var taskName = ""
    /**
     * Stays empty until a task or the scene picker sets it. Saving does not check it, so a new
     * task saved without a scene choice sends an empty sceneId.
     */
    private var sceneId: String = ""
    private var lineId: String = ""
    private var taskId: String = ""

    /**
     * scenes and sceneNames are parallel lists: picker index options1 selects both the id and the
     * label. lines and lineNames work the same way.
     */
    private var scenes: List<Scene> = mutableListOf()
    private var sceneNames: MutableList<String> = mutableListOf() // 定义sceneNames列表

    private var lines: List<Line> = mutableListOf()
    private var lineNames: MutableList<String> = mutableListOf() // 定义lineNames列表

    override fun createPresenter(): TaskPresenter2 {
        val token = SpUtil.getString("token", "")
        return TaskPresenter2(this, token)
    }

    private var task: Task? = null

    override fun initData() {
        // A missing extra gives null, which puts the screen in create mode. A non-null task
        // switches save to modifyTask.
        task = intent.getParcelableExtra("task")
        if (task != null) {
            taskId = task!!.task_id.toString()
            binding.taskNameInput.setText(task!!.task_name)
            // Moves the cursor to the end of the prefilled name.
            task!!.task_name?.let { binding.taskNameInput.setSelection(it.length) }
            sceneId = task!!.scene_id.toString()
            binding.priorityText.text = task!!.scene_name
            binding.toolbar.subtitleView.text = "话术及任务编辑"
        } else {
            binding.toolbar.subtitleView.text = "话术及任务创建"
        }
        // 加载场景
        presenter.loadVerbalTrickList()
        // 加载线路
        presenter.loadLines(null)
        // The form is shown at once; scene and line data arrive later through the callbacks.
        showSuccessView()
    }

    override fun initView() {
        binding.toolbar.firstLayout.setOnClickListener() { finish() }

        // 选择场景
        binding.bodyLayout.setOnClickListener() {
            KeyboardUtils.hideKeyboard(this@TaskCreateActivity)
            // Before scenes have loaded, or if none came back, only a toast appears and sceneId
            // keeps its current value.
            if (sceneNames.isEmpty()) {
                showInfoToast("默认话术")
            } else {
                // The picker is built on the first tap and reused. setPicker reloads the names on
                // every tap, so entries that arrived later still show.
                if (scenePicker == null) {
                    scenePicker = createPicker("选择话术") { options1: Int, option2: Int, option3: Int, v: View? ->
                        sceneIndex = options1
                        sceneId = scenes[options1].scene_id
                        binding.priorityText.text = sceneNames[options1]

                    }
                }
                scenePicker?.setPicker(sceneNames)
                scenePicker?.setSelectOptions(sceneIndex)
                scenePicker?.show()
            }
        }

        binding.statusText.setOnClickListener() {
            showInfoToast("默认无法修改！")
        }

        // 选择线路
        binding.footerLayout.setOnClickListener() {
            // Taps before any lines have loaded are ignored.
            if (lineNames.isEmpty()) return@setOnClickListener
            if (linePicker == null) {
                linePicker = createPicker("选择线路") { options1: Int, option2: Int, option3: Int, v: View? ->
                    lineIndex = options1
                    lineId = lines[options1].line_id
                    binding.ownerText.text = lineNames[options1]
                }
            }
            linePicker?.setPicker(lineNames)
            linePicker?.setSelectOptions(lineIndex)
            linePicker?.show()
        }

        // 保存
        binding.titleText.setOnClickListener() {
            taskName = binding.taskNameInput.text.toString()
            // The name is checked before the line, so only the first missing value is reported.
            if (taskName.isEmpty()) {
                showInfoToast("请输入任务名称")
                return@setOnClickListener
            }
            if (lineId.isEmpty()) {
                showInfoToast("请选择线路")
                return@setOnClickListener
            }
            // Edit mode sends the taskId read from the intent; create mode has no id.
            if (task != null) {
                showProgressWithMessage("正在修改...",false)
                presenter.modifyTask(taskId, sceneId, taskName, lineId)
            } else {
                showProgressWithMessage("正在创建...",false)
                // 创建任务
                presenter.createTask(sceneId,taskName, lineId)
            }
        }
    }

    override fun showSceneLoading(isSucceed: Boolean) {
        // The dialog closes whatever the result. On failure the activity stays open with the input
        // kept, so the user can retry.
        dismissProgressDialog()
        if (isSucceed) {
            EventBus.getDefault().post(MessageEvent(158))
            finish()
        }
    }

    override fun showSceneSaved(isSucceed: Boolean) {
        dismissProgressDialog()
        if (isSucceed) {
            EventBus.getDefault().post(MessageEvent(159))
            finish()
        }
    }

    override fun showLines(bean: LinesBean) {
        this.lines = bean.lines_list
        // Each name is appended in the same order as lines, which keeps picker indexes aligned
        // with lines.
        for (line in lines) {
            lineNames.add(line.line_name)
            if (task != null) {
                // When editing, the matching line sets lineIndex, lineId and the label, so saving
                // passes the line check without opening the picker. For example, a match on the
                // third entry sets lineIndex to 2.
                if (task!!.line_id == line.line_id) {
                    lineIndex = lines.indexOf(line)
                    lineId = line.line_id
                    binding.ownerText.text = line.line_name
                }
            }
        }
        // 线路有数据时
        if (lines.isNotEmpty()) {
            // 获取timeRange
            val timeRange = lines[0].time_range[0]
            // 获取timeRange2
            val timeRange2 = lines[0].time_range[1]
            // The begin and end of both ranges fill four fields. typeText then combines them into
            // the recommendation sentence.
            binding.remarkText.text = timeRange.begin_datetime
            binding.dateText.text = timeRange.end_datetime
            binding.saveText.text = timeRange2.begin_datetime
            binding.deadlineText.text = timeRange2.end_datetime
            binding.typeText.text =
                "推荐：为建立健康、友好的营销呼叫平台，建议呼叫时间段为 ${timeRange.begin_datetime} – ${timeRange.end_datetime} 和 ${timeRange2.begin_datetime} – ${timeRange2.end_datetime} ！"
        }
    }

    override fun showScenes(list: List<Scene>) {
        this.scenes = list
        for (scene in list) {
            sceneNames.add(scene.scene_name)
            if (task != null) {
                // Only the index is set here, because initData already set sceneId and the label
                // from the task.
                if (task!!.scene_id == scene.scene_id) {
                    sceneIndex = list.indexOf(scene)
                }
            }
        }
    }

    private var scenePicker: OptionsPickerView<String>? = null
    /**
     * Defaults to 0, so the picker opens on the first entry until a match or selection changes it.
     */
    private var sceneIndex = 0
    private var linePicker: OptionsPickerView<String>? = null
    private var lineIndex = 0

    /**
     * Shared setup for both single-column pickers. The listener receives three option indexes, and
     * the callers use only the first.
     */
    private fun createPicker(
        title: String,
        selectListener: OnOptionsSelectListener
    ): OptionsPickerView<String> {
        return OptionsPickerBuilder(this, selectListener)
            .setTitleText(title)
            .setContentTextSize(15)
            .setLineSpacingMultiplier(2f)
            .setSubmitColor(ResUtils.getColor(R.color.colorFF9558))
            .setCancelColor(Color.GRAY)
            .build()
    }
}
