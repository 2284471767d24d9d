/*
 * Declares what a presenter pushes to its screen: members, a loading flag, a detail bean, a record
 * filter and tasks. The nullable ones allow reporting no data, and showError defaults to doing
 * nothing.
 */
package app.home

import com.brametec.planner.ui.home.bean.CrmDetailBean
import com.brametec.planner.ui.home.bean.Member
import com.brametec.planner.ui.home.bean.RecordFilterBean
import com.brametec.planner.ui.home.bean.Task

import app.planner.core.ui.base.BaseView

interface CrmView : BaseView {
    fun showMembers(members: List<Member>)

    fun showCrmLoading(isLoading: Boolean)

    fun showCrmDetail(crmDetailBean: CrmDetailBean?)

    fun showRecordFilter(recordFilterBean: RecordFilterBean?)

    fun showTasks(tasks: List<Task>?)

    /** A failed list request; the presenter has already shown its toast. */
    fun showError() {}
}
