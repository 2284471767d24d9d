/*
 * Shows an editable message, pre-filled with the user's stored real name and mobile number, that
 * can be cleared and then shared to WeChat as plain text. getViewBinding creates the binding.
 * initView wires the toolbar back button, the clear text view and the share button, and caches the
 * EditText. initData then fills that EditText, so it depends on initView having run first, since
 * etContent is lateinit. The share callback reads the EditText when sharing happens, so the user's
 * edits are what gets sent.
 */
package com.brametec.planner.ui.client.activity

import android.widget.EditText
import androidx.viewbinding.ViewBinding
import cn.sharesdk.framework.Platform
import cn.sharesdk.onekeyshare.OnekeyShare
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback
import cn.sharesdk.wechat.friends.Wechat
import com.brametec.planner.R
import com.brametec.planner.databinding.ActivityCutomersBinding
import com.brametec.planner.ui.base.BaseActivity
import app.planner.core.ui.base.BasePresenter
import app.planner.core.ui.base.BaseView
import app.share.listener.ShareActionListener
import com.brametec.planner.util.CommonUtil
import app.util.SharedPrefsUtils
import java.util.Locale

class CutomersActivity : BaseActivity<BaseView, BasePresenter<BaseView>>() {

    private lateinit var binding: ActivityCutomersBinding
    private lateinit var etContent: EditText

    override fun getViewBinding(): ViewBinding {
        binding = ActivityCutomersBinding.inflate(layoutInflater)
        return binding
    }

    /**
     * No presenter is used; the only data this screen loads comes from shared preferences.
     */
    override fun createPresenter(): BasePresenter<BaseView>? {
        return null
    }

    override fun initView() {
        binding.toolbar.subtitleView.setText(R.string.text_big_customers)
        binding.toolbar.firstLayout.setOnClickListener {
            finish()
        }
        etContent = binding.editText
        binding.textView.setOnClickListener {
            etContent.setText("")
        }
        binding.button.setOnClickListener {
            showShareDialog()
        }

        showSuccessView()
    }

    override fun initData() {
        val realName = SharedPrefsUtils.getString2("real_name", "")
        val mobile = SharedPrefsUtils.getString2("mobile", "")
        var content = CommonUtil.getString(R.string.str_cutomers_default)
        // The resource string is used as a format pattern that takes realName and then mobile.
        // Missing preference values fall back to the defaults passed above.
        content = String.format(Locale.CHINA, content, realName, mobile)
        etContent.setText(content)
    }

    private fun showShareDialog() {
        val share = OnekeyShare()
        share.setPlatform(Wechat.NAME)
        share.disableSSOWhenAuthorize()
        share.setShareContentCustomizeCallback(object : ShareContentCustomizeCallback {
            override fun onShare(platform: Platform?, paramsToShare: Platform.ShareParams) {
                // SHARE_TEXT sends text only, using the EditText content as it is when this
                // callback runs.
                paramsToShare.shareType = Platform.SHARE_TEXT
                paramsToShare.text = etContent.text.toString()
            }
        })

        share.callback = ShareActionListener()
        share.show(this)
    }
}
