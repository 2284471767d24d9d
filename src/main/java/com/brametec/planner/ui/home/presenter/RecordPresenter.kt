/*
 * Fetches record filter options and paged record lists from the API service and passes the results
 * to the attached RecordView. Both requests subscribe on the IO scheduler, deliver on the main
 * thread and are bound to the presenter's lifecycle through bindLifecycle. A response is used only
 * when ResultCodeCheck accepts its code and message. Network failures show a toast.
 */
package com.brametec.planner.ui.home.presenter

import android.content.Context
import com.brametec.planner.R
import com.brametec.planner.api.HttpUtil
import com.brametec.planner.api.ResultCodeCheck
import com.brametec.planner.api.ResultEntity
import com.brametec.planner.ui.home.bean.RecordBean
import com.brametec.planner.ui.home.bean.RecordFilterBean
import api.callback.BaseObserver
import app.home.RecordView
import app.planner.core.ui.base.BasePresenter
import com.brametec.planner.util.CommonUtil
import app.util.ToastUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class RecordPresenter(mContext: Context) : BasePresenter<RecordView>(){

    /**
     * Kept so that loadRecords can pass a Context into ResultCodeCheck.checkCode. loadRecordFilter
     * calls the overload that takes only the code and message.
     */
    val ctx: Context

    init {
        this.ctx = mContext
    }

    /**
     * 加载过滤条件
     */
    fun loadRecordFilter(token: String) {
        val apiService = HttpUtil.getInstance().apiService
        apiService.recordFilter(token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(bindLifecycle())
            .subscribe(object : BaseObserver<ResultEntity<RecordFilterBean>>() {
                override fun onSuccess(resultEntity: ResultEntity<RecordFilterBean>) {
                    // When the code check fails, nothing reaches the view here, so the filter UI
                    // keeps whatever it already shows. A network failure below only shows a toast.
                    if (ResultCodeCheck.checkCode(resultEntity.code, resultEntity.msg)) {
                        getView().showRecordFilter(resultEntity.data)
                    }
                }

                override fun onFailure(errorMessage: String) {
                    ToastUtils.showToast(CommonUtil.getString(R.string.request_failed))
                }
            })
    }

    /**
     * 加载记录列表并显示到界面
     *
     * @param params 请求参数
     * @param page 页码
     */
    fun loadRecords(params: Map<String, String?>, page: Int) {
        val apiService = HttpUtil.getInstance().apiService
        apiService.recordList(params, page)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(bindLifecycle())
            .subscribe(object : BaseObserver<ResultEntity<RecordBean>>() {
                override fun onSuccess(resultEntity: ResultEntity<RecordBean>) {
                    // The success path hands over only record_list, not the whole RecordBean.
                    if (ResultCodeCheck.checkCode(this@RecordPresenter.ctx, resultEntity.code, resultEntity.msg)) {
                        getView().showRecords(resultEntity.data.record_list)
                    } else {
                        // Both a rejected code and onFailure call showRecords with null, so the
                        // view hears back about every request that completes, not only the
                        // successful ones.
                        getView().showRecords(null)
                    }
                }

                override fun onFailure(errorMessage: String) {
                    ToastUtils.showToast(CommonUtil.getString(R.string.request_failed))
                    getView().showRecords(null)
                }
            })
    }
}
