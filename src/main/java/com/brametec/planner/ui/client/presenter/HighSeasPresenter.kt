/*
 * Runs three separate network requests and passes each outcome to the attached HighSeasView. Each
 * method gets the API service from the HttpUtil singleton, subscribes on the IO scheduler,
 * observes on the main thread, passes the chain through bindLifecycle, and handles the reply in a
 * BaseObserver. Replies are validated with ResultCodeCheck. The methods differ in how a rejected
 * code or a failure reaches the view: as a null preview, as the error view, or not at all. No
 * state is shared between calls, so they can be issued in any order or overlap.
 */
package com.brametec.planner.ui.client.presenter

import io.reactivex.schedulers.Schedulers
import android.content.Context

import com.brametec.planner.R
import com.brametec.planner.api.HttpUtil
import com.brametec.planner.api.ResultCodeCheck
import com.brametec.planner.api.ResultEntity
import com.brametec.planner.app.App
import com.brametec.planner.ui.client.bean.HighSeasPreview
import com.brametec.planner.ui.mine.bean.DepartmentBean
import com.brametec.planner.ui.mine.bean.RecommendHouseListBean

import api.callback.BaseObserver
import app.planner.core.ui.base.BasePresenter
import app.client.view.HighSeasView
import app.util.ResUtils

import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Loads the high-seas preview, recommended houses and departments for HighSeasView. Every result
 * is delivered on the main thread.
 */
class HighSeasPresenter constructor(private val context: Context) : BasePresenter<HighSeasView>() {

    /**
     * All filter arguments are forwarded unchanged. Each request that reports back produces
     * exactly one onHighSeasPreview call, carrying either data or null.
     */
    fun loadSeaPreview(token: String, startDate: String,
                       endDate: String, departmentId: String,
                       intention: String, liveArea: String,
                       intentionHouse: String) {
        val apiService = HttpUtil.getInstance().apiService
        val observable = apiService.seaPreview(token, startDate, endDate,
                departmentId, intention, liveArea, intentionHouse)
        // subscribeOn moves the request off the main thread. observeOn must follow it so the
        // observer callbacks, which touch the view, run on the main thread.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(bindLifecycle())
                .subscribe(object : BaseObserver<ResultEntity<HighSeasPreview?>>() {
                    override fun onSuccess(resultEntity: ResultEntity<HighSeasPreview?>) {
                        val isSuccess = ResultCodeCheck.checkCode(context,
                                resultEntity.getCode(), resultEntity.getMsg())
                        if (isSuccess) {
                            // The data type is nullable, so even an accepted reply may hand the
                            // view null. The view must treat null as "no preview".
                            view.onHighSeasPreview(resultEntity.getData())
                        } else {
                            view.onHighSeasPreview(null)
                        }
                    }

                    // A transport failure gets a timeout toast plus the same null preview as a
                    // rejected code. The view cannot tell the two apart by this callback alone.
                    override fun onFailure(errorMessage: String) {
                        view.showToast(ResUtils.getString(R.string.network_timeout))
                        view.onHighSeasPreview(null)
                    }
                })
    }

    fun loadRecommendHouses() {
        val apiService = HttpUtil.getInstance().apiService
        // Unlike the other requests, the token comes from the App singleton rather than from a
        // caller argument. The remaining arguments are fixed literals.
        val observable = apiService.recommendHouseList(App.getInstance().token, "", "", 1, 0)
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(bindLifecycle())
                .subscribe(object : BaseObserver<ResultEntity<RecommendHouseListBean>>() {
                    override fun onSuccess(recommendHouseListBeanResultEntity: ResultEntity<RecommendHouseListBean>) {
                        // This checkCode overload takes no context, unlike every other check in
                        // this presenter.
                        val isSuccess = ResultCodeCheck.checkCode(recommendHouseListBeanResultEntity.getCode(),
                                recommendHouseListBeanResultEntity.getMsg())
                        if (isSuccess) {
                            view.onRecommendHouseList(recommendHouseListBeanResultEntity.getData())
                        } else {
                            // Both a rejected code and a failed request end in the error view,
                            // with no toast.
                            view.showErrorView()
                        }
                    }

                    override fun onFailure(errorMessage: String) {
                        view.showErrorView()
                    }
                })
    }

    fun loadDepartments(token: String, companyId: String) {
        val apiService = HttpUtil.getInstance().apiService
        // The third argument is always passed as null.
        apiService.getDepartment(token, companyId, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(bindLifecycle())
                .subscribe(object : BaseObserver<ResultEntity<DepartmentBean>>() {
                    override fun onSuccess(resultEntity: ResultEntity<DepartmentBean>) {
                        if (ResultCodeCheck.checkCode(context, resultEntity.getCode(), resultEntity.getMsg())) {
                            // Only an accepted code with non-null data reaches the view. A
                            // rejected code or null data produces no callback.
                            resultEntity.getData()?.let { view.onDepartments(it.department_list) }
                        }
                    }

                    // Failures are dropped: the view gets no callback and no message.
                    override fun onFailure(errorMessage: String) {
                    }
                })
    }
}
