package app.home

import com.brametec.planner.ui.home.bean.Info
import com.brametec.planner.ui.home.bean.NodeDetailBean
import com.brametec.planner.ui.home.bean.QANodeDetailBean
import com.brametec.planner.ui.home.bean.UploadConfigBean

import app.base.BaseView

interface NodeDetailView : BaseView {
    /**
     * Info and both node details may be null; the upload config is never null.
     */
    fun showInfo(info: Info?)

    fun showUploadState(isUploading: Boolean)

    fun showNodeDetail(nodeDetailBean: NodeDetailBean?)

    fun showQANodeDetail(qaNodeDetailBean: QANodeDetailBean?)

    fun showUploadConfig(config: UploadConfigBean)
}
