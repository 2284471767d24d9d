package app.home

import com.brametec.planner.ui.home.bean.Record
import com.brametec.planner.ui.home.bean.RecordFilterBean

import app.base.BaseView

interface RecordView : BaseView {
    fun showRecords(records: MutableList<Record>)

    /**
     * Takes the same RecordFilterBean type that CrmView.showRecordFilter receives.
     */
    fun showRecordFilter(recordFilterBean: RecordFilterBean)
}
