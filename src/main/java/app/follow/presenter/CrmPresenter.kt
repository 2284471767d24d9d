/*
 * Sends member and task requests for a CRM screen and hands each result to the attached CrmView.
 * Every method builds a call on the shared HttpUtil api service, runs it on the io scheduler,
 * delivers it on the Android main thread and passes it through the base class's bindToLifecycle
 * before subscribing. The constructor token goes into every call except loadCrmList. Results reach
 * the view only from the observer's onSuccess and onFailure callbacks.
 */
package app.follow.presenter

import android.content.Context
import api.callback.BaseObserver
import app.home.CrmView
import app.util.ResUtils
import app.util.ToastUtils
import com.brametec.planner.R
import com.brametec.planner.api.HttpUtil
import com.brametec.planner.api.ResultCodeCheck
import com.brametec.planner.api.ResultEntity
import com.brametec.planner.ui.home.bean.CrmBean
import com.brametec.planner.ui.home.bean.CrmDetailBean
import com.brametec.planner.ui.home.bean.RecordFilterBean
import com.brametec.planner.ui.home.bean.TaskBean
import app.planner.core.ui.base.BasePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * context may be null and is handed to the context-taking form of ResultCodeCheck.checkCode; token
 * is sent with most requests.
 */
class CrmPresenter(private val context:Context?,val token:String):BasePresenter<CrmView>(){
    /**
     * Deletes a member and reports the outcome through showCrmLoading: true when ResultCodeCheck
     * accepts the code, false when it rejects the code or the request fails.
     */
    fun deleteMember(memberId:String){
        HttpUtil.getInstance().apiService.crmDelete(token,memberId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(this.bindToLifecycle())
            .subscribe(object :BaseObserver<ResultEntity<Any>>(){
                override fun onSuccess(resultEntity: ResultEntity<Any>) {
                   // Uses the checkCode overload without a context, unlike the load methods below.
                   if (ResultCodeCheck.checkCode(resultEntity.code,resultEntity.msg)){
                       view.showCrmLoading(true)
                   }else{
                       view.showCrmLoading(false)
                   }
                }

                override fun onFailure(errorMessage: String) {
                    ToastUtils.showToast(ResUtils.getString(R.string.net_error))
                    view.showCrmLoading(false)
                }
            })
    }

    /**
     * Fetches one member's detail. The view receives the data on an accepted code and null on a
     * rejected code or a network failure, so showCrmDetail has to handle null.
     */
    fun loadMemberDetail(memberId:String){
        HttpUtil.getInstance().apiService.crmDetail(token,memberId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(bindToLifecycle())
            .subscribe(object :BaseObserver<ResultEntity<CrmDetailBean>>(){
                override fun onSuccess(resultEntity: ResultEntity<CrmDetailBean>) {
                    if (ResultCodeCheck.checkCode(context,resultEntity.code,resultEntity.msg)){
                        view.showCrmDetail(resultEntity.data)
                    }else{
                        view.showCrmDetail(null)
                    }
                }

                override fun onFailure(errorMessage: String) {
                    ToastUtils.showToast(ResUtils.getString(R.string.net_error))
                    view.showCrmDetail(null)
                }
            })
    }

    /**
     * Searches members by mobile for the given page. An accepted code passes member_list to
     * showMembers. A rejected code triggers no view callback at all, while a network failure shows
     * a toast and calls showError.
     */
    fun filterByMobile(mobile:String,page:Int){
        HttpUtil.getInstance().apiService.crmFilterList(token,mobile,page)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(bindToLifecycle())
            .subscribe(object :BaseObserver<ResultEntity<CrmBean>>(){
                override fun onSuccess(resultEntity: ResultEntity<CrmBean>) {
                   if (ResultCodeCheck.checkCode(context,resultEntity.code,resultEntity.msg)){
                       view.showMembers(resultEntity.data.member_list)
                   }
                }

                override fun onFailure(errorMessage: String) {
                    ToastUtils.showToast(ResUtils.getString(R.string.net_error))
                    view.showError()
                }
            })
    }
    /**
     * Loads one page of members filtered by params, with the page size fixed at 10. The token is
     * not sent separately; only the params map, the page and the size go out. Result handling
     * matches filterByMobile.
     */
    fun loadCrmList(params:Map<String,String>,page:Int){
        HttpUtil.getInstance().apiService.crmList(params,page,10)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(bindToLifecycle())
            .subscribe(object :BaseObserver<ResultEntity<CrmBean>>(){
                override fun onSuccess(resultEntity: ResultEntity<CrmBean>) {
                    if (ResultCodeCheck.checkCode(context,resultEntity.code,resultEntity.msg)){
                        view.showMembers(resultEntity.data.member_list)
                    }
                }

                override fun onFailure(errorMessage: String) {
                    ToastUtils.showToast(ResUtils.getString(R.string.net_error))
                    view.showError()
                }
            })
    }
    /**
     * Requests page 1 with a page size of Int.MAX_VALUE, so the whole list is asked for in a
     * single page.
     */
    fun loadTaskList(){
        HttpUtil.getInstance().apiService.taskList(token,2,1,Int.MAX_VALUE)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(bindToLifecycle())
            .subscribe(object :BaseObserver<ResultEntity<TaskBean>>(){
                override fun onSuccess(resultEntity: ResultEntity<TaskBean>) {
                    // Checks for code 0 directly instead of going through ResultCodeCheck, so a
                    // rejected response gets no handling from that helper and the view simply
                    // receives null.
                    if (resultEntity.code==0){
                        view.showTasks(resultEntity.data.task_list)
                    }else{
                        view.showTasks(null)
                    }
                }

                // Unlike the member methods, a failure shows no toast here; the view only receives
                // null.
                override fun onFailure(errorMessage: String) {
                    view.showTasks(null)
                }
            })
    }
    /**
     * Loads the record filter. Code 0 passes the data, and any other code or a failure passes null
     * to showRecordFilter, with no toast.
     */
    fun loadRecordFilter(){
        HttpUtil.getInstance().apiService.recordFilter(token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(bindToLifecycle())
            .subscribe(object :BaseObserver<ResultEntity<RecordFilterBean>>(){
                override fun onSuccess(resultEntity: ResultEntity<RecordFilterBean>) {
                   if (resultEntity.code==0){
                       view.showRecordFilter(resultEntity.data)
                   }else{
                       view.showRecordFilter(null)
                   }
                }

                override fun onFailure(errorMessage: String) {
                    view.showRecordFilter(null)
                }
            })
    }
}
