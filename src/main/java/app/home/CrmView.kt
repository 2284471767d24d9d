package app.home

import com.brametec.planner.ui.home.bean.CrmDetailBean
import com.brametec.planner.ui.home.bean.Member
import com.brametec.planner.ui.home.bean.RecordFilterBean
import com.brametec.planner.ui.home.bean.Task

import app.base.BaseView

interface CrmView : BaseView {
    abstract fun showMembers(members: MutableList<Member>)

    fun showCrmLoading(isLoading: Boolean)

    fun showCrmDetail(crmDetailBean: CrmDetailBean)

    fun showRecordFilter(recordFilterBean: RecordFilterBean)

    /**
     * Takes a read-only List, unlike the MutableList parameters used by the other views.
     */
    fun showTasks(tasks: List<Task>)
}
