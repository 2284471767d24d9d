/*
 * Lets the user edit four report-protection settings for one house (aging type, report hours,
 * visit date limit and visit times) and save them to the server. initData reads the house id and
 * optional project info from the intent, which seeds both the original values and the current
 * codes. loadOptions then fires four independent requests that fill parallel option and title
 * lists and preselect the entries matching the originals. Each row opens a lazily built picker,
 * and one shared listener uses pickerType to update the matching index, code and label. Saving
 * requires all four codes, skips the request when nothing changed, and otherwise returns RESULT_OK
 * after a successful post.
 */
package com.brametec.planner.ui.home.activity

import android.graphics.Color
import android.view.View
import android.view.View.OnClickListener
import androidx.viewbinding.ViewBinding
import api.callback.BaseObserver
import app.planner.core.ui.base.BasePresenter
import app.planner.core.ui.base.BaseView
import app.util.ResUtils
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.brametec.planner.R
import com.brametec.planner.api.HttpUtil
import com.brametec.planner.api.ResultCodeCheck
import com.brametec.planner.api.ResultEntity
import com.brametec.planner.api.RxLifecycleUtil
import com.brametec.planner.app.App
import com.brametec.planner.databinding.ActivityReportProtectBinding
import com.brametec.planner.ui.base.BaseActivity
import com.brametec.planner.ui.home.bean.HouseBean
import com.brametec.planner.ui.mine.bean.OptionBean
import com.brametec.planner.ui.mine.bean.ReportProtectOptionBean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Works without a presenter; both the option lookups and the save call go straight through
 * HttpUtil's apiService and are bound to this activity's lifecycle.
 */
class ReportProtectActivity : BaseActivity<BaseView, BasePresenter<BaseView>>() {
    private lateinit var binding: ActivityReportProtectBinding
    private  var houseId:String? = null
    private var projectInfo: HouseBean.CompanyProjectInfo? = null

    /**
     * Each picker is built on its first row click and reused afterwards; the paired index is the
     * row preselected each time that picker is shown.
     */
    private var agingPicker: OptionsPickerView<String>? = null
    private var agingIndex = 0
    private var timePicker: OptionsPickerView<String>? = null
    private var timeIndex = 0
    private var datePicker: OptionsPickerView<String>? = null
    private var dateIndex = 0
    private var timesPicker: OptionsPickerView<String>? = null
    private var timesIndex = 0

    /**
     * Current selections that are sent on save; an empty code counts as unselected and blocks
     * saving with a toast.
     */
    private var agingCode = ""
    private var timeCode = ""
    private var dateCode = ""
    private var timesCode = ""

    /**
     * Original values from the project info, kept unchanged so the save button can tell whether
     * anything was edited and so loaded options can be preselected.
     */
    private var reportLimitType = ""
    private var reportLimitHours = ""
    private var visitLimitDate  = ""
    private var visitLimitTimes  = ""

    /**
     * Set to 1 to 4 just before a picker is shown, so the shared listener knows which row the
     * selection belongs to; it stays -1 until a row is clicked, and the listener then ignores any
     * callback.
     */
    private var pickerType = -1
    /**
     * Each options list and its titles list are parallel: titles are appended in the same loop
     * that walks the options, so position i in the picker maps to options[i] in the listener.
     */
    private val agingOptions = mutableListOf<OptionBean>()
    private val agingTitles = mutableListOf<String>()
    private val timeOptions = mutableListOf<OptionBean>()
    private val timeTitles = mutableListOf<String>()
    private val dateOptions = mutableListOf<OptionBean>()
    private val dateTitles = mutableListOf<String>()
    private val timesOptions = mutableListOf<OptionBean>()
    private val timesTitles = mutableListOf<String>()

    override fun getViewBinding(): ViewBinding {
        binding = ActivityReportProtectBinding.inflate(layoutInflater)
        return binding
    }

    override fun createPresenter(): BasePresenter<BaseView>? {
        return null
    }


    override fun initView() {
        binding.toolbar.subtitleView.text = "报备保护期"
        binding.toolbar.firstLayout.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })
    }

    override fun initData() {
        houseId = intent.getStringExtra("house_id")
        // If the extra is missing, projectInfo stays null and all four codes remain empty, so the
        // user must pick every row before the save can pass validation.
        projectInfo = intent.getSerializableExtra("project_info") as HouseBean.CompanyProjectInfo?
        projectInfo?.let {
            reportLimitType = it.report_limit_type
            reportLimitHours = it.report_limit_hours
            visitLimitDate = it.visit_limit_date
            visitLimitTimes = it.visit_limit_times

            agingCode = reportLimitType
            timeCode = reportLimitHours
            dateCode = visitLimitDate
            timesCode = visitLimitTimes
        }

        // setPicker runs on every click rather than only at creation, because the title lists are
        // filled asynchronously and may still be empty the first time a row is opened.
        binding.constraintLayout3.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                pickerType = 1
                if (agingPicker == null) {
                    agingPicker = createPicker<String>("选择报备时效", optionsListener)
                }
                agingPicker?.setPicker(agingTitles)
                agingPicker?.setSelectOptions(agingIndex)
                agingPicker?.show()
            }
        })
        binding.constraintLayout4.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                pickerType = 2
                if (timePicker == null) {
                    timePicker = createPicker<String>("选择报备时效时间", optionsListener)
                }
                timePicker?.setPicker(timeTitles)
                timePicker?.setSelectOptions(timeIndex)
                timePicker?.show()
            }
        })
        binding.constraintLayout1.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                pickerType = 3
                if (datePicker == null) {
                    datePicker = createPicker<String>("选择到访保护期", optionsListener)
                }
                datePicker?.setPicker(dateTitles)
                datePicker?.setSelectOptions(dateIndex)
                datePicker?.show()
            }
        })
        binding.constraintLayout2.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                pickerType = 4
                if (timesPicker == null) {
                    timesPicker = createPicker<String>("选择保护次数", optionsListener)
                }
                timesPicker?.setPicker(timesTitles)
                timesPicker?.setSelectOptions(timesIndex)
                timesPicker?.show()
            }
        })
        binding.button.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                //保存
                if (agingCode.isEmpty()) {
                    showInfoToast("请选择报备时效")
                    return
                }
                if (timeCode.isEmpty()) {
                    showInfoToast("请选择时间")
                    return
                }
                if (dateCode.isEmpty()) {
                    showInfoToast("请选择到访保护期")
                    return
                }
                if (timesCode.isEmpty()) {
                    showInfoToast("请选择到访保护次数")
                    return
                }

                // Compares the current codes with the originals; for example, with originals
                // "1","24","7","3" and no picks made, all four match and the activity closes
                // without a request or a result code.
                if (reportLimitType == agingCode && reportLimitHours == timeCode && visitLimitDate == dateCode && visitLimitTimes == timesCode){
                    finish()
                    return
                }

                // The progress dialog is dismissed in both the success and failure callbacks of
                // saveReportProtect.
                showProgress("")
                saveReportProtect()
            }
        })

        loadOptions()

    }

    /**
     * A single listener serves all four pickers, so it relies on pickerType having been set by the
     * row click that opened the picker.
     */
    private val optionsListener: OnOptionsSelectListener =
        object : OnOptionsSelectListener {
            override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
                when (pickerType) {
                    1 -> {
                        // Guards against a selection from an empty or stale picker; an
                        // out-of-range position leaves the index, code and label unchanged.
                        if (options1 !in agingOptions.indices) return
                        agingIndex = options1
                        agingCode = agingOptions.get(options1).code
                        binding.textView3.setText(agingOptions.get(options1).title)
                    }

                    2 -> {
                        if (options1 !in timeOptions.indices) return
                        timeIndex = options1
                        timeCode = timeOptions.get(options1).code
                        binding.textView4.setText(timeOptions.get(options1).title)
                    }

                    3 -> {
                        if (options1 !in dateOptions.indices) return
                        dateIndex = options1
                        dateCode = dateOptions.get(options1).code
                        binding.textView1.setText(dateOptions.get(options1).title)
                    }

                    4 -> {
                        if (options1 !in timesOptions.indices) return
                        timesIndex = options1
                        timesCode = timesOptions.get(options1).code
                        binding.textView2.setText(timesOptions.get(options1).title)
                    }
                }
            }
        }

    private fun saveReportProtect() {
        // houseId can be null here when the intent carried no "house_id" extra; the four codes are
        // known to be non-empty because the button handler checked them first.
        HttpUtil.getInstance().apiService.setReportProtect(App.getInstance().token, houseId, agingCode, timeCode, dateCode, timesCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLifecycleUtil.bindLifecycle(this))
            .subscribe(object : BaseObserver<ResultEntity<Any>>() {
                override fun onSuccess(resultEntity: ResultEntity<Any>) {
                    dismissProgressDialog()
                    // Only when checkCode passes does the activity toast the server message,
                    // report RESULT_OK to its caller and close; otherwise it stays open with the
                    // user's selections intact.
                    if (ResultCodeCheck.checkCode(this@ReportProtectActivity, resultEntity.code, resultEntity.msg)) {
                        showInfoToast(resultEntity.msg)
                        setResult(RESULT_OK)
                        finish()
                    }
                }

                override fun onFailure(errorMessage: String) {
                    // On a transport failure the screen stays open so the user can retry the save
                    // with the same selections.
                    showInfoToast(ResUtils.getString(R.string.data_load_err))
                    dismissProgressDialog()
                }
            })
    }

    /**
     * T is String at every call site; the builder receives the shared listener, so the picker's
     * confirm button routes back through optionsListener.
     */
    private fun <T> createPicker(title: String, listener: OnOptionsSelectListener): OptionsPickerView<T> {
        val builder = OptionsPickerBuilder(this@ReportProtectActivity, listener)
        builder.setTitleText(title)
        builder.setContentTextSize(15)
        builder.setLineSpacingMultiplier(2f)
        builder.setSubmitColor(ResUtils.getColor(R.color.yellow))
        builder.setCancelColor(Color.GRAY)
        return builder.build<T>()
    }

    /**
     * The four requests run concurrently and may finish in any order. Failures in the first three
     * are silent, and their lists then stay empty, so those pickers open with nothing to select.
     */
    private fun loadOptions() {
        HttpUtil.getInstance().apiService.getAging()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLifecycleUtil.bindLifecycle(this))
            .subscribe(object : BaseObserver<ResultEntity<ReportProtectOptionBean>>() {
                override fun onSuccess(resultEntity: ResultEntity<ReportProtectOptionBean>) {
                    // Only code 0 fills the lists; any other code leaves them empty without a
                    // message.
                    if (resultEntity.code ==0) {
                        agingOptions.addAll(resultEntity.data)
                        for (item in agingOptions) {
                            agingTitles.add(item.title)
                            // Preselects the option whose code equals the original value. For
                            // example, with codes "1","2","3" and reportLimitType "2", agingIndex
                            // becomes 1 and the second title is shown. If nothing matches, the
                            // index stays 0 and the label keeps its layout text, while agingCode
                            // still holds the original value.
                            if (projectInfo !=null && item.code == reportLimitType){
                                agingIndex = agingOptions.indexOf(item)
                                binding.textView3.text = item.title
                            }
                        }
                    }
                }

                override fun onFailure(errorMessage: String) {
                }
            })

        HttpUtil.getInstance().apiService.getReportTime()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLifecycleUtil.bindLifecycle(this))
            .subscribe(object : BaseObserver<ResultEntity<ReportProtectOptionBean>>() {
                override fun onSuccess(resultEntity: ResultEntity<ReportProtectOptionBean>) {
                    if (resultEntity.code ==0) {
                        timeOptions.addAll(resultEntity.data)
                        for (item in timeOptions) {
                            timeTitles.add(item.title)
                            if (projectInfo !=null && item.code == reportLimitHours){
                                timeIndex = timeOptions.indexOf(item)
                                binding.textView4.text = item.title
                            }
                        }
                    }
                }

                override fun onFailure(errorMessage: String) {
                }
            })

        HttpUtil.getInstance().apiService.getProtectDate()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLifecycleUtil.bindLifecycle(this))
            .subscribe(object : BaseObserver<ResultEntity<ReportProtectOptionBean>>() {
                override fun onSuccess(resultEntity: ResultEntity<ReportProtectOptionBean>) {
                    if (resultEntity.code ==0) {
                        dateOptions.addAll(resultEntity.data)
                        for (item in dateOptions) {
                            dateTitles.add(item.title)
                            if (projectInfo !=null && item.code == visitLimitDate){
                                dateIndex = dateOptions.indexOf(item)
                                binding.textView1.text = item.title
                            }
                        }
                    }
                }

                override fun onFailure(errorMessage: String) {
                }
            })

        // Only this fourth request switches the page to its loaded state, whatever the other three
        // have done by then.
        HttpUtil.getInstance().apiService.getProtectTimes()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLifecycleUtil.bindLifecycle(this))
            .subscribe(object : BaseObserver<ResultEntity<ReportProtectOptionBean>>() {
                override fun onSuccess(resultEntity: ResultEntity<ReportProtectOptionBean>) {
                    if (resultEntity.code ==0) {
                        timesOptions.addAll(resultEntity.data)
                        for (item in timesOptions) {
                            timesTitles.add(item.title)
                            if (projectInfo !=null && item.code == visitLimitTimes){
                                timesIndex = timesOptions.indexOf(item)
                                binding.textView2.text = item.title
                            }
                        }
                    }
                    // Called outside the code check, so the page is shown even when the server
                    // returns a non-zero code.
                    showSuccessView()
                }

                override fun onFailure(errorMessage: String) {
                    // Also shown on failure, so a network error leaves a usable page whose times
                    // picker is empty.
                    showSuccessView()
                }
            })
    }


}
