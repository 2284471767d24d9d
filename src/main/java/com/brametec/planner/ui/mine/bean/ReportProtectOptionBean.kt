/*
 * A list of OptionBean whose overrides each only call ArrayList, so it behaves exactly like the
 * parent list.
 */
package com.brametec.planner.ui.mine.bean

/**
 *  保障保方案
 */
class ReportProtectOptionBean : ArrayList<OptionBean>() {
    override val size: Int get() = super.size
    /**
     * Returns true only when the element was found and removed.
     */
    override fun remove(element: OptionBean) = super.remove(element)
    override fun removeAt(index: Int) = super.removeAt(index)
    override fun contains(element: OptionBean) = super.contains(element)
    override fun indexOf(element: OptionBean) = super.indexOf(element)
    override fun lastIndexOf(element: OptionBean) = super.lastIndexOf(element)
}
