/*
 * Callbacks a client detail screen implements: detail and intent date data, a nullable condition
 * id, an error view and warning toasts.
 */
package app.client.view

import com.brametec.planner.ui.client.bean.ClientDetailBean
import com.brametec.planner.ui.client.bean.IntentDateBean
import app.planner.core.ui.base.BaseView

interface ClientDetailView2:BaseView {
    fun showClientDetail(detail: ClientDetailBean)
    fun showIntentDate(intentDate: IntentDateBean)
    fun showConditionId(id:String?)
    fun showErrorView()
    fun showWarningToast(warnMsg: String)
}
