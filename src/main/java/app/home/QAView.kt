package app.home

import com.brametec.planner.ui.home.bean.Corpus
import com.brametec.planner.ui.home.bean.Level
import com.brametec.planner.ui.home.bean.QANode

import app.planner.core.ui.base.BaseView

interface QAView : BaseView {
    fun showQAState(isValid: Boolean)

    fun showLevels(levels: List<Level>)

    fun showCorpora(corpora: List<Corpus>?)

    fun showQANodes(nodes: List<QANode>)

    /** A failed request; the presenter has already shown its toast. */
    fun showError() {}
}
