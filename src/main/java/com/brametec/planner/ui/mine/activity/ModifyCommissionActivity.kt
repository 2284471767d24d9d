/*
 * Lets the user create or edit a commission for the house id from the intent, made of an amount in
 * whole units and a start/end date range, and sends the amount to the server in cents. initData
 * reads the entry mode and an optional Commission from the intent, then fills startTime, endTime
 * and the amount field. Both date rows open one shared DatePickerDialog, whose callback writes
 * into startTime or endTime according to pickerTarget, so pickerTarget must be set before
 * showDatePicker runs. The action button validates the three inputs and calls submitCommission,
 * which returns RESULT_OK and closes only when the server code passes checkCode.
 */
package com.brametec.planner.ui.mine.activity

import android.app.DatePickerDialog
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.DatePicker
import android.widget.EditText
import androidx.viewbinding.ViewBinding
import api.callback.BaseObserver
import app.util.DateUtils
import app.util.KeyboardUtils
import app.util.ResUtils
import com.brametec.planner.R
import com.brametec.planner.api.HttpUtil
import com.brametec.planner.api.ResultCodeCheck
import com.brametec.planner.api.ResultEntity
import com.brametec.planner.api.RxLifecycleUtil
import com.brametec.planner.app.App
import com.brametec.planner.databinding.ActivityModifyCommissionBinding
import com.brametec.planner.ui.base.BaseActivity
import com.brametec.planner.ui.mine.bean.Commission
import app.planner.core.ui.base.BasePresenter
import app.planner.core.ui.base.BaseView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** enterType 0 creates a new commission; any other value edits an existing one. */
class ModifyCommissionActivity : BaseActivity<BaseView, BasePresenter<BaseView>>() {

    /**
     * Assigned in getViewBinding, so views can only be read after that call has run.
     */
    private lateinit var binding: ActivityModifyCommissionBinding
    /**
     * Built on the first date-row tap and reused for both start and end, so its listener and
     * current date are shared between them.
     */
    private var datePickerDialog: DatePickerDialog? = null

    /**
     * Read once when the activity object is created, not at submit time.
     */
    private val token = App.getInstance().token
    private var houseId: String = ""
    /**
     * Stays null when creating; set from the intent's Commission only in edit mode and passed
     * as-is to the API.
     */
    private var commissionId: String? = null

    /**
     * Used for both display and parsing; showDatePicker slices this exact yyyy-MM-dd layout by
     * character position.
     */
    private val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
    /**
     * An empty string means no date chosen yet; the update*View methods test for that to show
     * either the value or a hint.
     */
    private var startTime = ""
    private var endTime = ""
    private var pickerTarget = 0  // 0 = start, 1 = end
    /**
     * The minDate the dialog received when it was first built; reopening it for the start row
     * restores this bound.
     */
    private var initialMinDate = 0L

    private val moneyEmptyHint = "请填写佣金额度"
    private lateinit var etMoney: EditText

    override fun getViewBinding(): ViewBinding {
        binding = ActivityModifyCommissionBinding.inflate(layoutInflater)
        return binding
    }

    override fun createPresenter(): BasePresenter<BaseView>? = null

    override fun initView() {
        binding.toolbar.firstLayout.setOnClickListener { finish() }

        etMoney = binding.editText
        etMoney.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Shows the hint only while the field is empty; a null Editable counts as non-empty
            // because null == 0 is false, so the hint is cleared.
            override fun afterTextChanged(s: Editable?) {
                val isEmpty = s?.length == 0
                if (isEmpty) etMoney.hint = moneyEmptyHint
                if (!isEmpty) etMoney.hint = ""
            }
        })

        binding.layoutThree.setOnClickListener { onClick(it) }
        binding.layoutOne.setOnClickListener { onClick(it) }
        binding.actionButton.setOnClickListener { onClick(it) }

        showSuccessView()
    }

    override fun initData() {
        // A missing extra becomes an empty id rather than null.
        houseId = intent.getStringExtra("house_id") ?: ""
        val enterType = intent.getIntExtra("enter_type", 0)
        val commission = intent.getParcelableExtra<Commission>("commission_bean")

        // New-commission mode: if a previous commission is passed, start and end both default to
        // the day after that commission's end date.
        if (enterType == 0) {
            binding.toolbar.subtitleView.text = "新增蜗牛宝佣金"
            if (commission != null) {
                // 86,400,000 ms is one day, so an end date parsed to midnight moves to the
                // following midnight.
                val endTimeL = DateUtils.parseDate(commission.end_time, "yyyy-MM-dd") + 86_400_000L
                startTime = simpleDateFormat.format(Date(endTimeL))
                updateStartTimeView()
                endTime = startTime
                updateEndTimeView()
            }
        } else {
            binding.toolbar.subtitleView.text = "修改蜗牛宝佣金"
            if (commission != null) {
                commissionId = commission.id
                // The amount arrives in cents and is shown in whole units through integer
                // division, e.g. 12345 becomes 123.
                etMoney.setText(((commission.commission.toInt()) / 100).toString())
                startTime = commission.start_time
                endTime = commission.end_time
            }
            // Edit mode greys out and disables the start-date row, so only the end date and the
            // amount can change.
            binding.textThree.setTextColor(ResUtils.getColor(R.color.color_gray))
            binding.layoutThree.isEnabled = false
            refreshTimeViews()
        }
    }

    private fun refreshTimeViews() {
        updateStartTimeView()
        updateEndTimeView()
    }

    private fun updateStartTimeView() {
        if (startTime.isNotEmpty()) {
            binding.textThree.text = startTime
            binding.textThree.hint = ""
        } else {
            binding.textThree.text = ""
            binding.textThree.hint = "请选择报备开始时间"
        }
    }

    private fun updateEndTimeView() {
        if (endTime.isNotEmpty()) {
            binding.textOne.text = endTime
            binding.textOne.hint = ""
        } else {
            binding.textOne.text = ""
            binding.textOne.hint = "请选择报备结束时间"
        }
    }

    /**
     * An empty initialTime falls back to the current moment.
     */
    private fun showDatePicker(initialTime: String) {
        val millis = if (initialTime.isNotEmpty()) {
            DateUtils.parseDate(initialTime, "yyyy-MM-dd")
        } else {
            DateUtils.currentMillis()
        }
        val formatTime = simpleDateFormat.format(Date(millis))
        // Year, month and day are cut from positions 0-4, 5-7 and 8-10 of yyyy-MM-dd; the month
        // here is 1-based and is lowered by one for the dialog, which counts months from 0.
        val year = formatTime.substring(0, 4).toInt()
        val month = formatTime.substring(5, 7).toInt()
        val day = formatTime.substring(8, 10).toInt()

        if (datePickerDialog == null) {
            datePickerDialog = DatePickerDialog(this, R.style.DatePickerStyle,
                object : DatePickerDialog.OnDateSetListener {
                    override fun onDateSet(view: DatePicker?, y: Int, m: Int, d: Int) {
                        // The dialog reports 0-based months, so m = 0 becomes "01"; padding month
                        // and day keeps the yyyy-MM-dd form that the substring slicing and
                        // parseDate expect.
                        val mm = (m + 1).let { if (it < 10) "0$it" else it.toString() }
                        val dd = if (d < 10) "0$d" else d.toString()
                        val picked = "$y-$mm-$dd"
                        // pickerTarget is read when a date is set, not when the dialog was built,
                        // which is what lets one dialog serve both rows.
                        if (pickerTarget == 0) {
                            startTime = picked
                            updateStartTimeView()
                        } else {
                            endTime = picked
                            updateEndTimeView()
                        }
                    }
                },
                year, month - 1, day
            )
            // minDate is first set when the dialog is built. On reuse, the end picker's lower
            // bound follows the current start date.
            if (!TextUtils.isEmpty(startTime)) {
                datePickerDialog?.datePicker?.minDate = DateUtils.parseDate(startTime, "yyyy-MM-dd")
            } else {
                datePickerDialog?.datePicker?.minDate = DateUtils.currentMillis()
            }
            initialMinDate = datePickerDialog?.datePicker?.minDate ?: 0L
        } else {
            // On reuse the listener stays as first set; the end picker's minDate follows the start.
            datePickerDialog?.datePicker?.minDate =
                if (pickerTarget == 1 && !TextUtils.isEmpty(startTime)) DateUtils.parseDate(startTime, "yyyy-MM-dd") else initialMinDate
            // Moves the reused dialog to the date of the row being edited.
            datePickerDialog?.updateDate(year, month - 1, day)
        }
        datePickerDialog?.show()
    }

    private fun onClick(view: View) {
        when (view.id) {
            binding.actionButton.id -> {
                val money = etMoney.text.toString()
                // Checks run in the order amount, start, end, and stop with a toast at the first
                // missing value.
                if (money.isEmpty()) {
                    showInfoToast("请填写佣金额度~"); return
                }
                if (startTime.isEmpty()) {
                    showInfoToast("请选择报备开始时间~"); return
                }
                if (endTime.isEmpty()) {
                    showInfoToast("请选择报备结束时间~"); return
                }
                // Converts whole units to cents, e.g. "50" becomes "5000".
                submitCommission((money.toInt() * 100).toString())
            }
            binding.layoutOne.id -> {
                KeyboardUtils.hideKeyboard(this)
                pickerTarget = 1
                showDatePicker(endTime)
            }
            binding.layoutThree.id -> {
                KeyboardUtils.hideKeyboard(this)
                pickerTarget = 0
                showDatePicker(startTime)
            }
        }
    }

    private fun submitCommission(moneyInCents: String) {
        HttpUtil.getInstance().getApiService()
            .setWoNiuCommission(token, houseId, moneyInCents, startTime, endTime, commissionId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLifecycleUtil.bindLifecycle(this))
            .subscribe(object : BaseObserver<ResultEntity<Any>>() {
                // Shows the generic network error string; errorMessage itself is not displayed.
                override fun onFailure(errorMessage: String) {
                    showInfoToast(ResUtils.getString(R.string.net_error))
                    dismissProgressDialog()
                }

                override fun onSuccess(resultEntity: ResultEntity<Any>) {
                    dismissProgressDialog()
                    // Only a code that checkCode accepts sets RESULT_OK and closes the screen;
                    // otherwise the form stays open for another try.
                    val success = ResultCodeCheck.checkCode(this@ModifyCommissionActivity, resultEntity.code, resultEntity.msg)
                    if (success) {
                        showInfoToast(resultEntity.msg)
                        setResult(RESULT_OK)
                        finish()
                    }
                }
            })
    }
}
