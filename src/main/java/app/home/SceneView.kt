/*
 * Lets a presenter push lines, scenes, a loading flag and whether a save succeeded. All four
 * parameters are non-null.
 */
package app.home

import com.brametec.planner.ui.home.bean.LinesBean
import com.brametec.planner.ui.home.bean.Scene

import app.planner.core.ui.base.BaseView

interface SceneView : BaseView {
    fun showLines(lines: LinesBean)

    fun showScenes(scenes: List<Scene>)

    fun showSceneLoading(isLoading: Boolean)

    fun showSceneSaved(isSuccess: Boolean)
}
