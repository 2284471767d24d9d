package app.home

import com.brametec.planner.ui.home.bean.Corpus
import com.brametec.planner.ui.home.bean.Level
import com.brametec.planner.ui.home.bean.QANode

import app.base.BaseView

interface QAView : BaseView {
    fun showQAState(isValid: Boolean)

    /**
     * Each list here may arrive as null, so check before iterating.
     */
    fun showLevels(levels: MutableList<Level>?)

    fun showCorpora(corpora: MutableList<Corpus>?)

    fun showQANodes(nodes: MutableList<QANode>?)
}
