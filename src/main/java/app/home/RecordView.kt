/*
 * Lets a presenter push records, possibly null, and a non-null record filter to its screen.
 */
package app.home

import com.brametec.planner.ui.home.bean.Record
import com.brametec.planner.ui.home.bean.RecordFilterBean

import app.planner.core.ui.base.BaseView

interface RecordView : BaseView {
    fun showRecords(records: List<Record>?)

    fun showRecordFilter(recordFilterBean: RecordFilterBean)
}
