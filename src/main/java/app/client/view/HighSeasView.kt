package app.client.view

import com.brametec.planner.ui.client.bean.HighSeasPreview
import com.brametec.planner.ui.mine.bean.RecommendHouseListBean
import app.planner.core.ui.base.BaseView

/**
 * Callbacks for the high seas preview and the recommended house list.
 */
interface HighSeasView:BaseView {
    fun onHighSeasPreview(previewBean:HighSeasPreview?)
    fun onRecommendHouseList(houseList: RecommendHouseListBean)
    fun showToast2(msg: String)
    fun showErrorView()
}
