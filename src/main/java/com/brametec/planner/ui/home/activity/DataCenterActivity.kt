/*
 * Shows a list of phones fetched from the server and lets the user import all of them into one
 * task with a single request. initData reads the task id from the launching intent and starts the
 * first load. The second button reloads the list, and the first copies every listed phone id into
 * an array before calling the import endpoint. Both requests run on the io scheduler, deliver
 * results on the main thread and are bound to this activity's lifecycle.
 */
package com.brametec.planner.ui.home.activity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.brametec.planner.R
import com.brametec.planner.api.HttpUtil
import com.brametec.planner.api.ResultCodeCheck
import com.brametec.planner.api.ResultEntity
import com.brametec.planner.api.RxLifecycleUtil
import com.brametec.planner.app.App
import com.brametec.planner.databinding.ActivityDataCenterBinding
import com.brametec.planner.ui.base.BaseActivity
import com.brametec.planner.ui.home.adapter.DataCenterAdapter
import com.brametec.planner.ui.home.bean.ImportResultBean
import com.brametec.planner.ui.home.bean.Phone
import com.brametec.planner.ui.home.bean.PhoneListBean
import com.brametec.planner.widget.MyItemDecoration

import api.callback.BaseObserver
import app.planner.core.ui.base.BasePresenter
import app.planner.core.ui.base.BaseView
import app.util.ResUtils
import app.util.ToastUtils

class DataCenterActivity : BaseActivity<BaseView, BasePresenter<BaseView>>() {

    /**
     * Records whether the success view is showing, so showSuccessView runs only once per run of
     * non-empty loads; it is reset on an empty result and on retry.
     */
    private var loaded = false
    /**
     * The adapter holds this same list instance, so it is cleared and refilled in place rather
     * than reassigned.
     */
    private var phoneList: MutableList<Phone> = mutableListOf()
    private var adapter: DataCenterAdapter? = null
    private lateinit var mRecycleView: RecyclerView
    private lateinit var binding: ActivityDataCenterBinding

    private lateinit var taskId: String
    private lateinit var phoneIds: Array<String?>
    /**
     * Read once when the activity is constructed and reused for every request.
     */
    private val token = App.getInstance().token

    override fun initView() {
        binding.idToolbar.subtitleView.text = "数据中心"
        binding.idToolbar.firstIcon.setOnClickListener {
            finish()
        }
        mRecycleView = binding.recyclerView
        mRecycleView.layoutManager = LinearLayoutManager(this)
        mRecycleView.addItemDecoration(MyItemDecoration())
        binding.tvSecond.setOnClickListener {
            showProgress("")
            loadPhoneList()
        }
        binding.tvFirst.setOnClickListener {
            // Example: three listed phones give a three-slot array of their ids in list order; an
            // empty list sends an empty array.
            phoneIds = arrayOfNulls(phoneList.size)
            for (i in phoneList.indices) {
                phoneIds[i] = phoneList[i].id
            }
            showProgress("")
            oneKeyImport()
        }
    }

    override fun initData() {
        // A missing extra becomes an empty string, so the lateinit field is set before
        // oneKeyImport reads it.
        taskId = intent.getStringExtra("task_id") ?: ""
        loadPhoneList()
    }

    override fun getViewBinding(): ViewBinding {
        // binding is assigned only here, and initView and getLoadingView both read it.
        binding = ActivityDataCenterBinding.inflate(layoutInflater)
        return binding
    }

    override fun onRetry(v: View) {
        super.onRetry(v)
        // Clearing the flag lets showPhoneList show the success view again after this reload.
        loaded = false
        loadPhoneList()
    }

    override fun getLoadingView(): View {
        return binding.recyclerView
    }

    override fun createPresenter(): BasePresenter<BaseView>? {
        return null
    }

    private fun loadPhoneList() {
        HttpUtil.getInstance().apiService
            .dataCenter(token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLifecycleUtil.bindLifecycle(this))
            .subscribe(object : BaseObserver<ResultEntity<PhoneListBean>>() {
                override fun onSuccess(resultEntity: ResultEntity<PhoneListBean>) {
                    val checkResult =
                        ResultCodeCheck.checkCode(this@DataCenterActivity, resultEntity.code, resultEntity.msg)
                    // checkCode gets this activity and the response code and message; when it
                    // returns false the timeout view replaces the list.
                    if (checkResult) {
                        showPhoneList(resultEntity.data.phone_list)
                    } else {
                        dismissProgressDialog()
                        showTimeoutView()
                    }
                }

                override fun onFailure(errorMessage: String) {
                    dismissProgressDialog()
                    ToastUtils.showToast(ResUtils.getString(R.string.internet_error))
                    showTimeoutView()
                }
            })
    }

    private fun oneKeyImport() {
        HttpUtil.getInstance().apiService
            .dataCenterOneKeyImport(token, taskId, phoneIds).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLifecycleUtil.bindLifecycle(this))
            .subscribe(object : BaseObserver<ResultEntity<ImportResultBean>>() {
                override fun onSuccess(resultEntity: ResultEntity<ImportResultBean>) {
                    // Dismissed before the code check so the progress dialog closes whatever the
                    // outcome.
                    dismissProgressDialog()

                    if (ResultCodeCheck.checkCode(this@DataCenterActivity, resultEntity.code, resultEntity.msg)) {
                        // The caller receives RESULT_OK with used_times and remain_times as
                        // extras, and the screen closes.
                        setResult(RESULT_OK, Intent().putExtra("used_times", resultEntity.data!!.used_times)
                            .putExtra("remain_times", resultEntity.data!!.remain_times))
                        finish()
                    }
                }

                override fun onFailure(errorMessage: String) {
                    dismissProgressDialog()
                    // A failed import only shows a toast; the list stays, so the user can press
                    // the button again.
                    ToastUtils.showToast(ResUtils.getString(R.string.internet_error))
                }
            })
    }

    private fun showPhoneList(list: List<Phone>) {
        dismissProgressDialog()
        // Old rows are cleared on an empty response, so stale phones are neither shown nor sent by
        // a later import.
        if (list.isEmpty()) {
            phoneList.clear()
            adapter?.notifyDataSetChanged()
            showEmptyView()
            loaded = false
            return
        }

        phoneList.clear()
        phoneList.addAll(list)

        // The adapter is built on the first non-empty load and only notified afterwards, since it
        // already holds phoneList.
        if (adapter == null) {
            adapter = DataCenterAdapter(phoneList)
            mRecycleView.adapter = adapter
        } else {
            adapter!!.notifyDataSetChanged()
        }

        if (!loaded) {
            loaded = true
            showSuccessView()
        }
    }
}
