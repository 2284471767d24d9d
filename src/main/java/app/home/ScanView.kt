/*
 * Lets a presenter push numbers, which may be null, a scan config and a scan result's optional
 * task id.
 */
package app.home

import com.brametec.planner.ui.home.bean.Number
import com.brametec.planner.ui.home.bean.ScanConfigBean

import app.planner.core.ui.base.BaseView

interface ScanView : BaseView {
    fun showNumbers(numbers: List<Number>?)

    fun showScanConfig(scanConfigBean: ScanConfigBean)

    fun showScanResult(taskId: String?)
}
