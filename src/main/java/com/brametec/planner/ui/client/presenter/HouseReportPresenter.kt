/*
 * Loads a client's detail and intention dates and submits a house report for that client, sending
 * each result to a ClientDetailView2. All three methods follow one pattern: get the service from
 * HttpUtil, run on the IO scheduler, observe on the main thread, bind through bindLifecycle, then
 * validate the code with ResultCodeCheck using mContext. The two load calls fall back to the error
 * view on any rejected code or failure. The submission reports its outcome through
 * showConditionId, with a report id or null.
 */
package com.brametec.planner.ui.client.presenter

import io.reactivex.schedulers.Schedulers
import android.content.Context

import com.brametec.planner.R
import com.brametec.planner.api.HttpUtil
import com.brametec.planner.api.ResultCodeCheck
import com.brametec.planner.api.ResultEntity
import com.brametec.planner.ui.client.bean.ClientDetailBean
import com.brametec.planner.ui.client.bean.HouseReportBean
import com.brametec.planner.ui.client.bean.IntentDateBean

import api.callback.BaseObserver
import app.planner.core.ui.base.BasePresenter
import app.client.view.ClientDetailView2
import app.util.ResUtils

import io.reactivex.android.schedulers.AndroidSchedulers

class HouseReportPresenter constructor(val mContext: Context) : BasePresenter<ClientDetailView2>() {

    /**
     * clientId may be null and is forwarded unchanged. Both a rejected code and a failure show the
     * error view without any toast.
     */
    fun loadClientDetail(token: String, clientId: String?) {
        val apiService = HttpUtil.getInstance().apiService
        val observable = apiService.getClientDetail(token, clientId)
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(bindLifecycle())
                .subscribe(object : BaseObserver<ResultEntity<ClientDetailBean>>() {
                    override fun onSuccess(resultEntity: ResultEntity<ClientDetailBean>) {
                        val isSuccess = ResultCodeCheck.checkCode(mContext,
                                resultEntity.getCode(), resultEntity.getMsg())
                        if (isSuccess) {
                            view.showClientDetail(resultEntity.getData())
                        } else {
                            view.showErrorView()
                        }
                    }

                    override fun onFailure(errorMessage: String) {
                        view.showErrorView()
                    }
                })
    }

    /**
     * Handled like loadClientDetail except that the data goes to showIntentDate. The two requests
     * are independent and can be issued in either order.
     */
    fun loadIntentionDate(token: String, clientId: String?) {
        val apiService = HttpUtil.getInstance().apiService
        val observable = apiService.requestIntentionDateShow(token, clientId)
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(bindLifecycle())
                .subscribe(object : BaseObserver<ResultEntity<IntentDateBean>>() {
                    override fun onSuccess(resultEntity: ResultEntity<IntentDateBean>) {
                        val isSuccess = ResultCodeCheck.checkCode(mContext,
                                resultEntity.getCode(), resultEntity.getMsg())
                        if (isSuccess) {
                            view.showIntentDate(resultEntity.getData())
                        } else {
                            view.showErrorView()
                        }
                    }

                    override fun onFailure(errorMessage: String) {
                        view.showErrorView()
                    }
                })
    }

    /**
     * The three arrays are forwarded as given, with no length or null check here, so any pairing
     * between their entries is left to the caller and the server.
     */
    fun submitHouseReport(token: String, clientId: String?,
                          houseIds: Array<String?>, stars: Array<Int?>,
                          content: Array<String?>) {
        val apiService = HttpUtil.getInstance().apiService
        val observable = apiService.houseReportSubmit(token, clientId, houseIds, stars, content)
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(bindLifecycle())
                .subscribe(object : BaseObserver<ResultEntity<HouseReportBean>>() {
                    override fun onSuccess(resultEntity: ResultEntity<HouseReportBean>) {
                        val isSuccess = ResultCodeCheck.checkCode(mContext,
                                resultEntity.getCode(), resultEntity.getMsg())
                        if (isSuccess) {
                            // On an accepted code, the view gets the report_id read from the
                            // returned data.
                            view.showConditionId(resultEntity.getData().report_id)
                        } else {
                            // null stands for failure. It is sent here for a rejected code, and
                            // below for a network failure after a warning toast.
                            view.showConditionId(null)
                        }
                    }

                    override fun onFailure(errorMessage: String) {
                        // Unlike in HouseDetailActivity2Presenter, this timeout message goes
                        // through the view's showWarningToast rather than ToastUtils.
                        view.showWarningToast(ResUtils.getString(R.string.network_timeout))
                        view.showConditionId(null)
                    }
                })
    }
}
