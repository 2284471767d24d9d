/*
 * Shows one client's details and intention data above a list of chosen houses, then submits a
 * rating and a typed reason for each house and shares the resulting report to WeChat as a
 * mini-program card. initData reads the token, the client id, optional intention data and the
 * house list. When the intention data is missing, it asks the presenter for it, and the
 * presenter's answer arrives through showIntentDate. The submit handler collects each reason from
 * the row views, because the list itself does not hold them. showConditionId closes the progress
 * dialog that submit opens and, given a code, hands it to shareReport.
 */
package com.brametec.planner.ui.client.activity

import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewbinding.ViewBinding
import cn.sharesdk.framework.Platform
import cn.sharesdk.onekeyshare.OnekeyShare
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback
import cn.sharesdk.wechat.friends.Wechat
import com.brametec.planner.R
import com.brametec.planner.app.App
import com.brametec.planner.databinding.ActivityHouseReportBinding
import com.brametec.planner.ui.base.BaseActivity
import com.brametec.planner.ui.client.adapter.HouseReportAdapter
import com.brametec.planner.ui.client.bean.ClientDetailBean
import com.brametec.planner.ui.client.bean.IntentDateBean
import com.brametec.planner.ui.client.presenter.HouseReportPresenter
import com.brametec.planner.ui.home.bean.HouseBean
import app.image.ImageLoader
import app.share.listener.ShareActionListener
import app.client.view.ClientDetailView2
import app.util.MiscUtils
import app.util.SharedPrefsUtils

class HouseReportActivity : BaseActivity<ClientDetailView2, HouseReportPresenter>(), ClientDetailView2 {

    /**
     * Assigned in initData from App and passed to every presenter call, including the one in the
     * submit handler.
     */
    private lateinit var token: String
    private var clientId: String? = null
    /**
     * Read once when the activity is constructed, with "" as the default, and later placed in the
     * shared mini-program path.
     */
    private val plannerId = SharedPrefsUtils.getString2("planner_id", "")
    private val username = SharedPrefsUtils.getString2("username", "")
    private var houses: MutableList<HouseBean> = mutableListOf()

    /**
     * The three arrays share one index per selected house; each submit sizes them to the houses
     * left.
     */
    private var roomIds = arrayOfNulls<String>(5)
    private var ratings = arrayOfNulls<Int>(5)
    private var contents = arrayOfNulls<String>(5)
    /**
     * Created on the first shareReport call and reused afterwards, so its customize callback and
     * listener are set up only once.
     */
    private var share: OnekeyShare? = null
    /**
     * Updated on every share, so the reused callback reads the latest report id when it builds the
     * path.
     */
    private var shareCodeId: String? = null
    private lateinit var binding: ActivityHouseReportBinding
    private lateinit var rvHouse: RecyclerView

    override fun getViewBinding(): ViewBinding {
        binding = ActivityHouseReportBinding.inflate(layoutInflater)
        return binding
    }

    override fun createPresenter() = HouseReportPresenter(this)

    override fun initView() {

        rvHouse = binding.recyclerView
        binding.toolbar.firstLayout.setOnClickListener {
            showExitPrompt()
        }
        binding.button.setOnClickListener {
            //提交报告
            if (houses.isEmpty()) {
                showInfoToast("请选择推荐楼盘")
                return@setOnClickListener
            }
            showProgress("")
            roomIds = arrayOfNulls(houses.size)
            ratings = arrayOfNulls(houses.size)
            contents = arrayOfNulls(houses.size)
            for (i in houses.indices) {
                val houseBean = houses[i]
                // Row i is looked up by adapter position. Removals go through removeAt plus
                // notifyItemRemoved, which keeps position i matched to houses[i]. The rating comes
                // from the bean and the reason from the row's EditText.
                val rowView =
                    rvHouse.layoutManager?.findViewByPosition(i)
                val contentView =
                    rowView?.findViewById<EditText>(R.id.item_house_report_edit_input)
                roomIds[i] = houseBean.houses_id
                ratings[i] = houseBean.rating
                contents[i] = contentView?.text.toString()
                Log.i(
                    "report",
                    "${contentView?.id}\n" +
                            "stars[$i] = ${ratings[i]}\n" +
                            "contents[$i] = ${contents[i]}"
                )
            }
            // The three arrays are passed in the same house order, so index i describes one house
            // in all of them.
            presenter.submitHouseReport(
                token,
                clientId,
                roomIds,
                ratings,
                contents
            )
        }

        rvHouse.layoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }   //禁止RecyclerView的滑动
        rvHouse.isNestedScrollingEnabled = false
        // Turning off change animations stops a changed row from cross-fading. The null check
        // covers a RecyclerView with no animator.
        if (rvHouse.itemAnimator != null) { //解决item刷新时闪烁问题
            (rvHouse.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
    }

    override fun initData() {
        token = App.getInstance().getToken()
        clientId = intent.getStringExtra("client_id")
        // Intention data is optional in the intent; without it, the presenter loads it for this
        // client.
        val intention = intent.getParcelableExtra<IntentDateBean>("intention_data")
        if (intention != null) {
            showIntentDate(intention)
        } else {
            presenter.loadIntentionDate(token, clientId)
        }
        // The adapter receives this same list instance, so a row removed in the listener is also
        // gone when the submit handler reads houses.
        houses = intent.getSerializableExtra("houses") as MutableList<HouseBean>
        // With an empty list no adapter is set, and the submit handler stops at its toast.
        if (houses.isNotEmpty()) {
            val reportAdapter = HouseReportAdapter(this, houses)
            // Only the removal is notified: the other rows keep their views, and with them the
            // reason typed in each, which the adapter never binds.
            reportAdapter.setOnItemClickListener {
                houses.removeAt(it)
                reportAdapter.notifyItemRemoved(it)
            }
            rvHouse.adapter = reportAdapter
        }
        presenter.loadClientDetail(token, clientId)

        // Runs right away, without waiting for the presenter's client and intention loads.
        showSuccessView()
    }

    override fun showClientDetail(bean: ClientDetailBean) {
        // A thumbnail wins. Otherwise the first letter of the name replaces the image, so "abc"
        // shows "a". If both are empty, the header is left unchanged.
        if (!TextUtils.isEmpty(bean.thumb)) {
            ImageLoader.loadImage(this, bean.thumb, binding.imageView)
        } else {
            if (!TextUtils.isEmpty(bean.name)) {
                binding.houseNameText.text = bean.name.substring(0, 1)
                binding.houseNameText.visibility = View.VISIBLE
                binding.imageView.visibility = View.INVISIBLE
            }
        }
        // The name fills both the subtitle and the first header line, and the mobile number fills
        // the second.
        binding.toolbar.subtitleView.text = bean.name
        binding.houseAddressText.text = bean.name
        binding.houseAreaText.text = bean.mobile
        // Sex "1" gives a blue "Mr.", "0" gives a red "Mrs.", and any other value, null included,
        // clears the text.
        if (TextUtils.equals("1", bean.sex)) {
            binding.houseTypeText.text =
                MiscUtils.fromHtml("<font color='#4A90E2'>&nbsp;Mr.</font>")
        } else if (TextUtils.equals("0", bean.sex)) {
            binding.houseTypeText.text =
                MiscUtils.fromHtml("<font color='#FF2540'>&nbsp;Mrs.</font>")
        } else {
            binding.houseTypeText.text = ""
        }
    }

    override fun showIntentDate(dateBean: IntentDateBean) {
        if (!dateBean.source.isNullOrEmpty()) {
            // Only the first source's title is shown.
            binding.housePriceText.text = "客户来源：${dateBean.source[0].title}"
        }
        if (!dateBean.area.isNullOrEmpty()) {
            binding.reportTimeText.text = dateBean.area
        }
        // Each coded list is shown as its titles joined by spaces, or as "--" when it is null or
        // empty.
        setCodeText(binding.reportStatusText, dateBean.total_price)
        setCodeText(binding.reportNumberText, dateBean.house_type)
        setCodeText(binding.reportRemarkText, dateBean.focus)
        setCodeText(binding.reportFooterText, dateBean.resistance)
    }

    /**
     * Puts a space between titles but not after the last one, so titles A, B, C become "A B C". An
     * empty list yields "".
     */
    private fun joinCodeTitles(list: List<IntentDateBean.CodeBean>): String {
        val stringBuilder = StringBuilder()
        list.forEachIndexed { index, codeBean ->
            if (index != list.size - 1) {
                stringBuilder.append(codeBean.title).append(" ")
            } else {
                stringBuilder.append(codeBean.title)
            }
        }
        return stringBuilder.toString()
    }

    private fun setCodeText(view: TextView, list: List<IntentDateBean.CodeBean>?) {
        if (!list.isNullOrEmpty()) {
            view.text = joinCodeTitles(list)
        } else {
            view.text = "--"
        }
    }

    override fun showConditionId(code_id: String?) {
        dismissProgressDialog()
        // An empty or null code closes the dialog and shares nothing.
        if (code_id.isNullOrEmpty()) {
            return
        }
        shareReport(Wechat.NAME, code_id)
    }

    /**
     * Because share is reused, the platform argument takes effect only on the first call.
     */
    private fun shareReport(platform: String, code_id: String) {
        shareCodeId = code_id
        if (share == null) {
            share = OnekeyShare()
            share?.setPlatform(platform)
            share?.disableSSOWhenAuthorize()
            share?.setShareContentCustomizeCallback(object :
                ShareContentCustomizeCallback {
                override fun onShare(platform: Platform?, params: Platform.ShareParams) {
                    // Each share is sent as a WeChat mini-program card. With plannerId 7 and
                    // report id 42, the path ends in planner_id=7&houses_report_id=42.
                    params.shareType = Platform.SHARE_WXMINIPROGRAM
                    params.wxUserName = "YOUR_MINI_PROGRAM_ID"
                    params.wxPath =
                        "pagePlanner/houses_report/houses_report?planner_id=$plannerId&houses_report_id=$shareCodeId"
                    params.imageUrl =
                        "https://img.planner.example/public/look_report_wx_share.png"
                    params.title = "$username" + "为您推荐的私人看房报告"
                    params.text = ""
                    params.url = "https://m.planner.example"
                }
            })
            // 设置分享事件回调
            share?.setCallback(ShareActionListener())
        }
        // Opens the share UI on every call, whether share was just built or is being reused.
        share?.show(this)
    }
}
