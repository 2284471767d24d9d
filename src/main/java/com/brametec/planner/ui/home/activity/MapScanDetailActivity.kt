/*
 * Loads the phone-number segments found for a scan condition, lets the user tick them and pick a
 * count, then asks the server to generate numbers for a task. initData reads the task_id and
 * condition_id extras, the token and the count options. loadScanResult then fills numberList
 * through showNumbers. Item clicks keep selectedIds in step with each item's is_check flag and
 * enable the action button at five or more ids. The action button joins those ids and sends them
 * with the picked count to generateNumbers. The result reaches showGenerateResult, where a
 * non-empty message is shown in an alert and posted as MessageEvent 161.
 */
package com.brametec.planner.ui.home.activity

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.hyphenate.easeui.model.MessageEvent
import com.brametec.planner.R
import com.brametec.planner.api.HttpUtil
import com.brametec.planner.api.ResultCodeCheck
import com.brametec.planner.api.ResultEntity
import com.brametec.planner.api.RxLifecycleUtil
import com.brametec.planner.app.App
import api.callback.BaseObserver
import com.brametec.planner.databinding.ActivityMapScanDetailBinding
import com.brametec.planner.ui.base.BaseActivity
import com.brametec.planner.ui.home.adapter.MapScanAdapter
import com.brametec.planner.ui.home.bean.ImportResultBean
import com.brametec.planner.ui.home.bean.Number
import com.brametec.planner.ui.home.bean.ScanResultBean
import app.planner.core.ui.base.BasePresenter
import app.planner.core.ui.base.BaseView
import com.brametec.planner.util.CommonUtil
import app.util.ToastUtils
import com.brametec.planner.widget.MyItemDecoration
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class MapScanDetailActivity : BaseActivity<BaseView, BasePresenter<BaseView>>() {
    private lateinit var binding: ActivityMapScanDetailBinding
    private lateinit var mRecycleView: RecyclerView
    private var adapter: MapScanAdapter? = null
    private var taskId: String? = null
    private var conditionId: String? = null
    private var picker: OptionsPickerView<String>? = null
    /**
     * This index into countOptions is shared by the picker, the toolbar label and the generate
     * request, and it starts at the first option.
     */
    private var selectedIndex = 0
    private val numberList = mutableListOf<Number>()
    private var token = ""
    private var countOptions = listOf<String>()
    private val selectedIds = mutableListOf<String>()
    /**
     * Reused across taps to build the comma-joined id list.
     */
    private val idBuilder = StringBuilder()

    override fun initView() {
        mRecycleView = binding.recyclerView
        binding.textFive.text = "数据详情"
        binding.layoutTwo.setOnClickListener {
            finish()
        }
        binding.layoutThree.setOnClickListener {
            // The picker is built once and reused, and each opening reselects selectedIndex so it
            // shows the last choice.
            if (picker == null) {
                picker = createPicker("选择号码数量")
                picker?.setPicker(countOptions)
            }
            picker?.setSelectOptions(selectedIndex)
            picker?.show()
        }
        binding.actionButton.setOnClickListener {
            showProgress("")
            // Clearing first keeps earlier taps from piling up. For example, ids a and b give
            // "a,b," with a trailing comma.
            idBuilder.delete(0, idBuilder.length)
            for (id in selectedIds) {
                idBuilder.append(id).append(",")
            }
            // Reads the token again so the request uses the current one.
            token = App.getInstance().token
            // Sends the text of the chosen option, not its index.
            generateNumbers(idBuilder.toString(), countOptions[selectedIndex])
        }
        mRecycleView.layoutManager = LinearLayoutManager(this)
        mRecycleView.addItemDecoration(MyItemDecoration())
    }

    // Picker for how many numbers to generate; a selection updates the toolbar count
    private fun createPicker(title: String): OptionsPickerView<String> {
        val pickerView = OptionsPickerBuilder(this) { options1: Int, _: Int, _: Int, _: View? ->
            selectedIndex = options1
            binding.textThree.text = "${countOptions[selectedIndex]}条"
        }
        pickerView.setTitleText(title)
        pickerView.setContentTextSize(15)
        pickerView.setLineSpacingMultiplier(2f)
        pickerView.setSubmitColor(CommonUtil.getColor(R.color.color_0278fe))
        pickerView.setCancelColor(Color.GRAY)
        return pickerView.build()
    }

    override fun initData() {
        taskId = intent.getStringExtra("task_id")
        conditionId = intent.getStringExtra("condition_id")
        token = App.getInstance().token
        // Index 0 is read right below, so the string array needs at least one entry.
        countOptions = mutableListOf(*CommonUtil.getStringArray(R.array.china_number_number_list))
        binding.textThree.text = "${countOptions[selectedIndex]}条"
        loadScanResult()
    }

    override fun onRetry(view: View) {
        super.onRetry(view)
        loadScanResult()
    }


    private fun loadScanResult() {
        HttpUtil.getInstance().apiService.scanResult(token, conditionId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLifecycleUtil.bindLifecycle(this))
            .subscribe(object : BaseObserver<ResultEntity<ScanResultBean>>() {
                // A failed request shows the timeout view, and onRetry then calls this again with
                // the same token and conditionId.
                override fun onFailure(errorMessage: String) {
                    ToastUtils.showShortToast(CommonUtil.getString(R.string.request_fail))
                    showTimeoutView()
                }

                override fun onSuccess(resultEntity: ResultEntity<ScanResultBean>) {
                    // A rejected result code is handled like a network failure.
                    val success = ResultCodeCheck.checkCode(this@MapScanDetailActivity, resultEntity.code, resultEntity.msg)
                    if (success) {
                        showNumbers(resultEntity.data.number_list)
                    } else {
                        showTimeoutView()
                    }
                }
            })
    }


    private fun showNumbers(data: List<Number>) {
        // Items are appended to numberList, while the count text uses only this response's size.
        numberList.addAll(data)
        binding.textSix.text = "共" + data.size + "个手机号码段至少选择5个以上"
        if (numberList.isNotEmpty()) {
            if (adapter == null) {
                adapter = MapScanAdapter(numberList, true)
                adapter?.setOnItemClickListener { position: Int ->
                    val checked = numberList[position].is_check
                    if (!checked) {
                        for (i in selectedIds.indices) {
                            if (selectedIds[i] == numberList[position].id) {
                                selectedIds.removeAt(i)
                                break
                            }
                        }
                    } else {
                        selectedIds.add(numberList[position].id)
                    }

                    binding.textTwo.text = "${selectedIds.size}"
                    // Generation needs at least five segments. Four selected leaves the button
                    // disabled, and five enables it.
                    binding.actionButton.isEnabled = selectedIds.size >= 5
                }
                mRecycleView.adapter = adapter
            } else {
                adapter?.notifyDataSetChanged()
            }
            showSuccessView()
        } else {
            showEmptyView()
        }
    }


    private fun generateNumbers(builderString: String, num: String) {
        HttpUtil.getInstance().apiService.batchGenerateNum(
            token,
            builderString,
            num,
            taskId
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLifecycleUtil.bindLifecycle(this))
            .subscribe(object : BaseObserver<ResultEntity<ImportResultBean>>() {
                // Both failure paths pass null, which only dismisses the progress dialog.
                override fun onFailure(errorMessage: String) {
                    ToastUtils.showShortToast(CommonUtil.getString(R.string.request_fail))
                    showGenerateResult(null)
                }

                override fun onSuccess(resultEntity: ResultEntity<ImportResultBean>) {
                    val success = ResultCodeCheck.checkCode(this@MapScanDetailActivity, resultEntity.code, resultEntity.msg)
                    if (success) {
                        val bean = resultEntity.data
                        val msgContent = bean.msg
                        showGenerateResult(msgContent)
                    } else {
                        showGenerateResult(null)
                    }
                }
            })
    }


    private fun showGenerateResult(content: String?) {
        dismissProgressDialog()
        // A null or empty message shows nothing and posts no event. Otherwise the message appears
        // in an alert tinted color_0278fe, and MessageEvent 161 goes to EventBus subscribers.
        if (!content.isNullOrEmpty()) {
            showAlertWithColor(content, R.color.color_0278fe)
            EventBus.getDefault().post(MessageEvent(161))
        }

    }

    override fun getLoadingView(): View {
        return binding.recyclerView
    }

    override fun getViewBinding(): ViewBinding {
        binding = ActivityMapScanDetailBinding.inflate(layoutInflater)
        return binding
    }

    override fun createPresenter(): BasePresenter<BaseView>? {
        return null
    }
}
