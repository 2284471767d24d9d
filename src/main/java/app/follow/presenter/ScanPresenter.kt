/*
 * Drives a scan flow: loading the scan configuration, submitting a location with a radius and
 * numbers, and fetching the numbers found for a condition id. Each request runs on the io
 * scheduler, is observed on the main thread and goes through bindToLifecycle. Response codes are
 * judged by ResultCodeCheck with mContext, and network failures raise a short toast before the
 * view is told.
 */
package app.follow.presenter

import android.content.Context
import api.callback.BaseObserver
import app.home.ScanView
import app.util.ResUtils
import app.util.ToastUtils
import com.brametec.planner.R
import com.brametec.planner.api.HttpUtil
import com.brametec.planner.api.ResultCodeCheck
import com.brametec.planner.api.ResultEntity
import com.brametec.planner.ui.home.bean.ScanConfigBean
import com.brametec.planner.ui.home.bean.ScanResultBean
import com.brametec.planner.ui.home.bean.ScanSubmitBean
import app.planner.core.ui.base.BasePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * token is a var. Each request reads its current value when the call is built, so a replaced token
 * applies only to later calls.
 */
class ScanPresenter(val mContext: Context,var token:String):BasePresenter<ScanView>(){
    /**
     * Passes number_list to showNumbers on an accepted code; a rejected code or a network failure
     * passes null.
     */
    fun loadScanResult(conditionId:String){
        HttpUtil.getInstance().apiService.scanResult(token,conditionId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(bindToLifecycle())
            .subscribe(object :BaseObserver<ResultEntity<ScanResultBean>>(){
                override fun onSuccess(resultEntity: ResultEntity<ScanResultBean>) {
                    if (ResultCodeCheck.checkCode(mContext,resultEntity.code,resultEntity.msg)){
                        view.showNumbers(resultEntity.data.number_list)
                    }else{
                        view.showNumbers(null)
                    }
                }

                override fun onFailure(errorMessage: String) {
                    ToastUtils.showShortToast(ResUtils.getString(R.string.net_error))
                    view.showNumbers(null)
                }
            })
    }

    /**
     * Sends the address parts, radius, numbers string and coordinates to scanSubmit in that order.
     * On an accepted code the view gets the returned condition_id, which is the kind of id
     * loadScanResult takes; otherwise it gets null.
     */
    fun submitScan(province:String,city:String,county:String,address:String,
                          radius:Int,numbers:String,latitude:Double,longitude:Double){
        HttpUtil.getInstance().apiService.scanSubmit(token,province,city,county,address,
            radius,numbers,latitude,longitude)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(bindToLifecycle())
            .subscribe(object :BaseObserver<ResultEntity<ScanSubmitBean>>(){
                override fun onSuccess(resultEntity: ResultEntity<ScanSubmitBean>) {
                   if (ResultCodeCheck.checkCode(mContext,resultEntity.code,resultEntity.msg)){
                       view.showScanResult(resultEntity.data.condition_id)
                   }else{
                       view.showScanResult(null)
                   }
                }

                override fun onFailure(errorMessage: String) {
                    ToastUtils.showShortToast(ResUtils.getString(R.string.net_error))
                    view.showScanResult(null)
                }
            })
    }

    /**
     * Only an accepted code reaches the view. A rejected code or a network failure never calls
     * showScanConfig, and a failure only shows the toast.
     */
    fun loadScanConfig(){
        HttpUtil.getInstance().apiService.scanConfig(token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(bindToLifecycle())
            .subscribe(object :BaseObserver<ResultEntity<ScanConfigBean>>(){
                override fun onSuccess(resultEntity: ResultEntity<ScanConfigBean>) {
                   if (ResultCodeCheck.checkCode(mContext,resultEntity.code,resultEntity.msg)){
                       view.showScanConfig(resultEntity.data)
                   }
                }

                override fun onFailure(errorMessage: String) {
                    ToastUtils.showShortToast(ResUtils.getString(R.string.net_error))
                }
            })
    }
}
