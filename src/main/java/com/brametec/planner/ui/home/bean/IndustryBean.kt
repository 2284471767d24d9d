/*
 * Industry entry usable as picker data.
 */
package com.brametec.planner.ui.home.bean

import com.contrarywind.interfaces.IPickerViewData

data class IndustryBean(
    val code: String,//行业编码
    val name: String//行业名称
) : IPickerViewData {
    /**
     * Picker rows show the name, not the code.
     */
    override fun getPickerViewText(): String {
        return name
    }
}
