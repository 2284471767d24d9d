/*
 * Runs three house-related requests and reports each outcome to a ProjectManageView. Each call
 * uses the stored token from App, runs the request on the IO scheduler, delivers on the main
 * thread and binds the subscription to the presenter's lifecycle through bindLifecycle. A response
 * counts as successful only when ResultCodeCheck.checkCode accepts its code and message, and
 * network failures show the network_error string before reporting failure. The two setters echo
 * the requested value back on success and send null on failure, so the view knows which state to
 * display.
 */
package com.brametec.planner.ui.mine.presenter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import android.content.Context
import api.callback.BaseObserver
import app.planner.core.ui.base.BasePresenter
import app.planner.core.ui.mine.contract.ProjectManageView
import app.util.ResUtils
import com.brametec.planner.R
import com.brametec.planner.api.HttpUtil
import com.brametec.planner.api.ResultCodeCheck
import com.brametec.planner.api.ResultEntity
import com.brametec.planner.app.App
import com.brametec.planner.ui.mine.bean.RecommendHouseListBean

class ProjectManagePresenter(val mContext: Context) : BasePresenter<ProjectManageView>(){

    /**
     * 推荐房源
     */
    fun loadRecommendHouses() {
        // Only the token varies between calls; the other four arguments are fixed here, so every
        // load sends the same request.
        HttpUtil.getInstance().apiService.recommendHouseList(App.getInstance().token,"","",1,1)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(bindLifecycle()).subscribe(object :BaseObserver<ResultEntity<RecommendHouseListBean>>(){
                override fun onSuccess(resultEntity: ResultEntity<RecommendHouseListBean>) {
                    val isSuccess = ResultCodeCheck.checkCode(mContext, resultEntity.code, resultEntity.msg)
                    if(isSuccess){
                        getView().showRecommendHouses(resultEntity.data)
                    }else{
                        // A rejected code and a network failure both end in onLoadFailed, so the
                        // view can leave its loading state either way.
                        getView().onLoadFailed()
                    }
                }

                override fun onFailure(errorMessage: String) {
                    getView().showErrorMsg(ResUtils.getString(R.string.network_error))
                    getView().onLoadFailed()
                }

            })
    }

    /**
     * 设置渠道销售
     */
    fun setChannelSale(houseId: String, isSale: String){
        HttpUtil.getInstance().apiService.setChannelSales(App.getInstance().token,houseId,isSale)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(bindLifecycle()).subscribe(object :BaseObserver<ResultEntity<Any?>>(){
                    override fun onSuccess(resultEntity: ResultEntity<Any?>) {
                        // Unlike the load call, this passes a fourth argument of true to
                        // checkCode; setSalesPaused does the same.
                        val isSuccess = ResultCodeCheck.checkCode(mContext, resultEntity.code, resultEntity.msg, true)
                        if(isSuccess){
                            // Echoes isSale back so the view can apply the new setting; the
                            // failure paths pass null instead.
                            getView().onChannelSalesResult(true,isSale)
                        }else{
                            getView().onChannelSalesResult(false,null)
                        }
                    }

                    override fun onFailure(errorMessage: String) {
                        getView().showErrorMsg(ResUtils.getString(R.string.network_error))
                        getView().onChannelSalesResult(false,null)
                    }

                })
    }

    /**
     * 设置销售暂停
     */
    fun setSalesPaused(houseId: String, isPause: String){
        HttpUtil.getInstance().apiService.setSales(App.getInstance().token,houseId,isPause)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(bindLifecycle()).subscribe(object :BaseObserver<ResultEntity<Any?>>(){
                    override fun onSuccess(resultEntity: ResultEntity<Any?>) {
                        val isSuccess = ResultCodeCheck.checkCode(mContext, resultEntity.code, resultEntity.msg, true)
                        if(isSuccess){
                            // Same contract as onChannelSalesResult: isPause on success, null on a
                            // rejected code or a network failure.
                            getView().onSalesResult(true,isPause)
                        }else{
                            getView().onSalesResult(false,null)
                        }
                    }

                    override fun onFailure(errorMessage: String) {
                        getView().showErrorMsg(ResUtils.getString(R.string.network_error))
                        getView().onSalesResult(false,null)
                    }

                })
    }

}
