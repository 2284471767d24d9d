package app.home

import com.brametec.planner.ui.home.bean.LinesBean
import com.brametec.planner.ui.home.bean.Scene

import app.base.BaseView

interface SceneView : BaseView {
    /**
     * Lines arrive as one LinesBean, while scenes arrive as a mutable list.
     */
    fun showLines(lines: LinesBean)

    fun showScenes(scenes: MutableList<Scene>)

    fun showSceneLoading(isLoading: Boolean)

    fun showSceneSaved(isSuccess: Boolean)
}
