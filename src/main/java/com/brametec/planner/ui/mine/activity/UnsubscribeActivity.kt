/*
 * Shows a fixed account-deletion risk warning with a back arrow that just finishes. On confirm, it
 * opens CheckMobileActivity and closes itself, so going back from there skips this screen.
 */
package com.brametec.planner.ui.mine.activity

import android.content.Intent
import androidx.viewbinding.ViewBinding
import app.util.ResUtils
import com.brametec.planner.R
import com.brametec.planner.databinding.ActivityUnsubscribeBinding
import com.brametec.planner.ui.base.BaseActivity
import app.planner.core.ui.base.BasePresenter
import app.planner.core.ui.base.BaseView

class UnsubscribeActivity : BaseActivity<BaseView, BasePresenter<BaseView>>() {

    private lateinit var binding: ActivityUnsubscribeBinding

    /**
     * Shown verbatim by initData; the blank lines separate the intro sentence from the two
     * numbered items.
     */
    private val riskWarningText = "在账户注销前，请您进行以下风险确认。\n\n\n" +
            "1.请您注意在我的钱包中确认是否存在尚未使用或提现的余额，优惠卷等权益，我们建议您在注销前妥当处理您的资产，例如提现至银行卡、使用相关权益等。\n\n" +
            "2.请您务必审慎阅读关于您权益的重要提示，确保在您注销账号时已处理完毕权益。"

    override fun getViewBinding(): ViewBinding {
        binding = ActivityUnsubscribeBinding.inflate(layoutInflater)
        return binding
    }

    override fun createPresenter(): BasePresenter<BaseView>? = null

    override fun initView() {
        binding.toolbar.subtitleView.text = ResUtils.getString(R.string.logout)
        binding.toolbar.firstLayout.setOnClickListener { finish() }

        binding.confirmButton.setOnClickListener {
            startActivity(Intent(this@UnsubscribeActivity, CheckMobileActivity::class.java))
            // Finishing right after startActivity removes this screen from the back stack.
            finish()
        }

        showSuccessView()
    }

    override fun initData() {
        binding.messageText.text = riskWarningText
    }
}
