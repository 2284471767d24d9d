/*
 * Drives a house detail screen through three network calls: loading the detail, sending a project
 * video release for a house, and fetching a temporary token. Each call builds its request from the
 * HttpUtil service, runs it on the IO scheduler and handles the reply on the main thread. The
 * detail and video calls go through bindLifecycle and ResultCodeCheck. The token call skips both
 * and instead checks isViewAttached and the raw code itself. Network failures in all three show a
 * short timeout toast through ToastUtils rather than through the view.
 */
package com.brametec.planner.ui.client.presenter

import io.reactivex.schedulers.Schedulers
import android.content.Context

import com.brametec.planner.R
import com.brametec.planner.api.HttpUtil
import com.brametec.planner.api.ResultCodeCheck
import com.brametec.planner.api.ResultEntity
import com.brametec.planner.ui.client.bean.HouseDetailBean
import com.brametec.planner.ui.mine.bean.TempTokenBean

import api.callback.BaseObserver
import app.planner.core.ui.base.BasePresenter
import app.client.view.HouseDetailView
import app.util.ResUtils
import app.util.ToastUtils
import com.orhanobut.logger.Logger

import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * mContext is passed to every ResultCodeCheck call in the detail and video requests.
 */
class HouseDetailActivity2Presenter constructor(val mContext: Context) : BasePresenter<HouseDetailView>() {

    fun loadHouseDetail(houseId: String, token: String) {
        val apiService = HttpUtil.getInstance().apiService
        val observable = apiService.houseDetail2(houseId, token)
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(bindLifecycle())
                .subscribe(object : BaseObserver<ResultEntity<HouseDetailBean>>() {
                    override fun onSuccess(resultEntity: ResultEntity<HouseDetailBean>) {
                        val isSuccess = ResultCodeCheck.checkCode(mContext,
                                resultEntity.getCode(), resultEntity.getMsg())
                        if (isSuccess) {
                            // showHouseDetail only ever receives data from an accepted reply; a
                            // rejected code goes to the error view instead.
                            view.showHouseDetail(resultEntity.getData())
                        } else {
                            view.showErrorView()
                        }
                    }

                    override fun onFailure(errorMessage: String) {
                        ToastUtils.showShortToast(ResUtils.getString(R.string.network_timeout))
                        view.showErrorView()
                    }
                })
    }

    fun releaseProjectVideo(token: String, houseId: String, video: String, videoType: String) {
        val apiService = HttpUtil.getInstance().apiService
        val observable = apiService.projectVideoRelease(token, houseId, video, videoType)
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(bindLifecycle())
                .subscribe(object : BaseObserver<ResultEntity<Any>>() {
                    override fun onSuccess(resultEntity: ResultEntity<Any>) {
                        val isSuccess = ResultCodeCheck.checkCode(mContext,
                                resultEntity.getCode(), resultEntity.getMsg())
                        // showSubmitState reports true only for an accepted code. A rejected code
                        // and a network failure both report false, the failure after a timeout
                        // toast.
                        if (isSuccess) {
                            view.showSubmitState(true)
                        } else {
                            view.showSubmitState(false)
                        }
                    }

                    override fun onFailure(errorMessage: String) {
                        ToastUtils.showShortToast(ResUtils.getString(R.string.network_timeout))
                        view.showSubmitState(false)
                    }
                })
    }

    /**
     * token may be null and is forwarded as is; the second argument is fixed.
     */
    fun loadTempToken(token: String?) {
        val apiService = HttpUtil.getInstance().apiService
        val observable = apiService.getTempToken(token, 2)
        // This chain has no bindLifecycle step, and onSuccess guards view access with
        // isViewAttached instead.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ResultEntity<TempTokenBean>>() {
                    // The failure path never touches view, so it needs no attachment check.
                    override fun onFailure(errorMessage: String) {
                        Logger.e("getTempToken: $errorMessage")
                        ToastUtils.showShortToast(ResUtils.getString(R.string.network_timeout))
                    }

                    override fun onSuccess(resultEntity: ResultEntity<TempTokenBean>) {
                        if (!isViewAttached) {
                            return
                        }
                        // Success here means a raw code of 0 and a non-null token in the data; any
                        // other reply is ignored silently, with no toast and no view callback. For
                        // example, code 0 with a null token gives no callback at all.
                        if (resultEntity.getCode() == 0 && resultEntity.getData().getToken() != null) {
                            view.onTempToken(resultEntity.getData())
                        }
                    }
                })
    }
}
