/*
 * Lets the user confirm the stored mobile number by requesting an SMS code and submitting it
 * through the unSubscribe call. initData reads the number from SpUtil, shows it masked and builds
 * the countdown timer, while initView wires up the code field, the resend label and the submit
 * button. Tapping the label runs sendSms, and a passing check starts the countdown, which disables
 * the label until onFinish re-enables it. The field's text is copied into verifyCode, which
 * unSubscribe sends with the app token; on success it posts an EventBus event and closes the
 * screen.
 */
package com.brametec.planner.ui.mine.activity

import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.viewbinding.ViewBinding
import com.hyphenate.easeui.model.MessageEvent
import com.brametec.planner.R
import com.brametec.planner.api.HttpUtil
import com.brametec.planner.api.ResultCodeCheck
import com.brametec.planner.api.ResultEntity
import com.brametec.planner.api.RxLifecycleUtil
import com.brametec.planner.app.App
import com.brametec.planner.databinding.ActivityCheckMobileBinding
import com.brametec.planner.ui.base.BaseActivity
import com.brametec.planner.ui.entry.bean.SmsBean
import app.config.AppConfig
import api.callback.BaseObserver
import app.planner.core.ui.base.BasePresenter
import app.planner.core.ui.base.BaseView
import com.brametec.planner.util.CommonUtil
import app.util.CountdownTimer
import app.util.PhoneUtils
import com.brametec.planner.util.SpUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class CheckMobileActivity() : BaseActivity<BaseView, BasePresenter<BaseView>>() {
    /**
     * Assigned in getViewBinding; every other method reads it, and reading a lateinit before
     * assignment throws.
     */
    private lateinit var binding: ActivityCheckMobileBinding
    private var countdownText: String = ""
    /**
     * Set in initData; the resend click reads it, so a tap before initData assigns it would throw.
     */
    private lateinit var mobile: String
    private lateinit var myCountDownTimer: CountdownTimer
    /**
     * Copy of the code field, updated on every text change; unSubscribe sends this value instead
     * of reading the field.
     */
    private var verifyCode: String = ""
    private val enabledColor: Int = CommonUtil.getColor(R.color.color_2B3859)
    private val disabledColor: Int = CommonUtil.getColor(R.color.color_CFD8E6)


    private fun initCountDownTimer() {
        myCountDownTimer = CountdownTimer(60000, 1000)
        myCountDownTimer.setListener(object : CountdownTimer.CountdownListener {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so 59999 ms left shows as "59s" and 999 ms shows as
                // "0s".
                countdownText = (millisUntilFinished / 1000).toString() + "s"
                binding.firstText.text =
                    String.format(CommonUtil.getString(R.string.resend_code_tips), countdownText)
                // Runs on every tick, which keeps the label disabled for the whole countdown.
                updateGetCodeState(false)
            }

            override fun onFinish() {
                // Restores the label text and re-enables tapping, so a new code can be requested.
                binding.firstText.text = "获取短信验证码"
                updateGetCodeState(true)
            }
        })
    }

    private fun sendSms(mobile: String) {
        HttpUtil.getInstance().apiService.sendSms(mobile, 4).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLifecycleUtil.bindLifecycle(this))
            .subscribe(object : BaseObserver<ResultEntity<SmsBean>>() {
                override fun onFailure(errorMessage: String) {
                    showInfoToast(CommonUtil.getString(R.string.network_error))
                }

                override fun onSuccess(resultEntity: ResultEntity<SmsBean>) {
                    // When checkCode returns false nothing below runs: no countdown starts and the
                    // label stays tappable.
                    if (ResultCodeCheck.checkCode(
                            resultEntity.code,
                            resultEntity.msg
                        )
                    ) {
                        showInfoToast("验证码已发送，请注意查收。")
                        // Only fill in the code returned by the server when the config flag is set
                        if (AppConfig.enabled) {
                            startCountDown(resultEntity.data.code)
                        } else {
                            startCountDown("")
                        }
                    }
                }
            })
    }

    /**
     * The timer starts even when code is empty. A non-empty code is written into the field, which
     * fires the text watcher, so verifyCode is updated and the submit button is enabled.
     */
    fun startCountDown(code: String) {
        myCountDownTimer.start()
        if (!TextUtils.isEmpty(code)) {
            binding.editText.setText(code)
        }
    }

    private fun unSubscribe(token: String) {
        HttpUtil.getInstance().apiService.unSubscribe(token, verifyCode).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLifecycleUtil.bindLifecycle(this))
            .subscribe(object : BaseObserver<ResultEntity<*>>() {
                override fun onFailure(errorMessage: String) {
                    showInfoToast(CommonUtil.getString(R.string.network_error))
                }

                // finish only runs after checkCode passes, so a rejected code leaves the user on
                // this screen to try again.
                override fun onSuccess(resultEntity: ResultEntity<*>) {
                    if (ResultCodeCheck.checkCode(
                            resultEntity.code,
                            resultEntity.msg
                        )
                    ) {
                        showInfoToast("提交成功！")
                        EventBus.getDefault().post(MessageEvent(179))
                        finish()
                    }

                }
            })

    }

    override fun initView() {
        binding.toolbar.subtitleView.text = "验证手机号"
        binding.toolbar.firstIcon.setOnClickListener {
            finish()
        }
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                verifyCode = editable.toString()
                // Any non-empty text enables submit with white text. An empty field disables it
                // and greys the text.
                verifyCode.length.let {
                    if (it > 0) {
                        binding.button.setEnabled(true)
                        binding.button.setTextColor(Color.WHITE)
                    } else {
                        binding.button.setEnabled(false)
                        binding.button.setTextColor(disabledColor)
                    }
                }
            }

            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            }

        })

        binding.firstText.setOnClickListener {
            sendSms(mobile)
            // Focus moves to the code field as soon as the request is sent, before the server
            // answers.
            binding.editText.requestFocus()
        }
        binding.button.setOnClickListener {
            // The token is read at tap time rather than cached.
            unSubscribe(App.getInstance().getToken())
        }
        showSuccessView()
    }

    override fun initData() {
        mobile = SpUtil.getString("mobile", "")
        binding.secondText.text = PhoneUtils.maskMobile(mobile)
        initCountDownTimer()
    }

    override fun onDestroy() {
        // This guard is needed because touching an unset lateinit throws, which would stop
        // super.onDestroy from running if initData never ran.
        if (::myCountDownTimer.isInitialized) {
            myCountDownTimer.cancel()
        }
        super.onDestroy()
    }

    /**
     * No presenter is created; both network calls are made directly from this activity.
     */
    override fun createPresenter(): BasePresenter<BaseView>? {
        return null
    }

    override fun getViewBinding(): ViewBinding {
        binding = ActivityCheckMobileBinding.inflate(layoutInflater)
        return binding
    }

    /**
     * Sets the label's enabled state and colour in one place, for both the tick and finish
     * callbacks.
     */
    private fun updateGetCodeState(isEnable: Boolean) {
        if (isEnable) {
            binding.firstText.setTextColor(enabledColor)
            binding.firstText.setEnabled(true)
        } else {
            binding.firstText.setTextColor(disabledColor)
            binding.firstText.setEnabled(false)
        }
    }

}
