/*
 * Declares display callbacks for an info bean that may be null, an uploading flag, plain and QA
 * node details and an upload config. showError has an empty default body, so overriding it is
 * optional.
 */
package app.home

import com.brametec.planner.ui.home.bean.Info
import com.brametec.planner.ui.home.bean.NodeDetailBean
import com.brametec.planner.ui.home.bean.QANodeDetailBean
import com.brametec.planner.ui.home.bean.UploadConfigBean

import app.planner.core.ui.base.BaseView

interface NodeDetailView : BaseView {
    fun showInfo(info: Info?)

    fun showUploadState(isUploading: Boolean)

    fun showNodeDetail(nodeDetailBean: NodeDetailBean)

    fun showQANodeDetail(qaNodeDetailBean: QANodeDetailBean)

    fun showUploadConfig(config: UploadConfigBean)

    /** A failed request; the presenter has already shown its toast. */
    fun showError() {}
}
