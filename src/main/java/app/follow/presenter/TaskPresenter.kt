/*
 * Issues task requests for a task screen and reports each outcome to the attached TaskView:
 * deleting a task, launching it, calling deleteNotCall and paging the history list. Every call
 * carries the constructor token, runs on the io scheduler, is observed on the main thread and
 * passes through bindToLifecycle. Each of the three action methods reports a boolean to its own
 * view callback, true only when ResultCodeCheck accepts the code. Rejected codes and network
 * failures give false, and a failure shows a toast first.
 */
package app.follow.presenter

import android.content.Context
import api.callback.BaseObserver
import app.home.TaskView
import app.util.ResUtils
import app.util.ToastUtils
import com.brametec.planner.R
import com.brametec.planner.api.HttpUtil
import com.brametec.planner.api.ResultCodeCheck
import com.brametec.planner.api.ResultEntity
import com.brametec.planner.ui.home.bean.TaskBean
import app.planner.core.ui.base.BasePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * context may be null; only loadTasks passes it to ResultCodeCheck.
 */
class TaskPresenter(private val context: Context?,val token:String):BasePresenter<TaskView>(){
    /**
     * taskId may be null and is forwarded unchanged. The outcome is reported through
     * showEmptyState, true on an accepted code.
     */
    fun deleteTask(taskId:String?){
        HttpUtil.getInstance().apiService.deleteTask(token,taskId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(bindToLifecycle())
            .subscribe(object :BaseObserver<ResultEntity<Any>>(){
                override fun onSuccess(resultEntity: ResultEntity<Any>) {
                   if (ResultCodeCheck.checkCode(resultEntity.code,resultEntity.msg)){
                       view.showEmptyState(true)
                   }else{
                       view.showEmptyState(false)
                   }
                }

                override fun onFailure(errorMessage: String) {
                    ToastUtils.showToast(ResUtils.getString(R.string.net_error))
                    view.showEmptyState(false)
                }
            })
    }
    /**
     * Sends the fixed value 1 along with the task id; the outcome goes to showLoadingState.
     */
    fun launchTask(taskId:String?){
        HttpUtil.getInstance().apiService.launchTask(token,taskId,1)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(bindToLifecycle())
            .subscribe(object :BaseObserver<ResultEntity<Any>>(){
                override fun onSuccess(resultEntity: ResultEntity<Any>) {
                   if (ResultCodeCheck.checkCode(resultEntity.code,resultEntity.msg)){
                       view.showLoadingState(true)
                   }else{
                       view.showLoadingState(false)
                   }
                }

                override fun onFailure(errorMessage: String) {
                    ToastUtils.showToast(ResUtils.getString(R.string.net_error))
                    view.showLoadingState(false)
                }
            })
    }
    /**
     * Calls deleteNotCall and reports the outcome through showDeleteResult.
     */
    fun deleteUncalledTask(taskId: String?) {
        HttpUtil.getInstance().apiService.deleteNotCall(token,taskId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(bindToLifecycle())
            .subscribe(object :BaseObserver<ResultEntity<Any>>(){
                override fun onSuccess(resultEntity: ResultEntity<Any>) {
                    if (ResultCodeCheck.checkCode(resultEntity.code,resultEntity.msg)){
                        view.showDeleteResult(true)
                    }else{
                        view.showDeleteResult(false)
                    }
                }

                override fun onFailure(errorMessage: String) {
                    ToastUtils.showToast(ResUtils.getString(R.string.net_error))
                    view.showDeleteResult(false)
                }
            })
    }

    /**
     * Requests one page of 10 history tasks. Both a rejected code and a network failure end in
     * showError.
     */
    fun loadTasks(page:Int){
        // Uses the same taskList endpoint as CrmPresenter.loadTaskList, but with 0 as the second
        // argument and a page size of 10 instead of Int.MAX_VALUE.
        HttpUtil.getInstance().apiService.taskList(token,0,page,10)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(bindToLifecycle())
            .subscribe(object :BaseObserver<ResultEntity<TaskBean>>(){
                // onFailure is declared before onSuccess here; the order has no effect on which
                // one runs.
                override fun onFailure(errorMessage: String) {
                    ToastUtils.showToast(ResUtils.getString(R.string.net_error))
                    view.showError()
                }

                override fun onSuccess(resultEntity: ResultEntity<TaskBean>) {
                   // Unlike the three action methods, this uses the context overload of checkCode.
                   if (ResultCodeCheck.checkCode(context,resultEntity.code,resultEntity.msg)){
                       view.showTaskPage(resultEntity.data.task_list)
                   }else{
                       view.showError()
                   }
                }

            })
    }
}
