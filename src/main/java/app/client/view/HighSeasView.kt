package app.client.view

import com.brametec.planner.ui.client.bean.HighSeasPreview
import com.brametec.planner.ui.mine.bean.DepartmentBean
import com.brametec.planner.ui.mine.bean.RecommendHouseListBean
import app.planner.core.ui.base.BaseView

/**
 * Callbacks for the high seas preview, the recommended house list and the departments.
 */
interface HighSeasView:BaseView {
    fun onHighSeasPreview(previewBean:HighSeasPreview?)
    fun onRecommendHouseList(houseList: RecommendHouseListBean)
    fun onDepartments(departmentList: List<DepartmentBean.DepartmentListBean>)
    fun showToast(msg: String)
    fun showErrorView()
}
