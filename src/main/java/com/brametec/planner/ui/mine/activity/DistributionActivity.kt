/*
 * Fetches a list of phone numbers from the server and lets the user dial them one at a time, start
 * a batch dialing session, register a number as a client, or give all the numbers back. loadPhones
 * requests the list for the current power_id and passes it to showPhoneList, which refills the
 * shared phoneList in place and switches between the empty, content and timeout views. Row taps
 * reported by the adapter either dial the number and report the call through requestPhoneCall, or
 * open AddClientActivity, whose result marks the remembered row. The toolbar action opens
 * DistributionListActivity, whose result replaces power_id and reloads the list.
 */
package com.brametec.planner.ui.mine.activity

import com.orhanobut.logger.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import api.callback.BaseObserver
import app.util.PhoneUtils
import app.util.ResUtils
import app.util.ToastUtils
import com.brametec.planner.R
import com.brametec.planner.api.HttpUtil
import com.brametec.planner.api.ResultCodeCheck
import com.brametec.planner.api.ResultEntity
import com.brametec.planner.api.RxLifecycleUtil
import com.brametec.planner.app.App
import com.brametec.planner.databinding.ActivityDistributionBinding
import com.brametec.planner.ui.base.BaseActivity
import com.brametec.planner.ui.home.activity.AddClientActivity
import com.brametec.planner.ui.home.bean.Phone
import com.brametec.planner.ui.home.bean.PhoneListBean
import com.brametec.planner.ui.mine.adapter.DistributionAdapter
import com.brametec.planner.ui.mine.bean.CallBean
import com.brametec.planner.widget.MyItemDecoration
import app.planner.core.ui.base.BasePresenter
import app.planner.core.ui.base.BaseView
import java.io.Serializable

/**
 * @Description: 电资
 */
class DistributionActivity : BaseActivity<BaseView, BasePresenter<BaseView>>() {

    /**
     * Assigned in getViewBinding; initView reads its views, so that call must come first or the
     * lateinit access throws.
     */
    private lateinit var binding: ActivityDistributionBinding
    private lateinit var tvToolbarRight: TextView
    private lateinit var mRecycleView: RecyclerView

    /**
     * Both launchers are assigned in initData, so the click handlers that call launch depend on
     * initData having run before any tap.
     */
    private lateinit var distributionListLauncher: ActivityResultLauncher<Intent>
    private lateinit var addClientLauncher: ActivityResultLauncher<Intent>

    /**
     * Read once when the activity object is built; the same value is sent with every request.
     */
    private val token = App.getInstance().token
    /**
     * This same list object is handed to DistributionAdapter, so it is always cleared and refilled
     * in place and followed by notifyDataSetChanged, never replaced.
     */
    private val phoneList = mutableListOf<Phone>()
    /**
     * Rebuilt from phoneList on every tvFirst tap.
     */
    private val callList = mutableListOf<CallBean>()
    private lateinit var mAdapter: DistributionAdapter
    /**
     * Stays null until DistributionListActivity returns one, and is passed as-is to
     * distributionPhone.
     */
    private var power_id: String? = null
    /**
     * Set back to false on a failed load, an empty list or a new power_id, so the next non-empty
     * list switches to the content view again.
     */
    private var hasLoaded = false//仅首次有数据时切换为内容视图
    private var position = 0
    private var isCalling = false

    override fun initView() {
        binding.idToolbar.run {
            subtitleView.setText(R.string.distribution)
            firstLayout.setOnClickListener { finish() }
            titleView.let {
                this@DistributionActivity.tvToolbarRight = it
                it.text = "电资库"
                it.setTextColor(ResUtils.getColor(R.color.gray_74))
                it.visibility = View.VISIBLE
                it.setOnClickListener {
                    // The received extra is true whenever rows are currently loaded, for example
                    // with three numbers shown.
                    distributionListLauncher.launch(
                        Intent(
                            this@DistributionActivity,
                            DistributionListActivity::class.java
                        ).putExtra("received", phoneList.isNotEmpty())
                    )
                }
            }
        }

        binding.recyclerView.let {
            mRecycleView = it
            it.layoutManager = LinearLayoutManager(this@DistributionActivity)
            it.addItemDecoration(MyItemDecoration())
        }

        // The progress dialog opened here is dismissed either in showPhoneList or in the failure
        // branches of loadPhones.
        binding.tvSecond.setOnClickListener {
            showProgress("")
            loadPhones()
        }

        binding.tvFirst.setOnClickListener {
            when {
                phoneList.isNotEmpty() -> {
                    callList.clear()
                    phoneList.forEach {
                        // Only rows whose called value is "0" go into the batch; if every row is
                        // already called, HostingDialActivity still starts, with an empty list.
                        if ("0" == it.called) {
                            callList.add(CallBean(it.id, it.phone, "0"))
                        }
                    }
                    val intent =
                        Intent(this@DistributionActivity, HostingDialActivity::class.java)
                    // mutableListOf returns an ArrayList, so the cast to Serializable succeeds at
                    // runtime.
                    intent.putExtra("result_list", callList as Serializable)
                    intent.putExtra("enter_type", 2)
                    startActivity(intent)
                }
                else -> showInfoToast("没有可拨打的电话")
            }
        }

        // A successful release empties the list through showPhoneList(null).
        binding.button.setOnClickListener {
            showProgress("")
            releasePhone()
        }
    }

    override fun initData() {
        // The adapter reads phoneList directly, so every later change to it must be followed by a
        // notify call.
        mAdapter = DistributionAdapter(phoneList)
        mAdapter.setDistributionActionListener(object : DistributionAdapter.DistributionActionListener {
            override fun onPhoneClick(pos: Int, mobile: String?) {
                // position is shared by both row callbacks and read back later by the add-client
                // result, so a second tap before it finishes changes which row gets marked.
                position = pos
                PhoneUtils.callPhone(this@DistributionActivity, mobile)

                // The dialer is started before the server is told, and the id is taken from the
                // tapped row at tap time.
                requestPhoneCall(phoneList[pos].id)
            }

            override fun onCallClick(pos: Int) {
                position = pos
                addClientLauncher.launch(
                    Intent(
                        this@DistributionActivity,
                        AddClientActivity::class.java
                    ).putExtra("enter_type", 3)
                        .putExtra("distribution_id", phoneList[pos].id)
                        .putExtra("mobile", phoneList[pos].phone)
                )
            }
        })
        mRecycleView.adapter = mAdapter

        // The first fetch runs with power_id still null.
        loadPhones()

        distributionListLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == RESULT_OK) {//电资库返回后更新 power_id 并刷新列表
                    // A result without data leaves power_id and the list unchanged.
                    result.data?.run {
                        power_id = this.getStringExtra("power_id")
                        // Cleared so that, after the loading view, showPhoneList switches back to
                        // the content view.
                        hasLoaded = false
                        showLoadingView()
                        loadPhones()
                    }
                }
            }

        //添加客户成功返回后更新对应条目
        addClientLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (it.resultCode == RESULT_OK) {
                    // Uses whatever position holds when the result arrives, not necessarily the
                    // row that opened the screen.
                    mAdapter.markAsClient(position)
                }
            }
    }

    /**
     * Retries with the same power_id as the last request.
     */
    override fun onRetry(v: View) {
        super.onRetry(v)
        loadPhones()
    }

    override fun getViewBinding(): ViewBinding {
        binding = ActivityDistributionBinding.inflate(layoutInflater)
        return binding
    }

    override fun createPresenter(): BasePresenter<BaseView>? = null

    override fun getLoadingView(): View = binding.linearLayout2

    @SuppressLint("AutoDispose")
    private fun requestPhoneCall(callId: String) {
        // A failure only clears isCalling and leaves the row unmarked.
        HttpUtil.getInstance().apiService.distributionPhoneCall(token, callId)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ResultEntity<Any>>() {
                override fun onFailure(errorMessage: String) {
                    isCalling = false
                }

                override fun onSuccess(resultEntity: ResultEntity<Any>) {
                    Logger.d("分配电资号码呼叫成功！")
                    // The row is found by matching callId, not by the last tapped position.
                    val calledPos = phoneList.indexOfFirst { it.id == callId }
                    // If the list was reloaded or released in the meantime and the id is gone,
                    // indexOfFirst returns -1 and no row is marked.
                    if (calledPos >= 0) mAdapter.markAsCalled(calledPos)
                    isCalling = false
                }
            })
    }

    private fun releasePhone() {
        HttpUtil.getInstance().apiService.releaseDistributionPhone(token)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLifecycleUtil.bindLifecycle(this@DistributionActivity))
            .subscribe(object : BaseObserver<ResultEntity<Any>>() {
                override fun onFailure(errorMessage: String) {
                    dismissProgressDialog()
                    ToastUtils.showToast(ResUtils.getString(R.string.exception_tips))
                }

                override fun onSuccess(resultEntity: ResultEntity<Any>) {
                    dismissProgressDialog()
                    // On success the list is emptied and the empty view shown, the same as when
                    // the server returns no numbers.
                    if (ResultCodeCheck.checkCode(resultEntity.code, resultEntity.msg)) {
                        showInfoToast("归还成功！")
                        showPhoneList(null)
                    }
                }
            })
    }

    private fun loadPhones() {
        // Bound to the activity lifecycle through RxLifecycleUtil, and uses whatever power_id is
        // current when the request is made.
        HttpUtil.getInstance().getApiService(30).distributionPhone(token, power_id)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLifecycleUtil.bindLifecycle(this@DistributionActivity))
            .subscribe(object : BaseObserver<ResultEntity<PhoneListBean>>() {
                // hasLoaded is cleared so that a later successful load replaces the timeout view
                // with the content view.
                override fun onFailure(errorMessage: String) {
                    dismissProgressDialog()
                    ToastUtils.showToast(ResUtils.getString(R.string.exception_tips))
                    hasLoaded = false
                    showTimeoutView()
                }

                override fun onSuccess(resultEntity: ResultEntity<PhoneListBean>) {
                    if (ResultCodeCheck.checkCode(
                            this@DistributionActivity,
                            resultEntity.code,
                            resultEntity.msg
                        )
                    )
                        // On this path the progress dialog is dismissed inside showPhoneList.
                        showPhoneList(resultEntity.data.phone_list)
                    else {
                        dismissProgressDialog()
                        hasLoaded = false
                        showTimeoutView()
                    }
                }
            })
    }

    private fun showPhoneList(callBeans: List<Phone>?) {
        dismissProgressDialog()
        when {
            // A null list and an empty list are handled the same way: rows cleared and the empty
            // view shown.
            callBeans.isNullOrEmpty() -> {
                phoneList.clear()
                mAdapter.notifyDataSetChanged()
                showEmptyView()
                hasLoaded = false
            }
            else -> {
                phoneList.clear()
                phoneList.addAll(callBeans)
                mAdapter.notifyDataSetChanged()

                if (!hasLoaded) {//仅首次有数据时切换为内容视图
                    hasLoaded = true
                    showSuccessView()
                }
            }
        }
    }
}
