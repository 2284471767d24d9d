/*
 * Lets the user edit a house's commission text, prefilled from the launching intent, and uploads
 * it only when it differs from the original. initView sets the title, the back handler and a live
 * character counter. initData reads the house_id and commission extras, fills the field and wires
 * the confirm button. The back handler and the confirm button both compare the current text with
 * the original commission string: unchanged text just finishes. Changed text either shows an exit
 * prompt or calls uploadCommission, which sets RESULT_OK only after the server code check passes.
 */
package com.brametec.planner.ui.home.activity

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.viewbinding.ViewBinding
import com.brametec.planner.R
import com.brametec.planner.api.HttpUtil
import com.brametec.planner.api.ResultCodeCheck
import com.brametec.planner.api.ResultEntity
import com.brametec.planner.api.RxLifecycleUtil
import com.brametec.planner.app.App
import api.callback.BaseObserver
import com.brametec.planner.databinding.ActivityInputCommissionBinding
import com.brametec.planner.ui.base.BaseActivity
import app.planner.core.ui.base.BasePresenter
import app.planner.core.ui.base.BaseView
import com.brametec.planner.util.CommonUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class InputCommissionActivity : BaseActivity<BaseView, BasePresenter<BaseView>>() {

    private lateinit var binding: ActivityInputCommissionBinding
    private lateinit var etContent: EditText
    private var commission: String? = null
    private var houseId: String? = null

    override fun initView() {
        binding.include.subtitleView.text = "填写佣金政策"
        // The listener reads etContent only when tapped, after the assignment below has run. A
        // null commission extra never equals the field's text, so back then always prompts.
        binding.include.firstLayout.setOnClickListener {
            if (etContent.text.toString() != commission) {
                showExitPrompt()
            } else {
                finish()
            }
        }
        etContent = binding.etInputCommission
        etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // For example, 120 characters shows "120/500". Past 500 the counter keeps its last
                // value and a toast shows on each further change, and the text itself is not
                // trimmed here.
                if ((s?.length ?: 0) <= 500) {
                    binding.tvPayPassword.text = "${s?.length ?: 0}/500"
                } else {
                    showInfoToast("最多500个字符")
                }
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        showSuccessView()
    }

    override fun initData() {
        houseId = intent.getStringExtra("house_id")
        commission = intent.getStringExtra("commission")
        etContent.setText(commission)
        // Puts the cursor after the prefilled text, or at 0 when the extra was absent.
        etContent.setSelection(etContent.text?.length ?: 0)
        binding.btnConfirm.setOnClickListener {
            if (etContent.text.toString() == commission) {
                finish()
            } else {
                // The progress dialog stays up until one of the observer callbacks dismisses it.
                showProgress("")
                val newCommission: String = etContent.text.toString()
                uploadCommission(newCommission)
            }

        }
    }


    private fun uploadCommission(newCommission: String) {
        HttpUtil.getInstance().apiService.setCommission(App.getInstance().token, houseId, newCommission)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLifecycleUtil.bindLifecycle(this))
            .subscribe(object : BaseObserver<ResultEntity<Any>>() {
                override fun onFailure(errorMessage: String) {
                    showInfoToast(CommonUtil.getString(R.string.request_fail))
                    dismissProgressDialog()
                }

                override fun onSuccess(resultEntity: ResultEntity<Any>) {
                    dismissProgressDialog()
                    // Progress is dismissed before the code check, so a rejected code leaves the
                    // screen open for another try.
                    val success = ResultCodeCheck.checkCode(this@InputCommissionActivity, resultEntity.code, resultEntity.msg)
                    if (success) {
                        showInfoToast(resultEntity.msg)
                        setResult(RESULT_OK)
                        finish()
                    }
                }
            })
    }

    override fun getViewBinding(): ViewBinding {
        // binding is lateinit and is set only here, so initView and initData depend on this
        // running first.
        binding = ActivityInputCommissionBinding.inflate(layoutInflater)
        return binding
    }

    override fun createPresenter(): BasePresenter<BaseView>? {
        return null
    }
}
