/*
 * Shows a two-tab pager of task lists with a wallet summary from the server above it. lazyLoad
 * reads mTabLayout and mViewPager2, which initView assigns, so initView has to run first. lazyLoad
 * builds the pager, attaches the tabs and starts the wallet request. applyWalletInfo converts the
 * returned amounts, fills the text views and caches balance and rate for the recharge button. Two
 * event-bus codes trigger the same wallet reload.
 */
package com.brametec.planner.ui.home.fragment

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.hyphenate.easeui.model.MessageEvent
import com.brametec.planner.R
import com.brametec.planner.api.HttpUtil
import com.brametec.planner.api.ResultCodeCheck
import com.brametec.planner.api.ResultEntity
import com.brametec.planner.api.RxLifecycleUtil
import com.brametec.planner.app.App
import com.brametec.planner.databinding.FragmentTaskSetBinding
import com.brametec.planner.ui.base.BaseLazyFragment
import com.brametec.planner.ui.mine.bean.WalletBean
import com.brametec.planner.ui.mine.wallet.activity.WalletRechargeActivity
import api.callback.BaseObserver
import app.util.MiscUtils
import app.util.ResUtils
import app.util.ToastUtils
import app.planner.core.ui.base.BasePresenter
import app.planner.core.ui.base.BaseView
import com.orhanobut.logger.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class TaskSetFragment : BaseLazyFragment<BaseView?, BasePresenter<BaseView?>?>() {
    lateinit var binding: FragmentTaskSetBinding
    lateinit var mTabLayout: TabLayout
    lateinit var mViewPager2: ViewPager2
    private val tabTitles = listOf("当前任务", "历史任务")
    /**
     * Server balance divided by 100. It stays 0.0 until a response with a non-empty balance
     * arrives.
     */
    private var balance = 0.0
    private var callFee = 0.0
    /**
     * Raw rate string from the server, not divided. It is "--" until the wallet has loaded.
     */
    private var rate: String = "--"
    override fun getViewBinding(): ViewBinding {
        binding = FragmentTaskSetBinding.inflate(layoutInflater)
        return binding
    }

    override fun createPresenter(): BasePresenter<BaseView?>? {
        return null
    }

    override fun lazyLoad() {
        // Position 0 creates CurrentTaskFragment and every other position creates
        // HistoryTaskFragment. The page count comes from tabTitles, so a third title would get
        // another HistoryTaskFragment.
        mViewPager2.setAdapter(object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                return if (position == 0) CurrentTaskFragment() else HistoryTaskFragment()
            }

            override fun getItemCount(): Int {
                return tabTitles.size
            }
        })
        // Each tab takes its text from tabTitles at the same index as its pager page.
        val tabConfigurationStrategy =
            TabLayoutMediator.TabConfigurationStrategy { tab, position -> tab.text = tabTitles[position] }
        val mediator = TabLayoutMediator(mTabLayout, mViewPager2, tabConfigurationStrategy)
        // TabLayoutMediator.attach throws if the ViewPager2 has no adapter yet, so the adapter has
        // to be set before this call.
        mediator.attach()
        loadWalletInfo()
        // Content is shown at once rather than when the wallet response arrives. The wallet views
        // are filled in later by applyWalletInfo.
        this.showContent()
    }

    override fun initView(view: View) {
        Logger.d("--------TaskSetFragment()----------")
        EventBus.getDefault().register(this)
        mTabLayout = binding.tabLayout
        mViewPager2 = binding.viewPager
        // balance and rate are read when the button is clicked, so the intent carries the most
        // recently loaded values.
        binding.button.setOnClickListener {
            startActivity(
                Intent(
                    context,
                    WalletRechargeActivity::class.java
                ).putExtra("enter_type", 1).putExtra("wallet_balance", balance).putExtra("rate", rate)
            )
        }
    }

    private fun loadWalletInfo() {
        HttpUtil.getInstance().apiService.myWalletInfo(App.getInstance().token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLifecycleUtil.bindLifecycle(this))
            .subscribe(object : BaseObserver<ResultEntity<WalletBean>>() {
                override fun onSuccess(resultEntity: ResultEntity<WalletBean>) {
                    val check = ResultCodeCheck.checkCode(resultEntity.code, resultEntity.msg)
                    // The wallet is applied only when the code check passes and data is non-null.
                    // Otherwise the views keep their previous values.
                    if (check && resultEntity.data != null) applyWalletInfo(resultEntity.data)
                }

                override fun onFailure(errorMessage: String) {
                    // A failure only shows a toast. balance, callFee and rate keep their old
                    // values.
                    ToastUtils.showShortToast(ResUtils.getString(R.string.error_network))
                }
            })
    }

    private fun applyWalletInfo(data: WalletBean) {
        dismissLoadingDialog()
        if (!TextUtils.isEmpty(data.balance)) {
            // The value is stored divided by 100; for example, "1250" becomes 12.5.
            balance = data.balance.toDouble() / 100
        }
        if (!TextUtils.isEmpty(data.call_fee)) {
            callFee = data.call_fee.toDouble() / 100
            binding.textView1.text = callFee.toString()
        }
        // The intent gets the raw rate, while the label shows it divided by 100; for example,
        // "150" is passed on as "150" and shown as 1.5.
        rate = data.rate
        binding.textView3.text = (data.rate.toDouble() / 100).toString()
        // call_minute is not divided by 100, only formatted to two decimals.
        binding.textView2.text = MiscUtils.formatTwoDecimals(data.call_minute.toDouble())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        val what = event.what
        // Only codes 133 and 161 reload the wallet. Every other code is ignored here.
        if (what == 133 || what == 161) {
            loadWalletInfo()
        }
    }
}
