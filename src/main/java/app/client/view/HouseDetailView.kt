/*
 * Callbacks for a house detail screen: a submit state flag, house detail data, a temporary token
 * result and an error view.
 */
package app.client.view

import com.brametec.planner.ui.client.bean.HouseDetailBean
import com.brametec.planner.ui.mine.bean.TempTokenBean
import app.planner.core.ui.base.BaseView

interface HouseDetailView:BaseView{
    fun showSubmitState(state:Boolean)
    fun showHouseDetail(detail:HouseDetailBean)
    fun onTempToken(tempToken:TempTokenBean)
    fun showErrorView()
}
